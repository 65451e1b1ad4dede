/*
 * Converts between millisecond timestamps and the PATTERN text form. Each call makes a new
 * SimpleDateFormat, which uses the device's default time zone. isSameData compares the calendar
 * days of two stamps given as strings.
 */
package com.pririlix.sheshidu.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳（毫秒）与 "yyyy-MM-dd HH:mm:ss" 之间的转换；倒计时都用毫秒相减。
 */
public class TimeStampUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 当前时间的时间戳（毫秒，精确到秒）
     */
    public static Long date2TimeStamp() throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.CHINA);
        // Formatting and then parsing drops the milliseconds: a clock at ...456 ms returns a value
        // ending in 000.
        return format.parse(format.format(new Date())).getTime();
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转成毫秒时间戳字符串
     */
    public static String dateToStamp(String s) throws ParseException {
        // Text that does not match PATTERN throws ParseException to the caller.
        return String.valueOf(new SimpleDateFormat(PATTERN, Locale.CHINA).parse(s).getTime());
    }

    /**
     * 毫秒时间戳转成 "yyyy-MM-dd HH:mm:ss"
     */
    public static String timeStamp2Date(long stamp) {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date(stamp));
    }

    /**
     * 两个毫秒时间戳（字符串）是否同一天；任一个读不出数字时为 false。
     */
    public static boolean isSameData(String stamp1, String stamp2) {
        try {
            Calendar c1 = Calendar.getInstance();
            c1.setTimeInMillis(Long.parseLong(stamp1));
            Calendar c2 = Calendar.getInstance();
            c2.setTimeInMillis(Long.parseLong(stamp2));
            // Year and day-of-year must both match; day-of-year alone would treat the same date in
            // different years as one day.
            return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                    && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
