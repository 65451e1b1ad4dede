/*
 * Pairs an image string with a long user id, fixed by the constructor with no setters, and
 * Serializable so instances can be written through Java serialization.
 */
package com.pririlix.sheshidu.bean;

import java.io.Serializable;

public class GroupItemBean implements Serializable {
    private String imag;
    private long userId;

    public GroupItemBean(String imag, long userId) {
        this.imag = imag;
        this.userId = userId;
    }

    public String getImag() {
        return imag;
    }

    public long getUserId() {
        return userId;
    }
}
