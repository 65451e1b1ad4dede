/*
 * Holds one nearby person's profile fields, including the membership flag, colourful name and end
 * time. DataBean has only getters and no constructor or setters, so its fields keep Java defaults
 * (0 or null) unless something fills them by reflection. The outer class has no members of its
 * own.
 */
package com.pririlix.sheshidu.adapter;

public class PeopleNearBean {

    public static class DataBean {
        private int age;
        private String avatarUrl;
        private String colorfulName;
        private String distance;
        private String endTime;
        /**
         * A long, unlike the int fields, so large ids fit.
         */
        private long id;
        private int isMember;
        private String nickName;
        private int sex;
        private String signature;

        public int getAge() {
            return age;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getColorfulName() {
            return colorfulName;
        }

        public String getDistance() {
            return distance;
        }

        public String getEndTime() {
            return endTime;
        }

        public long getId() {
            return id;
        }

        public int getIsMember() {
            return isMember;
        }

        public String getNickName() {
            return nickName;
        }

        public int getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }
    }
}
