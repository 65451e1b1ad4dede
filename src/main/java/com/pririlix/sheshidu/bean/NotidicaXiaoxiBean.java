/*
 * Pairs an int aset with a long id; both start at 0 until their setters run.
 */
package com.pririlix.sheshidu.bean;

public class NotidicaXiaoxiBean {
    private int aset ;   //接口区分
    private long id;

    public int getAset() {
        return aset;
    }

    public void setAset(int aset) {
        this.aset = aset;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
