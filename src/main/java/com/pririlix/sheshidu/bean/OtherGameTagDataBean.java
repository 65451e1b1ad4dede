/*
 * Pairs a tag name with an int count; both are set through the two-argument constructor, which
 * takes the count first.
 */
package com.pririlix.sheshidu.bean;

public class OtherGameTagDataBean {

    private int tagsum;
    private String tagname;

    public OtherGameTagDataBean(int tagsum, String tagname) {
        this.tagsum = tagsum;
        this.tagname = tagname;
    }

    public int getTagsum() {
        return tagsum;
    }

    public void setTagsum(int tagsum) {
        this.tagsum = tagsum;
    }

    public String getTagname() {
        return tagname;
    }

    public void setTagname(String tagname) {
        this.tagname = tagname;
    }
}
