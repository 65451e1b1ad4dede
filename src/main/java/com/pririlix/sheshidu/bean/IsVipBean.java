/*
 * Holds a response with status, msg and data carrying one int isMember. When data is not filled,
 * getData returns null, so callers must check it before reading isMember.
 */
package com.pririlix.sheshidu.bean;

public class IsVipBean {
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
        private int isMember;

        public int getIsMember() {
            return isMember;
        }
    }
}
