/*
 * Turns a date into a rough age label by comparing it with now, checking the largest unit first. A
 * month counts as 30 days and a year as 365.
 */
package com.pririlix.sheshidu.Utils;

import java.util.Date;

/**
 * 列表里的相对时间：刚刚、x分钟前、x小时前、x天前、x个月前、x年前。
 */
public class TimesUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    private static final long MONTH = 30 * DAY;
    private static final long YEAR = 365 * DAY;

    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return null;
        }
        long diff = new Date().getTime() - date.getTime();
        // Strict > pushes an exact unit down to the next smaller one: an age of exactly one hour
        // shows 60分钟前. A future date gives a negative diff and shows 刚刚.
        if (diff > YEAR) {
            return (diff / YEAR) + "年前";
        }
        if (diff > MONTH) {
            return (diff / MONTH) + "个月前";
        }
        if (diff > DAY) {
            return (diff / DAY) + "天前";
        }
        if (diff > HOUR) {
            return (diff / HOUR) + "小时前";
        }
        if (diff > MINUTE) {
            return (diff / MINUTE) + "分钟前";
        }
        return "刚刚";
    }
}
