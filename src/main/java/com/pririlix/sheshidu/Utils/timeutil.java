package com.pririlix.sheshidu.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 会话列表的短时间：今天 "HH:mm"，昨天 "昨天"，今年 "M月d日"，往年 "yyyy/M/d"；
 * mustIncludeTime 为 true 时后三种也带上 " HH:mm"。
 */
public class timeutil {

    public static String getTimeStringAutoShort2(Date srcDate, boolean mustIncludeTime) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(srcDate);
        String hm = new SimpleDateFormat("HH:mm", Locale.CHINA).format(srcDate);
        String time = mustIncludeTime ? " " + hm : "";
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (yesterday.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return "昨天" + time;
        }
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return hm;
            }
            if (days == 1) {
                return "昨天" + time;
            }
            return new SimpleDateFormat("M月d日", Locale.CHINA).format(srcDate) + time;
        }
        return new SimpleDateFormat("yyyy/M/d", Locale.CHINA).format(srcDate) + time;
    }
}
