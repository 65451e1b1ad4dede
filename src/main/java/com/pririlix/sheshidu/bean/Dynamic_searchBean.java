/*
 * Same coordinates-and-paging query as DynamicBean plus a content string; it is write-only from
 * outside, so values leave only through reflection, and an unset content stays null.
 */
package com.pririlix.sheshidu.bean;

public class Dynamic_searchBean {
    private String content;
    private double lat;
    private double lng;
    private int pageNum;
    private int pageSize;

    public void setContent(String content) {
        this.content = content;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
