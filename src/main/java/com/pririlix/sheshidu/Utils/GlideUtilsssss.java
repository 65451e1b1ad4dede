/*
 * Forces Glide's one-time setup early by calling Glide.get on the application context. A null
 * context does nothing.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * 首页推荐页打开时先把 Glide 初始化好（Glide.get 建立单例与缓存），首屏图片加载时不再初始化。
 */
public class GlideUtilsssss {

    public static void init(Context context) {
        if (context != null) {
            Glide.get(context.getApplicationContext());
        }
    }
}
