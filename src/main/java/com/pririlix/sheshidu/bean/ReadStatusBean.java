/*
 * Exposes a single int status read-only; it is 0 until filled.
 */
package com.pririlix.sheshidu.bean;

public class ReadStatusBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
