package com.pririlix.sheshidu.bean;

import java.util.List;

public class FriendsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;
        private int total;

        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public static class RowsBean {
            private String avatarUrl;
            private String nickName;
            private String signature;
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
