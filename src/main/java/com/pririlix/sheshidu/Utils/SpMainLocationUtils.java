/*
 * Stores the last home-screen coordinates as strings in a dedicated preferences file. getString
 * returns an empty string before any value is saved, so a reader must handle that case before
 * parsing a number.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 首页定位：最近一次定位到的经纬度 mainLat / mainLng（字符串），聊天长连接上报位置时读取。
 * 单独的 SharedPreferences 文件，getString 找不到键时返回 ""。
 */
public class SpMainLocationUtils {

    private static final String SP_NAME = "mainlocation";

    private static SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getSp(context).getString(key, "");
    }
}
