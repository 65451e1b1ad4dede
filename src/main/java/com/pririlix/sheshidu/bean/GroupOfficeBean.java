/*
 * Holds one listing's display data as seven strings, set together through the only constructor.
 * Getters return the fields unchanged, and setters replace them with no checks.
 */
package com.pririlix.sheshidu.bean;

public class GroupOfficeBean {
    private String imagurl;
    private String grouptitle;
    private String typeju;
    private String grouptime;
    private String groupaddres;
    /**
     * The price is a string, not a number, so any currency or decimal handling belongs to the code
     * that fills or shows it.
     */
    private String price;
    private String addtype;

    /**
     * Arguments map one-to-one onto the fields in declaration order. There is no no-argument
     * constructor, so every instance needs all seven values up front.
     */
    public GroupOfficeBean(String imagurl, String grouptitle, String typeju, String grouptime, String groupaddres, String price, String addtype) {
        this.imagurl = imagurl;
        this.grouptitle = grouptitle;
        this.typeju = typeju;
        this.grouptime = grouptime;
        this.groupaddres = groupaddres;
        this.price = price;
        this.addtype = addtype;
    }

    public String getImagurl() {
        return imagurl;
    }

    public void setImagurl(String imagurl) {
        this.imagurl = imagurl;
    }

    public String getGrouptitle() {
        return grouptitle;
    }

    public void setGrouptitle(String grouptitle) {
        this.grouptitle = grouptitle;
    }

    public String getTypeju() {
        return typeju;
    }

    public void setTypeju(String typeju) {
        this.typeju = typeju;
    }

    public String getGrouptime() {
        return grouptime;
    }

    public void setGrouptime(String grouptime) {
        this.grouptime = grouptime;
    }

    public String getGroupaddres() {
        return groupaddres;
    }

    public void setGroupaddres(String groupaddres) {
        this.groupaddres = groupaddres;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAddtype() {
        return addtype;
    }

    public void setAddtype(String addtype) {
        this.addtype = addtype;
    }
}
