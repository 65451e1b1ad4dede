/*
 * Response shape with a status and a data object holding a rows list and a total count, with no
 * msg field. Each row joins profile fields (receiveId, nickName, avatarUrl, colorfulName,
 * isMember, endTime, isUser) with entry fields (content, sendTime, types) and the int flags
 * countStatus and isShield. Only getters exist, so unset ints read as 0 and strings as null.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class ChatListBean {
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
         * total is stored apart from rows; nothing here ties it to the list's size.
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
            private String colorfulName;
            private String content;
            private int countStatus;
            private String endTime;
            private int isMember;
            private int isShield;
            /**
             * isUser is a String while the other flags are ints, so compare it as text.
             */
            private String isUser;
            private String nickName;
            private long receiveId;
            /**
             * sendTime and endTime are raw strings; no parsing or ordering by time happens here.
             */
            private String sendTime;
            private int types;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getColorfulName() {
                return colorfulName;
            }

            public String getContent() {
                return content;
            }

            public int getCountStatus() {
                return countStatus;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getIsMember() {
                return isMember;
            }

            public int getIsShield() {
                return isShield;
            }

            public String getIsUser() {
                return isUser;
            }

            public String getNickName() {
                return nickName;
            }

            public long getReceiveId() {
                return receiveId;
            }

            public String getSendTime() {
                return sendTime;
            }

            public int getTypes() {
                return types;
            }
        }
    }
}
