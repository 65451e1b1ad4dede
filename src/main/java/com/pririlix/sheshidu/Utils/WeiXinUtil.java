/*
 * Wraps the WeChat Open SDK: reg builds an IWXAPI for the given context and registers it under
 * APP_ID, and success uses that handle to report whether WeChat is installed.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeiXinUtil {

    /**
     * Public and non-final, so reg registers whatever value this holds at call time.
     */
    public static String APP_ID = "YOUR_WECHAT_APP_ID";

    private WeiXinUtil() {
    }

    /**
     * 检查微信是否安装
     */
    public static boolean success(Context context) {
        // Each call creates and registers a fresh handle instead of reusing one.
        IWXAPI iwxapi = reg(context);
        if (iwxapi.isWXAppInstalled()) {
            return true;
        }
        return false;
    }

    /**
     * 注册微信
     **/
    public static IWXAPI reg(Context context) {
        // A null context yields null instead of an IWXAPI.
        if (context != null) {
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, APP_ID, true);
            iwxapi.registerApp(APP_ID);
            return iwxapi;
        } else {
            return null;
        }
    }

}
