/*
 * Holds a status, a msg and a DataBean whose rows list holds entries. Each row pairs a sendId and
 * a receiveId with user fields (nickName, avatarUrl, age, sex, signature), remarks and a row-level
 * status.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class NewFriendListBean {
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

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private int age;
            private String avatarUrl;
            private long id;
            private String nickName;
            /**
             * receiveId, sendId and the row's own id are all longs, giving three distinct ids per
             * row that must not be swapped.
             */
            private long receiveId;
            private String remarks;
            private long sendId;
            private int sex;
            private String signature;
            /**
             * This row status is separate from the outer bean's status; both are ints named
             * status, so code must call getStatus on the right object.
             */
            private int status;

            public int getAge() {
                return age;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public long getId() {
                return id;
            }

            public String getNickName() {
                return nickName;
            }

            public long getReceiveId() {
                return receiveId;
            }

            public String getRemarks() {
                return remarks;
            }

            public long getSendId() {
                return sendId;
            }

            public int getSex() {
                return sex;
            }

            public String getSignature() {
                return signature;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
