/*
 * Collects a paged request with title, introduce, page number and page size. It has only setters,
 * so the values are read back only through reflection, and page fields left unset stay 0.
 */
package com.pririlix.sheshidu.bean;

public class LogeErorBean {
    private String introduce;
    private int pageNum;
    private int pageSize;
    private String title;

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
