/*
 * Holds a friend list reply: status, msg and a list of friends. Each friend carries an avatar,
 * colored name, membership flag and end time, id, nickname and letter.
 */
package com.pririlix.sheshidu.adapter;

import java.util.List;

public class FriendListBeans {
    private List<DataBean> data;
    private String msg;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private String avatarUrl;
        private String colorfulName;
        private String endTime;
        /**
         * A long, so large ids keep their value.
         */
        private long id;
        private int isMember;
        private String nickName;
        /**
         * letter and nickName are the only fields with setters, so they are the only ones code can
         * rewrite after the reply is parsed.
         */
        private String letter;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getColorfulName() {
            return colorfulName;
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

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }
    }
}
