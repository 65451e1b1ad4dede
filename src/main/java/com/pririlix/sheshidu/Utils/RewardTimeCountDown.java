/*
 * Counts down the time left to submit an accepted task and writes hours, minutes and seconds onto
 * the claim button. When the timer ends, the button shows "任务已结束" with a new background and text
 * color, and the plain string "TimeCountDowntype" is posted on the default EventBus.
 */
package com.pririlix.sheshidu.Utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.widget.TextView;

import com.pririlix.sheshidu.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 悬赏详情：已接取任务的提交倒计时，显示在认领按钮上；结束时按钮改为 "任务已结束"，
 * 并发 EventBus "TimeCountDowntype"，详情页据此不再打开提交页。
 */
public class RewardTimeCountDown extends CountDownTimer {

    private TextView hourTv;
    private Activity activity;

    public RewardTimeCountDown(Activity activity, long millisInFuture, long countDownInterval, TextView hourTv) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.hourTv = hourTv;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Same split as a clock: 7,265,000 ms gives 2 hours, 121 - 120 = 1 minute and 7265 - 7200
        // - 60 = 5 seconds, shown as 02, 01 and 05.
        long hours = millisUntilFinished / (1000 * 60 * 60);
        long minutes = millisUntilFinished / (1000 * 60) - hours * 60;
        long seconds = millisUntilFinished / 1000 - hours * 60 * 60 - minutes * 60;
        hourTv.setText("提交任务（剩余" + (hours < 10 ? "0" + hours : hours) + "小时"
                + (minutes < 10 ? "0" + minutes : minutes) + "分"
                + (seconds < 10 ? "0" + seconds : seconds) + "秒）");
        // Set again on every tick, so the button text stays at 18 sp.
        hourTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    }

    @Override
    public void onFinish() {
        hourTv.setText("任务已结束");
        hourTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        hourTv.setBackground(activity.getResources().getDrawable(R.drawable.personalname_pop));
        hourTv.setTextColor(activity.getResources().getColor(R.color.blacks));
        EventBus.getDefault().post("TimeCountDowntype");
    }
}
