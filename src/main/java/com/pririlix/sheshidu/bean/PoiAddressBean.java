/*
 * Holds an address record: the constructor takes all seven values and only getters follow, so
 * fields cannot change after construction through this class.
 */
package com.pririlix.sheshidu.bean;

public class PoiAddressBean {
    private String city;
    private String detailAddress;
    private String district;
    private String latitude;
    private String longitude;
    private String province;
    private String text;

    /**
     * The argument order starts with longitude, then latitude, and both coordinates are Strings.
     * Swapping the first two arguments still compiles but stores each value in the wrong field.
     */
    public PoiAddressBean(String longitude, String latitude, String text, String detailAddress, String province,
                          String city, String district) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.text = text;
        this.detailAddress = detailAddress;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public String getCity() {
        return city;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getDistrict() {
        return district;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getText() {
        return text;
    }
}
