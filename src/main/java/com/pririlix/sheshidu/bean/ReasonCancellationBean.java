/*
 * Wraps one tag name set in the constructor; there is no setter to change it.
 */
package com.pririlix.sheshidu.bean;

public class ReasonCancellationBean {
    private String tagname;

    public ReasonCancellationBean(String tagname) {
        this.tagname = tagname;
    }

    public String getTagname() {
        return tagname;
    }
}
