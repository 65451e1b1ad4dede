/*
 * Outgoing order request filled through setters only, with no getters, so its fields are read back
 * reflectively, for instance by a serializer. orderAmount and unitPrice are doubles while discount
 * stays a String. Nothing here checks that orderAmount equals unitPrice times goodsNumber, for
 * example 2 items at 9.5 giving 19.0, so callers must keep them consistent.
 */
package com.pririlix.sheshidu.bean;

public class AliPayBean {
    private String discount;
    private String goodsId;
    private String goodsName;
    private int goodsNumber;
    private double orderAmount;
    private int orderType;
    private String payWay;
    private String remark;
    private double unitPrice;
    private long userId;

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
