/*
 * Holds a single comment record under data, not a list, alongside msg and status. Both the outer
 * class and DataBean implement Serializable, so an instance can go through Java serialization as a
 * whole.
 */
package com.pririlix.sheshidu.bean;

import java.io.Serializable;

public class OrderManagerCommentBean implements Serializable {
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

    /**
     * Must stay Serializable together with the outer class. Every field here is a String, and
     * adding a field of a non-serializable type would make serializing the outer object fail.
     */
    public static class DataBean implements Serializable {
        private String avatarUrl;
        private String comment;
        private String commentPhoto;
        private String createTime;
        private String nickName;
        private String point;
        private String reply;
        private String replyTime;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getComment() {
            return comment;
        }

        public String getCommentPhoto() {
            return commentPhoto;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPoint() {
            return point;
        }

        public String getReply() {
            return reply;
        }

        public String getReplyTime() {
            return replyTime;
        }
    }
}
