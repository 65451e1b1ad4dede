package com.pririlix.sheshidu.chat.util;

import android.util.Log;

/**
 * The log util.
 */
public class LogUtil {

    /**
     * Log util for debug.
     *
     * @param content the content
     */
    public static void d(String content) {
        // Every message uses the fixed tag "chatui", so filter logcat by that tag.
        Log.d("chatui", content);
    }

}
