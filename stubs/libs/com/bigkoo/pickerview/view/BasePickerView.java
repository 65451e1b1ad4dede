/*
 * Stand-in for BasePickerView of Android-PickerView 3.x (com.bigkoo.pickerview.view).
 * No registry serves the 3.x library. The picker's content is shown in a Dialog: at the bottom of the
 * screen, or centred when the builder asked for dialog style.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class BasePickerView {

    protected final Context context;
    protected final ViewGroup contentContainer;
    private final boolean dialogStyle;
    private final boolean outSideCancelable;
    private Dialog dialog;

    protected BasePickerView(Context context, ViewGroup contentContainer, boolean dialogStyle, boolean outSideCancelable) {
        this.context = context;
        this.contentContainer = contentContainer;
        this.dialogStyle = dialogStyle;
        this.outSideCancelable = outSideCancelable;
    }

    /**
     * Outside dialog style the library adds its root view to the activity's content view with a
     * slide-in animation, but this stub always opens a Dialog with no animation.
     */
    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentContainer);
            dialog.setCancelable(outSideCancelable);
            dialog.setCanceledOnTouchOutside(outSideCancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                window.setGravity(dialogStyle ? Gravity.CENTER : Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected View getContent() {
        return contentContainer;
    }
}
