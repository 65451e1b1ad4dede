/*
 * Read-only response that wraps a status code, a message and a list of DataBean entries, each
 * pairing an avatar URL with a numeric user id; the list itself can be null.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class UserImageBean {
    private List<DataBean> data;
    private String msg;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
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
