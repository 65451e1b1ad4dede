package com.pririlix.sheshidu.Dialog;

import android.content.Context;
import android.view.View;

/**
 * Month picker of the bills screens: the wheels of CustomDatePickers without day and time; "确定"
 * hands year ("yyyy") and month ("MM") to the ResultHandler.
 */
public class CustomDatePicker extends CustomDatePickers {

    public interface ResultHandler {
        void handle(String time1, String time2);
    }

    public CustomDatePicker(Context context, final ResultHandler resultHandler, String startDate, String endDate, String currentDate, String title) {
        super(context, new CustomDatePickers.ResultHandler() {
            @Override
            public void handle(String time) {
                // time is "yyyy-MM-dd" here: the day wheel is hidden and the time is off.
                resultHandler.handle(time.substring(0, 4), time.substring(5, 7));
            }
        }, startDate, endDate, currentDate, title);
        day.setVisibility(View.GONE);
    }

    @Override
    public void showSpecificTime(boolean show) {
        // The bills pickers choose a month; the time wheels stay hidden.
        super.showSpecificTime(false);
    }
}
