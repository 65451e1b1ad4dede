/*
 * Clears every key in the "aiteremindid" preferences file through the application context, so no
 * activity is held; apply writes to disk in the background.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 发布页 @ 提醒的用户 id。
 * 单独的 SharedPreferences 文件。
 */
public class SpAiteRemindIdUtils {

    private static final String SP_NAME = "aiteremindid";

    private static SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void clear(Context context) {
        getSp(context).edit().clear().apply();
    }
}
