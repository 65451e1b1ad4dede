/*
 * Full-screen popup menu offering share, report and cancel over a dimmed activity. The caller's
 * listener handles share and report, cancel dismisses, and a touch released above the pop_layout
 * panel also dismisses. The host window is set to half opacity when the popup is constructed and
 * restored to full opacity by the dismiss listener, so every dismissal path undoes the dim.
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

public class RewardDetailsPop extends PopupWindow {

    private final TextView rewaretails_pop_cancel;
    private final TextView rewaretails_report;
    private final TextView rewaretails_share;
    private View mMenuView;

    public RewardDetailsPop(final Activity context, View.OnClickListener itemsOnClick) {


        mMenuView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rewaretails_pop, null);
        rewaretails_share = mMenuView.findViewById(R.id.rewaretails_share);
        rewaretails_report = mMenuView.findViewById(R.id.rewaretails_report);
        rewaretails_pop_cancel = mMenuView.findViewById(R.id.rewaretails_pop_cancel);
        rewaretails_pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rewaretails_share.setOnClickListener(itemsOnClick);
        rewaretails_report.setOnClickListener(itemsOnClick);
        // Dimming happens in the constructor, not when the popup is shown, so a popup that is
        // built but never shown leaves the activity at 0.5 alpha.
        darkenBackground(context, 0.5f);

        this.setOutsideTouchable(true);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // getTop() is the panel's offset inside mMenuView and event y is relative to
                // mMenuView, so both use the same coordinates; with a panel top of 1200, a release
                // at y 800 dismisses and one at y 1500 does not.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch that reaches the backdrop view.
                return true;
            }
        });


        //设置弹出窗体的View
        this.setContentView(mMenuView);
        this.setClippingEnabled(false);//不裁剪弹出窗体
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);

        //设置弹出窗体的透明背景
        this.setBackgroundDrawable(ContextCompat.getDrawable(context,R.color.transparent));
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(context, 1f);
            }
        });
        setAnimationStyle(R.style.take_photo_anim);
    }

    /**
     * 让背景变暗
     *
     * @param bgcolor 透明度
     */
    private void darkenBackground(Activity activity, Float bgcolor) {
        // Sets the alpha of the whole activity window, 0.5 while open and 1 after dismissal;
        // FLAG_DIM_BEHIND is added on each call and never cleared.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgcolor;                //0.0~1.0
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }


}
