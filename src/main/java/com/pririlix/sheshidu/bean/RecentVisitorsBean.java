/*
 * Exposes a status, a message and a page of user rows nested as data then rows; each row holds
 * profile, membership and online fields, all read-only.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class RecentVisitorsBean {
    private DataBean data;
    private String msg;
    private int status;

    /**
     * Null when data was never filled; check it before calling getRows, which can itself return
     * null.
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
        private List<RowsBean> rows;

        /**
         * Returns the list itself, not a copy, so callers that sort or remove items change this
         * object.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            /**
             * age, isMember, onlineStatus and sex are ints defaulting to 0, while endTime and
             * updateTime are kept as text and never parsed here.
             */
            private int age;
            private String avatarUrl;
            private String colorfulName;
            private String endTime;
            private int isMember;
            private String nickName;
            private int onlineStatus;
            private int sex;
            private String signature;
            private String updateTime;
            /**
             * userId is a long, so ids larger than an int can hold are kept whole.
             */
            private long userId;

            public int getAge() {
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

            public int getIsMember() {
                return isMember;
            }

            public String getNickName() {
                return nickName;
            }

            public int getOnlineStatus() {
                return onlineStatus;
            }

            public int getSex() {
                return sex;
            }

            public String getSignature() {
                return signature;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public long getUserId() {
                return userId;
            }
        }
    }
}
