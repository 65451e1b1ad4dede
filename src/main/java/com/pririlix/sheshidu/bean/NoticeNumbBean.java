/*
 * Holds a status and a DataBean of six int counts: anumber, comtentNumber, focusNumber,
 * friendNumber, likesNumber and systemNumber.
 */
package com.pririlix.sheshidu.bean;

public class NoticeNumbBean {
    private DataBean data;
    private int status;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Each count is an int that reads 0 when unset, so callers cannot tell a missing count from a
     * real zero.
     */
    public static class DataBean {
        private int anumber;
        private int comtentNumber;
        private int focusNumber;
        private int friendNumber;
        private int likesNumber;
        private int systemNumber;

        public int getAnumber() {
            return anumber;
        }

        public int getComtentNumber() {
            return comtentNumber;
        }

        public int getFocusNumber() {
            return focusNumber;
        }

        public int getFriendNumber() {
            return friendNumber;
        }

        public int getLikesNumber() {
            return likesNumber;
        }

        public int getSystemNumber() {
            return systemNumber;
        }
    }
}
