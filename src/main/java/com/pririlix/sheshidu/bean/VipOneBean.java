/*
 * Carries one int textbg and three strings, vipbubblename, bubblename and vipname, in a mutable
 * object. Values arrive through the four-argument constructor and are then read or replaced one at
 * a time by getters and setters that store exactly what they receive.
 */
package com.pririlix.sheshidu.bean;

public class VipOneBean {

    private int textbg;

    private String vipbubblename;
    private String bubblename;
    private String vipname;

    /**
     * Copies the four arguments into the fields in order, without validating them. Null strings
     * stay null, and there is no no-argument constructor.
     */
    public VipOneBean(int textbg, String vipbubblename, String bubblename, String vipname) {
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
     * The output is labelled AllVipBean, with each string field wrapped in single quotes, for
     * example textbg=0, vipname='x'. A null field appears as the word null.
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
