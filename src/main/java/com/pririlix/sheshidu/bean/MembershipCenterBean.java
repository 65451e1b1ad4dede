/*
 * Holds a membership summary response: status, msg and data. The data carries the user's nickname
 * and avatar, a member flag, the level number and name, the next level name, an end time and
 * growth values. It has only getters, so fields are filled through reflection.
 */
package com.pririlix.sheshidu.bean;

public class MembershipCenterBean {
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
        private String afterMemberLevelName;
        private String avatarUrl;
        private String endTime;
        /**
         * grow is an int while fullGrow and leftGrow are Strings, so combining them in arithmetic
         * needs parsing first, as in Integer.parseInt("500"). Parsing null or a non-numeric string
         * throws NumberFormatException.
         */
        private String fullGrow;
        private int grow;
        private int isMember;
        private String leftGrow;
        private int memberLevel;
        private String memberLevelName;
        private String nickName;

        public String getAfterMemberLevelName() {
            return afterMemberLevelName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getFullGrow() {
            return fullGrow;
        }

        public int getGrow() {
            return grow;
        }

        public int getIsMember() {
            return isMember;
        }

        public String getLeftGrow() {
            return leftGrow;
        }

        public int getMemberLevel() {
            return memberLevel;
        }

        public String getMemberLevelName() {
            return memberLevelName;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
