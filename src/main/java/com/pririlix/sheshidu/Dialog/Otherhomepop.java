/*
 * Builds a full-screen popup menu with report and collection entries plus a cancel entry. The two
 * entries share the caller's click listener, so the caller tells them apart by view id. Cancel,
 * and taps above the menu panel, close the popup without reaching the caller.
 */
package com.pririlix.sheshidu.Dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pririlix.sheshidu.R;

public class Otherhomepop extends PopupWindow {


        private View mMenuView;
        private TextView other_pop_report,other_pop_collections,other_pop_cancel;
        public Otherhomepop(final Activity context, View.OnClickListener itemsOnClick) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mMenuView = inflater.inflate(R.layout.otherhome_pop, null);
            //id
            other_pop_collections = (TextView) mMenuView.findViewById(R.id.other_pop_collections);
            other_pop_report = (TextView) mMenuView.findViewById(R.id.other_pop_report);
            other_pop_cancel = (TextView) mMenuView.findViewById(R.id.other_pop_cancel);

            //取消按钮
            other_pop_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            //设置按钮监听
            other_pop_report.setOnClickListener(itemsOnClick);
            other_pop_collections.setOnClickListener(itemsOnClick);
            setOutsideTouchable(true);

            // 点击内容区域上方时关闭弹窗
            mMenuView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // The panel's top edge is read on every touch, so it follows the current
                    // layout. A tap released above it closes the popup: with the top at 1200 px, a
                    // release at y 800 dismisses and one at 1300 does not.
                    int height = mMenuView.findViewById(R.id.other_pop_layout).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            dismiss();
                        }
                    }
                    // Returning true consumes every touch that reaches the root view, so nothing
                    // passes through to the screen underneath.
                    return true;
                }
            });
            setContentView(mMenuView);
            setClippingEnabled(false);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            // Focusable, so the popup takes key input and the back key can close it.
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable(0xB0000000));
        }


}
