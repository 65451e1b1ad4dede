/*
 * Paging request with only setters; unset values stay 0 and are read only through reflection.
 */
package com.pririlix.sheshidu.bean;

public class FanscxBean {
    private int pageNum;
    private int pageSize;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
