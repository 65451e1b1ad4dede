/*
 * Builds the picker's views in code and keeps five NumberPicker wheels consistent with the bounds.
 * The constructor parses the bounds, places a button bar above the wheels inside a
 * bottom-anchored, full-width Dialog, and selects the first date. Each value change re-runs
 * updateRanges, which narrows each lower wheel according to the wheels above it. show() selects a
 * time again before opening the dialog, and the confirm button formats the wheels through
 * result().
 */
package com.pririlix.sheshidu.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.pririlix.sheshidu.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Bottom date(-time) picker: wheels for year, month, day and, with showSpecificTime(true), hour
 * and minute, limited to [startDate, endDate] (both "yyyy-MM-dd HH:mm"). "确定" hands the choice to
 * the ResultHandler as "yyyy-MM-dd HH:mm" (or "yyyy-MM-dd" without the time wheels).
 */
public class CustomDatePickers {

    public interface ResultHandler {
        void handle(String time);
    }

    /**
     * FORMAT is the first pattern parse() tries; bounds and times may also be given as
     * "yyyy-MM-dd" or "yyyy-MM".
     */
    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Dialog dialog;
    private final ResultHandler handler;
    /**
     * The bounds are kept as Calendars: select() clamps the chosen time into [start, end], and
     * updateRanges compares wheel values with their fields.
     */
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    protected final NumberPicker year;
    protected final NumberPicker month;
    protected final NumberPicker day;
    private final NumberPicker hour;
    private final NumberPicker minute;
    /**
     * Stays true until showSpecificTime(false) is called, and decides whether result() appends
     * hour and minute.
     */
    private boolean specificTime = true;

