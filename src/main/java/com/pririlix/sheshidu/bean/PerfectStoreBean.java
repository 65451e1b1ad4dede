/*
 * Holds a business's id, logo, photo, phone, an int businessOff value and opening hours as a
 * mutable bean with no constructor logic or validation.
 */
package com.pririlix.sheshidu.bean;

public class PerfectStoreBean {

    /**
     * businessStart and businessEnd are raw Strings; nothing checks that the start comes before
     * the end or that either parses as a time.
     */
    private String businessEnd;
    private long businessId;
    private String businessLogo;
    private int businessOff;
    /**
     * The phone is a String, so leading zeros and a plus sign are kept, which a numeric type would
     * not keep.
     */
    private String businessPhone;
    private String businessPhoto;
    private String businessStart;

    public String getBusinessEnd() {
        return businessEnd;
    }

    public void setBusinessEnd(String businessEnd) {
        this.businessEnd = businessEnd;
    }

    public long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    public int getBusinessOff() {
        return businessOff;
    }

    public void setBusinessOff(int businessOff) {
        this.businessOff = businessOff;
    }

    public String getBusinessPhone() {
        return businessPhone;
    }

    public void setBusinessPhone(String businessPhone) {
        this.businessPhone = businessPhone;
    }

    public String getBusinessPhoto() {
        return businessPhoto;
    }

    public void setBusinessPhoto(String businessPhoto) {
        this.businessPhoto = businessPhoto;
    }

    public String getBusinessStart() {
        return businessStart;
    }

    public void setBusinessStart(String businessStart) {
        this.businessStart = businessStart;
    }

}
