/*
 * Exposes two int values read-only; both are 0 until filled.
 */
package com.pririlix.sheshidu.bean;

public class PrivateSetBean {
    private int data;
    private int status;

    public int getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}
