/*
 * Immutable holder of one type string, set by the constructor and only read.
 */
package com.pririlix.sheshidu.bean;

public class BussniesOfUser {
    private String type;

    public BussniesOfUser(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
