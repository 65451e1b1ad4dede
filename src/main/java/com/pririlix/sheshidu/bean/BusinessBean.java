/*
 * Mutable holder for one business record. There is no constructor, so every string starts as null,
 * businessId starts at 0 and both int type codes start at 0 until a setter runs. Each getter
 * returns its field unchanged, and each setter overwrites it with no validation.
 */
package com.pririlix.sheshidu.bean;

public class BusinessBean {

    /**
     * A long that reads 0 when it was never set, so 0 cannot be told apart from an unset id.
     */
    private long businessId;
    private String businessName;
    private String businessUserName;
    private String idBadgeUrl;
    private String idImageUrl;
    private String introduce;
    /**
     * Latitude and longitude (lon below) are stored as strings, so any numeric parsing or range
     * check is left to the code that reads them.
     */
    private String lat;
    private String licenseUrl;
    private String lon;
    /**
     * A separate field from businessPhone; the setters never copy one into the other, so the two
     * can hold different values.
     */
    private String phoneNumber;
    private String registerNumber;
    private String storeUrl;
    /**
     * An int that is independent of businessTypes. Setting one leaves the other untouched, and
     * both default to 0.
     */
    private int types;

    /**
     * Kept as a string, so leading zeros or non-digit characters are preserved exactly as they
     * were set.
     */
    private String businessNumbers;
    private int businessTypes;

    private String businessAddress;
    private String registerName;
    private String businessPhoto;
    private String businessLogo;
    /**
     * The start value and businessEnd are free-form strings. This class does no ordering or format
     * check between them.
     */
    private String businessStart;
    private String businessEnd;
    private String businessPhone;

    public String getBusinessEnd() {
        return businessEnd;
    }

    public void setBusinessEnd(String businessEnd) {
        this.businessEnd = businessEnd;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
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

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getRegisterName() {
        return registerName;
    }

    public void setRegisterName(String registerName) {
        this.registerName = registerName;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessNumbers() {
        return businessNumbers;
    }

    public void setBusinessNumbers(String businessNumbers) {
        this.businessNumbers = businessNumbers;
    }

    public int getBusinessTypes() {
        return businessTypes;
    }

    public void setBusinessTypes(int businessTypes) {
        this.businessTypes = businessTypes;
    }

    public String getBusinessUserName() {
        return businessUserName;
    }

    public void setBusinessUserName(String businessUserName) {
        this.businessUserName = businessUserName;
    }

    public String getIdBadgeUrl() {
        return idBadgeUrl;
    }

    public void setIdBadgeUrl(String idBadgeUrl) {
        this.idBadgeUrl = idBadgeUrl;
    }

    public String getIdImageUrl() {
        return idImageUrl;
    }

    public void setIdImageUrl(String idImageUrl) {
        this.idImageUrl = idImageUrl;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getRegisterNumber() {
        return registerNumber;
    }

    public void setRegisterNumber(String registerNumber) {
        this.registerNumber = registerNumber;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    public int getTypes() {
        return types;
    }

    public void setTypes(int types) {
        this.types = types;
    }
}
