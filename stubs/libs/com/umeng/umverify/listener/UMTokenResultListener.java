/*
 * Stand-in for UMTokenResultListener of Umeng U-Verify (com.umeng.umverify.listener). No registry serves
 * the SDK. Receives the one-click sign-in result as JSON ({"code","msg","token"}).
 */
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
