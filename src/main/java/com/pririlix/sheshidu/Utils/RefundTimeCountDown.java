/*
 * Splits the remaining time into hours, minutes and seconds and writes each as a two-digit string
 * into its own TextView on every tick. All three are set to "00" when the timer finishes.
 */
package com.pririlix.sheshidu.Utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 退款处理倒计时：时、分、秒分别写进三个 TextView（两位数）。
 */
public class RefundTimeCountDown extends CountDownTimer {

    private TextView hourTv;
    private TextView minuteTv;
    private TextView secondTv;
    private Activity activity;

    public RefundTimeCountDown(Activity activity, long millisInFuture, long countDownInterval,
                               TextView hourTv, TextView minuteTv, TextView secondTv) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.hourTv = hourTv;
        this.minuteTv = minuteTv;
        this.secondTv = secondTv;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Each unit subtracts the larger units already counted: 3,725,000 ms gives 1 hour, 62 - 60
        // = 2 minutes and 3725 - 3600 - 120 = 5 seconds, shown as "01", "02", "05". Hours are not
        // capped, so 100 hours or more show three digits.
        long hours = millisUntilFinished / (1000 * 60 * 60);
        long minutes = millisUntilFinished / (1000 * 60) - hours * 60;
        long seconds = millisUntilFinished / 1000 - hours * 60 * 60 - minutes * 60;
        hourTv.setText(twoDigits(hours));
        minuteTv.setText(twoDigits(minutes));
        secondTv.setText(twoDigits(seconds));
    }

    @Override
    public void onFinish() {
        hourTv.setText("00");
        minuteTv.setText("00");
        secondTv.setText("00");
    }

    /**
     * Pads only values under 10; larger values are written as they are.
     */
    private static String twoDigits(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
