/*
 * Reads and writes strings in the "chosse" preferences file through the application context. apply
 * changes the in-memory values at once, so getString right after putString already sees the new
 * value, while the disk write happens in the background.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 聊天设置（isSwitch、isreshchat）和发布页选中的话题/圈子（id、title）。
 * 单独的 SharedPreferences 文件，getString 找不到键时返回 ""。
 */
public class SpChosseUtils {

    private static final String SP_NAME = "chosse";

    private static SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A missing key reads as "", the same as a stored empty string.
        return getSp(context).getString(key, "");
    }

    public static void clear(Context context) {
        getSp(context).edit().clear().apply();
    }
}
