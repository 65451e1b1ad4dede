/*
 * A CountDownTimer that, on each tick, disables the given TextView and rewrites its text with the
 * remaining time as two-digit hours, minutes and seconds inside an order-status sentence chosen by
 * type. When the countdown ends it posts the string "playOrder_timeOut" on the default EventBus.
 * The caller builds it with the total duration and the tick interval and then starts it. The
 * activity is only used to look up a colour resource. A type other than 0, 2, 3, 4 or 5 leaves the
 * text untouched on every tick.
 */
package com.pririlix.sheshidu.activity.playwithview.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.TypedValue;
import android.widget.TextView;

import com.pririlix.sheshidu.R;

import org.greenrobot.eventbus.EventBus;

public class PlayTimeCountDown extends CountDownTimer {

    private TextView hourTv;
    private int type = 0;
    private String StrHour;
    private String Strminute;
    private String Strsecond;
    private Activity activity;

    public PlayTimeCountDown(Activity activity, long millisInFuture, long countDownInterval, TextView hourTv, int type) {
        super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        this.hourTv = hourTv;
        // Seeded with the full duration so the field holds a value before the first tick arrives.
        // After that, onTick overwrites it.
        this.millisUntilFinished = millisInFuture;
        this.activity = activity;
        this.type = type;
    }

    private long millisUntilFinished;


    @Override
    public void onTick(long millisUntilFinished) {//计时过程中

        this.millisUntilFinished = millisUntilFinished;
        hourTv.setEnabled(false);//设置不能点击
        hourTv.setClickable(false);
        hourTv.setTextColor(activity.getResources().getColor(R.color.ablacks));
        hourTv.setTextSize(16);

        // Worked example: 3,725,000 ms gives hours = 1, minutes = 3725 / 60 - 60 = 2, seconds =
        // 3725 - 3600 - 120 = 5. It is shown as 01小时02分05秒.
        long hours = millisUntilFinished / (1000 * 60 * 60);//剩余总小时数
        long minutes = millisUntilFinished / (1000 * 60) - hours * 60;//计算分钟数
        long seconds = millisUntilFinished / 1000 - hours * 60 * 60 - minutes * 60;//计算秒数

        // Values below 10 get a leading zero. A remaining time of 100 hours or more prints three
        // hour digits.
        if (hours < 10) {//将小时转化为时间格式
            StrHour = "0" + hours + "小时";
        } else {
            StrHour = hours + "小时";
        }
        if (minutes < 10) {//将分钟转化为时间格式
            Strminute = "0" + minutes + "分";
        } else {
            Strminute = minutes + "分";
        }
        if (seconds < 10) {//将秒转化为时间格式
            Strsecond = "0" + seconds + "秒";
        } else {
            Strsecond = seconds + "秒";
        }
        // Html.fromHtml is needed so the <b> tags render the time in bold rather than appearing as
        // literal text.
        switch (type) {
            case 0:
                hourTv.setText(Html.fromHtml("已下单，<b>" + StrHour + Strminute + Strsecond + "</b> 内大神未接单将自动取消订单"));
                break;
            case 2:
                hourTv.setText(Html.fromHtml("请在 <b>" + StrHour + Strminute + Strsecond + "</b> 内确认服务完成，超时将自动确认"));
                break;
            case 3:
                hourTv.setText(Html.fromHtml("您申请取消订单，待大神同意，在 <b>" + StrHour + Strminute + Strsecond + "</b> 内大神未处理，将自动退款"));
                break;
            case 4:
                hourTv.setText(Html.fromHtml("您申退款，待大神同意，在  <b>" + StrHour + Strminute + Strsecond + "</b> 内大神未处理，将自动退款"));
                break;
            case 5:
                hourTv.setText(Html.fromHtml("大神拒绝退款，在 <b>" + StrHour + Strminute + Strsecond + "</b> 内可发起申诉"));
                break;
        }

        // This runs after setText and overrides the size of 16 set at the top of onTick, so each
        // tick ends at 12sp.
        hourTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);


    }

    @Override
    public void onFinish() {//计时结束
        // The TextView is not re-enabled here. It stays unclickable with its last countdown text
        // until other code changes it.
        EventBus.getDefault().post("playOrder_timeOut");
    }

}
