/*
 * Holds a status, a msg and one DataBean with detail fields. These are text such as title,
 * describes, taskRequirement and taskStep, a unitPrice string, and userId, nickName and avatarUrl.
 * All members are getters only.
 */
package com.pririlix.sheshidu.bean;

public class MyMissDetsilsBean {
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
        private String appName;
        private String avatarUrl;
        private String classifyNames;
        private String deliveryTime;
        private String describes;
        private String nickName;
        private String taskRequirement;
        private String taskStep;
        /**
         * taskTime and types are longs here, while MyMissionBean rows keep types as an int, so
         * moving a value from this class into that one needs a narrowing cast.
         */
        private long taskTime;
        private String title;
        private long types;
        /**
         * unitPrice is text, so any arithmetic on it needs parsing first.
         */
        private String unitPrice;
        private long userId;

        public String getAppName() {
            return appName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getClassifyNames() {
            return classifyNames;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public String getDescribes() {
            return describes;
        }

        public String getNickName() {
            return nickName;
        }

        public String getTaskRequirement() {
            return taskRequirement;
        }

        public String getTaskStep() {
            return taskStep;
        }

        public long getTaskTime() {
            return taskTime;
        }

        public String getTitle() {
            return title;
        }

        public long getTypes() {
            return types;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public long getUserId() {
            return userId;
        }
    }
}
