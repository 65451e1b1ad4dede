/*
 * Carries one order's quantity, group identity and two money values. The class has only setters,
 * so nothing in it reads the fields back, and fields left unset keep Java defaults (0, 0.0, null).
 */
package com.pririlix.sheshidu.bean;

public class OrderBean {
    private int amount;
    private long groupId;
    private String groupName;
    private double totalAmount;
    private double unitAmount;

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUnitAmount(double unitAmount) {
        this.unitAmount = unitAmount;
    }
}
