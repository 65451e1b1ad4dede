/*
 * Single-item response: a status and one DataBean with the content, feedbackUrl, create and handle
 * times, nickname, avatar, reply and its own status.
 */
package com.pririlix.sheshidu.bean;

public class FeedbackDetailBean {
    private DataBean data;
    private int status;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    /**
     * reply and handleTime are strings that stay null unless set, so display code must handle
     * null.
     */
    public static class DataBean {
        private String avatarUrl;
        private String content;
        private String createTime;
        private String feedbackUrl;
        private String handleTime;
        private String nickName;
        private String reply;
        /**
         * This status is separate from the outer status; both are ints that read 0 when absent, so
         * 0 cannot be told apart from a missing value.
         */
        private int status;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFeedbackUrl() {
            return feedbackUrl;
        }

        public String getHandleTime() {
            return handleTime;
        }

        public String getNickName() {
            return nickName;
        }

        public String getReply() {
            return reply;
        }

        public int getStatus() {
            return status;
        }
    }
}
