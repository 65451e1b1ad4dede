/*
 * Shows one refund application and lets the user accept it, reject it, or copy its order number.
 * initView reads itemId from the launching intent and requests the detail. The response fills the
 * text views and may start a countdown to the refund deadline. Accepting posts to the server and,
 * on success, shows a full-screen popup whose confirm button closes the screen. Rejecting hands
 * itemId to RejectRefundActivity. onDestroy disposes the detail request and cancels any countdown.
 */
package com.pririlix.sheshidu.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RefundTimeCountDown;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.TimeStampUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.OrderManagerPendingDetailsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/*
拒绝退款和 同意退款界面
 */
public class RefundDetailsActivity extends BaseActivity {

    /**
     * Raw string extra from the intent. It is parsed with Long.valueOf for both the detail request
     * and the allow request, so it must hold a decimal number.
     */
    private String itemId;
    @BindView(R.id.tv_refundid)
    TextView tvRefundid;
    @BindView(R.id.tv_refundtime)
    TextView tvRefundtime;
    @BindView(R.id.tv_refundids)
    TextView tvRefundids;
    @BindView(R.id.tv_refundtimes)
    TextView tvRefundtimes;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_refundname)
    TextView tvRefundname;
    @BindView(R.id.tv_refundusername)
    TextView tvRefundusername;
    @BindView(R.id.tv_refundremake)
    TextView tvRefundremake;
    @BindView(R.id.tv_refundtimes1)
    TextView tvRefundtimes1;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.tv_refundtime1)
    TextView tvRefundtime1;
    @BindView(R.id.tv_refundtime2)
    TextView tvRefundtime2;
    /**
     * Refund deadline and current time as returned by TimeStampUtils. Their difference sets the
     * countdown length.
     */
    private Long outTime;
    private Long thisTime;
    /**
     * Created only when enough time remains. Otherwise it stays null, which onDestroy checks.
     */
    private RefundTimeCountDown timer;
    private Disposable detailDisposable;

    /**
     * Popup pieces built in intData and reused by the allow-success handler, so intData must have
     * run before a successful allow response arrives.
     */
    private View mMenuView;
    private PopupWindow popupWindow;
    private TextView tv_sure;

    @Override
    public int getLayout() {
        return R.layout.activity_refund_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's content view.
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {

        baseTitle.setTextSize(18);
        baseTitle.setText("退款详情");
        baseTitle.setTextColor(Color.parseColor("#000000"));
        // getStringExtra returns null when no itemId was passed. Long.valueOf then throws
        // NumberFormatException, as it does for any non-numeric text.
        itemId = getIntent().getStringExtra("itemId");
        httpgetgetBusinessRefundApplyDetail(Long.valueOf(itemId));
    }

    @Override
    protected void intData() {
        popupWindow = new PopupWindow(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout root's own size attributes are not applied. The
        // popup sets MATCH_PARENT itself later.
        mMenuView = inflater.inflate(R.layout.refundpop, null);

        tv_sure = (TextView) mMenuView.findViewById(R.id.tv_sure);
    }


    private void httpgetgetBusinessRefundApplyDetail(long id) {
        // The subscription is kept in detailDisposable so onDestroy can stop it. The request runs
        // on the io scheduler and both consumers run on the main thread, which is why they touch
        // views directly.
        detailDisposable = RetrofitUtils.getIntance().create(ApiServer.class)
                .getBusinessRefundApplyDetail(id)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        Gson gson = new Gson();
                        try {
                            OrderManagerPendingDetailsBean detailsBean = gson.fromJson(responseBody.string(), OrderManagerPendingDetailsBean.class);
                            // Status 0 means success. Any other status shows the server's msg
                            // instead.
                            if (detailsBean.getStatus() == 0) {
                                thisTime = TimeStampUtils.date2TimeStamp();
                                // getRefundTimeOut is turned into a string and converted to a
                                // timestamp by TimeStampUtils before the subtraction below.
                                outTime = Long.valueOf(TimeStampUtils.dateToStamp(String.valueOf(detailsBean.getData().getRefundTimeOut())));
                                tvRefundid.setText("退款编号：" + detailsBean.getData().getOutTradeNo());
                                tvRefundids.setText("订单编号：" + detailsBean.getData().getOutTradeNo());
                                tvRefundtimes.setText("下单时间：" + detailsBean.getData().getOrderCreateTime());
                                tvRefundtimes1.setText("申请时间：" + detailsBean.getData().getApplyRefundTime());
                                tvMoney.setText(String.valueOf(detailsBean.getData().getApplyRefundAmount()));
                                tvRefundname.setText("活动场次：" + detailsBean.getData().getGroupName());
                                tvRefundusername.setText("用户昵称：" + detailsBean.getData().getNickName());
                                tvRefundremake.setText("退款原因：" + detailsBean.getData().getRefundReason());
                                // Remaining time until the deadline, read as milliseconds, since
                                // one day is written as 24*60*60*1000.
                                Long iTime = outTime - thisTime;

                                // Less than 10000 ms (10 seconds) left counts as expired, giving
                                // no timer and only a toast. Otherwise the countdown is capped at
                                // one day. For example, 30 hours left (108000000) becomes
                                // 86400000, while 2 hours left (7200000) is used as is.
                                if (iTime >= 10000) {
                                    if ((outTime - thisTime) >= (24 * 60 * 60 * 1000)) {
                                        iTime = (long) (24 * 60 * 60 * 1000);
                                    }

                                    Log.e("过期时间ss", "-----" + iTime);
                                    // Given the three refund-time views and a 1000 ms interval.
                                    timer = new RefundTimeCountDown(RefundDetailsActivity.this, iTime, 1000, tvRefundtime, tvRefundtime1, tvRefundtime2);
                                    timer.start();
                                } else {
                                    ToastUtil.showShort(RefundDetailsActivity.this, "退款倒计时已结束，系统已自动退款");
                                }


                            } else {
                                ToastUtil.showShort(RefundDetailsActivity.this, detailsBean.getMsg());
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            ToastUtil.showShort(RefundDetailsActivity.this, "获取退款详情失败");
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        ToastUtil.showShort(RefundDetailsActivity.this, "获取退款详情失败");
                    }
                });
    }

    /**
     * Sends the acceptance for the given id. When the status field reads "0" it shows the
     * confirmation popup; otherwise it shows the server's msg.
     */
    private void httpallowBusinessRefundApply(long id) {
        RetrofitUtils.getIntance().create(ApiServer.class)
                .allowBusinessRefundApply(id)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(responseBody.string());
                            // getString returns the value as text even when the JSON holds a
                            // number, so comparing with "0" covers both forms.
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("0")) {
                                try {
                                    // Confirming dismisses the popup and finishes this activity.
                                    tv_sure.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View arg0) {
                                            popupWindow.dismiss();
                                            finish();
                                        }
                                    });

                                    popupWindow.setOutsideTouchable(true);
                                    popupWindow.setContentView(mMenuView);
                                    popupWindow.setClippingEnabled(false);
                                    popupWindow
                                            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                    // MATCH_PARENT both ways, so the popup covers the whole window.
                                    popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                    popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                                    popupWindow.setFocusable(true);
                                    // An alpha of 0xb0 over black dims whatever lies outside the
                                    // popup's content.
                                    ColorDrawable colorDrawable = new ColorDrawable(0xb0000000);
                                    // 设置弹出窗体的背景

                                    popupWindow.setBackgroundDrawable(colorDrawable);
                                    // The refreshs view only supplies the window token.
                                    // Gravity.CENTER with zero offsets places the full-size popup
                                    // over the window.
                                    popupWindow.showAtLocation((View) 
                                            findViewById(R.id.refreshs), Gravity.CENTER, 0, 0);
                                } catch (Exception e) {

                                    e.printStackTrace();
                                }


                            } else {
                                ToastUtil.showShort(mContext, msg);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        ToastUtil.showShort(mContext, "操作失败，请重试");
                    }
                });
    }


    @OnClick({R.id.base_back, R.id.tv_copy, R.id.tv_refuse, R.id.tv_allow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the order-number line as displayed, label prefix included. trim removes
                // only surrounding whitespace.
                cmb.setPrimaryClip(ClipData.newPlainText(null, tvRefundids.getText().toString().trim()));
                ToastUtil.showShort(mContext, "已复制到粘贴板");
                break;
            case R.id.tv_refuse:
                if (DontDobleClickUtils.isFastClick()) {
                    // Registers this activity with MyApp under the name RefundDetailsActivity
                    // before RejectRefundActivity opens with the same itemId.
                    MyApp.addDestoryActivity(com.pririlix.sheshidu.activity.RefundDetailsActivity.this, "RefundDetailsActivity");
                    Intent intent = new Intent(RefundDetailsActivity.this, RejectRefundActivity.class);
                    intent.putExtra("itemId", itemId);
                    startActivity(intent);
                }
                break;
            case R.id.tv_allow:
                if (DontDobleClickUtils.isFastClick()) {
                    httpallowBusinessRefundApply(Long.valueOf(itemId));
                }

                break;
            case R.id.base_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing keeps the detail callback from writing to views of a destroyed activity.
        if (detailDisposable != null) {
            detailDisposable.dispose();
        }

        try {
            // timer exists only when a countdown was started. Null is the normal case for expired
            // refunds or failed loads.
            if (timer != null) {
                timer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
