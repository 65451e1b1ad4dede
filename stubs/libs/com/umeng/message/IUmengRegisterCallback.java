/*
 * Stand-in for the Umeng push SDK (com.umeng.message); the served SDK is left out of the build
 * (see UmengMessageService). The result of PushAgent.register.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
