/*
 * Holds one tag string that can be written through the setter but is never read back within the
 * class.
 */
package com.pririlix.sheshidu.bean;

public class UpTagBean {
    private String tag;

    public void setTag(String tag) {
        this.tag = tag;
    }
}
