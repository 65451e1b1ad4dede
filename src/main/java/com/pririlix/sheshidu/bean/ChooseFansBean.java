/*
 * Holds a status and data envelope with no msg, where data pairs a row list with a total count.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class ChooseFansBean {
    private DataBean data;
    private int status;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private List<RowsBean> rows;
        /**
         * total is stored apart from rows, so it need not equal rows.size().
         */
        private int total;

        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Each row carries two ids, userId and focusUserId, both primitive long, so either reads 0
         * when absent.
         */
        public static class RowsBean {
            private String avatarUrl;
            private long focusUserId;
            private String nickName;
            private long userId;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public long getFocusUserId() {
                return focusUserId;
            }

            public String getNickName() {
                return nickName;
            }

            public long getUserId() {
                return userId;
            }
        }
    }
}
