/*
 * Carries three one-login strings, an app key, a key token and a verify id, through plain getters
 * and setters. All three are null until set.
 */
package com.pririlix.sheshidu.bean;

public class OneloginBean {

    private String appkey;
    private String keyToken;
    private String verifyId;

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getKeyToken() {
        return keyToken;
    }

    public void setKeyToken(String keyToken) {
        this.keyToken = keyToken;
    }

    public String getVerifyId() {
        return verifyId;
    }

    public void setVerifyId(String verifyId) {
        this.verifyId = verifyId;
    }
}
