/*
 * Holds a response with status, msg and data, where data carries a rows list of avatars (avatarUrl
 * with a long userId) plus an int total. total is stored apart from the list, so nothing makes
 * total equal rows.size().
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class GroupHeadImageBean {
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
        private int total;

        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public static class RowsBean {
            private String avatarUrl;
            private long userId;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public long getUserId() {
                return userId;
            }
        }
    }
}
