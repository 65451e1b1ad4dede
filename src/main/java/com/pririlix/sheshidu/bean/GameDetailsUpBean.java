/*
 * Single-item response with status, msg and a DataDTO holding one record: ids, names, icon,
 * avatar, tags, voice URL, focus and online flags, and order price, unit, cycle, start and end
 * time. There are getters only, so the fields are set through reflection.
 */
package com.pririlix.sheshidu.bean;

public class GameDetailsUpBean {
    private DataDTO data;
    private String msg;
    private int status;

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataDTO {
        /**
         * accountId, id and userId are three separate long ids on one record, so pick the right
         * one when passing an id on.
         */
        private long accountId;
        private String avatarUrl;
        private String classifyNames;
        private String icon;
        private long id;
        /**
         * isFocus and onLine are int flags that read 0 when absent, so 0 cannot be told apart from
         * a missing value.
         */
        private int isFocus;
        private String nickName;
        private int onLine;
        private String oneselfTag;
        /**
         * orderCycle, orderStartTime and orderEndTime are kept as strings with no parsing here;
         * callers comparing times must parse them first and handle null.
         */
        private String orderCycle;
        private String orderEndTime;
        /**
         * orderPrice is a string and orderUnit an int, as in GameDataBean rows.
         */
        private String orderPrice;
        private String orderStartTime;
        private int orderUnit;
        private String platformArea;
        /**
         * platformArea and powerShots are plain strings held as received.
         */
        private String powerShots;
        private String systemTag;
        private long userId;
        private String voiceUrl;

        public long getAccountId() {
            return accountId;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getClassifyNames() {
            return classifyNames;
        }

        public String getIcon() {
            return icon;
        }

        public long getId() {
            return id;
        }

        public int getIsFocus() {
            return isFocus;
        }

        public String getNickName() {
            return nickName;
        }

        public int getOnLine() {
            return onLine;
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

        public String getSystemTag() {
            return systemTag;
        }

        public long getUserId() {
            return userId;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }
    }
}
