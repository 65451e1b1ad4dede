/*
 * Holds a mutable point of interest: an AMap LatLonPoint plus ad, city name, snippet and title
 * text, with loc and selected booleans that callers change through setters.
 */
package com.pririlix.sheshidu.bean;

import com.amap.api.services.core.LatLonPoint;

public class PoiBean {
    private String ad;
    private String cityName;
    /**
     * setPoint stores the reference it is passed, not a copy.
     */
    private LatLonPoint point;
    private String snippet;
    private String titleName;
    private boolean loc;
    /**
     * Both booleans default to false. Nothing here keeps only one entry selected, so single
     * selection across a list, if wanted, has to be kept by the caller.
     */
    private boolean selected;
    /**
     * locAddress has a setter but no getter, so nothing in this class reads it back.
     */
    private String locAddress;

    public String getAd() {
        return ad;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public void setPoint(LatLonPoint point) {
        this.point = point;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public boolean isLoc() {
        return loc;
    }

    public void setLoc(boolean loc) {
        this.loc = loc;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setLocAddress(String locAddress) {
        this.locAddress = locAddress;
    }
}
