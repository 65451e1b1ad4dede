/*
 * Exposes a message and an int status read-only, with no setters.
 */
package com.pririlix.sheshidu.bean;

public class PublishBena {
    private String msg;
    private int status;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }
}
