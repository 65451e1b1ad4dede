/*
 * Stand-in for UMVerifyHelper of Umeng U-Verify (com.umeng.umverify). No registry serves the SDK, and
 * one-click sign-in through the carrier is not available here: the pre-fetch and every token request
 * answer onTokenFailed (code 600011) on the main thread, never a token. The page settings are not kept: no page opens.
 */
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class UMVerifyHelper {

    private static final String CODE_GET_TOKEN_FAIL = "600011";
    private static final String MSG_UNAVAILABLE = "一键登录在此环境不可用";

    private static UMVerifyHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UMTokenResultListener tokenResultListener;

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.tokenResultListener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper(listener);
        } else {
            instance.tokenResultListener = listener;
        }
        return instance;
    }

    public void setAuthSDKInfo(String info) {
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.tokenResultListener = listener;
    }

    public void setLoggerEnable(boolean enable) {
    }

    /** The pre-fetch of the local number fails: there is no carrier gateway here. */
    public void accelerateLoginPage(int timeout, final UMPreLoginResultListener listener) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenFailed("", failureJson());
            }
        });
    }

    /** The token request fails: the authorization page never opens. */
    public void getLoginToken(Context context, int timeout) {
        final UMTokenResultListener listener = tokenResultListener;
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenFailed(failureJson());
            }
        });
    }

    /** No device verify id without the SDK. */
    public String getVerifyId(Context context) {
        return null;
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
    }

    /** No authorization page is ever shown, so there is nothing to close. */
    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }

    private static String failureJson() {
        try {
            return new JSONObject().put("code", CODE_GET_TOKEN_FAIL).put("msg", MSG_UNAVAILABLE).toString();
        } catch (JSONException e) {
            return "{\"code\":\"" + CODE_GET_TOKEN_FAIL + "\"}";
        }
    }
}
