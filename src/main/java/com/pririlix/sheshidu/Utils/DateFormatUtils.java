/*
 * Converts between epoch milliseconds and date text, using either the date-only pattern or the
 * date-and-minute pattern as the boolean selects.
 */
package com.pririlix.sheshidu.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期选择器用的转换：showTime 为 true 时带时分（"yyyy-MM-dd HH:mm"），否则只有日期（"yyyy-MM-dd"）。
 */
public class DateFormatUtils {

    private static final String DATE_FORMAT_PATTERN_YMD = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";

    public static String long2Str(long timestamp, boolean isPreciseTime) {
        // Formatting uses the device's default time zone, so the same timestamp can print
        // differently in different zones.
        return new SimpleDateFormat(isPreciseTime ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD, Locale.CHINA)
                .format(new Date(timestamp));
    }

    /**
     * 读不出时返回 0。
     */
    public static long str2Long(String dateStr, boolean isPreciseTime) {
        try {
            // Parsing reads from the start and ignores trailing text, so a date-only read of a
            // string that includes a time yields that day's midnight.
            return new SimpleDateFormat(isPreciseTime ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD, Locale.CHINA)
                    .parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
