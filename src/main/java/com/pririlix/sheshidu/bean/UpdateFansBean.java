/*
 * Pairs a long id with an int isFans value; any int is accepted, not only 0 or 1.
 */
package com.pririlix.sheshidu.bean;

public class UpdateFansBean {

    private long id;
    private int isFans;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIsFans() {
        return isFans;
    }

    public void setIsFans(int isFans) {
        this.isFans = isFans;
    }
}
