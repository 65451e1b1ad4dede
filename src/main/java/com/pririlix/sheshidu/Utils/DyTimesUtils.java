/*
 * Picks a relative label from the millisecond gap first, then compares calendar days and years for
 * older times.
 */
package com.pririlix.sheshidu.Utils;

import java.util.Calendar;
import java.util.Date;

/**
 * 动态和评论的时间：一天内显示刚刚、x分钟前、x小时前，昨天显示 "昨天"；更早的今年内返回 "月时间"
 * （调用方显示 "MM-dd HH:mm"），往年返回 "年时间"（调用方显示 "yyyy-MM-dd HH:mm"）。
 */
public class DyTimesUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public static String timeUtile(Date date) {
        long diff = new Date().getTime() - date.getTime();
        // A time in the future gives a negative gap and also shows as 刚刚.
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return (diff / MINUTE) + "分钟前";
        }
        if (diff < DAY) {
            // Integer division rounds down; for example, 119 minutes shows as 1小时前.
            return (diff / HOUR) + "小时前";
        }
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Calendar days are compared, so something 30 hours old shows 昨天 only if it fell on the
        // previous date.
        if (then.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            return "昨天";
        }
        if (then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            return "月时间";
        }
        return "年时间";
    }
}
