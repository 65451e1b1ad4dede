/*
 * Full-screen reward card popup that shows a title and a +money amount and lets the user save or
 * share the card as an image. Both actions render the pop_layout card with createBitmapFromView,
 * pass the bitmap to a save or share utility and dismiss the popup whether or not that throws. A
 * touch outside the card's on-screen bounds dismisses it, and the activity window is dimmed on
 * construction and restored by the dismiss listener.
 */
package com.pririlix.sheshidu.Dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.saveimage.CommonUtil;
import com.pririlix.sheshidu.Utils.shareImage.ShareImageUtils;

public class RewardSharePop extends PopupWindow {

    private View mMenuView;
    private TextView btn_cancel;
    private TextView pop_share;
    private TextView pop_report;
    private final TextView share_img;
    private final TextView save_img;
    private final ImageView pop_CoreMa;
    private final RelativeLayout pop_layout;
    private final TextView pop_title;
    private final TextView pop_money;

    public RewardSharePop(final Activity context, String title, String money) {
        mMenuView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.reward_share_pop, null);

        pop_title = mMenuView.findViewById(R.id.pop_title);
        pop_money = mMenuView.findViewById(R.id.pop_money);
        share_img = mMenuView.findViewById(R.id.share_img);
        save_img = mMenuView.findViewById(R.id.save_img);
        pop_CoreMa = mMenuView.findViewById(R.id.pop_CoreMa);
        pop_layout = mMenuView.findViewById(R.id.pop_layout);
        pop_title.setText(title);
        // The amount gets a leading plus sign, so money 50 displays as +50.
        pop_money.setText("+"+money);
        this.setOutsideTouchable(true);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Any touch event reaching the backdrop, not only a release, dismisses when it
                // falls outside the card.
                if (!inRangeOfView(pop_layout, event)) {
                    dismiss();
                }
                return true;
            }
        });
        darkenBackground(context,0.5f);


        //设置弹出窗体的View
        this.setContentView(mMenuView);
        save_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving runs only when DontDobleClickUtils.isFastClick() returns true; otherwise
                // the click does nothing and the popup stays open.
                if(DontDobleClickUtils.isFastClick()) {
                    try {
                        // The card is captured from its current drawing, so it must already be
                        // laid out; any exception from capture or saving is printed and the popup
                        // is still dismissed.
                        CommonUtil.saveBitmap1file(createBitmapFromView(pop_layout), context);

                        RewardSharePop.this.dismiss();
                    } catch (Exception e) {
                        RewardSharePop.this.dismiss();
                        e.printStackTrace();
                    }
                }
            }
        });
        // 分享图片
        share_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(DontDobleClickUtils.isFastClick()) {
                    try {
                        // Same click guard, capture and dismiss-on-failure as the save button, but
                        // the bitmap goes to ShareImageUtils.sharePicture.
                        ShareImageUtils.sharePicture(context, createBitmapFromView(pop_layout),0);
                        RewardSharePop.this.dismiss();
                    } catch (Exception e) {
                        RewardSharePop.this.dismiss();
                        e.printStackTrace();
                    }
                }
            }
        });
        //不裁剪弹出窗体
        this.setClippingEnabled(false);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        //设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);

        //设置弹出窗体的透明背景
        this.setBackgroundDrawable(ContextCompat.getDrawable(context,R.color.transparent));
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(context, 1f);
            }
        });
    }
    /**
     * 让背景变暗
     *
     * @param bgcolor 透明度
     */
    private void darkenBackground(Activity activity, Float bgcolor) {
        // Same window dimming as on construction: alpha 0.5 while open and 1 after dismissal, with
        // FLAG_DIM_BEHIND added on every call.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgcolor;                //0.0~1.0
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    //判断是否超出view范围
    private boolean inRangeOfView(View view, MotionEvent ev) {
        // Compares event coordinates with the view's screen rectangle, edges inclusive: a view at
        // screen (100, 400) sized 500 by 300 counts x from 100 to 600 and y from 400 to 700 as
        // inside.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        if (ev.getX() < x
                || ev.getX() > (x + view.getWidth())
                || ev.getY() < y
                || ev.getY() > (y + view.getHeight())) {
            return false;
        }
        return true;
    }


    public static Bitmap createBitmapFromView(View v) {
        // An ImageView holding a BitmapDrawable returns that drawable's own Bitmap object rather
        // than a new rendering, so changes to the result affect the image shown.
        if (v instanceof ImageView) {
            Drawable drawable = ((ImageView) v).getDrawable();

            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        v.clearFocus();
        // Bitmap.createBitmap throws IllegalArgumentException when the view's width or height is
        // zero, for example before layout.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap != null) {
            Canvas canvas = new Canvas(bitmap);
            v.draw(canvas);
            canvas.setBitmap(null);
        }
        return bitmap;
    }
}
