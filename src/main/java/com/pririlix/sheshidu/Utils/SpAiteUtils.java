/*
 * Stores string lists as JSON in the "aite" preferences file. putList writes one Gson array per
 * key, and getList reads it back into a new ArrayList, so edits to the returned list are not saved
 * until putList runs again.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布页 @ 的好友：[昵称, 用户id] 两项列表。
 * 单独的 SharedPreferences 文件。
 */
public class SpAiteUtils {

    private static final String SP_NAME = "aite";

    private static SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 列表以 JSON 字符串数组保存。
     */
    public static void putList(Context context, String key, List<String> list) {
        getSp(context).edit().putString(key, new Gson().toJson(list)).apply();
    }

    /**
     * 没存过时返回 null。
     */
    public static List<Serializable> getList(Context context, String key) {
        // A missing key gives null. So does putList with a null list, which stores "null" that
        // Gson parses back to null.
        String json = getSp(context).getString(key, null);
        if (json == null) {
            return null;
        }
        List<String> list = new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        return list == null ? null : new ArrayList<Serializable>(list);
    }

    public static void clear(Context context) {
        getSp(context).edit().clear().apply();
    }
}
