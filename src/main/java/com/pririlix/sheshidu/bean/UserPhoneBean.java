/*
 * Write-only request body: every field has a setter and none has a getter, so the class only
 * collects values for something outside to read, for example a serializer. Fields that are never
 * set keep their Java defaults. An unset pageNum, pageSize, id or coordinate therefore stays 0 and
 * an unset string stays null, and a reader cannot tell these from a deliberate 0.
 */
package com.pririlix.sheshidu.bean;

public class UserPhoneBean {
    private String backdrop;
    private int code;
    private long id;
    private String idNumbers;
    private String keyword;
    /**
     * lat and lng are doubles here, while other beans keep coordinates as strings.
     */
    private double lat;
    private double lng;
    /**
     * The page values are not checked, so 0 or negative numbers are stored as given.
     */
    private int pageNum;
    private int pageSize;
    private String receiveId;
    private String remarks;
    private String sendId;
    private int setWay;
    private String status;
    private long toUserId;
    private int type;
    private String url;
    private long userId;
    private String userName;

    public void setBackdrop(String backdrop) {
        this.backdrop = backdrop;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdNumbers(String idNumbers) {
        this.idNumbers = idNumbers;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public void setSetWay(int setWay) {
        this.setWay = setWay;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
