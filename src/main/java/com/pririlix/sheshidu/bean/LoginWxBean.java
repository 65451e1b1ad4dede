/*
 * Collects login or registration input: profile fields (avatar, nickname, birthday, constellation,
 * industry, sex), contact fields (phone, wechat, wxOpenid), a loginType, an invitedId and yzm.
 * Every field has a setter and none has a getter, so the caller fills the object and it is read
 * back only through reflection, for example by a serializer.
 */
package com.pririlix.sheshidu.bean;

public class LoginWxBean {
    private String avatarUrl;
    private String birthday;
    private String constellation;
    private String industry;
    /**
     * invitedId, loginType and sex stay 0 when their setters are not called, so an unset value and
     * an explicit zero look the same.
     */
    private long invitedId;
    private int loginType;
    private String nickName;
    private String phone;
    private int sex;
    private String wechat;
    private String wxOpenid;
    private String yzm;

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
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

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setWxOpenid(String wxOpenid) {
        this.wxOpenid = wxOpenid;
    }

    public void setYzm(String yzm) {
        this.yzm = yzm;
    }
}
