/*
 * Outer and middle classes hold no fields and only namespace RowsBean, a row with circle, row and
 * user ids, an introduce text, an oss string, a nickname and counters. Its isCollect, isLikes and
 * likesNumber have setters, so those three can be changed in place after the row is loaded, while
 * every other field stays read-only.
 */
package com.pririlix.sheshidu.bean;

public class Bean {

    public static class DataBean {

        public static class RowsBean {
            private long circleId;
            private int comtentNumber;
            private long id;
            private String introduce;
            private int isCollect;
            private int isLikes;
            private int likesNumber;
            private String nickName;
            private String oss;
            private long userId;

            public long getCircleId() {
                return circleId;
            }

            public int getComtentNumber() {
                return comtentNumber;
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

            public void setIsCollect(int isCollect) {
                this.isCollect = isCollect;
            }

            public int getIsLikes() {
                return isLikes;
            }

            public void setIsLikes(int isLikes) {
                this.isLikes = isLikes;
            }

            public int getLikesNumber() {
                return likesNumber;
            }

            /**
             * Each setter changes only its own field; nothing here keeps isLikes and likesNumber
             * consistent with each other, so moving isLikes from 0 to 1 leaves likesNumber at,
             * say, 5 until it is set to 6 as well.
             */
            public void setLikesNumber(int likesNumber) {
                this.likesNumber = likesNumber;
            }

            public String getNickName() {
                return nickName;
            }

            public String getOss() {
                return oss;
            }

            public long getUserId() {
                return userId;
            }
        }
    }
}
