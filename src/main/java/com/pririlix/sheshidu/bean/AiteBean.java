/*
 * Response shape for a list of entries: status, msg and a data object whose rows list holds each
 * entry. A row pairs a user's profile fields, including a membership flag and an end time, with an
 * entry's id, message_type, two text fields, an oss string and a creation time. Every field is
 * private with a getter only, so anything absent stays null, zero or 0L.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class AiteBean {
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
            private String colorfulName;
            /**
             * content and contents are two separate strings; neither is derived from the other
             * here, so read the one the caller expects.
             */
            private String content;
            private String contents;
            /**
             * createTime and endTime are plain strings; no date parsing or time zone handling
             * happens in this class.
             */
            private String createTime;
            private String endTime;
            /**
             * id and userId are long, so values beyond int range fit without overflow.
             */
            private long id;
            private int isMember;
            private int message_type;
            private String nickName;
            private String oss;
            private long userId;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getColorfulName() {
                return colorfulName;
            }

            public String getContent() {
                return content;
            }

            public String getContents() {
                return contents;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public long getId() {
                return id;
            }

            public int getIsMember() {
                return isMember;
            }

            public int getMessage_type() {
                return message_type;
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
