/*
 * Holds a classify id, a long manitoId, a tag filter and paging values, all write-only. Unset ints
 * stay 0 and tag stays null.
 */
package com.pririlix.sheshidu.bean;

public class OtherGameTagBean {
    private int classifyId;
    private long manitoId;
    private int pageNum;
    private int pageSize;
    private String tag;

    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }

    public void setManitoId(long manitoId) {
        this.manitoId = manitoId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
