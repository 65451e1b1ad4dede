/*
 * Holds a merchant businessId, pageNum, pageSize and a types value. The class declares setters but
 * no getters, so its own code never reads these fields back.
 */
package com.pririlix.sheshidu.bean;

public class MerchantHomeBean {
    private long businessId;
    private int pageNum;
    private int pageSize;
    private int types;

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTypes(int types) {
        this.types = types;
    }
}
