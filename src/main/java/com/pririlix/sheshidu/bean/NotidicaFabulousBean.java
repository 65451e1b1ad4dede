/*
 * Pairs a long id with an int likeSet; both default to 0 until they are set.
 */
package com.pririlix.sheshidu.bean;

public class NotidicaFabulousBean {
    private long id;
    private int likeSet;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getLikeSet() {
        return likeSet;
    }

    public void setLikeSet(int likeSet) {
        this.likeSet = likeSet;
    }
}
