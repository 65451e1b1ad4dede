/*
 * Write-only request for one page of entries filtered by business, incomeType and month; pageNum
 * and pageSize are ints with no range check, so zero or negative values pass through unchanged.
 */
package com.pririlix.sheshidu.bean;

public class BillDetailsPostBean {
    private long businessId;
    private String incomeType;
    private String month;
    private int pageNum;
    private int pageSize;

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public void setIncomeType(String incomeType) {
        this.incomeType = incomeType;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
