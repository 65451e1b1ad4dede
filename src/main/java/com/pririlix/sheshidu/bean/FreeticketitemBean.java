/*
 * Response with status, msg and a DataBean of four int values and one boolean isSignIn, all
 * read-only from outside.
 */
package com.pririlix.sheshidu.bean;

public class FreeticketitemBean {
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
        private int isPay;
        private int isReceive;
        private int isVip;
        private int numbers;
        /**
         * The getter for this boolean is named isIsSignIn, the is-prefix applied to a field
         * already called isSignIn; absent ints read 0 and the boolean reads false.
         */
        private boolean isSignIn;

        public int getIsPay() {
            return isPay;
        }

        public int getIsReceive() {
            return isReceive;
        }

        public int getIsVip() {
            return isVip;
        }

        public int getNumbers() {
            return numbers;
        }

        public boolean isIsSignIn() {
            return isSignIn;
        }
    }
}