    public CustomDatePickers(Context context, ResultHandler resultHandler, String startDate, String endDate, String currentDate, String title) {
        this.handler = resultHandler;
        // A null or unreadable bound falls back to the current time, so an unreadable endDate caps
        // the wheels at now.
        start.setTime(parse(startDate, new Date()));
        end.setTime(parse(endDate, new Date()));
        year = picker(context);
        month = picker(context);
        day = picker(context);
        hour = picker(context);
        minute = picker(context);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, "取消");
        TextView titleView = button(context, title == null ? "" : title);
        TextView sure = button(context, "确定");
        titleView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(cancel);
        bar.addView(titleView);
        bar.addView(sure);
        LinearLayout wheels = new LinearLayout(context);
        for (NumberPicker p : new NumberPicker[]{year, month, day, hour, minute}) {
            wheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(bar);
        root.addView(wheels);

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
                handler.handle(result());
                dialog.dismiss();
            }
        });
        // The minute wheel gets no listener because it is the lowest wheel, so changing it narrows
        // nothing.
        NumberPicker.OnValueChangeListener limits = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
            }
        };
        year.setOnValueChangedListener(limits);
        month.setOnValueChangedListener(limits);
        day.setOnValueChangedListener(limits);
        hour.setOnValueChangedListener(limits);
        // Only the year wheel gets its bounds directly; the other wheels get their ranges from
        // updateRanges, which select() calls.
        year.setMinValue(start.get(Calendar.YEAR));
        year.setMaxValue(end.get(Calendar.YEAR));
        // A null or unreadable currentDate falls back to start.
        select(parse(currentDate, start.getTime()));
    }

    private static NumberPicker picker(Context context) {
        NumberPicker picker = new NumberPicker(context);
        // Blocking descendant focus keeps the wheel's inner text field from taking focus, so
        // values change by scrolling.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    private static TextView button(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        // This padding is in raw pixels, not dp.
        textView.setPadding(40, 30, 40, 30);
        textView.setTextColor(context.getResources().getColor(R.color.black));
        return textView;
    }

    private static Date parse(String time, Date fallback) {
        if (time == null) {
            return fallback;
        }
        // Patterns are tried from longest to shortest, and a parse fails when the input ends
        // before the pattern does. So "2024-05-01" fails the first pattern and matches the second,
        // and "2024-05" gives the first of that month at 00:00.
        for (String format : new String[]{FORMAT, "yyyy-MM-dd", "yyyy-MM"}) {
            try {
                return new SimpleDateFormat(format, Locale.CHINA).parse(time);
            } catch (ParseException ignored) {
            }
        }
        return fallback;
    }

    private void select(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // A date outside the bounds is replaced by the nearer bound. For example, with start
        // 2020-03-15 10:30, any date in 2019 selects 2020-03-15 10:30.
        if (c.before(start)) {
            c = (Calendar) start.clone();
        } else if (c.after(end)) {
            c = (Calendar) end.clone();
        }
        // Wheels are set top-down with updateRanges after each step, because setValue clamps into
        // the wheel's current range and does not fire the change listener. Setting the month
        // before the new year's range is applied could clip it to the old year's limits.
        year.setValue(c.get(Calendar.YEAR));
        updateRanges();
        month.setValue(c.get(Calendar.MONTH) + 1);
        updateRanges();
        day.setValue(c.get(Calendar.DAY_OF_MONTH));
        updateRanges();
        hour.setValue(c.get(Calendar.HOUR_OF_DAY));
        updateRanges();
        minute.setValue(c.get(Calendar.MINUTE));
    }

    /** Narrows every wheel below the one changed, so that only dates inside the bounds remain. */
    private void updateRanges() {
        // Example with start 2020-03-15 10:30 and end 2024-06-20 18:45: year 2020 allows months
        // 3..12, month 3 allows days 15..31, day 15 allows hours 10..23, and hour 10 allows
        // minutes 30..59. Year 2022 opens every wheel fully, with days 1..28 in February.
        int y = year.getValue();
        range(month, y == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1,
                y == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12);
        boolean atStart = y == start.get(Calendar.YEAR) && month.getValue() == start.get(Calendar.MONTH) + 1;
        boolean atEnd = y == end.get(Calendar.YEAR) && month.getValue() == end.get(Calendar.MONTH) + 1;
        Calendar c = Calendar.getInstance();
        // This Calendar points at the first of the shown month and is used only for its day count,
        // for example 29 for February 2024.
        c.set(y, month.getValue() - 1, 1);
        range(day, atStart ? start.get(Calendar.DAY_OF_MONTH) : 1,
                atEnd ? end.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH));
        // atStart and atEnd stay true only while every wheel above matches that bound exactly.
        atStart = atStart && day.getValue() == start.get(Calendar.DAY_OF_MONTH);
        atEnd = atEnd && day.getValue() == end.get(Calendar.DAY_OF_MONTH);
        range(hour, atStart ? start.get(Calendar.HOUR_OF_DAY) : 0, atEnd ? end.get(Calendar.HOUR_OF_DAY) : 23);
        atStart = atStart && hour.getValue() == start.get(Calendar.HOUR_OF_DAY);
        atEnd = atEnd && hour.getValue() == end.get(Calendar.HOUR_OF_DAY);
        range(minute, atStart ? start.get(Calendar.MINUTE) : 0, atEnd ? end.get(Calendar.MINUTE) : 59);
    }

    private static void range(NumberPicker picker, int min, int max) {
        // The old value is read first and then clamped into the new range; for example, day 31
        // becomes 30 in a 30-day month. A max below min collapses the range to min.
        int value = picker.getValue();
        picker.setMinValue(min);
        picker.setMaxValue(Math.max(min, max));
        picker.setValue(Math.max(min, Math.min(Math.max(min, max), value)));
    }

    protected String result() {
        // Fixed-width fields keep the year at characters 0..3 and the month at 5..6, which the
        // substring calls in CustomDatePicker depend on.
        String date = String.format(Locale.CHINA, "%04d-%02d-%02d", year.getValue(), month.getValue(), day.getValue());
        return specificTime ? date + String.format(Locale.CHINA, " %02d:%02d", hour.getValue(), minute.getValue()) : date;
    }

    /** Shows or hides the hour and minute wheels. */
    public void showSpecificTime(boolean show) {
        specificTime = show;
        // Hidden wheels keep their values; only result() leaves them out.
        hour.setVisibility(show ? View.VISIBLE : View.GONE);
        minute.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Whether the wheels wrap around at their ends. */
    public void setIsLoop(boolean isLoop) {
        for (NumberPicker p : new NumberPicker[]{year, month, day, hour, minute}) {
            p.setWrapSelectorWheel(isLoop);
        }
    }

    /** Opens the picker on the given time ("yyyy-MM-dd HH:mm"). */
    public void show(String time) {
        // Each call selects again, so an earlier pick is kept only if it is passed back in; an
        // unreadable time opens the picker at start.
        select(parse(time, start.getTime()));
        dialog.show();
    }
}
