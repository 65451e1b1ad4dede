/*
 * Holds a status/msg/data envelope whose data lists reply rows. Each row holds its own id, a
 * commentId, the author, the name being replied to, the text and its like state. Only isLikes and
 * likesNumber have setters; every other field is read-only here.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class CommentReplyBean {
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
            private String avatarUrl;
            /**
             * commentId is held alongside the row's own id. Both are primitive longs and read 0
             * when absent.
             */
            private long commentId;
            private String content;
            private String createTime;
            private long id;
            private int isLikes;
            private int likesNumber;
            private String nickName;
            /**
             * replyNickName is separate from nickName, the author of this row.
             */
            private String replyNickName;
            private long userId;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public long getCommentId() {
                return commentId;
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
             * Changing isLikes leaves likesNumber untouched, so callers update both to keep them
             * consistent.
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

            public String getReplyNickName() {
                return replyNickName;
            }

            public long getUserId() {
                return userId;
            }
        }
    }
}
