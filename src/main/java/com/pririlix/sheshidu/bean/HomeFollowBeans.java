/*
 * Holds a followed-feed response: status and data wrapping a rows list. Each row is one post with
 * author profile (nickname, avatar, age, sex, colorful name, member and online flags), location
 * (address, lat, lng, distance), content fields (introduce, topic, oss) and interaction counters.
 * Most fields have getters only and are filled by reflection. isCollect, isLikes and likesNumber
 * also have setters, so callers can change those three values in place on the row object without
 * building a new one.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class HomeFollowBeans {
    private DataBean data;
    private int status;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String address;
            private int age;
            private String avatarUrl;
            private String colorfulName;
            private int comtentNumber;
            private String createTime;
            /**
             * distance, lat and lng are Strings, so distance math needs parsing, and passing a
             * null from a missing value to Double.parseDouble throws NullPointerException.
             */
            private String distance;
            private String endTime;
            private long id;
            private String introduce;
            /**
             * isCollect and isLikes are ints rather than booleans, so checks compare against
             * numbers, and the setters store any int without a range check.
             */
            private int isCollect;
            private int isLikes;
            private int isMember;
            private String lat;
            private int likesNumber;
            private String lng;
            private String nickName;
            private int onlineStatus;
            private String oss;
            private int sex;
            private int shareNumber;
            private String topic;
            private long userId;
            private String violation;

            public String getAddress() {
                return address;
            }

            public int getAge() {
                return age;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getColorfulName() {
                return colorfulName;
            }

            public int getComtentNumber() {
                return comtentNumber;
            }

            public String getCreateTime() {
                return createTime;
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

            public String getIntroduce() {
                return introduce;
            }

            public int getIsCollect() {
                return isCollect;
            }

            /**
             * Overwrites the stored flag; no other field changes with it.
             */
            public void setIsCollect(int isCollect) {
                this.isCollect = isCollect;
            }

            public int getIsLikes() {
                return isLikes;
            }

            /**
             * Changing isLikes does not touch likesNumber, so a caller toggling a like must also
             * call setLikesNumber. For example, going from isLikes 0 and likesNumber 5 to a like
             * means setIsLikes(1) and setLikesNumber(6).
             */
            public void setIsLikes(int isLikes) {
                this.isLikes = isLikes;
            }

            public int getIsMember() {
                return isMember;
            }

            public String getLat() {
                return lat;
            }

            public int getLikesNumber() {
                return likesNumber;
            }

            /**
             * Accepts any int, including negatives, so decrementing from 0 yields -1 unless the
             * caller guards it.
             */
            public void setLikesNumber(int likesNumber) {
                this.likesNumber = likesNumber;
            }

            public String getLng() {
                return lng;
            }

            public String getNickName() {
                return nickName;
            }

            public int getOnlineStatus() {
                return onlineStatus;
            }

            public String getOss() {
                return oss;
            }

            public int getSex() {
                return sex;
            }

            public int getShareNumber() {
                return shareNumber;
            }

            public String getTopic() {
                return topic;
            }

            public long getUserId() {
                return userId;
            }

            public String getViolation() {
                return violation;
            }
        }
    }
}
