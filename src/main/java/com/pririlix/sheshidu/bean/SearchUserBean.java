/*
 * Exposes a status and rows nested under data, each row holding a long userId, a nickname, a
 * signature and an avatar link, read-only.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class SearchUserBean {
    private DataBean data;
    private int status;

    /**
     * Null when data was never filled; getRows on the result may also return null, so check both
     * before looping.
     */
    public DataBean getData() {
        return data;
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
            private long userId;
            private String nickName;
            private String signature;
            private String avatarUrl;

            public long getUserId() {
                return userId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getSignature() {
                return signature;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }
        }
    }
}
