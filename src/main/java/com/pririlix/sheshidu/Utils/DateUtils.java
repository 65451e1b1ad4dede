package com.pririlix.sheshidu.Utils;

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
     * 毫秒时间戳（字符串）显示为 "yyyy-MM-dd HH:mm"
     */
    public static String stampToDate(String stamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(stamp)));
    }
}
