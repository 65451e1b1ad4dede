/*
 * Holds every field of a game listing form as text in one Serializable object. This covers the
 * schedule and price fields also found in UpGameDatePostBean and the tag and voice fields also
 * found in DownGameDatePostBean. It has no logic; values go in and come out unchanged.
 */
package com.pririlix.sheshidu.activity.playwithview.bean;

import java.io.Serializable;

/**
 * No parsing happens here. A price such as "30" stays text, and the caller converts it to the int
 * held by UpGameDatePostBean.orderPrice; Integer.parseInt would throw NumberFormatException on
 * non-numeric text.
 */
public class PostGameBean implements Serializable {

    /**
     * id is a String here but a long in both UpGameDatePostBean and DownGameDatePostBean, so it
     * must be parsed when copied into either.
     */
    private String id;
    private String orderUnit;
    private String classifyNames;
    private String classifyId;
    private String oneselfTag;
    /**
     * orderCycle, orderStartTime and orderEndTime are free-form strings, and nothing checks that
     * the start comes before the end.
     */
    private String orderCycle;
    private String orderEndTime;
    private String orderPrice;
    private String orderStartTime;
    private String platformArea;
    private String powerShots;
    private String skillEstate;
    private String systemTag;
    private String voiceUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderUnit() {
        return orderUnit;
    }

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public String getClassifyNames() {
        return classifyNames;
    }

    public void setClassifyNames(String classifyNames) {
        this.classifyNames = classifyNames;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public String getOneselfTag() {
        return oneselfTag;
    }

    public void setOneselfTag(String oneselfTag) {
        this.oneselfTag = oneselfTag;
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

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getOrderStartTime() {
        return orderStartTime;
    }

    public void setOrderStartTime(String orderStartTime) {
        this.orderStartTime = orderStartTime;
    }

    public String getPlatformArea() {
        return platformArea;
    }

    public void setPlatformArea(String platformArea) {
        this.platformArea = platformArea;
    }

    public String getPowerShots() {
        return powerShots;
    }

    public void setPowerShots(String powerShots) {
        this.powerShots = powerShots;
    }

    public String getSkillEstate() {
        return skillEstate;
    }

    public void setSkillEstate(String skillEstate) {
        this.skillEstate = skillEstate;
    }

    public String getSystemTag() {
        return systemTag;
    }

    public void setSystemTag(String systemTag) {
        this.systemTag = systemTag;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }
}
