/*
 * Lets the user pay a group order with Alipay or WeChat, and sends each outcome it handles to
 * GroupBureauStactActivity. initView reads the amount, order number and expiry from the launching
 * intent, registers for EventBus string events and marks WeChat as selected. intData then starts a
 * countdown, or shows the timeout dialog if the order is nearly expired. Submitting asks the
 * server for a unified order and hands the result to one of two places: the Alipay SDK on a worker
 * thread, which answers through mHandler, or WxPayUtils, whose outcome comes back as a
 * "paySuccess" or "payerro" string event. The result screen receives "0" for success, "1" for
 * failure or "3" for timeout in its payType extra, together with the order number.
 */
package com.pririlix.sheshidu.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Dialog.BaseOneDialog;
import com.pririlix.sheshidu.Dialog.LoadingDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.IsInstallWeChatOrAliPay;
import com.pririlix.sheshidu.Utils.PayTimeCountDown;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.TimeStampUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.wxutils.WxPayUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.PayResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class GroupBureauPayActivity extends BaseActivity {


    @BindView(R.id.zhifubao)
    ImageView zhifubao;
    @BindView(R.id.pay_wx)
    ImageView pay_wx;
    @BindView(R.id.weixin)
    ImageView weixin;
    @BindView(R.id.pay_zhifubao)
    ImageView pay_zhifubao;
    @BindView(R.id.pay_moneyimg)
    ImageView moneyimg;
    @BindView(R.id.tvqianbao)
    TextView tvqianbao;
    /**
     * Starts at 2, so WeChat is shown as checked and a submit with no row tapped goes to WeChat;
     * the three check images are kept in step with this value wherever it changes.
     */
    private int payType = 2;
    //1：支付宝，2：微信，3：钱包
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.pay_Submit)
    TextView paySubmit;
    private String payMoneys;
    /**
     * Order number from the intent. On submit it is sent to the server as a long, so it must parse
     * with Long.valueOf; it is also passed to the result screen as orderNo.
     */
    private String outTradeNo;
    /**
     * Expiry as the string stamp that TimeStampUtils.dateToStamp produced from the intent's
     * orderTimeOut; intData treats an empty value as having no expiry.
     */
    private String orderTimeOut;
    private PayTimeCountDown timer;
    private LoadingDialog GoloadingDialog;
    /**
     * Countdown length given to PayTimeCountDown; intData replaces this default with the remaining
     * time before it creates the timer.
     */
    private long timeOut=50000l;
    @BindView(R.id.tvprice)
    TextView tvprice;
    @BindView(R.id.tvtime)
    TextView tvtime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    /**
     * Message.what used for the Alipay result map that the pay thread in httpAliPay posts.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    try {
                        // The unchecked cast holds because the only message sent with SDK_PAY_FLAG
                        // carries the map returned by payV2.
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        payResult.getResult();// 同步返回需要验证的信息
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 支付成功
                            MyApp.addDestoryActivity(GroupBureauPayActivity.this,"GroupBureauPayActivity");
                            Intent intent = new Intent(GroupBureauPayActivity.this, GroupBureauStactActivity.class);
                            intent.putExtra("payType","0");
                            intent.putExtra("orderNo",outTradeNo);
                            startActivity(intent);
                        } else {
                            if (!TextUtils.equals(resultStatus, "6001")){
                                // 除用户取消（6001）外的其他值判断为支付失败
                                MyApp.addDestoryActivity(GroupBureauPayActivity.this,"GroupBureauPayActivity");
                                Intent intent = new Intent(GroupBureauPayActivity.this, GroupBureauStactActivity.class);
                                intent.putExtra("payType","1");
                                intent.putExtra("orderNo",outTradeNo);
                                startActivity(intent);
                            }
                        }
                    } catch (Exception e) {
                        // A failure while reading the result is only printed; the user stays here
                        // with no feedback.
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
      // Any exception here, including one from TimeStampUtils.dateToStamp, is printed and
      // swallowed, and every field meant to be set after the failing step keeps its previous
      // value.
      try {
          GoloadingDialog=new LoadingDialog(this,"正在前往支付...");
          // The check avoids the exception EventBus throws when the same subscriber registers
          // twice; registering also hands any pending sticky String event straight to
          // notifyWxpaySuccess.
          if (!EventBus.getDefault().isRegistered(this)) {
              EventBus.getDefault().register(this);
          }
          baseTitle.setTextSize(18);
          baseTitle.setText("订单支付");
          baseTitle.setTextColor(Color.parseColor("#000000"));
          payMoneys=getIntent().getStringExtra("moneys");
          outTradeNo=getIntent().getStringExtra("outTradeNo");
          orderTimeOut=TimeStampUtils.dateToStamp(getIntent().getStringExtra("orderTimeOut"));
          tvprice.setText(payMoneys);
          if (payType==1){
              pay_zhifubao.setImageDrawable(getResources().getDrawable(R.mipmap.paycheck_true));
              pay_wx.setImageDrawable(getResources().getDrawable(R.mipmap.paycheck_false));
              moneyimg.setImageDrawable(getResources().getDrawable(R.mipmap.paycheck_false));
          }else {
              pay_wx.setImageDrawable(getResources().getDrawable(R.mipmap.paycheck_true));
              pay_zhifubao.setImageDrawable(getResources().getDrawable(R.mipmap.paycheck_false));
              moneyimg.setImageDrawable(getResources().getDrawable(R.mipmap.paycheck_false));
          }
          paySubmit.setVisibility(View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Current time stamp from TimeStampUtils.date2TimeStamp; it is used only to compute and log
     * the remaining time.
     */
    long currentStamp=0;
    @Override
    protected void intData() {
        // Remaining time is expiry minus now. Example: an expiry of 1000600000 and a current stamp
        // of 1000000000 give 600000, which is at least 10000, so it is capped to 300000 and the
        // timer runs with 1000 steps. A remainder of 9000 shows the timeout dialog and starts no
        // timer. An empty expiry starts a full 300000 countdown.
        if (!orderTimeOut.isEmpty()){
            try {
                currentStamp = TimeStampUtils.date2TimeStamp();
                timeOut = Long.valueOf(orderTimeOut) - currentStamp;
                Log.e("过期时间", currentStamp + "-----" + timeOut);
                if (timeOut>=10000) {
                    if (timeOut>=300000){
                        timeOut = 300000;
                    }
                    Log.e("过期时间ss", currentStamp + "-----" + timeOut);
                    timer = new PayTimeCountDown(GroupBureauPayActivity.this, timeOut, 1000, tvtime);
                    timer.start();
                }else {
                    // Below the 10000 threshold the order counts as lost; only the OK button acts,
                    // opening the result screen with payType 3, and the cancel callback is empty.
                    new BaseOneDialog(false,GroupBureauPayActivity.this, "支付超时",
                            "订单已取消请重新下单", "我知道了", "",
                            new BaseOneDialog.OnOkClickListener() {
                                @Override
                                public void onOkClick() {
                                    MyApp.addDestoryActivity(GroupBureauPayActivity.this,"GroupBureauPayActivity");
                                    Intent intent = new Intent(GroupBureauPayActivity.this, GroupBureauStactActivity.class);
                                    intent.putExtra("payType","3");
                                    intent.putExtra("orderNo",outTradeNo);
                                    startActivity(intent);
                                }
                            }, new BaseOneDialog.OnCancelClickListener() {
                        @Override
                        public void onCancelClick() {

                        }
                    }).show();
                }
            }catch (ParseException e){
                // A ParseException from date2TimeStamp is only printed, leaving neither a timer
                // nor a dialog.
                e.printStackTrace();
            }
        }else {
            timer = new PayTimeCountDown(GroupBureauPayActivity.this, 300000, 1000, tvtime);
            timer.start();
        }
    }


    @Override
    public int getLayout() {
        return R.layout.activity_group_bureau_pay;
    }

    /**
     * 支付宝支付
     */
    private void httpAliPay(long orderno) {
        // Asks the server's aliUnifiedOrder endpoint for an order string. The request runs on the
        // IO scheduler and the response is handled on the main thread; the loading dialog stays up
        // until one of the branches dismisses it.
        GoloadingDialog.show();
        RetrofitUtils.getIntance().create(ApiServer.class)
                .aliUnifiedOrder(orderno)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            // Expects status, msg and data, where status "0" means success and
                            // data is itself a JSON string whose result is the order string for
                            // the SDK. A JSONException from a missing key escapes the
                            // JsonSyntaxException catch, so RxJava passes it to the error
                            // consumer, which dismisses the dialog.
                            JSONObject jsonObject = new JSONObject(responseBody.string().toString());
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("0")) {
                                GoloadingDialog.dismiss();
                                String datas = jsonObject.getString("data");
                                JSONObject jsondata = new JSONObject(datas);
                                final String result = jsondata.getString("result");
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // payV2 blocks until the Alipay flow ends, which is why it
                                        // runs on its own thread; true asks the SDK to show its
                                        // loading view, and the returned map reaches the main
                                        // thread through mHandler.
                                        PayTask alipay = new PayTask(GroupBureauPayActivity.this);
                                        Map<String, String> result2 = alipay.payV2(result, true);
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result2;
                                        mHandler.sendMessage(msg);
                                    }
                                };

                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                                // Selecting Alipay here keeps the check images matching the method
                                // that was just launched.
                                payType=1;
                                pay_zhifubao.setImageDrawable(getResources().getDrawable(R.mipmap.paycheck_true));
                                pay_wx.setImageDrawable(getResources().getDrawable(R.mipmap.paycheck_false));
                                moneyimg.setImageDrawable(getResources().getDrawable(R.mipmap.paycheck_false));
                            } else {
                                GoloadingDialog.dismiss();
                                ToastUtil.showShort(GroupBureauPayActivity.this, "支付失败，请联系客服!");
                            }
                        } catch (JsonSyntaxException e) {
                            GoloadingDialog.dismiss();
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        GoloadingDialog.dismiss();
                    }
                });

    }

    /**
     * 微信支付
     */
    private void httpWxPay(long orderNo) {
        // Same flow as httpAliPay, but against wxUnifiedOrder. Here data.result is one more nested
        // JSON string, and WxPayUtils.startWx receives only its prepay_id. The outcome arrives
        // later as an EventBus string rather than through a handler message.
        GoloadingDialog.show();
        RetrofitUtils.getIntance().create(ApiServer.class)
                .wxUnifiedOrder(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                                JSONObject jsonObject = new JSONObject(responseBody.string().toString());
                                String status = jsonObject.getString("status");
                                String msg = jsonObject.getString("msg");
                            if (status.equals("0")) {
                                    GoloadingDialog.dismiss();
                                    String data = jsonObject.getString("data");
                                    JSONObject o = new JSONObject(data);
                                    String result = o.getString("result");
                                    JSONObject o1 = new JSONObject(result);
                                    String prepay_id = o1.getString("prepay_id");
                                    WxPayUtils.startWx(mContext,prepay_id);
                                    payType=2;
                                    pay_wx.setImageDrawable(getResources().getDrawable(R.mipmap.paycheck_true));
                                    pay_zhifubao.setImageDrawable(getResources().getDrawable(R.mipmap.paycheck_false));
                                    moneyimg.setImageDrawable(getResources().getDrawable(R.mipmap.paycheck_false));
                                } else {
                                    GoloadingDialog.dismiss();
                                    ToastUtil.showShort(GroupBureauPayActivity.this, "支付失败，请联系客服!");
                                }
                            } catch (JsonSyntaxException e) {
                                GoloadingDialog.dismiss();
                                e.printStackTrace();
                            }
                        }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network errors, and parse errors passed on from the success consumer,
                        // are only printed; the user sees the dialog close with no toast.
                        System.out.print(throwable);
                        GoloadingDialog.dismiss();
                    }
                });

    }

    /**
     * Sticky, so an outcome posted while this activity is not registered is delivered once it
     * registers. POSTING runs the handler on the poster's thread. Each String event reaches both
     * this method and PayTiemOut, and each ignores values it does not handle.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING/*事件的处理在发布事件的线程中执行*/)
    public void notifyWxpaySuccess(String action) {
      try {
        switch (action) {
            case "paySuccess":
                MyApp.addDestoryActivity(GroupBureauPayActivity.this,"GroupBureauPayActivity");
                Intent intent = new Intent(GroupBureauPayActivity.this, GroupBureauStactActivity.class);
                intent.putExtra("payType","0");
                intent.putExtra("orderNo",outTradeNo);
                startActivity(intent);
                break;
            case "payerro":
                MyApp.addDestoryActivity(GroupBureauPayActivity.this,"GroupBureauPayActivity");
                Intent intent1 = new Intent(GroupBureauPayActivity.this, GroupBureauStactActivity.class);
                intent1.putExtra("payType","1");
                intent1.putExtra("orderNo",outTradeNo);
                startActivity(intent1);
                break;
        }
        // Removing the sticky event stops a later registration from receiving it again; any string
        // is removed this way, including one that neither case matched.
        EventBus.getDefault().removeStickyEvent(action);
      }catch (Exception e){
          e.printStackTrace();
      }
    }
    /**
     * 订单由于未支付超时
     */
    @Subscribe(threadMode = ThreadMode.MAIN/*事件的处理主界面中执行*/)
    public void PayTiemOut(String action) {
      // Acts only on the "timeOut" string and runs on the main thread, showing the same dialog
      // intData uses for an order already past its limit.
      try {
          if (action.equals("timeOut")) {
              //弹出dialog显示
              new BaseOneDialog(false, GroupBureauPayActivity.this, "支付超时",
                      "订单已取消请重新下单", "我知道了", "",
                      new BaseOneDialog.OnOkClickListener() {
                          @Override
                          public void onOkClick() {
                              MyApp.addDestoryActivity(GroupBureauPayActivity.this,"GroupBureauPayActivity");
                              Intent intent = new Intent(GroupBureauPayActivity.this, GroupBureauStactActivity.class);
                              intent.putExtra("payType","3");
                              intent.putExtra("orderNo",outTradeNo);
                              startActivity(intent);
                          }
                      }, new BaseOneDialog.OnCancelClickListener() {
                  @Override
                  public void onCancelClick() {

                  }
              }).show();
          }
      }catch (Exception e){
          e.printStackTrace();
      }
    }
    /**
     * Taps arrive through the binder's debouncing listeners. Row taps only change payType and the
     * check images; pay_Submit decides what to do from the current payType.
     */
    @OnClick({R.id.base_back, R.id.pay_Submit,R.id.rl_wx,R.id.rl_zhifubao,R.id.rl_moneybao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                endpage();
                break;
            case R.id.rl_wx:
                payType=2;
                pay_wx.setImageDrawable(getResources().getDrawable(R.mipmap.paycheck_true));
                pay_zhifubao.setImageDrawable(getResources().getDrawable(R.mipmap.paycheck_false));
                moneyimg.setImageDrawable(getResources().getDrawable(R.mipmap.paycheck_false));
                break;
            case R.id.rl_zhifubao:
                payType=1;
                pay_zhifubao.setImageDrawable(getResources().getDrawable(R.mipmap.paycheck_true));
                pay_wx.setImageDrawable(getResources().getDrawable(R.mipmap.paycheck_false));
                moneyimg.setImageDrawable(getResources().getDrawable(R.mipmap.paycheck_false));
                break;
            case R.id.rl_moneybao:
                payType=3;
                moneyimg.setImageDrawable(getResources().getDrawable(R.mipmap.paycheck_true));
                pay_wx.setImageDrawable(getResources().getDrawable(R.mipmap.paycheck_false));
                pay_zhifubao.setImageDrawable(getResources().getDrawable(R.mipmap.paycheck_false));
                break;
            case R.id.pay_Submit:
                // Each branch checks that the payment app is installed before calling the server,
                // so no unified order is requested without it; Long.valueOf throws
                // NumberFormatException for a non-numeric outTradeNo.
                if (payType==1) {
                    if (IsInstallWeChatOrAliPay.checkAliPayInstalled(this)) {
                        httpAliPay(Long.valueOf(outTradeNo));
                    }else {
                        ToastUtil.showShort(this,"请安装支付宝进行支付!");
                    }
                    payType=1;
                }else if (payType==2){
                    if (IsInstallWeChatOrAliPay.isWeixinAvilible(this)){
                        httpWxPay(Long.valueOf(outTradeNo));
                    }else {
                        ToastUtil.showShort(this,"请安装微信进行支付!");
                    }
                    payType=2;
                }else if (payType==3){
                    // The wallet row can be selected, but submitting with it only shows a
                    // not-supported toast.
                    ToastUtil.showShort(this,"暂不支持钱包余额支付!");
                }
                break;
        }
    }
    private void endpage() {
        // Asks before leaving. The continue button's callback is empty, so the user stays on this
        // screen; only the leave button finishes the activity.
        new BaseDialog(mContext, "确认要退出支付吗？",
                "您的订单还未支付完成，请尽快支付。", "继续支付", "确认离开", new BaseDialog.OnOkClickListener() {
            @Override
            public void onOkClick() {
            }
        }, new BaseDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                finish();
            }
        }).show();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode==KeyEvent.KEYCODE_BACK){
            endpage();

            // Returning true consumes the back key, so back only closes the screen through
            // endpage's leave button.
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
       // Drops pending Alipay result messages so none opens the result screen after destruction,
       // then unregisters from EventBus and cancels the countdown, printing any exception.
       try {
           if (mHandler != null) {
               mHandler.removeCallbacksAndMessages(null);
               EventBus.getDefault().unregister(this);
           }
           if (timer != null) {
               timer.cancel();
           }
       }catch (Exception e){
           e.printStackTrace();
       }
    }
}
