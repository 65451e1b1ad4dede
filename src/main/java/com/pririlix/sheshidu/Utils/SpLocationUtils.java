/*
 * Keeps the chosen post location as separate string entries in one preferences file, read and
 * written through getSp. Values such as latitude are stored as text, so a caller needing numbers
 * has to parse what getString returns.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 发布动态时选择的位置（cityname、latitude、longitude、isSelect）。
 * 单独的 SharedPreferences 文件，getString 找不到键时返回 ""。
 */
public class SpLocationUtils {

    private static final String SP_NAME = "location";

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
