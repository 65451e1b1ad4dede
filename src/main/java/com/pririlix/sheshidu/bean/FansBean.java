/*
 * Paged list response with status, msg and data holding user rows and a total. Each row carries
 * two long ids, avatar, names, signature, a member flag, create and end times, and a
 * focusOnEachOther int flag. That flag is the only field with a setter, so it can be changed in
 * place on an already shown row without reparsing.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class FansBean {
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
         * total is kept as received and is not computed from rows.size(), so it need not match the
         * number of rows in this page.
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
            private String createTime;
            private String endTime;
            private int focusOnEachOther;
            /**
             * Each row holds both focusUserId and userId as separate long ids, so pick the right
             * one when passing an id on.
             */
            private long focusUserId;
            private int isMember;
            private String nickName;
            private String signature;
            private long userId;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getColorfulName() {
                return colorfulName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getFocusOnEachOther() {
                return focusOnEachOther;
            }

            public void setFocusOnEachOther(int focusOnEachOther) {
                this.focusOnEachOther = focusOnEachOther;
            }

            public long getFocusUserId() {
                return focusUserId;
            }

            public int getIsMember() {
                return isMember;
            }

            public String getNickName() {
                return nickName;
            }

            public String getSignature() {
                return signature;
            }

            public long getUserId() {
                return userId;
            }
        }
    }
}
