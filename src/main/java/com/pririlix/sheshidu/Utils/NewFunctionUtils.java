/*
 * Keeps string flags in the private "newfunction" SharedPreferences file, opened through the
 * application context. putString saves with apply; getString returns "" for a key never written,
 * so callers cannot tell an absent key from a stored empty string.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 新功能引导是否已看过的标记（newfuncton*），以及钱包是否要刷新（WalletIsRefresh）。
 * 单独的 SharedPreferences 文件，getString 找不到键时返回 ""。
 */
public class NewFunctionUtils {

    private static final String SP_NAME = "newfunction";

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
