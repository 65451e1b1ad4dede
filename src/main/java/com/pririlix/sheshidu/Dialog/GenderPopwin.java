package com.pririlix.sheshidu.Dialog;

import android.app.Activity;
import android.view.View;

import com.pririlix.sheshidu.R;

/**
 * Sex picker of PersonalDataActivity: rows gender_man and gender_nv (texts gender_text/gender_text_nv, ticks gender_seleter/gender_seleter_nv, styled by the screen) go to the screen's listener.
 * A SheetPopWin: a tap above the sheet or on pop_cancer closes it.
 */
public class GenderPopwin extends SheetPopWin {

    public GenderPopwin(final Activity context, View.OnClickListener itemsOnClick) {
        super(context, R.layout.genderpopwin, itemsOnClick, R.id.gender_man, R.id.gender_nv);
    }
}
