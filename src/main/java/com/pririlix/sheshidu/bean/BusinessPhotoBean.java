/*
 * Pairs a long business id with one photo string. The id reads 0 and the photo null until their
 * setters run.
 */
package com.pririlix.sheshidu.bean;

public class BusinessPhotoBean {
    private long businessId;
    private String businessPhoto;

    public long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public String getBusinessPhoto() {
        return businessPhoto;
    }

    public void setBusinessPhoto(String businessPhoto) {
        this.businessPhoto = businessPhoto;
    }
}
