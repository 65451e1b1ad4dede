/*
 * Request carrying phone, password, device token, phone model, systems and versions, with only
 * setters, so values are read back only through reflection. systems is an int that stays 0 when
 * not set, while versions is a string that stays null.
 */
package com.pririlix.sheshidu.bean;

public class ForgetPassBean {
    private String deviceToken;
    private String password;
    private String phone;
    private String phoneModel;
    private int systems;
    private String versions;

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setSystems(int systems) {
        this.systems = systems;
    }

    public void setVersions(String versions) {
        this.versions = versions;
    }
}
