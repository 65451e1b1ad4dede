/*
 * Holds a long id and an int isGroup, written only through setters.
 */
package com.pririlix.sheshidu.bean;

public class SetGroupBean {
    private long id;
    private int isGroup;

    public void setId(long id) {
        this.id = id;
    }

    public void setIsGroup(int isGroup) {
        this.isGroup = isGroup;
    }
}
