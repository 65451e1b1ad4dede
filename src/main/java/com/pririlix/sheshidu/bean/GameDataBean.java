/*
 * List response with status and data rows, each row describing a user with avatar, nickname, sex,
 * online flag, two tag strings, score, voice URL, and order price, unit and count for a
 * classifyId; every field is read through getters only.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class GameDataBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String avatarUrl;
            private int classifyId;
            private String nickName;
            private int onLine;
            /**
             * oneselfTag and systemTag are single strings; any splitting into several tags is left
             * to the caller.
             */
            private String oneselfTag;
            /**
             * orderNumber, orderPrice and score are strings, so numeric use needs parsing and a
             * null check, while orderUnit, onLine and sex are ints that read 0 when absent.
             */
            private String orderNumber;
            private String orderPrice;
            private int orderUnit;
            private String score;
            private int sex;
            private String systemTag;
            /**
             * userId is a long while classifyId is an int.
             */
            private long userId;
            private String voiceUrl;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public int getClassifyId() {
                return classifyId;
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

            public String getOrderNumber() {
                return orderNumber;
            }

            public String getOrderPrice() {
                return orderPrice;
            }

            public int getOrderUnit() {
                return orderUnit;
            }

            public String getScore() {
                return score;
            }

            public int getSex() {
                return sex;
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
}
