/*
 * Runs a two-step coin top-up flow built from two full-screen popups. The constructor starts
 * loading the coin packages, registers for EventBus and inflates both popups. showPop shows a
 * three-column grid of packages, and its pay button hands over to a second popup where the user
 * picks Alipay or WeChat. Submitting creates a server order. The Alipay result comes back through
 * mHandler and the WeChat result through the sticky String subscriber; both share the selection
 * fields and aliPayorderNo. A success refreshes user info and posts "payDialog_success", while a
 * failure or cancel cancels the stored order. onDestroy must be called to unregister.
 */
package com.pririlix.sheshidu.Dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.IsInstallWeChatOrAliPay;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.wxutils.WxPayUtils;
import com.pririlix.sheshidu.activity.BaseWebViewActivity;
import com.pririlix.sheshidu.adapter.NewDubiListAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.AliPayBean;
import com.pririlix.sheshidu.bean.AlipayOderBean;
import com.pririlix.sheshidu.bean.MyPersonalBean;
import com.pririlix.sheshidu.bean.PayResult;
import com.pririlix.sheshidu.bean.SelectDuBiBean;
import com.pririlix.sheshidu.bean.WxPayOrderBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayDialog {

    private  Activity activity;
    private   RelativeLayout rl_zhifubao,rl_wx;
    private PopupWindow PayPopupWindow;
    private View mMenuView;
    private LoadingDialog PayloadingDialog;
    private LoadingDialog GoloadingDialog;
    private TextView pay_Submit;
    private ImageView pay_zhifubao;
    private ImageView pay_wx;
    private TextView paysmoney_tv;
    private ImageView Img_Close;

    /**
     * Payment channel chosen in the pay popup: 1 sends the order through httpAliPay and 2 through
     * httpWxPay. It starts at 2 and is set back to 2 after every submit, so each new pay popup
     * opens with WeChat checked.
     */
    private int payType = 2;

    private PopupWindow ChoosePopupWindow;

    private View mMenuViews;
    private RecyclerView recycle_dubi;
    private TextView Tv_payMast;
    private TextView Tvxieyi;
    private ImageView Img_Closes;
    /**
     * Package list from the last successful httpGetDcoinList response; it stays null until that
     * response arrives, and the adapter shows the same list.
     */
    List<SelectDuBiBean.DataBean> duBiListdata;
    /**
     * Index of the package the user tapped, or -1 when nothing has been tapped; with -1 the
     * binding callback treats item 0 as selected. It is reset to -1 whenever a popup is closed or
     * a payment attempt ends.
     */
    private int currentPosition = -1;
    private NewDubiListAdapter newDubiListAdapter;
    /**
     * Coin count, price (truncated to two decimals) and id of the selected package, kept as
     * strings; both order requests read them when they build the order body.
     */
    private String dubinumber;
    private String dubimoney;
    private String dubiId;
    /**
     * Order number returned by the most recent order request on either channel; the failure and
     * cancel paths send it to httpcancelOrderInfo.
     */
    private String aliPayorderNo;

    /**
     * Both popups are built once here and reused on every show, so listeners and selection state
     * carry over between openings. The package request starts first, but its result is only
     * delivered later on the main thread, so the adapter exists by the time setNewData runs.
     */
    public PayDialog(Activity activity) {
        httpGetDcoinList();
        this.activity = activity;
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }

        PayloadingDialog = new LoadingDialog(activity, "正在查询支付结果...");
        GoloadingDialog = new LoadingDialog(activity, "正在前往支付...");
        ChoosePopupWindow = new PopupWindow(activity);
        mMenuViews = ((LayoutInflater)activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.paychoose_pop, null);
        recycle_dubi =  mMenuViews.findViewById(R.id.recycledubi);
        Tv_payMast =  mMenuViews.findViewById(R.id.Tv_payMast);
        Tvxieyi =  mMenuViews.findViewById(R.id.Tvxieyi);
        Img_Closes =  mMenuViews.findViewById(R.id.Img_Close);

         // Lays the packages out three per row.
         recycle_dubi.setLayoutManager(new GridLayoutManager(activity,3));


        // The item layout is fixed when the dialog is built: "isNewUser" equal to "1" picks
        // item_firstdubilist. Later changes to that preference do not swap the layout, but they do
        // change how the coin count is computed.
        if (SpUtils.getString(activity,"isNewUser") .equals("1")){
            newDubiListAdapter = new NewDubiListAdapter(R.layout.item_firstdubilist);
        }else {
            newDubiListAdapter = new NewDubiListAdapter(R.layout.item_dubilist);
        }


        // A tap records the position and redraws every item so that only the tapped one gets the
        // selected background, then copies that package into dubinumber, dubimoney and dubiId.
        newDubiListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                currentPosition = position;
                newDubiListAdapter.notifyDataSetChanged();
                if (SpUtils.getString(activity,"isNewUser").equals("1")){
                    // New users are credited the base amount plus the bonus. For example,
                    // getDcoinAmount 60 and getGiveAmount 10 give dubinumber "70", while other
                    // users get "60".
                    dubinumber = String.valueOf(Integer.valueOf(duBiListdata.get(position).getDcoinAmount())+ Integer.valueOf(duBiListdata.get(position).getGiveAmount()));
                }else {
                    dubinumber = duBiListdata.get(position).getDcoinAmount()+"";
                }
                dubimoney = truncateToTwoDecimals(duBiListdata.get(position).getPrice()+"");
                dubiId =duBiListdata.get(position).getId()+"";
            }
        });
         // Runs for each bound item and sets only its background. Before any tap, binding item 0
         // also writes its values into the selection fields, so paying without tapping buys the
         // first package.
         newDubiListAdapter.setItemSelectedCallBack(new NewDubiListAdapter.ItemSelectedCallBack() {
             @Override
             public void convert(BaseViewHolder helper, int position) {
                 LinearLayout ll_dubi = helper.getView(R.id.ll_dubi);
                 // The -1 branch keeps the default selection in step with the data. Whenever item
                 // 0 is rebound after a reset, the fields return to the first package.
                 if (currentPosition == -1) {
                     if (position == 0) {
                         if (SpUtils.getString(activity,"isNewUser").equals("1")){
                             dubinumber = String.valueOf(Integer.valueOf(duBiListdata.get(position).getDcoinAmount())+ Integer.valueOf(duBiListdata.get(position).getGiveAmount()));
                         }else {
                             dubinumber = duBiListdata.get(position).getDcoinAmount()+"";
                         }
                         dubimoney = truncateToTwoDecimals(duBiListdata.get(position).getPrice()+"");
                         dubiId =duBiListdata.get(position).getId()+"";

                         ll_dubi.setBackground(activity.getDrawable(R.drawable.jjjjjjj));
                     } else {
                         ll_dubi.setBackground(activity.getDrawable(R.drawable.wallet_item_bg));
                     }
                 } else {
                     if (position == currentPosition) {
                         ll_dubi.setBackground(activity.getDrawable(R.drawable.jjjjjjj));
                     } else {
                         ll_dubi.setBackground(activity.getDrawable(R.drawable.wallet_item_bg));
                     }
                 }
             }
         });

        PayPopupWindow = new PopupWindow(activity);
        mMenuView = ((LayoutInflater)activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.pay_pop, null);
        pay_Submit =  mMenuView.findViewById(R.id.pay_Submit);
        pay_zhifubao =  mMenuView.findViewById(R.id.pay_zhifubao);
        pay_wx = mMenuView.findViewById(R.id.pay_wx);

        Img_Close = mMenuView.findViewById(R.id.Img_Close);

        paysmoney_tv =  mMenuView.findViewById(R.id.paysmoney_tv);

        rl_zhifubao = mMenuView.findViewById(R.id.rl_zhifubao);
        rl_wx = mMenuView.findViewById(R.id.rl_wx);
    }


    //订阅支付结果
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void notifyWxpaySuccess(String  results) {
        try {
            // Receives every String event, including results that were posted before registration,
            // because the subscription is sticky. "paySuccess", "payerro" and "paycance" are
            // handled; other strings, such as the "payDialog_success" this class posts itself,
            // match no case and are only removed as sticky events.
            switch (results) {
                case "paySuccess":
                    // Success is acted on only while "ifShowGifPop" is "true". An order request
                    // sets it, and the delayed task clears it, so the same success for one order
                    // produces one toast and one "payDialog_success".
                    if (SpUtils.getString(activity,"ifShowGifPop") .equals("true")){
                    PayloadingDialog.show();
                    // Keeps the "querying result" dialog up for 2000 ms before it refreshes user
                    // info, clears the selection and announces success.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            getUserInfor();
                            currentPosition=-1;
                            newDubiListAdapter.notifyDataSetChanged();
                            PayloadingDialog.dismiss();
                            SpUtils.putString(activity,"ifShowGifPop","false");
                            ToastUtil.showShort(activity, "支付成功！");
                            EventBus.getDefault().post("payDialog_success");
                        }
                    }, 2000);
                    }
                    break;
                // A failed or cancelled payment cancels the order whose number was stored when it
                // was created.
                case "payerro":
                    currentPosition=-1;
                    httpcancelOrderInfo(aliPayorderNo);
                    ToastUtil.showShort(activity, "支付失败！");
                    Log.e("支付结果", "支付失败");
                    break;
                case "paycance":
                    currentPosition=-1;
                    httpcancelOrderInfo(aliPayorderNo);
                    ToastUtil.showShort(activity, "支付取消！");
                    Log.e("支付结果", "支付取消");
                    break;
            }
            // Clears the sticky copy so that a later registration does not replay the same result.
            EventBus.getDefault().removeStickyEvent(results);  // 移除StickyEvent
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Called each time the user moves on from the package popup. It shows the selected price,
     * syncs the check icons with payType, and re-attaches listeners to the same views before
     * showing the pay popup above the "refreshs" view. Any exception is printed and the popup is
     * not shown.
     */
    private void initPoayPopWindow() {
        try {
        paysmoney_tv.setText(dubimoney);
        pay_Submit.setText("确认支付（¥" + dubimoney + ")");

        // The check icons follow payType rather than the last tap, so a popup reopened after a
        // submit shows WeChat checked again.
        if (payType == 1){
            pay_zhifubao.setImageDrawable(activity.getResources().getDrawable(R.mipmap.chek_trues));
            pay_wx.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_check_f));
        }else {
            pay_wx.setImageDrawable(activity.getResources().getDrawable(R.mipmap.chek_trues));
            pay_zhifubao.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_check_f));
        }

        rl_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 1;
                pay_zhifubao.setImageDrawable(activity.getResources().getDrawable(R.mipmap.chek_trues));
                pay_wx.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_check_f));

            }
        });
        rl_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 2;
                pay_wx.setImageDrawable(activity.getResources().getDrawable(R.mipmap.chek_trues));
                pay_zhifubao.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_check_f));
            }
        });


        // The popup is dismissed and payType is reset whether or not the app was found installed;
        // a missing app only produces a toast, and no order is created.
        pay_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payType  == 1 ){
                    if (IsInstallWeChatOrAliPay.checkAliPayInstalled(activity)) {
                        httpAliPay();
                    } else {
                        ToastUtil.showShort(activity, "请安装支付宝进行支付!");
                    }
                    PayPopupWindow.dismiss();
                    payType = 2;
                }else if (payType == 2){
                    if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {

                        httpWxPay();

                    } else {
                        ToastUtil.showShort(activity, "请安装微信进行支付!");
                    }
                    PayPopupWindow.dismiss();
                    payType = 2;
                }

            }
        });


        Img_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPosition=-1;
                PayPopupWindow.dismiss();
            }
        });

        // The popup fills the screen, so a touch released above the top of pop_layout counts as a
        // tap outside the panel and closes it. Returning true consumes all touches on the root
        // view.
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        currentPosition=-1;
                        PayPopupWindow.dismiss();
                    }
                }
                return true;
            }
        });
        // Window alpha is lowered before showing; the dismiss listener below restores it to 1.
        darkenBackground(0.5f);
        PayPopupWindow.setOutsideTouchable(true);
        PayPopupWindow.setContentView(mMenuView);
        PayPopupWindow.setClippingEnabled(false);
        PayPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Full-screen size lets the root view catch taps above the panel; the background drawable
        // is transparent, so only the panel is visible.
        PayPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        PayPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        PayPopupWindow.setFocusable(true);
        PayPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.color.transparent));

        PayPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
            PayPopupWindow.setAnimationStyle(R.style.take_photo_anim);

            // Anchored to the activity's "refreshs" view, so this only works in activities whose
            // layout has that id; otherwise the exception is caught and printed.
            PayPopupWindow.showAtLocation((View) activity.findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Sets the alpha of the whole activity window, with 0.5 to dim it behind a popup and 1 to
     * restore it, and adds FLAG_DIM_BEHIND. The flag is never cleared here.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgcolor;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }




    //支付宝充值的场景
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Receives the Alipay SDK result map that the payment thread sends as an SDK_PAY_FLAG message
     * and handles it on the Looper the Handler was created on, so toasts and dialogs run there
     * instead of on the payment thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                try {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // The status decides the branch: "9000" is handled as success, "6001" as a
                    // cancel, and any other value as a failure. The last two both cancel the
                    // stored order.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (SpUtils.getString(activity,"ifShowGifPop") .equals("true")){
                            // Success handling matches the WeChat path: it is gated on
                            // "ifShowGifPop", waits 2000 ms, then refreshes and posts
                            // "payDialog_success". Unlike that path, it does not redraw the
                            // adapter here.
                            PayloadingDialog.show();
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    getUserInfor();

                                    currentPosition=-1;
                                    PayloadingDialog.dismiss();
                                    SpUtils.putString(activity,"ifShowGifPop","false");
                                    ToastUtil.showShort(activity, "支付成功！");
                                    EventBus.getDefault().post("payDialog_success");

                                }
                            }, 2000);
                        }
                    } else if (TextUtils.equals(resultStatus, "6001")) {

                        // Resetting the selection makes item 0 the default again the next time the
                        // grid is bound.
                        currentPosition=-1;
                        httpcancelOrderInfo(aliPayorderNo);
                        ToastUtil.showShort(activity, "支付取消！");
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        currentPosition=-1;
                        httpcancelOrderInfo(aliPayorderNo);
                        ToastUtil.showShort(activity, "支付失败！");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    };
    /*
     * ================================http有关的内容================================
     * 支付宝支付
     * */
    private void httpAliPay() {
        // Creates an Alipay order from the selected package and, if the server accepts it,
        // launches the Alipay SDK. The loading dialog stays up until the server reply or error
        // arrives.
        GoloadingDialog.show();

        AliPayBean  aliPayBean    = new AliPayBean();
        aliPayBean.setDiscount("1");
        aliPayBean.setGoodsId(dubiId);
        aliPayBean.setGoodsName("钱包充值 "+dubinumber+"度币");
        // The coin count is parsed as the quantity, and the same truncated price is used for both
        // the unit price and the order amount. For example, "70" coins at "6.00" send goodsNumber
        // 70, unitPrice 6.0 and orderAmount 6.0.
        aliPayBean.setGoodsNumber(Integer.valueOf(dubinumber));

        aliPayBean.setOrderAmount(Double.valueOf(dubimoney));
        // payWay "2" marks this order as Alipay; httpWxPay sends "1".
        aliPayBean.setPayWay("2");
        aliPayBean.setOrderType(1);
        aliPayBean.setUnitPrice(Double.valueOf(dubimoney));

        aliPayBean.setRemark("度币充值(客户端支付宝付款)");
        // The user id is read from preferences as a string and parsed to a long for the request
        // body.
        aliPayBean.setUserId(Long.valueOf(SpUtils.getString(activity, "userId")));
        Gson gson = new Gson();
        String jsonString = gson.toJson(aliPayBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        // 做异步请求准备数据
        RetrofitUtils.getIntance().create(ApiServer.class).aliPay(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                               @SuppressLint("CheckResult")
                               @Override
                               public void accept(ResponseBody responseBody) throws Exception {
                                   String s = responseBody.string().toString();
                                   Log.e("参数顶顶顶支付宝",s);
                                   try {
                                       AlipayOderBean alipayOderBean =  new Gson().fromJson(s, AlipayOderBean.class);

                                       // Only code 200 launches payment. Any other code, as well
                                       // as malformed JSON or a network error, clears the
                                       // selection and dismisses the loading dialog.
                                       if (alipayOderBean.getCode() == 200 ){
                                           GoloadingDialog.dismiss();
                                           SpUtils.putString(activity,"ifShowGifPop","true");


                                           // payV2 blocks until the Alipay flow ends, so it runs
                                           // on a new thread and the result goes back through
                                           // mHandler. The order number is stored before payV2, so
                                           // it is already set when the handler may need to cancel
                                           // it.
                                           Runnable payRunnable = new Runnable() {

                                               @Override
                                               public void run() {
                                                   PayTask alipay = new PayTask(activity);
                                                   aliPayorderNo = alipayOderBean.getData().getOrderNo().trim();
                                                   Map<String, String> result = alipay.payV2(alipayOderBean.getData().getResult(), true);
                                                   Message msg = new Message();
                                                   msg.what = SDK_PAY_FLAG;
                                                   msg.obj = result;
                                                   mHandler.sendMessage(msg);
                                               }
                                           };

                                           // 在子线程中调起支付
                                           Thread payThread = new Thread(payRunnable);
                                           payThread.start();

                                       }else {
                                           currentPosition = -1;
                                           GoloadingDialog.dismiss();
                                           ToastUtil.showShort(activity,"支付失败，请联系客服!");
                                       }

                                   } catch (JsonSyntaxException e) {
                                       currentPosition = -1;
                                       GoloadingDialog.dismiss();
                                       e.printStackTrace();
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {

                                   currentPosition = -1;
                                   GoloadingDialog.dismiss();
                                   System.out.print(throwable);
                               }
                           }
                );


    }





    /*
     * 微信支付
     * */
    private void httpWxPay() {
        // Same order body as httpAliPay, but with payWay "1" and a WeChat remark. The result does
        // not come back here: it arrives later as a String event in notifyWxpaySuccess.
        GoloadingDialog.show();

        AliPayBean  aliPayBean    = new AliPayBean();
        aliPayBean.setDiscount("1");
        aliPayBean.setGoodsId(dubiId);
        aliPayBean.setGoodsName("钱包充值 "+dubinumber+"度币");
        aliPayBean.setGoodsNumber(Integer.valueOf(dubinumber));
        aliPayBean.setOrderAmount(Double.valueOf(dubimoney));
        aliPayBean.setPayWay("1");
        aliPayBean.setOrderType(1);
        aliPayBean.setUnitPrice(Double.valueOf(dubimoney));

        aliPayBean.setRemark("度币充值(客户端微信付款)");
        aliPayBean.setUserId(Long.valueOf(SpUtils.getString(activity, "userId")));
        Gson gson = new Gson();
        String jsonString = gson.toJson(aliPayBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        // 做异步请求准备数据
        RetrofitUtils.getIntance().create(ApiServer.class).wxPay(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                               @SuppressLint("CheckResult")
                               @Override
                               public void accept(ResponseBody responseBody) throws Exception {
                                   String s = responseBody.string().toString();
                                   Log.e("参数顶顶顶微信",s);
                                   try {
                                       WxPayOrderBean wxPayOrderBean =  new Gson().fromJson(s, WxPayOrderBean.class);
                                       if (wxPayOrderBean.getCode() == 200 ){
                                           GoloadingDialog.dismiss();
                                           SpUtils.putString(activity,"ifShowGifPop","true");

                                           // WeChat is launched with the prepay id, and the order
                                           // number is stored afterwards for a later cancel. If
                                           // startWx throws, the number is not stored.
                                           WxPayUtils.startWx(activity,wxPayOrderBean.getData().getResult().getPrepay_id().trim());
                                           aliPayorderNo=wxPayOrderBean.getData().getOrderNo().trim();
                                           Log.e("参数顶顶顶微信prepay_id",wxPayOrderBean.getData().getResult().getPrepay_id());
                                       }else {
                                           currentPosition = -1;
                                           GoloadingDialog.dismiss();
                                           ToastUtil.showShort(activity,"支付失败，请联系客服!");
                                       }

                                   } catch (JsonSyntaxException e) {
                                       currentPosition = -1;
                                       GoloadingDialog.dismiss();
                                       e.printStackTrace();
                                   }

                               }
                           }
                        , new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   System.out.print(throwable);
                                   currentPosition = -1;
                                   GoloadingDialog.dismiss();
                               }
                           }
                );


    }


