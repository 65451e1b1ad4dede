/*
 * Holds a status and data envelope whose data carries two independent lists, circle entries and
 * user entries. Neither list has a total, and each getter returns its field directly, so an absent
 * list reads as null.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class ComprehBean {
    private DataBean data;
    private int status;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private List<CirclesVOListBean> circlesVOList;
        private List<UserVoListBean> userVoList;

        public List<CirclesVOListBean> getCirclesVOList() {
            return circlesVOList;
        }

        public List<UserVoListBean> getUserVoList() {
            return userVoList;
        }

        public static class CirclesVOListBean {
            /**
             * concernNumber is an int here but a String in the circle summary rows, so the two
             * types cannot share count-handling code without conversion.
             */
            private int concernNumber;
            private String dynamicNumber;
            private long id;
            private String image;
            /**
             * isConcern is getter-only, so a circle's follow state cannot be updated in place on
             * this row.
             */
            private int isConcern;
            private String title;

            public int getConcernNumber() {
                return concernNumber;
            }

            public String getDynamicNumber() {
                return dynamicNumber;
            }

            public long getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public int getIsConcern() {
                return isConcern;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Each user entry holds only id, avatarUrl and nickName, and its id reads 0 when absent.
         */
        public static class UserVoListBean {
            private String avatarUrl;
            private long id;
            private String nickName;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public long getId() {
                return id;
            }

            public String getNickName() {
                return nickName;
            }
        }
    }
}
