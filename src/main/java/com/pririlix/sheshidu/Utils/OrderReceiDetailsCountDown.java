/*
 * Counts down on a TextView. Each tick splits the remaining time into hours, minutes and seconds
 * and sets a sentence chosen by type with the time in bold. Types 0, 2, 3, 4 and 5 have sentences;
 * any other type leaves the text unchanged, although the colour and size are still set.
 */
package com.pririlix.sheshidu.Utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.TypedValue;
import android.widget.TextView;

import com.pririlix.sheshidu.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 陪玩接单详情（大神一方）的倒计时提示，文字按订单状态 type 选择（与用户一方的 PlayTimeCountDown 对应）；
 * 结束时发 EventBus "eveorderalldata"，接单列表据此刷新。
 */
public class OrderReceiDetailsCountDown extends CountDownTimer {

    private TextView hourTv;
    private int type;
    private Activity activity;

    public OrderReceiDetailsCountDown(Activity activity, long millisInFuture, long countDownInterval, TextView hourTv, int type) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.hourTv = hourTv;
        this.type = type;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Colour and size are set on every tick, so they override whatever the view had before the
        // countdown started.
        hourTv.setTextColor(activity.getResources().getColor(R.color.ablacks));
        // Splits the remainder. For example, 3,723,500 ms gives 1 hour, 2 minutes and 3 seconds,
        // shown as 01小时02分03秒.
        long hours = millisUntilFinished / (1000 * 60 * 60);
        long minutes = millisUntilFinished / (1000 * 60) - hours * 60;
        long seconds = millisUntilFinished / 1000 - hours * 60 * 60 - minutes * 60;
        // Values below 10 get a leading zero. Hours are not wrapped at 24, so 30 hours show as
        // 30小时.
        String time = (hours < 10 ? "0" + hours : hours) + "小时"
                + (minutes < 10 ? "0" + minutes : minutes) + "分"
                + (seconds < 10 ? "0" + seconds : seconds) + "秒";
        switch (type) {
            case 0:
                // Html.fromHtml turns the <b> tags into a bold span around the time only.
                hourTv.setText(Html.fromHtml("请在 <b>" + time + "</b> 内接单，超时将自动取消订单"));
                break;
            case 2:
                hourTv.setText(Html.fromHtml("服务中，用户 <b>" + time + "</b> 内未确认完成将自动确认"));
                break;
            case 3:
                hourTv.setText(Html.fromHtml("用户申请取消订单，请在 <b>" + time + "</b> 内处理，超时将自动退款"));
                break;
            case 4:
                hourTv.setText(Html.fromHtml("用户申请退款，请在 <b>" + time + "</b> 内处理，超时将自动退款"));
                break;
            case 5:
                hourTv.setText(Html.fromHtml("您已拒绝退款，用户可在 <b>" + time + "</b> 内发起申诉"));
                break;
        }
        hourTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    }

    @Override
    public void onFinish() {
        // The text is not changed here, so the sentence from the last tick stays on screen.
        EventBus.getDefault().post("eveorderalldata");
    }
}
