/*
 * Request with a nickName filter and paging values; it has only setters, so values leave through
 * reflection, and an unset nickName stays null.
 */
package com.pririlix.sheshidu.bean;

public class FollowBean {
    private String nickName;
    private int pageNum;
    private int pageSize;

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
