/*
 * Drives a countdown on a text view that acts as a submit button. Each tick enables it and shows
 * the remaining hours and minutes. When time runs out it is disabled and restyled, and a timeout
 * toast appears.
 */
package com.pririlix.sheshidu.fragment.mymission;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.widget.TextView;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.ToastUtil;

/**
 * 描述：我的任务中任务提交的倒计时类，小时级
 */
public class TimeCountDown extends CountDownTimer {
    //倒计时显示在hourTv中
    private TextView hourTv;
    /**
     * Latest remaining time in milliseconds; it starts at the full duration and is updated on
     * every tick.
     */
    private long millisUntilFinished;
    private Activity activity;
    private String Strminute;
    private String StrHour;

    public TimeCountDown(Activity context, long millisInFuture, long countDownInterval, TextView hourTv) {
        super(millisInFuture, countDownInterval);
        this.hourTv = hourTv;
        this.millisUntilFinished = millisInFuture;
        this.activity = context;
    }

    @Override
    public void onTick(long l) {
        this.millisUntilFinished = l;
        hourTv.setEnabled(true);
        hourTv.setClickable(true);
        //修改View状态来表示按钮可点击
        hourTv.setBackground(activity.getResources().getDrawable(R.drawable.login_bg));
        hourTv.setTextColor(activity.getResources().getColor(R.color.textBlack));
        // This size is replaced by the 18sp set after the text is written, so 18sp is what each
        // tick leaves on screen.
        hourTv.setTextSize(20.5f);
        // 设置小时
        long time1 = millisUntilFinished / (1000 * 60 * 60);
        //设置分钟
        long time2 = (millisUntilFinished - ((1000 * 60 * 60) * time1)) / (1000 * 60);
        // Example: l = 5,400,000 ms gives 1 hour and (5,400,000 − 3,600,000) / 60,000 = 30
        // minutes, shown as 剩余01小时30分; values below 10 get a leading zero and seconds are dropped.
        if (time1 < 10) {
            StrHour = "剩余0" + time1 + "小时";
        } else {
            StrHour = "剩余" + time1 + "小时";
        }
        if (time2 < 10) {
            Strminute = "0" + time2 + "分";
        } else {
            Strminute = time2 + "分";
        }
        hourTv.setText("提交审核（" + StrHour + Strminute + "）");
        //改变文字大小
        hourTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);

    }

    @Override
    public void onFinish() {
        //倒计时结束
        ToastUtil.showShort(activity, "提交已超时");
        // Making the view disabled and unclickable stops further submits after the deadline.
        hourTv.setClickable(false);
        hourTv.setEnabled(false);
        hourTv.setTextSize(20.5f);
        //改变Backgroud
        hourTv.setBackground(activity.getResources().getDrawable(R.drawable.follow_btn));
        hourTv.setTextColor(activity.getResources().getColor(R.color.blacks));
        hourTv.setText("提交已超时");
    }
}
