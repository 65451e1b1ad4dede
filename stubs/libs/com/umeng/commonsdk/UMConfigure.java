/*
 * Stand-in for the Umeng common SDK (com.umeng.commonsdk). The served SDK is left out of the build:
 * it fails bytecode verification and dials a fixed public address at init. Init starts nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
