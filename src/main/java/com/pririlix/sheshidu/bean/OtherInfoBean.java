/*
 * Models a profile response for one user: status and msg at the top level, and data holding
 * identity, profile text, counters, membership and follow flags. data also holds a nested list of
 * PlayWithAuthenticationListBean entries. All fields are read through getters only, with no
 * setters here. attentionNumber, fansNumber and visitorNumber are Strings while dynamicNumber is
 * an int, so callers format or parse them differently.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class OtherInfoBean {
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
        private long accountId;
        /**
         * age is kept as a String, not a number, so any arithmetic on it needs parsing and a null
         * check.
         */
        private String age;
        private String attentionNumber;
        private String avatarUrl;
        private String city;
        private String colorfulName;
        private String constellation;
        private int dynamicNumber;
        private String endTime;
        private String fansNumber;
        private String industry;
        /**
         * isFocus and isMember are int flags, and this class assigns no meaning to particular
         * values.
         */
        private int isFocus;
        private int isMember;
        private String nickName;
        /**
         * May be null when absent. The getter returns this same list instance rather than a copy,
         * so changes a caller makes are seen by every other holder of this object.
         */
        private List<PlayWithAuthenticationListBean> playWithAuthenticationList;
        private int sex;
        private String signature;
        private String tag;
        private long userId;
        private String visitorNumber;
        /**
         * This status belongs to the user data and is separate from the outer response status;
         * each class's getStatus returns only its own field.
         */
        private int status;

        public long getAccountId() {
            return accountId;
        }

        public String getAge() {
            return age;
        }

        public String getAttentionNumber() {
            return attentionNumber;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getCity() {
            return city;
        }

        public String getColorfulName() {
            return colorfulName;
        }

        public String getConstellation() {
            return constellation;
        }

        public int getDynamicNumber() {
            return dynamicNumber;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getFansNumber() {
            return fansNumber;
        }

        public String getIndustry() {
            return industry;
        }

        public int getIsFocus() {
            return isFocus;
        }

        public int getIsMember() {
            return isMember;
        }

        public String getNickName() {
            return nickName;
        }

        public List<PlayWithAuthenticationListBean> getPlayWithAuthenticationList() {
            return playWithAuthenticationList;
        }

        public int getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }

        public String getTag() {
            return tag;
        }

        public long getUserId() {
            return userId;
        }

        public String getVisitorNumber() {
            return visitorNumber;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Each entry pairs a classifyId and classifyNames with order pricing fields. orderPrice is
         * a String while orderUnit and orderOff are ints, so combining them needs parsing first.
         */
        public static class PlayWithAuthenticationListBean {
            private String avatarUrl;
            private int classifyId;
            private String classifyNames;
            private String icon;
            private String nickName;
            private int orderOff;
            private String orderPrice;
            private int orderUnit;
            private String skillEstate;
            private long userId;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public int getClassifyId() {
                return classifyId;
            }

            public String getClassifyNames() {
                return classifyNames;
            }

            public String getIcon() {
                return icon;
            }

            public String getNickName() {
                return nickName;
            }

            public int getOrderOff() {
                return orderOff;
            }

            public String getOrderPrice() {
                return orderPrice;
            }

            public int getOrderUnit() {
                return orderUnit;
            }

            public String getSkillEstate() {
                return skillEstate;
            }

            public long getUserId() {
                return userId;
            }
        }
    }
}
