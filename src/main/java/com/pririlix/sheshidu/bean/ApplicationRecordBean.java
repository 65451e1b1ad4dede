/*
 * Outer class holds no fields; it only namespaces DataBean, one record with title, introduce,
 * reason, creation time and an isDisplay int flag.
 */
package com.pririlix.sheshidu.bean;

public class ApplicationRecordBean {

    public static class DataBean {
        private String createTime;
        private String introduce;
        /**
         * isDisplay is an int, so it reads as 0 when the payload omits it.
         */
        private int isDisplay;
        private String reason;
        private String title;

        public String getCreateTime() {
            return createTime;
        }

        public String getIntroduce() {
            return introduce;
        }

        public int getIsDisplay() {
            return isDisplay;
        }

        public String getReason() {
            return reason;
        }

        public String getTitle() {
            return title;
        }
    }
}
