/*
 * Holds a status/msg/data envelope whose data pairs circle post rows with a total, using the same
 * row shape as the new-post bean. Fields are getter-only except isLikes and likesNumber, which can
 * be changed on an existing row.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class CircleSearchBean {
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
        private List<RowsBean> rows;
        /**
         * total is separate from the row list, so rows.size() may differ from it.
         */
        private int total;

        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public static class RowsBean {
            private String avatarUrl;
            /**
             * comtentNumber is a String, unlike the int likesNumber, so it must be parsed for any
             * numeric use.
             */
            private String comtentNumber;
            private String createTime;
            private long id;
            private String introduce;
            private int isCollect;
            private int isLikes;
            private int likesNumber;
            private String nickName;
            private String oss;
            private long userId;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getComtentNumber() {
                return comtentNumber;
            }

            public String getCreateTime() {
                return createTime;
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

            public int getIsLikes() {
                return isLikes;
            }

            /**
             * Setting isLikes leaves likesNumber as it was. A caller changing one updates the
             * other through its own setter.
             */
            public void setIsLikes(int isLikes) {
                this.isLikes = isLikes;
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

            public String getOss() {
                return oss;
            }

            public long getUserId() {
                return userId;
            }
        }
    }
}
