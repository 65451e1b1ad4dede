/*
 * Clears every key in the "cachedata" preferences file through the application context; apply
 * empties memory at once and writes to disk in the background.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 缓存数据，设置页“清除缓存”时清空。
 * 单独的 SharedPreferences 文件。
 */
public class SpCacheDataUtils {

    private static final String SP_NAME = "cachedata";

    private static SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void clear(Context context) {
        getSp(context).edit().clear().apply();
    }
}
