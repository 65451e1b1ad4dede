/*
 * Builds a full-screen popup with photo and camera entries and a cancel entry. The photo and
 * camera rows share the caller's click listener, which must tell them apart by view id and decide
 * itself whether to dismiss. Cancel, and taps above the panel, close the popup.
 */
package com.pririlix.sheshidu.Dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pririlix.sheshidu.R;

public class PersonalPhotoPopWin extends PopupWindow {
        private final LinearLayout prtsonal_photo;
        private final LinearLayout prtsonal_camera;
        private View mMenuView;
        private TextView btn_cancel;
        public PersonalPhotoPopWin(final Activity context, View.OnClickListener itemsOnClick) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mMenuView = inflater.inflate(R.layout.personal_pop, null);
            //id
            prtsonal_photo = (LinearLayout) mMenuView.findViewById(R.id.prtsonal_photo);
            prtsonal_camera = (LinearLayout) mMenuView.findViewById(R.id.prtsonal_camera);
            btn_cancel = (TextView) mMenuView.findViewById(R.id.prtsonal_cancel);

            //取消按钮
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    //销毁弹出框
                    dismiss();
                }
            });
            //设置按钮监听
            prtsonal_photo.setOnClickListener(itemsOnClick);
            prtsonal_camera.setOnClickListener(itemsOnClick);
            setOutsideTouchable(true);

            // 点击内容区域上方时关闭弹窗
            mMenuView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // On ACTION_UP the touch's y inside the root view is compared with the top of
                    // pop_layout. With the panel top at 900, a release at y 500 closes the popup.
                    int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            dismiss();
                        }
                    }
                    // All touches reaching the root are consumed, including downs and moves that
                    // close nothing.
                    return true;
                }
            });
            setContentView(mMenuView);
            // Clipping is turned off so the popup window is not confined to the screen's bounds.
            setClippingEnabled(false);
            setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable(0xB0000000));
        }

}
