/*
 * Labels how long ago a date was, checking upper bounds from a minute up to a week. diff is now
 * minus the date, so 90 minutes gives 1小时前 through integer division.
 */
package com.pririlix.sheshidu.Utils;

import java.util.Date;

/**
 * 评论时间：一周内显示相对时间（刚刚、x分钟前、x小时前、x天前），更早的返回 "正常"，
 * 由调用方显示完整时间。
 */
public class TimesUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public static String timeUtile(Date date) {
        long diff = new Date().getTime() - date.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return (diff / MINUTE) + "分钟前";
        }
        if (diff < DAY) {
            return (diff / HOUR) + "小时前";
        }
        if (diff < 7 * DAY) {
            return (diff / DAY) + "天前";
        }
        return "正常";
    }
}
