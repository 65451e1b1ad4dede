/*
 * Holds a status/msg/data envelope whose data lists group rows. Each group row carries its own
 * fields plus a nested list of members, each with an avatarUrl and userId. There are only getters,
 * so the values must be assigned from outside, for example reflectively.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class ChatRoomListBean {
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
            private String announcement;
            private String content;
            private String groupName;
            private long id;
            /**
             * isAdmin is a String rather than a boolean, so callers compare its text instead of
             * testing it as a flag.
             */
            private String isAdmin;
            /**
             * The getter returns the field itself, so an absent member list comes back as null and
             * must be checked before iterating.
             */
            private List<MemberBOListBean> memberBOList;
            private int types;

            public String getAnnouncement() {
                return announcement;
            }

            public String getContent() {
                return content;
            }

            public String getGroupName() {
                return groupName;
            }

            public long getId() {
                return id;
            }

            public String getIsAdmin() {
                return isAdmin;
            }

            public List<MemberBOListBean> getMemberBOList() {
                return memberBOList;
            }

            public int getTypes() {
                return types;
            }

            /**
             * userId is a primitive long, so a missing value reads as 0 rather than null.
             */
            public static class MemberBOListBean {
                private String avatarUrl;
                private long userId;

                public String getAvatarUrl() {
                    return avatarUrl;
                }

                public long getUserId() {
                    return userId;
                }
            }
        }
    }
}
