/*
 * Carries a registration and login payload: profile fields, phone and device details, an
 * invitedId, and int loginType and systems codes. Each field is set through its own setter and
 * never read back inside the class.
 */
package com.pririlix.sheshidu.bean;

public class PhoneRegisterLoginBean {
    private String avatarUrl;
    private String birthday;
    private String constellation;
    private String deviceToken;
    private String industry;
    /**
     * A primitive long, so an unset invitedId is 0 rather than null, and a reader cannot tell an
     * unset id from 0.
     */
    private long invitedId;
    /**
     * loginType, sex and systems are int codes; the class checks no range and attaches no meaning
     * to them.
     */
    private int loginType;
    private String nickName;
    private String phone;
    private String phoneModel;
    private int sex;
    private int systems;
    private String versions;

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setInvitedId(long invitedId) {
        this.invitedId = invitedId;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSystems(int systems) {
        this.systems = systems;
    }

    public void setVersions(String versions) {
        this.versions = versions;
    }
}
