/*
 * Shows the refund detail screen for one order, runs a countdown on three time views and lets the
 * user cancel the pending refund. initView reads outTradeNo and timeout from the Intent and picks
 * the countdown length. An empty timeout gives a fixed three hours; otherwise the countdown runs
 * for the time left until the parsed timeout, cut to three hours when a day or more remains, and
 * does not start when under ten seconds remain. The cancel button sends outTradeNo as a number to
 * cancelBusinessRefundApply. onDestroy cancels the timer so it stops ticking once the screen is
 * closed.
 */
package com.pririlix.sheshidu.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RefundTimeCountDown;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.TimeStampUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 退款详情
 */

public class UserRefundDealisActivity extends BaseActivity {


    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.tv_refundid)
    TextView tvRefundid;
    @BindView(R.id.tv_refundtime)
    TextView tvRefundtime;
    @BindView(R.id.tv_refundtime1)
    TextView tvRefundtime1;
    @BindView(R.id.tv_refundtime2)
    TextView tvRefundtime2;

    private String outTradeNo;
    private String timeout;
    private RefundTimeCountDown timer;

    /**
     * Countdown length in milliseconds: 10,800,000 is 3 × 60 × 60 × 1000, three hours; when
     * timeout is set it is overwritten with the parsed deadline.
     */
    private long statTime = 10800000L;
    /**
     * Must be in the same units as dateToStamp's result, since the two are subtracted to get the
     * time left.
     */
    private long thisTime;//当前时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        baseTitle.setTextSize(18);
        baseTitle.setText("退款详情");
        baseTitle.setTextColor(Color.parseColor("#000000"));

        outTradeNo = getIntent().getStringExtra("outTradeNo");
        timeout = getIntent().getStringExtra("timeout");

        try {
            thisTime = TimeStampUtils.date2TimeStamp();
            // A null timeout makes isEmpty throw; the catch below absorbs it and no countdown
            // starts.
            if (!timeout.isEmpty()) {
                statTime = Long.valueOf(TimeStampUtils.dateToStamp(timeout));

                // Example: a deadline 2 hours ahead gives 7,200,000 ms and a 2-hour countdown; 30
                // hours ahead passes the 86,400,000 ms (one day) limit and is cut to 10,800,000
                // ms; 5 seconds ahead is below 10,000 ms and starts nothing.
                long millisLeft = statTime - thisTime;
                if (millisLeft >= 10000) {

                    if (statTime - thisTime >= 86400000L) {
                        millisLeft = 10800000L;
                    }
                    Log.e("过期时间ss", "-----" + millisLeft);

                    // Ticks every 1000 ms, and the three time views are handed to
                    // RefundTimeCountDown to write into.
                    timer = new RefundTimeCountDown(this, millisLeft, 1000, tvRefundtime, tvRefundtime1, tvRefundtime2);
                    timer.start();
                }

            } else {
                // The refund form passes an empty timeout, so a freshly submitted refund always
                // ends up here with three hours.
                statTime = 10800000L;
                timer = new RefundTimeCountDown(this, statTime, 1000, tvRefundtime, tvRefundtime1, tvRefundtime2);
                timer.start();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void intData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_user_refund_dealis;
    }

    /**
     * btn_left sends the cancel request; btn_right is bound but does nothing.
     */
    @OnClick({R.id.base_back, R.id.btn_left, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                if (DontDobleClickUtils.isFastClick()) {
                    // outTradeNo must hold a decimal integer because Long.valueOf parses it, and
                    // the request is sent only when isFastClick returns true.
                    httpcancelBusinessRefundApply(Long.valueOf(outTradeNo));

                }
                break;
            case R.id.base_back:

                finish();
                break;
            case R.id.btn_right:


                break;
        }
    }

    /**
     * On status "0" this shows msg and closes the screen. Other statuses show msg, and network
     * or reply errors show a failure toast.
     */
    private void httpcancelBusinessRefundApply(long outTradeNo) {

        RetrofitUtils.getIntance()
                .create(ApiServer.class)
                .cancelBusinessRefundApply(outTradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {
                        try {
                            JSONObject jsonObject = new JSONObject(body.string());
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("0")) {
                                // Success closes the screen after showing the server's msg; the
                                // countdown is stopped by onDestroy.
                                ToastUtil.showShort(mContext, msg);
                                finish();
                            } else {
                                ToastUtil.showShort(mContext, msg);
                            }
                        } catch (Exception e) {
                            // Reached on an unreadable body or a missing status or msg key, which
                            // shows the generic failure text instead of msg.
                            e.printStackTrace();
                            ToastUtil.showShort(mContext, "取消退款失败，请稍后重试");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        System.out.print(throwable);
                        ToastUtil.showShort(mContext, "取消退款失败，请稍后重试");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer stays null when no countdown was started, hence the check; cancelling keeps it
        // from ticking after the activity is destroyed.
        try {
            if (timer != null) {
                timer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
