/*
 * Base of the bottom-sheet pop-ups: a subclass passes its layout and the ids whose taps go to the
 * host's listener. The constructor wires those taps and the two close paths, then sets up a
 * full-screen, focusable window, and it ties the dimming of the host window to the sheet's
 * lifetime.
 */
package com.pririlix.sheshidu.Dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.pririlix.sheshidu.R;

/**
 * Built like PromptPop: a full-screen bottom sheet that dims the host while it is shown; a tap
 * above the sheet (pop_layout) or on pop_cancer closes it, the given item ids go to the host's
 * listener.
 */
abstract class SheetPopWin extends PopupWindow {

    private final View mMenuView;

    SheetPopWin(final Activity context, int layout, View.OnClickListener itemsOnClick, int... itemIds) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(layout, null);
        for (int id : itemIds) {
            // The listener is set without a null check, so every id passed must exist in the
            // layout.
            mMenuView.findViewById(id).setOnClickListener(itemsOnClick);
        }
        mMenuView.findViewById(R.id.pop_cancer).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        // The host window is dimmed as soon as the sheet is built, and the dismiss listener below
        // restores full alpha.
        darkenBackground(context, 0.5f);
        setOutsideTouchable(true);
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // The sheet fills the whole screen, so the area above pop_layout belongs to the
                // sheet and is not an outside touch. The touch is compared with pop_layout's top
                // in the sheet's own coordinates, and returning true consumes every touch.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                if (event.getAction() == MotionEvent.ACTION_UP && (int) event.getY() < height) {
                    dismiss();
                }
                return true;
            }
        });
        setContentView(mMenuView);
        // Disabling clipping lets the full-screen window extend past the screen bounds.
        setClippingEnabled(false);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.transparent));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(context, 1.0f);
            }
        });
        setAnimationStyle(R.style.take_photo_anim);
    }

    /**
     * alpha applies to the whole host window, together with the dim-behind flag: 0.5 while the
     * sheet exists, 1.0 after it is dismissed.
     */
    private void darkenBackground(Activity context, Float alpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
