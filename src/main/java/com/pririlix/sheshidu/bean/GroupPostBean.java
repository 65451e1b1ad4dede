/*
 * Collects request parameters for a paged query: business id, keyword, order status, page number,
 * page size and types. It has only setters, so the values can be read back only through
 * reflection, for example by a serializer.
 */
package com.pririlix.sheshidu.bean;

public class GroupPostBean {
    private long businessId;
    private String keyword;
    /**
     * orderStatus is a String while the other codes are ints; any field left unset stays null or
     * 0.
     */
    private String orderStatus;
    private int pageNum;
    private int pageSize;
    private int types;

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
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
