/*
 * Holds a status, a msg and one DataBean of user fields plus a two-level tag tree. Each
 * TagManageVOListBean has a tagName and a list of ChildTagManageVOListBean entries, each with its
 * own tagName and tagId. Every class in the tree implements Serializable, so the whole object can
 * pass through Java serialization as one graph.
 */
package com.pririlix.sheshidu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this object also writes data and, through it, every nested bean, so each nested type
 * must be Serializable or writeObject throws NotSerializableException. No serialVersionUID is
 * declared, so Java derives one from the class shape. Adding or removing a field changes that
 * value, and previously serialized copies then fail to read back.
 */
public class MyPersonalBean implements Serializable {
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

    public static class DataBean implements Serializable {
        private String avatarUrl;
        private String birthday;
        private String city;
        private String industry;
        private String nickName;
        private int sex;
        private String signature;
        /**
         * The declared type is List, which is not itself Serializable. Serialization succeeds only
         * if the list object actually stored here is serializable, and the same holds for
         * childTagManageVOList.
         */
        private List<TagManageVOListBean> tagManageVOList;
        private int accountId;
        private int age;
        private int attentionNumber;
        private String colorfulName;
        private String endTime;
        /**
         * fansNumber, friendsNumber and visitorNumber are strings while attentionNumber is an int,
         * so these counts need different handling.
         */
        private String fansNumber;
        private String friendsNumber;
        private int isMember;
        private String isNew;
        private String qq;
        private long userId;
        private String visitorNumber;
        private String wechat;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCity() {
            return city;
        }

        public String getIndustry() {
            return industry;
        }

        public String getNickName() {
            return nickName;
        }

        public int getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }

        public List<TagManageVOListBean> getTagManageVOList() {
            return tagManageVOList;
        }

        public int getAccountId() {
            return accountId;
        }

        public int getAge() {
            return age;
        }

        public int getAttentionNumber() {
            return attentionNumber;
        }

        public String getColorfulName() {
            return colorfulName;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getFansNumber() {
            return fansNumber;
        }

        public String getFriendsNumber() {
            return friendsNumber;
        }

        public int getIsMember() {
            return isMember;
        }

        public String getIsNew() {
            return isNew;
        }

        public String getQq() {
            return qq;
        }

        public long getUserId() {
            return userId;
        }

        public String getVisitorNumber() {
            return visitorNumber;
        }

        public String getWechat() {
            return wechat;
        }

        public static class TagManageVOListBean implements Serializable {
            private List<ChildTagManageVOListBean> childTagManageVOList;
            private String tagName;

            public List<ChildTagManageVOListBean> getChildTagManageVOList() {
                return childTagManageVOList;
            }

            public String getTagName() {
                return tagName;
            }

            public static class ChildTagManageVOListBean implements Serializable {
                private String tagName;
                private String tagId;

                public String getTagName() {
                    return tagName;
                }

                public String getTagId() {
                    return tagId;
                }
            }
        }
    }
}
