/*
 * Builds a screening panel 280 dp wide and full height whose content slides in from the right. Its
 * reset and confirm buttons both go to the caller's listener. The host Activity's window is dimmed
 * as soon as the popup is constructed and is restored only by the dismiss listener, so an instance
 * must be shown and later dismissed to undo it.
 */
package com.pririlix.sheshidu.Dialog;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pririlix.sheshidu.R;

public class PopupWindowRight extends PopupWindow {
    private View mMenuView;
    private final TextView screenpopwindowreset, screenpopwindowsure;
    private static final String TAG = "PopupWindowRight";

    public PopupWindowRight(final Activity context, View.OnClickListener itemsOnClick) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.playwithscreenpopwindow, null);
        //id
        screenpopwindowreset = (TextView) mMenuView.findViewById(R.id.screen_popwindow_reset);
        screenpopwindowsure = (TextView) mMenuView.findViewById(R.id.screen_popwindow_sure);

        //设置按钮监听
        screenpopwindowreset.setOnClickListener(itemsOnClick);
        screenpopwindowsure.setOnClickListener(itemsOnClick);
        setOutsideTouchable(true);
        darkenBackground(context, 0.5f);
        // 点击内容区域上方时关闭弹窗
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int height = mMenuView.findViewById(R.id.screen_popwindow).getTop();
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
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // dp2px uses the system display density, so on a density-3 screen the panel is 280 × 3 +
        // 0.5 = 840.5, truncated to 840 px.
        setWidth(dp2px(280));
        setFocusable(true);
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.transparent));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity; the dim flag added in darkenBackground stays set on the
                // Activity window.
                darkenBackground(context, 1.0f);
            }
        });
        // getWidth returns the pixel width set above, so the content starts one panel width to the
        // right and moves to 0 over 400 ms.
        ObjectAnimator.ofFloat(getContentView(), "translationX", getWidth(), 0f).setDuration(400).start();
        setAnimationStyle(R.style.style_pop_screenanimation);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Returns the display width and then the height, in pixels, from the context's resources.
     */
    private static int[] getScreenSize(Context context) {
        int[] size = new int[2];
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        size[0] = dm.widthPixels;
        size[1] = dm.heightPixels;
        return size;
    }

    public static int dp2px(float dp) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to the nearest pixel: 281 dp at density 1.5 gives
        // 421.5, plus 0.5 is 422.
        return (int) (dp * scale + 0.5f);
    }

    private void darkenBackground(Activity context, Float alpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // alpha is the opacity of the whole Activity window, so 0.5 makes its content half
        // transparent.
        lp.alpha = alpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
