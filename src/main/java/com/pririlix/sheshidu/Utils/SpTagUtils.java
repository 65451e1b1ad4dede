/*
 * Remembers a tag count as a string in its own preferences file. getString gives empty text when
 * nothing was saved, so "0" and a missing count read differently, and clear resets the file.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 游戏技能设置页已选标签的个数（TagTwoSize）。
 * 单独的 SharedPreferences 文件，getString 找不到键时返回 ""。
 */
public class SpTagUtils {

    private static final String SP_NAME = "tag";

    private static SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    public static void clear(Context context) {
        getSp(context).edit().clear().apply();
    }
}
