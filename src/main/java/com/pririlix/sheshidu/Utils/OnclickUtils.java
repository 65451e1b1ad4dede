/*
 * One timestamp is shared by every caller, so any two guarded clicks anywhere in the app within
 * 1000 ms count as a repeat. A rejected click does not move the timestamp forward.
 */
package com.pririlix.sheshidu.Utils;

/**
 * 防连点：两次点击间隔不足 1 秒时返回 true（调用方据此忽略这次点击）。
 */
public class OnclickUtils {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