//    用户取消订单

    private void httpcancelOrderInfo( String id) {



        // 做异步请求准备数据
        RetrofitUtils.getIntance().create(ApiServer.class).cancelOrderInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                               @SuppressLint("CheckResult")
                               @Override
                               public void accept(ResponseBody responseBody) throws Exception {
                                   // The reply body is only logged, and a request error is only
                                   // printed, so a failed cancel does not change anything in the
                                   // UI.
                                   String s = responseBody.string();
                                   try {
                                       Log.e("支付宝取消订单", s);
                                   } catch (com.google.gson.JsonSyntaxException e) {
                                       e.printStackTrace();
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   System.out.print(throwable);
                               }
                           }
                );
    }


    /**
     * 获取个人信息
     */
    private void getUserInfor() {
        // Refreshes "isNewUser" after a successful payment. The next package tap or default
        // selection then uses the new value to decide whether the bonus is added.
        RetrofitUtils.getIntance().create(ApiServer.class).getPersonalInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyPersonalBean>() {
                               @Override
                               public void accept(MyPersonalBean myPersonalBean) throws Exception {

                                   try {
                                       // Without data the stored flag is left unchanged.
                                       if (myPersonalBean.getData() != null) {
                                           SpUtils.putString(activity, "isNewUser", myPersonalBean.getData().getIsNew()+"");
                                       }

                                   }catch (Exception e){
                                       e.printStackTrace();
                                   }

                               }
                           }
                        , new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   System.out.print(throwable);
                               }
                           }
                );
    }



    /**
     *
     * 显示选择底部的pop
     */
    public void showPop() {
        // Shows the package popup. Listeners are re-attached on every call, and the adapter is set
        // again, which rebinds the grid and, while nothing has been tapped, selects item 0 again.
        try {

            recycle_dubi.setAdapter(newDubiListAdapter);


            Img_Closes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentPosition=-1;
                    ChoosePopupWindow.dismiss();
                }
            });
            // Opens the payment agreement in BaseWebViewActivity through the "loadsUrls" extra,
            // only when DontDobleClickUtils.isFastClick() returns true.
            Tvxieyi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DontDobleClickUtils.isFastClick()) {
                        Intent intent = new Intent(activity, BaseWebViewActivity.class);
                        intent.putExtra("loadsUrls", "https://agreements.example/private_policy/PursePayAgreement.html");
                        activity.startActivity(intent);
                    }
                }
            });
            // Moving on dismisses the package popup, whose listener restores full alpha;
            // darkenBackground(0.5f) then dims the window again before the pay popup opens. The
            // selection fields are left as they are, so the pay popup uses them.
            Tv_payMast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DontDobleClickUtils.isFastClick()) {
                        ChoosePopupWindow.dismiss();
                        darkenBackground(0.5f);
                        initPoayPopWindow();
                    }
                }
            });

            // Same outside-tap rule as the pay popup: a touch released above pop_layout clears the
            // selection and closes the grid.
            mMenuViews.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int top = mMenuViews.findViewById(R.id.pop_layout).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < top) {
                            currentPosition=-1;

                            ChoosePopupWindow.dismiss();
                        }
                    }
                    return true;
                }
            });
            ChoosePopupWindow.setOutsideTouchable(true);
            darkenBackground(0.5f);
            ChoosePopupWindow.setContentView(mMenuViews);
            ChoosePopupWindow.setClippingEnabled(false);
            ChoosePopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            ChoosePopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            ChoosePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

            ChoosePopupWindow.setFocusable(true);
            ChoosePopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.color.transparent));

            ChoosePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    darkenBackground(1f);
                }
            });
            ChoosePopupWindow.setAnimationStyle(R.style.take_photo_anim);

            // Uses the same "refreshs" anchor as the pay popup, so both need that view in the
            // activity's layout.
            ChoosePopupWindow.showAtLocation((View) activity.findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * 解绑
     */
    public void onDestroy() {
        // Must be called when the host activity is destroyed. It drops pending Alipay result
        // messages and unregisters from EventBus. The delayed success Runnables were posted to
        // separate Handlers, so they are not removed here.
        try {
            if(mHandler != null){
                mHandler.removeCallbacksAndMessages(null);
            }
            EventBus.getDefault().unregister(this);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //    获取底部度币数据
    private void httpGetDcoinList() {
        // 做异步请求准备数据
        RetrofitUtils.getIntance().create(ApiServer.class).getDcoinList(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                               @SuppressLint("CheckResult")
                               @Override
                               public void accept(ResponseBody responseBody) throws Exception {
                                   try {
                                       // A status of 0 replaces the list and the adapter data. Any
                                       // other status shows the server's message, and exceptions
                                       // are only printed, which leaves the grid empty if the
                                       // first load fails.
                                       SelectDuBiBean selectDuBiBean = new Gson().fromJson(responseBody.string(), SelectDuBiBean.class);

                                       if (selectDuBiBean.getStatus() == 0) {
                                           duBiListdata = selectDuBiBean.getData();
                                           newDubiListAdapter.setNewData( duBiListdata);
                                       }else {
                                           ToastUtil.showShort(activity,selectDuBiBean.getMsg());
                                       }

                                   } catch (Exception e) {
                                       e.printStackTrace();
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   System.out.print(throwable);
                               }
                           }
                );
    }



    /**
     * Truncates a price to two decimals without rounding up. For example, "12.999" becomes 12.99,
     * "6" becomes 6.00 and "-1.239" becomes -1.23, because ROUND_DOWN moves toward zero.
     */
    private static String truncateToTwoDecimals(String a) {

        BigDecimal bd1 = new BigDecimal(a).setScale(2, BigDecimal.ROUND_DOWN);//截断保留小数点两位

        // The pattern forces two decimals, so 6.00 prints as "6.00". The optional third digit
        // never appears, because the scale is already 2.
        DecimalFormat df = new DecimalFormat("0.00#");
        return df.format(bd1);
    }


}
