/*
 * Two independent throttles of 1 s and 2 s, each keeping a static timestamp shared by every caller
 * in the process.
 */
package com.pririlix.sheshidu.Utils;

/**
 * 防止重复点击。返回 true 表示这次点击放行（距上一次点击已超过间隔），false 表示点得太快，应忽略；
 * 每次调用都记下这次点击的时间。
 */
public class DontDobleClickUtils {

    // 普通按钮的最小点击间隔
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    // 提交类按钮（举报、注销、提交悬赏结果）的最小点击间隔
    private static final int MIN_TWO_CLICK_DELAY_TIME = 2000;

    private static long lastClickTime;
    private static long lastTwoClickTime;

    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // Rejected clicks also reset the timestamp, so the gap is measured from the last tap, not
        // the last accepted one. Taps at 0, 600 and 1200 ms after a long pause give true, false
        // and false.
        lastClickTime = curClickTime;
        return flag;
    }

    public static boolean isTwoFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastTwoClickTime) >= MIN_TWO_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastTwoClickTime = curClickTime;
        return flag;
    }
}
