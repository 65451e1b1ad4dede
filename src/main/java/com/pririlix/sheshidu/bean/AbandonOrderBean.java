/*
 * Immutable holder of one name string, set once by the constructor and only read afterward.
 */
package com.pririlix.sheshidu.bean;

public class AbandonOrderBean {
    private String name;

    public AbandonOrderBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
