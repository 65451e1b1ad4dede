/*
 * Pair set only by the constructor, which takes mouth first and money second; money is a double.
 */
package com.pririlix.sheshidu.bean;

public class VipBean {
    private double money;
    private String mouth;

    public VipBean(String mouth, double money) {
        this.mouth = mouth;
        this.money = money;
    }

    public double getMoney() {
        return money;
    }

    public String getMouth() {
        return mouth;
    }
}
