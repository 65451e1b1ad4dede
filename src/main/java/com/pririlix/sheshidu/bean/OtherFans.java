/*
 * Holds paging values for one user: pageNum, pageSize and userId are write-only here and stay 0
 * until set.
 */
package com.pririlix.sheshidu.bean;

public class OtherFans {
    private int pageNum;
    private int pageSize;
    private long userId;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
