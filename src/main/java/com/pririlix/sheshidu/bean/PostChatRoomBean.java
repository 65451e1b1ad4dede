/*
 * Holds a paging request for a group: groupId, pageNum and pageSize are write-only and each stays
 * 0 until its setter is called.
 */
package com.pririlix.sheshidu.bean;

public class PostChatRoomBean {
    private long groupId;
    private int pageNum;
    private int pageSize;

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
