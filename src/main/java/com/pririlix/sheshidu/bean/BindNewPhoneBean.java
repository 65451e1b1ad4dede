/*
 * Write-only request body holding a phone string and a yzm string, unvalidated.
 */
package com.pririlix.sheshidu.bean;

public class BindNewPhoneBean {
    private String phone;
    private String yzm;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setYzm(String yzm) {
        this.yzm = yzm;
    }
}
