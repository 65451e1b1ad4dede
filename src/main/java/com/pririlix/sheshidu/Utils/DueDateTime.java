/*
 * Decides membership expiry by parsing the end time with seconds, falling back to a date-only
 * form, and comparing the result with the current time.
 */
package com.pririlix.sheshidu.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 会员到期判断。
 */
public class DueDateTime {

    /**
     * endTime 为 "yyyy-MM-dd HH:mm:ss"，或只有日期 "yyyy-MM-dd"（当天有效）。
     * 返回 true 表示已经到期（或读不出到期时间），false 表示仍在有效期内。
     */
    public static boolean dateCompares(String endTime) {
        if (endTime == null) {
            return true;
        }
        Date end;
        try {
            end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(endTime);
        } catch (ParseException e) {
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(endTime));
                // A date-only end counts through that whole day, so expiry begins at the next
                // midnight.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                end = calendar.getTime();
            } catch (ParseException e1) {
                return true;
            }
        }
        // The membership counts as expired once now equals or passes the end.
        return !new Date().before(end);
    }
}
