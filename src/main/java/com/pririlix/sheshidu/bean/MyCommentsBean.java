/*
 * Holds a status and a DataBean whose rows list holds comment entries, unlike several sibling
 * beans with no msg field. Each row mixes user fields (nickName, avatarUrl, age, sex,
 * onlineStatus, introduce) with the comment content, title, createTime and
 * replyUserName/replyUserContent values. All members are getters only, so the class itself gives
 * no way to edit a row after it is built.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class MyCommentsBean {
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

        /**
         * One comment entry. commentType, sex and onlineStatus are int codes whose meanings are
         * not defined in this class, and each reads 0 when unset.
         */
        public static class RowsBean {
            private int age;
            private String avatarUrl;
            private int commentType;
            private String content;
            private String createTime;
            private long dynamicsId;
            private String introduce;
            private String nickName;
            private int onlineStatus;
            private String oss;
            private String replyUserContent;
            private String replyUserName;
            private int sex;
            private String title;
            private String violation;

            public int getAge() {
                return age;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public int getCommentType() {
                return commentType;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            /**
             * dynamicsId is held as a long, matching the long dynamicsId in MyDyamicsBean rows, so
             * values pass between the two without narrowing.
             */
            public long getDynamicsId() {
                return dynamicsId;
            }

            public String getIntroduce() {
                return introduce;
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

            public String getReplyUserContent() {
                return replyUserContent;
            }

            public String getReplyUserName() {
                return replyUserName;
            }

            public int getSex() {
                return sex;
            }

            public String getTitle() {
                return title;
            }

            public String getViolation() {
                return violation;
            }
        }
    }
}
