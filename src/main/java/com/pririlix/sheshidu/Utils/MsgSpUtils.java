/*
 * Writes strings with apply into the private "msg" SharedPreferences file. The file is opened
 * through the application context, so callers holding any Context reach the same file.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 消息列表的会话对象 id（receiveList）。
 * 单独的 SharedPreferences 文件。
 */
public class MsgSpUtils {

    private static final String SP_NAME = "msg";

    private static SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }
}
