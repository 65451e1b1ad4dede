/*
 * Wraps one name set in the constructor, with no setter to change it.
 */
package com.pririlix.sheshidu.bean;

public class RefuseRefundBean {
    private String name;

    public RefuseRefundBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
