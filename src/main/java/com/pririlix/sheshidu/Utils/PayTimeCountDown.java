/*
 * Counts down a payment window and writes "支付剩余时间 mm:ss" into the given TextView on each tick.
 * When the timer ends it shows 00:00 and posts the plain string "timeOut" on the default EventBus,
 * so only subscribers that take a String receive it.
 */
package com.pririlix.sheshidu.Utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

/**
 * 组局订单支付倒计时（分钟级），显示在 timeTv 中；结束时发 EventBus "timeOut"，支付页据此弹出支付超时。
 */
public class PayTimeCountDown extends CountDownTimer {

    private TextView timeTv;
    private Activity activity;

    public PayTimeCountDown(Activity activity, long millisInFuture, long countDownInterval, TextView timeTv) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.timeTv = timeTv;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Minutes are not capped at 59: 90,000 ms shows "01:30", and 7,200,000 ms shows "120:00".
        long minutes = millisUntilFinished / (1000 * 60);
        long seconds = millisUntilFinished / 1000 - minutes * 60;
        timeTv.setText("支付剩余时间 " + (minutes < 10 ? "0" + minutes : minutes) + ":" + (seconds < 10 ? "0" + seconds : seconds));
    }

    @Override
    public void onFinish() {
        timeTv.setText("支付剩余时间 00:00");
        EventBus.getDefault().post("timeOut");
    }
}
