/*
 * Carries two WeChat strings, a wechat value and an openid, through plain getters and setters;
 * both are null until they are set.
 */
package com.pririlix.sheshidu.bean;

public class BingWxBean {
    private String wechat;
    private String wxOpenid;

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getWxOpenid() {
        return wxOpenid;
    }

    public void setWxOpenid(String wxOpenid) {
        this.wxOpenid = wxOpenid;
    }
}
