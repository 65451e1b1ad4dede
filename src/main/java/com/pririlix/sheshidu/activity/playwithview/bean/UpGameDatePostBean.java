/*
 * Holds the schedule and price part of a game listing: id, order cycle, start and end time, price,
 * unit and platform area.
 */
package com.pririlix.sheshidu.activity.playwithview.bean;

/**
 * Unlike the sibling beans it does not implement Serializable, so it cannot go into an Intent as a
 * Serializable extra. Its numeric fields read 0 when never set, which looks the same as an
 * explicit zero price or unit.
 */
public class UpGameDatePostBean {
    private long id;
    private String orderCycle;
    private String orderEndTime;
    private int orderPrice;
    private String orderStartTime;
    private int orderUnit;
    private String platformArea;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOrderCycle() {
        return orderCycle;
    }

    public void setOrderCycle(String orderCycle) {
        this.orderCycle = orderCycle;
    }

    public String getOrderEndTime() {
        return orderEndTime;
    }

    public void setOrderEndTime(String orderEndTime) {
        this.orderEndTime = orderEndTime;
    }

    public int getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(int orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getOrderStartTime() {
        return orderStartTime;
    }

    public void setOrderStartTime(String orderStartTime) {
        this.orderStartTime = orderStartTime;
    }

    public int getOrderUnit() {
        return orderUnit;
    }

    public void setOrderUnit(int orderUnit) {
        this.orderUnit = orderUnit;
    }

    public String getPlatformArea() {
        return platformArea;
    }

    public void setPlatformArea(String platformArea) {
        this.platformArea = platformArea;
    }
}
