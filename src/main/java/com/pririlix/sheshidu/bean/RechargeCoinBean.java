/*
 * Holds a coin count, a money amount, a new count text and a list of DuBiBean.DataBean items.
 */
package com.pririlix.sheshidu.bean;

import java.util.List;

public class RechargeCoinBean {

    private String coinnumber;
    private Double coinmoney;
    private List<DuBiBean.DataBean> data;
    private String newdubinumber;

    /**
     * Takes a primitive double that is autoboxed into the Double field, so coinmoney is non-null
     * after construction; data is not set and stays null until setData runs.
     */
    public RechargeCoinBean(String coinnumber, double coinmoney, String newdubinumber) {
        this.coinnumber = coinnumber;
        this.coinmoney = coinmoney;
        this.newdubinumber = newdubinumber;
    }

    public List<DuBiBean.DataBean> getData() {
        return data;
    }

    public void setData(List<DuBiBean.DataBean> data) {
        this.data = data;
    }

    public String getNewdubinumber() {
        return newdubinumber;
    }

    public void setNewdubinumber(String newdubinumber) {
        this.newdubinumber = newdubinumber;
    }

    public String getCoinnumber() {
        return coinnumber;
    }

    public void setCoinnumber(String coinnumber) {
        this.coinnumber = coinnumber;
    }

    public Double getCoinmoney() {
        return coinmoney;
    }

    /**
     * Null is accepted here, and unboxing getCoinmoney() into a double afterwards throws
     * NullPointerException.
     */
    public void setCoinmoney(Double coinmoney) {
        this.coinmoney = coinmoney;
    }
}
