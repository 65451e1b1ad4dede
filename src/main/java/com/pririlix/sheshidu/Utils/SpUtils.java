/*
 * Wraps one shared preferences file with typed put and get pairs for strings, ints and longs.
 * Every call reopens the file through getSp, each write uses apply(), and clear removes all keys
 * together.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储：应用的所有键值（token、userId、各种开关）都保存在同一个 SharedPreferences 文件里。
 * getString 找不到键时返回 ""，调用方直接 equals/isEmpty，不判空。
 */
public class SpUtils {

    private static final String SP_NAME = "config";

    private static SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // Strings default to empty text here, while getInt and getLong take the caller's default
        // instead.
        return getSp(context).getString(key, "");
    }

    public static void putInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        // Reading a key that was saved with a different type, such as a string under the same
        // name, throws ClassCastException.
        return getSp(context).getInt(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        getSp(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return getSp(context).getLong(key, defValue);
    }

    /**
     * 清空全部键（退出登录、注销账号时用），包括 token 和隐私协议的同意标记。
     */
    public static void clear(Context context) {
        getSp(context).edit().clear().apply();
    }
}
