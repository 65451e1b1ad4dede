/*
 * Wraps a list of users under data, each row with an avatar URL, nickname, signature and a long
 * userId. status and msg sit beside data at the top level.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class OtherFansBean {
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

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String avatarUrl;
            private String nickName;
            private String signature;
            /**
             * userId defaults to 0 when absent, so a 0 cannot be told apart from a missing value.
             */
            private long userId;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public String getSignature() {
                return signature;
            }

            public long getUserId() {
                return userId;
            }
        }
    }
}
