/*
 * Write-only query body for a paged, filtered withdrawal list: businessId, page number and size,
 * start and end times as strings, and a transStatus.
 */
package com.pririlix.sheshidu.bean;

public class WithdrawalDetailsPostBean {
    private long businessId;
    private String endTime;
    private int pageNum;
    private int pageSize;
    private String startTime;
    /**
     * If never set, transStatus and businessId stay 0, the same as values set to zero.
     */
    private int transStatus;

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTransStatus(int transStatus) {
        this.transStatus = transStatus;
    }
}
