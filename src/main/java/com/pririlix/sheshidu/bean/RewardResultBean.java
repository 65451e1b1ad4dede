/*
 * Holds four paging and filter values set through setters; pageNum, pageSize and types are ints
 * and rewardId a long, all 0 until set.
 */
package com.pririlix.sheshidu.bean;

public class RewardResultBean {
    private int pageNum;
    private int pageSize;
    private long rewardId;
    private int types;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRewardId(long rewardId) {
        this.rewardId = rewardId;
    }

    public void setTypes(int types) {
        this.types = types;
    }
}
