package com.pririlix.sheshidu.Dialog;

import android.app.Activity;
import android.view.View;

import com.pririlix.sheshidu.R;

/**
 * Birthday picker of PersonalDataActivity: year, month and day wheels (Utils.CalendarView ids year/month/day, filled by the screen) and calendar_sure, which goes to the screen's listener.
 * A SheetPopWin: a tap above the sheet or on pop_cancer closes it.
 */
public class CalendarPopWin extends SheetPopWin {

    public CalendarPopWin(final Activity context, View.OnClickListener itemsOnClick) {
        super(context, R.layout.calendarpopwin, itemsOnClick, R.id.calendar_sure);
    }
}
