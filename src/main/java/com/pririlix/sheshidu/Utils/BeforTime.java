/*
 * Singleton that formats times relative to now as "yyyy-MM-dd HH:mm:ss" in the device's default
 * time zone, used as bill-filter end points.
 */
package com.pririlix.sheshidu.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 账单筛选的时间段端点，格式 "yyyy-MM-dd HH:mm:ss"。
 */
public class BeforTime {

    private static final BeforTime INSTANCE = new BeforTime();

    public static BeforTime getInstance() {
        return INSTANCE;
    }

    private String format(Calendar calendar) {
        // A new formatter on each call means callers share no formatter state.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(calendar.getTime());
    }

    public String getCurrentTime() {
        return format(Calendar.getInstance());
    }

    /**
     * 昨天 00:00:00
     */
    public String getYesterdayTime() {
        Calendar calendar = Calendar.getInstance();
        // Stepping one day back also rolls the month and year, so on March 1 it gives the last day
        // of February.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return format(calendar);
    }

    /**
     * 昨天 23:59:59
     */
    public String getYesterdayendTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        return format(calendar);
    }

    /**
     * 7 天前的此刻
     */
    public String getTimeAWeek() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        return format(calendar);
    }

    public String getTimeOneMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar clamps the day to the shorter month: March 31 becomes February 28, or 29 in a
        // leap year; other fields keep their current values.
        calendar.add(Calendar.MONTH, -1);
        return format(calendar);
    }

    public String getTimeThreeMonth() {
        Calendar calendar = Calendar.getInstance();
        // For example, May 31 becomes February 28 or 29, with the time of day unchanged.
        calendar.add(Calendar.MONTH, -3);
        return format(calendar);
    }
}
