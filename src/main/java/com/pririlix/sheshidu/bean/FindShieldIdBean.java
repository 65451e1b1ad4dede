/*
 * Response whose data is a bare int beside msg and status; an absent data reads as 0.
 */
package com.pririlix.sheshidu.bean;

public class FindShieldIdBean {
    private int data;
    private String msg;
    private int status;

    public int getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }
}
