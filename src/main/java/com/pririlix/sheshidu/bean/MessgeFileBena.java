/*
 * Holds a status int, a msg string and a data string, all exposed through getters only.
 */
package com.pririlix.sheshidu.bean;

public class MessgeFileBena {
    private String data;
    private String msg;
    private int status;

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }
}
