/*
 * Exposes a status, a message and a page of rows plus a total count, read-only; each row holds an
 * audit time, avatar, nickname, id, reason and types.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class RewardResultDataBean {
    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private List<RowsBean> rows;
        /**
         * total is separate from rows, so it can differ from getRows().size(), for example a total
         * of 40 with a page of 10 rows.
         */
        private int total;

        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public static class RowsBean {
            private long auditTime;
            private String avatarUrl;
            private long id;
            private String nickName;
            private String reason;
            /**
             * types is text here while RewardResultBean.types is an int, so comparing them needs a
             * conversion.
             */
            private String types;

            public long getAuditTime() {
                return auditTime;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public long getId() {
                return id;
            }

            public String getNickName() {
                return nickName;
            }

            public String getReason() {
                return reason;
            }

            public String getTypes() {
                return types;
            }
        }
    }
}
