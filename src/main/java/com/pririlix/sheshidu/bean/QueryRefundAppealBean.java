/*
 * Exposes a status and one data object holding an appeal's status code, contact, content, feedback
 * link and reply, all read-only.
 */
package com.pririlix.sheshidu.bean;

public class QueryRefundAppealBean {
    private DataBean data;
    private int status;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        /**
         * appealStatus is an int, so it reads as 0 when never filled.
         */
        private int appealStatus;
        private String contactWay;
        private String content;
        private String feedbackUrl;
        /**
         * reply stays null when never filled, so check for null before showing it.
         */
        private String reply;

        public int getAppealStatus() {
            return appealStatus;
        }

        public String getContactWay() {
            return contactWay;
        }

        public String getContent() {
            return content;
        }

        public String getFeedbackUrl() {
            return feedbackUrl;
        }

        public String getReply() {
            return reply;
        }
    }
}
