/*
 * The outer class is empty; its nested DataBean holds money, time and title as strings plus an int
 * type, all read-only and null or 0 until filled.
 */
package com.pririlix.sheshidu.bean;

public class WalletBean {

    public static class DataBean {
        private String money;
        private String time;
        private String title;
        private int type;

        public String getMoney() {
            return money;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}
