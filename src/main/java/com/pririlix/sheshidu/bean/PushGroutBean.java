/*
 * Collects the fields of one group offer as a Serializable mutable bean: business id, start and
 * end times, group and set meal names, content, price, image text and several count fields. Every
 * accessor reads or writes one field with no checks, so consistency between fields rests with
 * whoever fills it.
 */
package com.pririlix.sheshidu.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and earlier serialized instances then fail to deserialize with
 * InvalidClassException.
 */
public class PushGroutBean implements Serializable {

    private long businessId;
    private String endTime;
    private String groupName;
    /**
     * lowest and types are ints while numbers, setmealPrice and surplus are Strings. Arithmetic on
     * the Strings needs parsing first, which throws NumberFormatException on non-numeric text.
     */
    private int lowest;
    private String numbers;
    private String setmealContent;
    private String setmealName;
    private String setmealPrice;
    private String setmealUrls;
    private String startTime;
    private String surplus;
    private int types;

    public long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getLowest() {
        return lowest;
    }

    public void setLowest(int lowest) {
        this.lowest = lowest;
    }

    public String getNumbers() {
        return numbers;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public String getSetmealContent() {
        return setmealContent;
    }

    public void setSetmealContent(String setmealContent) {
        this.setmealContent = setmealContent;
    }

    public String getSetmealName() {
        return setmealName;
    }

    public void setSetmealName(String setmealName) {
        this.setmealName = setmealName;
    }

    public String getSetmealPrice() {
        return setmealPrice;
    }

    public void setSetmealPrice(String setmealPrice) {
        this.setmealPrice = setmealPrice;
    }

    public String getSetmealUrls() {
        return setmealUrls;
    }

    public void setSetmealUrls(String setmealUrls) {
        this.setmealUrls = setmealUrls;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getSurplus() {
        return surplus;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
    }

    public int getTypes() {
        return types;
    }

    public void setTypes(int types) {
        this.types = types;
    }

}
