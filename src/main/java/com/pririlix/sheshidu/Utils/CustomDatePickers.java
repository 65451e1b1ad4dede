/*
 * Builds a bottom-anchored dialog of five NumberPicker columns bounded by begin and end. The year
 * range is fixed at construction. Every other column's range is recomputed by updateRanges
 * whenever any wheel changes, so only instants inside the bounds can be chosen. show parses the
 * given text, clamps it into the bounds and fills the wheels from year downwards. The confirm
 * button rebuilds a Calendar from the wheels and passes its milliseconds to the callback.
 */
package com.pririlix.sheshidu.Utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 底部弹出的日期选择器（生日）：年、月、日滚轮，setCanShowPreciseTime(true) 时再加时、分，
 * 可选范围为 [beginTimestamp, endTimestamp]。点 "确定" 把所选时间（毫秒）交给 Callback。
 */
public class CustomDatePickers {

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private final Dialog dialog;
    private final Callback callback;
    private final Calendar begin = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private final NumberPicker hour;
    private final NumberPicker minute;
    private final NumberPicker[] pickers;
    private boolean canShowPreciseTime = true;

    public CustomDatePickers(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        this.callback = callback;
        begin.setTimeInMillis(beginTimestamp);
        // An end before begin is raised to begin, so the range is never inverted.
        end.setTimeInMillis(Math.max(beginTimestamp, endTimestamp));
        year = new NumberPicker(context);
        month = new NumberPicker(context);
        day = new NumberPicker(context);
        hour = new NumberPicker(context);
        minute = new NumberPicker(context);
        pickers = new NumberPicker[]{year, month, day, hour, minute};

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, "取消");
        TextView sure = button(context, "确定");
        View space = new View(context);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(sure);
        LinearLayout wheels = new LinearLayout(context);
        // One shared listener is used, so a change on any wheel re-narrows all the lower wheels.
        NumberPicker.OnValueChangeListener limits = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
            }
        };
        for (NumberPicker p : pickers) {
            // Keyboard editing of the number text is blocked, so values change only by scrolling.
            p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            p.setOnValueChangedListener(limits);
            wheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(bar);
        root.addView(wheels);
        // Month, day, hour and minute get their ranges only from updateRanges, which first runs in
        // show.
        year.setMinValue(begin.get(Calendar.YEAR));
        year.setMaxValue(end.get(Calendar.YEAR));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                // Clearing first zeroes the seconds and milliseconds, which set does not touch.
                // The month wheel is 1-based while Calendar months start at 0.
                c.clear();
                c.set(year.getValue(), month.getValue() - 1, day.getValue(),
                        canShowPreciseTime ? hour.getValue() : 0, canShowPreciseTime ? minute.getValue() : 0);
                callback.onTimeSelected(c.getTimeInMillis());
                dialog.dismiss();
            }
        });
    }

    private static TextView button(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(0xFF333333);
        textView.setPadding(40, 30, 40, 30);
        return textView;
    }

    /**
     * 是否允许点外部或返回键关闭
     */
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    /**
     * 是否显示时、分
     */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        this.canShowPreciseTime = canShowPreciseTime;
        hour.setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
        minute.setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
    }

    /**
     * 滚轮到头后是否循环
     */
    public void setScrollLoop(boolean canLoop) {
        for (NumberPicker p : pickers) {
            p.setWrapSelectorWheel(canLoop);
        }
    }

    /**
     * 是否用从底部滑入的动画
     */
    public void setCanShowAnim(boolean canShowAnim) {
        Window window = dialog.getWindow();
        if (window != null) {
            // A value of 0 means the window gets no animation style.
            window.setWindowAnimations(canShowAnim ? android.R.style.Animation_InputMethod : 0);
        }
    }

    /**
     * 打开并选中 dateStr（"yyyy-MM-dd"，或带时分 "yyyy-MM-dd HH:mm"）；读不出或超出范围时选中最近的端点。
     */
    public void show(String dateStr) {
        Date date = null;
        // The longer pattern goes first because parse accepts a prefix; the date-only pattern
        // would also match text with a time and drop the hours and minutes. A null or unparsable
        // string leaves date null, so the current time is used.
        for (String format : new String[]{"yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                date = new SimpleDateFormat(format, Locale.CHINA).parse(dateStr);
                break;
            } catch (ParseException | NullPointerException ignored) {
            }
        }
        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTime(date);
        }
        // Clamping here makes the wheels start on a value that can be reached.
        if (c.before(begin)) {
            c = (Calendar) begin.clone();
        } else if (c.after(end)) {
            c = (Calendar) end.clone();
        }
        // Each setValue is followed by updateRanges for two reasons. A programmatic setValue does
        // not fire the change listener, and the next wheel's range must fit its parent before that
        // wheel's value is set. Otherwise a day of 31 could be clamped by a shorter month's range
        // left over from earlier.
        year.setValue(c.get(Calendar.YEAR));
        updateRanges();
        month.setValue(c.get(Calendar.MONTH) + 1);
        updateRanges();
        day.setValue(c.get(Calendar.DAY_OF_MONTH));
        updateRanges();
        hour.setValue(c.get(Calendar.HOUR_OF_DAY));
        updateRanges();
        minute.setValue(c.get(Calendar.MINUTE));
        dialog.show();
    }

    /**
     * 按已选的上一级收窄下一级的范围，只留范围内的日期。
     */
    private void updateRanges() {
        int y = year.getValue();
        // Only the boundary years narrow the months; every other year allows months 1 to 12.
        range(month, y == begin.get(Calendar.YEAR) ? begin.get(Calendar.MONTH) + 1 : 1,
                y == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12);
        // atBegin and atEnd stay true only while every wheel above sits exactly on the bound. For
        // example, with begin on day 15 of month 3 of year B, choosing year B and month 3 allows
        // days from 15 upwards, while month 4 allows all days.
        boolean atBegin = y == begin.get(Calendar.YEAR) && month.getValue() == begin.get(Calendar.MONTH) + 1;
        boolean atEnd = y == end.get(Calendar.YEAR) && month.getValue() == end.get(Calendar.MONTH) + 1;
        Calendar c = Calendar.getInstance();
        c.clear();
        // Day 1 of the chosen month makes getActualMaximum return 28, 29, 30 or 31, for example 29
        // for February of a leap year.
        c.set(y, month.getValue() - 1, 1);
        range(day, atBegin ? begin.get(Calendar.DAY_OF_MONTH) : 1,
                atEnd ? end.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH));
        atBegin = atBegin && day.getValue() == begin.get(Calendar.DAY_OF_MONTH);
        atEnd = atEnd && day.getValue() == end.get(Calendar.DAY_OF_MONTH);
        range(hour, atBegin ? begin.get(Calendar.HOUR_OF_DAY) : 0, atEnd ? end.get(Calendar.HOUR_OF_DAY) : 23);
        atBegin = atBegin && hour.getValue() == begin.get(Calendar.HOUR_OF_DAY);
        atEnd = atEnd && hour.getValue() == end.get(Calendar.HOUR_OF_DAY);
        range(minute, atBegin ? begin.get(Calendar.MINUTE) : 0, atEnd ? end.get(Calendar.MINUTE) : 59);
    }

    private static void range(NumberPicker picker, int min, int max) {
        int value = picker.getValue();
        // This guards against a minimum above the maximum. The current value then moves to the
        // nearest end of the new range, which is how day 31 becomes 30 when the month changes.
        int top = Math.max(min, max);
        picker.setMinValue(min);
        picker.setMaxValue(top);
        picker.setValue(Math.max(min, Math.min(top, value)));
    }
}
