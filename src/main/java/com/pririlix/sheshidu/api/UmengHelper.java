/*
 * Static pair for a Fragment's resume and pause; both build the page name the same way, so each
 * start and its end carry the same name.
 */
package com.pririlix.sheshidu.api;

import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟页面统计：Fragment 可见时开始、离开时结束一次页面访问，页面名取 Fragment 的类名。
 */
public class UmengHelper {

    public static void onResume(Fragment fragment) {
        MobclickAgent.onPageStart(fragment.getClass().getSimpleName());
    }

    public static void onPause(Fragment fragment) {
        MobclickAgent.onPageEnd(fragment.getClass().getSimpleName());
    }
}
