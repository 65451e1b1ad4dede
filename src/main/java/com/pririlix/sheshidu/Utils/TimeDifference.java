/*
 * Shows a remaining-time label and counts it down once a second. dateDiff stops any earlier timer,
 * writes the starting text, then starts a CountDownTimer whose ticks reformat the text.
 * onDetachedFromWindow cancels the timer so it stops updating a view that has left the window.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 显示剩余时间并每秒递减的文字控件（悬赏待审核列表）。列表复用时，再次 dateDiff 会先停掉上一次的倒计时。
 */
public class TimeDifference extends AppCompatTextView {

    private CountDownTimer timer;

    public TimeDifference(Context context) {
        super(context);
    }

    public TimeDifference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeDifference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param diff 剩余毫秒数
     */
    public void dateDiff(long diff) {
        if (timer != null) {
            timer.cancel();
        }
        setText(format(diff));
        timer = new CountDownTimer(diff, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(format(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // Shows all zeros at the end, because the last tick can fire up to a second before
                // the timer finishes.
                setText(format(0));
            }
        };
        timer.start();
    }

    private static String format(long diff) {
        // For 90061000 ms: 1 day; 90061000/3600000 = 25, and 25 % 24 gives 1 hour; 1501 % 60 gives
        // 1 minute; 90061 % 60 gives 1 second.
        long day = diff / (24 * 60 * 60 * 1000L);
        long hour = diff / (60 * 60 * 1000L) % 24;
        long min = diff / (60 * 1000L) % 60;
        long sec = diff / 1000L % 60;
        return "剩余" + day + "天" + hour + "时" + min + "分" + sec + "秒";
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
