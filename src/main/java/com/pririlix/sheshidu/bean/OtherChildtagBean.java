/*
 * Holds one tag name given to the constructor. The class has no setter, so the value never changes
 * after construction.
 */
package com.pririlix.sheshidu.bean;

public class OtherChildtagBean {
    private String tagname;

    public OtherChildtagBean(String tagname) {
        this.tagname = tagname;
    }

    public String getTagname() {
        return tagname;
    }
}
