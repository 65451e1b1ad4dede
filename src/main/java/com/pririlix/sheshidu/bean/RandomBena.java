/*
 * Exposes a status, a message and one nested DataBean describing a single user, all read-only
 * through getters.
 */
package com.pririlix.sheshidu.bean;

public class RandomBena {
    private DataBean data;
    private String msg;
    private int status;

    /**
     * Returns null when data was never filled.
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
        /**
         * age and isMember are text here, while RecentVisitorsBean keeps both as int, so compare
         * them as strings rather than numbers.
         */
        private String age;
        private String avatarUrl;
        private String colorfulName;
        private String endTime;
        /**
         * id is a long and sex an int, both 0 when not filled.
         */
        private long id;
        private String industry;
        private String isMember;
        private String nickName;
        private int sex;

        public String getAge() {
            return age;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getColorfulName() {
            return colorfulName;
        }

        public String getEndTime() {
            return endTime;
        }

        public long getId() {
            return id;
        }

        public String getIndustry() {
            return industry;
        }

        public String getIsMember() {
            return isMember;
        }

        public String getNickName() {
            return nickName;
        }

        public int getSex() {
            return sex;
        }
    }
}
