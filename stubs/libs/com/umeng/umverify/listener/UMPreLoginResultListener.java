/*
 * Stand-in for UMPreLoginResultListener of Umeng U-Verify (com.umeng.umverify.listener). No registry
 * serves the SDK. Receives the result of the number pre-fetch.
 */
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
