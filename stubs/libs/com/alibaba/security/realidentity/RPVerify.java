/*
 * Stand-in for RPVerify of Alibaba Cloud real-person verification (com.alibaba.security.realidentity).
 * No registry serves the SDK, and no identity check can run here: start() always answers AUDIT_NOT
 * ("not verified") with code -10, on the main thread. It never reports a pass.
 */
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RPVerify {

    private static final String CODE_NOT_AVAILABLE = "-10";
    private static final String MSG_NOT_AVAILABLE = "实人认证在此环境不可用";

    public static void start(Context context, String verifyToken, final RPEventListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(RPResult.AUDIT_NOT, CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE);
            }
        });
    }
}
