/*
 * Holds the fields of a game order request as a mutable bean with no validation. Its twelve fields
 * match, by name and type, a subset of OrderReceivingDetailBean.DataBean, which adds ids,
 * statuses, times and reasons. Values can therefore be copied field by field between the two
 * without conversion.
 */
package com.pririlix.sheshidu.bean;

public class UserGameOrderBean {

    private int amount;
    private int classifyId;
    private String classifyNames;
    private String icon;
    /**
     * manitoId and userId are long, so ids above int range fit; classifyId is an int.
     */
    private long manitoId;
    private int orderPrice;
    private int orderUnit;
    private int payWay;
    /**
     * serviceTime is a raw String and is not parsed.
     */
    private String serviceTime;
    /**
     * totalPrice is not derived from unitPrice, amount or orderPrice: unitPrice 20 with amount 2
     * leaves totalPrice at its last set value, 0 by default, not 40.
     */
    private int totalPrice;
    private int unitPrice;
    private long userId;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }

    public String getClassifyNames() {
        return classifyNames;
    }

    public void setClassifyNames(String classifyNames) {
        this.classifyNames = classifyNames;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getManitoId() {
        return manitoId;
    }

    public void setManitoId(long manitoId) {
        this.manitoId = manitoId;
    }

    public int getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(int orderPrice) {
        this.orderPrice = orderPrice;
    }

    public int getOrderUnit() {
        return orderUnit;
    }

    public void setOrderUnit(int orderUnit) {
        this.orderUnit = orderUnit;
    }

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
