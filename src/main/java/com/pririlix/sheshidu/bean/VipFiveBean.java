/*
 * Holds an int text background value and three name strings, all set by the four-argument
 * constructor.
 */
package com.pririlix.sheshidu.bean;

public class VipFiveBean {
    /**
     * textbg is an int, and any value is stored.
     */
    private int textbg;
    private String vipbubblename;
    private String bubblename;
    private String vipname;

    public VipFiveBean(int textbg, String vipbubblename, String bubblename, String vipname) {
        this.textbg = textbg;
        this.vipbubblename = vipbubblename;
        this.bubblename = bubblename;
        this.vipname = vipname;
    }

    public int getTextbg() {
        return textbg;
    }

    public void setTextbg(int textbg) {
        this.textbg = textbg;
    }

    public String getVipbubblename() {
        return vipbubblename;
    }

    public void setVipbubblename(String vipbubblename) {
        this.vipbubblename = vipbubblename;
    }

    public String getBubblename() {
        return bubblename;
    }

    public void setBubblename(String bubblename) {
        this.bubblename = bubblename;
    }

    public String getVipname() {
        return vipname;
    }

    public void setVipname(String vipname) {
        this.vipname = vipname;
    }

    /**
     * Builds a debug string with textbg unquoted and the three strings in single quotes. A null
     * string prints as 'null': textbg 3 with vipname null gives ...textbg=3, ..., vipname='null'}.
     */
    @Override
    public String toString() {
        return "AllVipBean{" +
                "textbg=" + textbg +
                ", vipbubblename='" + vipbubblename + '\'' +
                ", bubblename='" + bubblename + '\'' +
                ", vipname='" + vipname + '\'' +
                '}';
    }
}
