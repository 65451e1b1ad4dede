/*
 * Stand-in for UMTokenRet of Umeng U-Verify (com.umeng.umverify.model). No registry serves the SDK.
 * The result JSON as the app parses it.
 */
package com.umeng.umverify.model;

public class UMTokenRet {

    private String code;
    private String msg;
    private String token;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
