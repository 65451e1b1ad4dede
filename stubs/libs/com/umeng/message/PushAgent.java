/*
 * Stand-in for the Umeng push SDK (com.umeng.message); the served SDK is left out of the build
 * (see UmengMessageService). Push registration is an outside service that is not reachable here:
 * register() gets no device token and always ends in onFailure. Nothing dials out.
 */
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        if (callback != null) {
            callback.onFailure("-1", "push service not available");
        }
    }
}
