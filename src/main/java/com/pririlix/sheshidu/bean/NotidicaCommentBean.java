/*
 * Pairs a long id with an int comtentSet; both read 0 until their setters run.
 */
package com.pririlix.sheshidu.bean;

public class NotidicaCommentBean {
    private long id;
    private int comtentSet;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getComtentSet() {
        return comtentSet;
    }

    public void setComtentSet(int comtentSet) {
        this.comtentSet = comtentSet;
    }
}
