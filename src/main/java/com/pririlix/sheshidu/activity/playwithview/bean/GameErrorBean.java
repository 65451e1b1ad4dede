/*
 * Holds a reply made of status, msg and one data record. The record's fields have getters only, so
 * they are filled by whatever deserializes the reply, such as a JSON parser.
 */
package com.pririlix.sheshidu.activity.playwithview.bean;

import java.io.Serializable;

/**
 * The class and its nested DataBean are both Serializable, so an instance can be put in an Intent
 * or Bundle extra. A nested field type that was not Serializable would make writing it fail.
 */
public class GameErrorBean implements Serializable {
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

    public static class DataBean implements Serializable {
        /**
         * classifyId and id are long, so ids beyond the int range keep their value.
         */
        private long classifyId;
        private long id;
        private String irregularity;
        private String oneselfTag;
        private String orderCycle;
        private String orderEndTime;
        private String orderPrice;
        private String orderStartTime;
        /**
         * orderUnit is an int, while orderPrice and the start and end times are Strings, so
         * arithmetic on the price needs parsing first.
         */
        private int orderUnit;
        private String platformArea;
        private String powerShots;
        private String skillEstate;
        private String systemTag;
        private String voiceUrl;
        private String createTime;
        private int secondaryApprovalStatus;
        private String updateTime;

        public long getClassifyId() {
            return classifyId;
        }

        public long getId() {
            return id;
        }

        public String getIrregularity() {
            return irregularity;
        }

        public String getOneselfTag() {
            return oneselfTag;
        }

        public String getOrderCycle() {
            return orderCycle;
        }

        public String getOrderEndTime() {
            return orderEndTime;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public String getOrderStartTime() {
            return orderStartTime;
        }

        public int getOrderUnit() {
            return orderUnit;
        }

        public String getPlatformArea() {
            return platformArea;
        }

        public String getPowerShots() {
            return powerShots;
        }

        public String getSkillEstate() {
            return skillEstate;
        }

        public String getSystemTag() {
            return systemTag;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getSecondaryApprovalStatus() {
            return secondaryApprovalStatus;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
