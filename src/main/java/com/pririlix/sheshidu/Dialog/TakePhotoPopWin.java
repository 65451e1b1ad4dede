package com.pririlix.sheshidu.Dialog;

import android.app.Activity;
import android.view.View;

import com.pririlix.sheshidu.R;

/**
 * More-actions sheet of a circle post (CircleDetailAdapter): pop_collection (collect) and pop_report (report) go to the adapter's listener.
 * A SheetPopWin: a tap above the sheet or on pop_cancer closes it.
 */
public class TakePhotoPopWin extends SheetPopWin {

    public TakePhotoPopWin(final Activity context, View.OnClickListener itemsOnClick) {
        super(context, R.layout.takephotopopwin, itemsOnClick, R.id.pop_collection, R.id.pop_report);
    }
}
