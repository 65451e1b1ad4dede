/*
 * Holds a response with status and data carrying one bubble String. It has only getters, and data
 * stays null when not filled.
 */
package com.pririlix.sheshidu.bean;

public class MemberBubbleBean {
    private DataBean data;
    private int status;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private String bubble;

        public String getBubble() {
            return bubble;
        }
    }
}
