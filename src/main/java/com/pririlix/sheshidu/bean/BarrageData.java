/*
 * Response shape whose data is a list of entries directly, not wrapped in a rows object. Unlike
 * the other nested DataBean classes shown, this one has a constructor, so entries can also be
 * built locally from an avatar, content, type, user id and id.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class BarrageData {
    private List<DataBean> data;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private String avatarUrl;
        private String content;
        private long id;
        private long userId;
        private int type;

        /**
         * Argument order differs from field order: type comes before userId, and id is last.
         */
        public DataBean(String avatarUrl, String content, int type, long userId, long id) {
            this.avatarUrl = avatarUrl;
            this.content = content;
            this.type = type;
            this.userId = userId;
            this.id = id;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getContent() {
            return content;
        }

        public long getId() {
            return id;
        }

        public long getUserId() {
            return userId;
        }

        public int getType() {
            return type;
        }
    }
}
