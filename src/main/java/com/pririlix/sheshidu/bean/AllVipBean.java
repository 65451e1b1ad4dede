/*
 * Holds one VIP display option: an int textbg and three name strings. The values are set together
 * through the constructor and can be read or replaced one by one through the getters and setters.
 */
package com.pririlix.sheshidu.bean;

public class AllVipBean {
    private int textbg;
    private String vipbubblename;
    private String bubblename;
    private String vipname;

    /**
     * The only constructor, so every instance needs all four values. The arguments are stored in
     * the same order as the fields are declared, with no checks, so null names are kept as null.
     */
    public AllVipBean(int textbg, String vipbubblename, String bubblename, String vipname) {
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
     * Builds a debug string that quotes only the string fields. For example, textbg 3 with the
     * names "a", "b" and "c" gives AllVipBean{textbg=3, vipbubblename='a', bubblename='b',
     * vipname='c'}.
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
