/*
 * Formats dates for display, accepting either millisecond timestamps or full date-time text.
 */
package com.pririlix.sheshidu.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 日期显示为 "yyyy-MM-dd"
     */
    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * 毫秒时间戳（字符串）或 "yyyy-MM-dd HH:mm:ss" 显示为 "yyyy-MM-dd HH:mm"
     */
    public static String stampToDate(String stamp) throws ParseException {
        SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // An all-digit string is taken as epoch milliseconds.
        if (stamp != null && stamp.matches("\\d+")) {
            return out.format(new Date(Long.parseLong(stamp)));
        }
        // Anything else must match the seconds pattern, or the ParseException reaches the caller.
        // The seconds are dropped in the output.
        return out.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(stamp));
    }
}
