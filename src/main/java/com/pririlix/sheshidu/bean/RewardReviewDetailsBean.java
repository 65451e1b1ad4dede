/*
 * Exposes a status, a message and one DataBean with six text fields, among them answer, reason,
 * taskRequirement and urls, all read-only.
 */
package com.pririlix.sheshidu.bean;

public class RewardReviewDetailsBean {
    private DataBean data;
    private String msg;
    private int status;

    /**
     * Null when data was never filled.
     */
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
        private String answer;
        private String avatarUrl;
        private String nickName;
        private String reason;
        private String taskRequirement;
        /**
         * urls is a single string, not a list, so any splitting into several links is up to the
         * caller.
         */
        private String urls;

        public String getAnswer() {
            return answer;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public String getReason() {
            return reason;
        }

        public String getTaskRequirement() {
            return taskRequirement;
        }

        public String getUrls() {
            return urls;
        }
    }
}
