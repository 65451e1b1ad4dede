/*
 * Models a paged response of dynamic posts: a status, then data holding the row list and a
 * separate int total. Each row carries author profile fields, counts and int flags. isLike and
 * likesNumber are the only row fields with setters, so they are the only values that can be
 * changed after a row is filled.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class OtherDynamicBean {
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
        /**
         * Reads 0 when absent, the same as an empty result, because it is a primitive int.
         */
        private int total;

        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public static class RowsBean {
            private String address;
            private int age;
            private String avatarUrl;
            private int commentNumber;
            private String createTime;
            /**
             * distance arrives as text and is not parsed here, so its unit and format are whatever
             * the source supplies.
             */
            private String distance;
            private long dynamicsId;
            private String introduce;
            /**
             * isCollect, isLike and onlineStatus are int flags rather than booleans, and this
             * class attaches no meaning to their values.
             */
            private int isCollect;
            private int isLike;
            private int likesNumber;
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

            public int getCommentNumber() {
                return commentNumber;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDistance() {
                return distance;
            }

            public long getDynamicsId() {
                return dynamicsId;
            }

            public String getIntroduce() {
                return introduce;
            }

            public int getIsCollect() {
                return isCollect;
            }

            public int getIsLike() {
                return isLike;
            }

            /**
             * Replaces the like flag on this row only, without adjusting likesNumber. A caller
             * changing one must also set the other, for example moving likesNumber from 4 to 5
             * alongside the new flag.
             */
            public void setIsLike(int isLike) {
                this.isLike = isLike;
            }

            public int getLikesNumber() {
                return likesNumber;
            }

            public void setLikesNumber(int likesNumber) {
                this.likesNumber = likesNumber;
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
