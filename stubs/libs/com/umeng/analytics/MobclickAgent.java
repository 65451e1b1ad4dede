/*
 * Stand-in for the Umeng analytics SDK (com.umeng.analytics, part of the Umeng common SDK, which
 * is left out of the build; see com.umeng.commonsdk.UMConfigure). Page statistics go to Umeng's
 * servers, so here they are not recorded.
 */
package com.umeng.analytics;

public class MobclickAgent {

    public static void onPageStart(String viewName) {
    }

    public static void onPageEnd(String viewName) {
    }
}
