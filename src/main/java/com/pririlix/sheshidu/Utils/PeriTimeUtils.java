/*
 * Turns a millisecond timestamp into a chat time label by comparing it with the current time in
 * the default time zone. The yesterday test runs first, so a message from 31 December still reads
 * "昨天" on 1 January. After that, other years get the full date, and within this year the
 * day-of-year difference picks today, yesterday, a weekday name or month and day.
 */
package com.pririlix.sheshidu.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 聊天消息上方的时间：今天 "HH:mm"，昨天 "昨天 HH:mm"，本周 "星期x HH:mm"，
 * 今年 "M月d日 HH:mm"，往年 "yyyy年M月d日 HH:mm"。
 */
public class PeriTimeUtils {

    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String getNewChatTime(long timesamp) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timesamp);
        Date date = then.getTime();
        String hm = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (yesterday.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + hm;
        }
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            return new SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.CHINA).format(date);
        }
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return hm;
        }
        if (days == 1) {
            return "昨天 " + hm;
        }
        // Weekday names apply only to 2 to 6 days back, and only when both dates fall in the same
        // calendar week, whose first day follows the default locale.
        if (days > 1 && days < 7 && now.get(Calendar.WEEK_OF_YEAR) == then.get(Calendar.WEEK_OF_YEAR)) {
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes WEEK.
            return WEEK[then.get(Calendar.DAY_OF_WEEK) - 1] + " " + hm;
        }
        return new SimpleDateFormat("M月d日 HH:mm", Locale.CHINA).format(date);
    }
}
