/*
 * Builds a full-screen prompt popup with confirm and cancel buttons: confirm goes to the caller's
 * listener, and cancel closes the popup. It halves the host Activity window's alpha when
 * constructed and restores it to 1 from the dismiss listener. Cancel, taps above the panel and the
 * back key therefore all bring the window back.
 */
package com.pririlix.sheshidu.Dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pririlix.sheshidu.R;

public class PromptPop extends PopupWindow {
        private TextView calendar_cancer;
        private TextView calendar_sure;
        private View mMenuView;
        public PromptPop(final Activity context, View.OnClickListener itemsOnClick) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mMenuView = inflater.inflate(R.layout.prompptpop_item, null);
            //id
            calendar_sure = (TextView) mMenuView.findViewById(R.id.calendar_sure);
            calendar_cancer = (TextView) mMenuView.findViewById(R.id.calendar_cancer);
            //取消按钮
            calendar_cancer.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    //销毁弹出框
                    dismiss();
                }
            });
            //设置按钮监听
            calendar_sure.setOnClickListener(itemsOnClick);
            darkenBackground(context, 0.5f);
            setOutsideTouchable(true);

            // 点击内容区域上方时关闭弹窗
            mMenuView.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {

                    // A release above the top of pop_layout closes the popup. Touches below it
                    // that no child consumes are swallowed by the return true.
                    int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            dismiss();
                        }
                    }
                    return true;
                }
            });
            setContentView(mMenuView);
            setClippingEnabled(false);
            setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setFocusable(true);
            // A transparent background drawable; the dimming comes from the Activity window's
            // alpha instead.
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
     * Writes alpha into the Activity window's attributes and adds FLAG_DIM_BEHIND on each call.
     * Restoring passes 1.0 but leaves the flag set.
     */
    private void darkenBackground(Activity context, Float alpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

}
