/*
 * Holds a status and data envelope with no msg, whose data pairs comment rows with a total. Each
 * comment row holds its author, text, like state and a nested list of replies. Only isLikes and
 * likeNum have setters, so they are the only comment values that change after filling. Reply
 * entries are entirely read-only here.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class CommentBean {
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
         * total is kept apart from rows, so it need not equal rows.size().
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
             * Returns the field itself, so an absent reply list comes back as null and must be
             * checked before use.
             */
            private List<ComtentReplyListBean> comtentReplyList;
            private String content;
            private String createTime;
            private long id;
            private int isLikes;
            /**
             * The like counter here is named likeNum, not likesNumber as in other rows.
             */
            private int likeNum;
            private String nickName;
            /**
             * replyCount is stored separately from comtentReplyList, so it can exceed the number
             * of replies actually included.
             */
            private int replyCount;
            private long userId;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public List<ComtentReplyListBean> getComtentReplyList() {
                return comtentReplyList;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public long getId() {
                return id;
            }

            public int getIsLikes() {
                return isLikes;
            }

            /**
             * Setting isLikes does not change likeNum. A caller toggling a like updates both.
             */
            public void setIsLikes(int isLikes) {
                this.isLikes = isLikes;
            }

            public int getLikeNum() {
                return likeNum;
            }

            public void setLikeNum(int likeNum) {
                this.likeNum = likeNum;
            }

            public String getNickName() {
                return nickName;
            }

            public int getReplyCount() {
                return replyCount;
            }

            public long getUserId() {
                return userId;
            }

            /**
             * Each reply carries only author, text and time, with no id or like fields, so a reply
             * cannot be referenced or liked through this type.
             */
            public static class ComtentReplyListBean {
                private String avatarUrl;
                private String content;
                private String createTime;
                private String nickName;
                private long userId;

                public String getAvatarUrl() {
                    return avatarUrl;
                }

                public String getContent() {
                    return content;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getNickName() {
                    return nickName;
                }

                public long getUserId() {
                    return userId;
                }
            }
        }
    }
}
