/*
 * Shows a tabbed bubble catalogue, with an "all" page plus nine VIP level pages, and runs the
 * purchase of a VIP plan through two full-screen popups. openvip_popwinws lets the user pick one
 * of three plans and stores its price and month count in money and mouth. Its pay button opens
 * VipPoayPopWindow, where payType picks Alipay (1) or WeChat (2), and submitting posts an order to
 * the server through RetrofitUtils. For Alipay, the returned order string is paid on a worker
 * thread and the result map is posted to mHandler on the main thread, which either confirms
 * success or cancels the order by number. The preference flag ifShowGifPop links the order request
 * to the later success handling.
 */
package com.pririlix.sheshidu.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Dialog.LoadingDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.IsInstallWeChatOrAliPay;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.wxutils.WxPayUtils;
import com.pririlix.sheshidu.adapter.BubbleTitlePageAdapter;
import com.pririlix.sheshidu.adapter.VipDataAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.AliPayBean;
import com.pririlix.sheshidu.bean.AlipayOderBean;
import com.pririlix.sheshidu.bean.PayResult;
import com.pririlix.sheshidu.bean.VipBean;
import com.pririlix.sheshidu.bean.WxPayOrderBean;
import com.pririlix.sheshidu.fragment.AllVipFragment;
import com.pririlix.sheshidu.fragment.VipEightFragment;
import com.pririlix.sheshidu.fragment.VipFiveFragment;
import com.pririlix.sheshidu.fragment.VipFourFragment;
import com.pririlix.sheshidu.fragment.VipNineFragment;
import com.pririlix.sheshidu.fragment.VipOneFragment;
import com.pririlix.sheshidu.fragment.VipSevenFragment;
import com.pririlix.sheshidu.fragment.VipSixFragment;
import com.pririlix.sheshidu.fragment.VipThreeFragment;
import com.pririlix.sheshidu.fragment.VipTwoFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class BubbleDressingActivity extends BaseActivity {

    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    /**
     * Shared by both agreement links and holds whichever Intent was built last.
     */
    Intent intent;
    @BindView(R.id.bubble_tab)
    TabLayout bubbleTab;
    @BindView(R.id.bubble_viewpager)
    ViewPager bubbleViewpager;

    /**
     * Pairs each fragment with the title at the same index, so the two lists built in initView
     * must keep the same length and order.
     */
    private BubbleTitlePageAdapter bubbleTitlePageAdapter;

    @Override
    protected void intData() {

    }

    @Override
    protected void initView() {
        // Shown during the two-second wait that follows a successful Alipay result in mHandler.
        PayloadingDialog = new LoadingDialog(this, "正在查询支付结果...");
        baseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        baseTitle.setText("气泡中心");
        // 开通VIP弹窗
        mMenuView = ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.openvip_pop, null);
        vip_recycleview = (RecyclerView) mMenuView.findViewById(R.id.vip_recycleview);
        vip_jurisdiction = (TextView) mMenuView.findViewById(R.id.vip_jurisdiction);
        vip_pay_immediately = (TextView) mMenuView.findViewById(R.id.vip_pay_immediately);
        // 微信，支付宝支付弹窗
        paymMenuView = ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.vippaypopwinw, null);
        vippay_submit = (TextView) paymMenuView.findViewById(R.id.vippay_Submit);
        pay_vipzhifubao = (ImageView) paymMenuView.findViewById(R.id.pay_vipzhifubao);
        vippay_wx_img = (ImageView) paymMenuView.findViewById(R.id.vippay_wx_img);
        vippaysmoney_tv = (TextView) paymMenuView.findViewById(R.id.vippaysmoney_tv);
        rl_vippayzhifubao = (RelativeLayout) paymMenuView.findViewById(R.id.rl_vippayzhifubao);
        vippay_wx = (RelativeLayout) paymMenuView.findViewById(R.id.vippay_wx);
        vippay_cancer = (ImageView) paymMenuView.findViewById(R.id.vippay_cancer);

        // Index 0 is the all page and index n is VIP level n, matching the fragment at the same
        // index in the list below.
        ArrayList<String> titledatas = new ArrayList<>();
        titledatas.add("全部");
        titledatas.add("VIP1");
        titledatas.add("VIP2");
        titledatas.add("VIP3");
        titledatas.add("VIP4");
        titledatas.add("VIP5");
        titledatas.add("VIP6");
        titledatas.add("VIP7");
        titledatas.add("VIP8");
        titledatas.add("VIP9");

        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new AllVipFragment());
        list.add(new VipOneFragment());
        list.add(new VipTwoFragment());
        list.add(new VipThreeFragment());
        list.add(new VipFourFragment());
        list.add(new VipFiveFragment());
        list.add(new VipSixFragment());
        list.add(new VipSevenFragment());
        list.add(new VipEightFragment());
        list.add(new VipNineFragment());
        bubbleTitlePageAdapter = new BubbleTitlePageAdapter(getSupportFragmentManager(), list, titledatas);
        bubbleViewpager.setAdapter(bubbleTitlePageAdapter);
        //将TabLayout与ViewPager绑定
        bubbleTab.setupWithViewPager(bubbleViewpager);
        // Tabs are built from the adapter's page titles, so the strings in titledatas are what the
        // user sees on the tabs.
        bubbleTab.setTabsFromPagerAdapter(bubbleTitlePageAdapter);
    }

    /**
     * Plan picker popup. A new one is created on each openvip_popwinws call, while its content
     * view mMenuView is inflated once in initView.
     */
    private PopupWindow popupWindow;
    private String openvip;
    private View mMenuView, paymMenuView;
    /**
     * Plan options rebuilt on every openvip_popwinws call; money and mouth are copied from the
     * selected entry.
     */
    private ArrayList<VipBean> viplist;
    private RecyclerView vip_recycleview;
    private TextView vip_jurisdiction, vip_pay_immediately;
    /**
     * -1 means no plan has been tapped, so the first plan is drawn as selected and supplies money
     * and mouth. It is set back to -1 when either popup is closed by a tap above its content.
     */
    private int currentPosition = -1;
    private VipDataAdapter vipDataAdapter;
    /**
     * Price of the chosen plan as a Double. It stays null until a plan is bound or tapped, and the
     * payment popup prints it with a trailing "0".
     */
    private Double money;
    /**
     * Month count of the chosen plan as a string. Both order methods parse it with
     * Integer.valueOf, so it must hold only digits.
     */
    private String mouth;

    @SuppressLint("RestrictedApi")
    public void openvip_popwinws() {
        openvip = "1";
        popupWindow = new PopupWindow(this);
        popupWindow.setOutsideTouchable(true);
        viplist = new ArrayList<VipBean>();
        viplist.add(new VipBean("1", 9.9));
        viplist.add(new VipBean("3", 29.9));
        viplist.add(new VipBean("12", 99.9));
        // Three columns hold the three plans on a single row.
        vip_recycleview.setLayoutManager(new GridLayoutManager(this, 3));
        vipDataAdapter = new VipDataAdapter(R.layout.vipadapter_item, viplist);
        vip_recycleview.setAdapter(vipDataAdapter);
        vipDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //记录点击的position
                currentPosition = position;
                //通知更新界面
                vipDataAdapter.notifyDataSetChanged();
                // Stored at tap time so the pay button uses the tapped plan without waiting for a
                // rebind.
                money = viplist.get(position).getMoney();
                mouth = viplist.get(position).getMouth();
            }
        });
        vipDataAdapter.setItemSelectedCallBack(new VipDataAdapter.VipItemSelectedCallBack() {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                // Called by the adapter as it binds each item. Besides painting the highlight, it
                // fills money and mouth for item 0 while nothing is tapped, so the default plan
                // exists only once item 0 has been bound.
                LinearLayout view = (LinearLayout) holder.getView(R.id.vip_layout);
                if (currentPosition == -1) {
                    // 未点击时默认选中第一项
                    if (position == 0) {
                        money = viplist.get(position).getMoney();
                        mouth = viplist.get(position).getMouth();
                        view.setBackground(mContext.getDrawable(R.drawable.jjjjjjj));
                    } else {
                        view.setBackground(mContext.getDrawable(R.drawable.wallet_item_bg));
                    }
                } else {
                    if (position == currentPosition) {
                        view.setBackground(mContext.getDrawable(R.drawable.jjjjjjj));
                    } else {
                        view.setBackground(mContext.getDrawable(R.drawable.wallet_item_bg));
                    }
                }
            }
        });
        // Offsets in this text run as follows: the lead-in and the space take 0 to 7, the first
        // bracketed title and the separator comma take 8 to 19, and the second title takes 20 to
        // 30. The text is 31 characters long, so both span ranges below depend on this exact
        // string.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("点击按钮即同意 《摄氏度会员服务协议》、《摄氏度订阅服务协议》");
        //设置文本部分内容的点击事件
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                intent = new Intent(BubbleDressingActivity.this, AgreementActivity.class);
                startActivity(intent);
            }

            //去掉下划线
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // Range 8 to 20 opens AgreementActivity. The span flags only matter if text is inserted at
        // the edges, which never happens to this fixed string.
        builder.setSpan(clickableSpan1, 8, 20, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置文本部分内容的点击事件
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                intent = new Intent(BubbleDressingActivity.this, PrivacyActivity.class);
                startActivity(intent);
            }

            //去掉下划线
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // Range 20 to 31 ends at the text length and opens PrivacyActivity.
        builder.setSpan(clickableSpan2, 20, 31, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent));
        // The colour spans cover the same ranges as the click spans, so the links look different
        // from the plain lead-in.
        builder.setSpan(foregroundColorSpan1, 8, 20, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent));
        builder.setSpan(foregroundColorSpan2, 20, 31, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        vip_jurisdiction.setText(builder);
        // A transparent highlight stops a tapped link from flashing a background colour.
        vip_jurisdiction.setHighlightColor(getResources().getColor(android.R.color.transparent));
        //开启链接点击
        vip_jurisdiction.setMovementMethod(LinkMovementMethod.getInstance());
        vip_pay_immediately.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is closed before the payment popup opens, so only one popup is on
                // screen. money and mouth keep their values across the switch.
                popupWindow.dismiss();
                VipPoayPopWindow();
            }
        });
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // The top of pop_layout, in mMenuView's coordinates, marks where the visible
                // content starts. A finger lifted above that line counts as a tap on the dimmed
                // area.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 点击弹窗内容上方区域时关闭
                    if (y < height) {
                        currentPosition = -1;
                        popupWindow.dismiss();
                    }
                }
                // Returns true for every event, so touches never reach the views under the
                // full-screen popup.
                return true;
            }
        });
        popupWindow.setContentView(mMenuView);
        popupWindow.setClippingEnabled(false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Full-screen size with a dimmed ARGB background makes the area above the content act as
        // the close zone.
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        // Anchored to the view with id refreshs, which must exist in this activity's layout.
        popupWindow.showAtLocation((View) findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private ImageView pay_vipzhifubao, vippay_wx_img, vippay_cancer;
    private TextView vippay_submit, vippaysmoney_tv;
    /**
     * 1 selects Alipay and 2 selects WeChat. It starts at 2 and is set back to 2 after each
     * submit, but it keeps 1 if the popup is closed another way.
     */
    private int payType = 2;
    private RelativeLayout rl_vippayzhifubao, vippay_wx;
    /**
     * A new payment popup is created on each VipPoayPopWindow call around the shared paymMenuView.
     */
    private PopupWindow vippaypopupWindow;

    private void VipPoayPopWindow() {
        // money + "0" appends a digit to the Double text, so 9.9 shows as "9.90" and 29.9 as
        // "29.90".
        vippaysmoney_tv.setText(money + "0");
        vippay_submit.setText("确认支付（¥" + money + "0）");
        vippay_cancer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vippaypopupWindow.dismiss();
            }
        });

        // The check icons are set from payType before the popup shows, so a choice left from an
        // earlier opening closed without submitting still shows.
        if (payType == 1) {
            pay_vipzhifubao.setImageDrawable(getResources().getDrawable(R.mipmap.chek_trues));
            vippay_wx_img.setImageDrawable(getResources().getDrawable(R.mipmap.icon_check_f));
        } else {
            vippay_wx_img.setImageDrawable(getResources().getDrawable(R.mipmap.chek_trues));
            pay_vipzhifubao.setImageDrawable(getResources().getDrawable(R.mipmap.icon_check_f));
        }
        vippaypopupWindow = new PopupWindow(this);
        vippaypopupWindow.setOutsideTouchable(true);
        paymMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                int height = paymMenuView.findViewById(R.id.vippay_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 点击弹窗内容上方区域时关闭
                    if (y < height) {
                        currentPosition = -1;
                        vippaypopupWindow.dismiss();
                    }
                }
                return true;
            }
        });
        rl_vippayzhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 1;
                pay_vipzhifubao.setImageDrawable(getResources().getDrawable(R.mipmap.chek_trues));
                vippay_wx_img.setImageDrawable(getResources().getDrawable(R.mipmap.icon_check_f));
            }
        });
        vippay_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 2;
                vippay_wx_img.setImageDrawable(getResources().getDrawable(R.mipmap.chek_trues));
                pay_vipzhifubao.setImageDrawable(getResources().getDrawable(R.mipmap.icon_check_f));
            }
        });
        vippay_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed and payType reset whether or not the app is installed; the
                // order request is sent only when it is.
                if (payType == 1) {
                    boolean checkAliPayInstalled = IsInstallWeChatOrAliPay.checkAliPayInstalled(BubbleDressingActivity.this);
                    if (checkAliPayInstalled) {
                        httpAliPay();
                    } else {
                        ToastUtil.showShort(BubbleDressingActivity.this, "请安装支付宝进行支付!");
                    }
                    vippaypopupWindow.dismiss();
                    payType = 2;
                } else if (payType == 2) {
                    boolean weixinAvilible = IsInstallWeChatOrAliPay.isWeixinAvilible(BubbleDressingActivity.this);
                    if (weixinAvilible) {
                        httpWxPay();
                    } else {
                        ToastUtil.showShort(BubbleDressingActivity.this, "请安装微信进行支付!");
                    }
                    vippaypopupWindow.dismiss();
                    payType = 2;
                }
            }
        });
        vippaypopupWindow.setContentView(paymMenuView);
        vippaypopupWindow.setClippingEnabled(false);
        vippaypopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        vippaypopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        vippaypopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        vippaypopupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        vippaypopupWindow.setBackgroundDrawable(dw);
        vippaypopupWindow.showAtLocation((View) findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private LoadingDialog PayloadingDialog;
    /**
     * what code for messages carrying the Alipay result map from the pay thread.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Written on the pay thread just before payV2 and read on the main thread when the result
     * arrives, to cancel that order on cancel or failure.
     */
    private String aliPayorderNo;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map that payV2 returned.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success handling runs only while ifShowGifPop is "true", as set when the
                        // order was created. It is switched to "false" inside the delayed task, so
                        // a repeated success result cannot run it twice.
                        if (SpUtils.getString(BubbleDressingActivity.this, "ifShowGifPop").equals("true")) {
                            PayloadingDialog.show();
                            // The 2000 ms delay keeps the loading dialog up before success is
                            // reported. This is a separate Handler, so onDestroy's cleanup of
                            // mHandler does not remove it.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    currentPosition = -1;
                                    intData();
                                    PayloadingDialog.dismiss();
                                    SpUtils.putString(BubbleDressingActivity.this, "ifShowGifPop", "false");
                                    ToastUtil.showShort(BubbleDressingActivity.this, "支付成功！");
                                }
                            }, 2000);//2秒后执行Runnable中的run方法
                        }
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // “6001”代表用户中途取消了支付
                        if (TextUtils.equals(resultStatus, "6001")) {
                            // Cancel and failure both cancel the order on the server by
                            // aliPayorderNo; they differ only in the toast.
                            httpcancelOrderInfo(aliPayorderNo);
                            ToastUtil.showShort(BubbleDressingActivity.this, "支付取消！");
                        } else {
                            httpcancelOrderInfo(aliPayorderNo);
                            ToastUtil.showShort(BubbleDressingActivity.this, "支付失败！");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    // 支付宝支付
    private void httpAliPay() {
        // Builds the order request for Alipay. The body shape matches httpWxPay except for payWay
        // and remark.
        AliPayBean aliPayBean = new AliPayBean();
        aliPayBean.setDiscount("1");
        aliPayBean.setGoodsId("0");
        aliPayBean.setGoodsName("会员充值 " + mouth + "个月会员");
        aliPayBean.setGoodsNumber(Integer.valueOf(mouth));
        // Amount and unit price are constants here. The chosen plan reaches the server only
        // through the goods name and goods number; for example, mouth "3" gives goods number 3 and
        // the name "会员充值 3个月会员".
        aliPayBean.setOrderAmount(0.01);
        // payWay "2" marks Alipay; httpWxPay sends "1".
        aliPayBean.setPayWay("2");
        aliPayBean.setOrderType(2);
        aliPayBean.setUnitPrice(0.01);
        aliPayBean.setRemark("客户端支付宝付款");
        // Long.valueOf throws NumberFormatException if the stored userId is not a number.
        aliPayBean.setUserId(Long.valueOf(SpUtils.getString(this, "userId")));

        Gson gson = new Gson();
        String json = gson.toJson(aliPayBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // The request runs on the io scheduler, and its response is handled on the main thread.
        RetrofitUtils.getIntance().create(ApiServer.class)
                .aliPay(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {
                        String string = body.string();
                        Log.e("参数顶顶顶支付宝", string);
                        try {
                            //解析数据
                            AlipayOderBean alipayOderBean = new Gson().fromJson(string, AlipayOderBean.class);
                            // Only code 200 starts a payment; any other code shows the
                            // contact-support toast.
                            if (alipayOderBean.getCode() == 200) {
                                //调取支付宝
                                SpUtils.putString(BubbleDressingActivity.this, "ifShowGifPop", "true");
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(BubbleDressingActivity.this);
                                        // The order number is saved before payV2 blocks, so it is
                                        // ready when the result reaches mHandler.
                                        aliPayorderNo = alipayOderBean.getData().getOrderNo().trim();
                                        // payV2 blocks until the user finishes in Alipay, which is
                                        // why it runs on its own thread; true asks the SDK to show
                                        // its loading view.
                                        Map<String, String> result = alipay.payV2(alipayOderBean.getData().getResult(), true);
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        // Posting through mHandler moves the result back to the
                                        // main thread before any UI is touched.
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                // 必须异步调用
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else {
                                ToastUtil.showShort(BubbleDressingActivity.this, "支付失败，请联系客服!");
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network errors are only printed; the user sees no message.
                        System.out.print(throwable);
                    }
                });
    }

    //微信支付
    private void httpWxPay() {
        // Builds the same order body as httpAliPay with payWay "1" and hands the returned
        // prepay_id to WxPayUtils.
        AliPayBean aliPayBean = new AliPayBean();
        aliPayBean.setDiscount("1");
        aliPayBean.setGoodsId("0");
        aliPayBean.setGoodsName("会员充值 " + mouth + "个月会员");
        aliPayBean.setGoodsNumber(Integer.valueOf(mouth));
        aliPayBean.setOrderAmount(0.01);
        aliPayBean.setPayWay("1");
        aliPayBean.setOrderType(2);
        aliPayBean.setUnitPrice(0.01);
        aliPayBean.setRemark("客户端微信付款-测试");
        aliPayBean.setUserId(Long.valueOf(SpUtils.getString(this, "userId")));

        Gson gson = new Gson();
        String json = gson.toJson(aliPayBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtils.getIntance()
                .create(ApiServer.class)
                .wxPay(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {
                        String string = body.string();
                        Log.e("参数顶顶顶微信", string);
                        try {
                            WxPayOrderBean wxPayOrderBean = new Gson().fromJson(string, WxPayOrderBean.class);
                            if (wxPayOrderBean.getCode() == 200) {
                                // Set as in the Alipay path; the WeChat result is not handled in
                                // this class.
                                SpUtils.putString(BubbleDressingActivity.this, "ifShowGifPop", "true");
                                WxPayUtils.startWx(mContext, wxPayOrderBean.getData().getResult().getPrepay_id().trim());
                                // The trimmed order number is stored in preferences under
                                // WxPayorderNo.
                                SpUtils.putString(BubbleDressingActivity.this, "WxPayorderNo", wxPayOrderBean.getData().getOrderNo().trim());//保存微信orderNo
                                Log.e("参数顶顶顶微信prepay_id", wxPayOrderBean.getData().getResult().getPrepay_id());
                            } else {
                                ToastUtil.showShort(BubbleDressingActivity.this, "支付失败，请联系客服!");
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * Asks the server to cancel an order by number and only logs the reply body; the catch clause
     * has nothing to parse here.
     */
    private void httpcancelOrderInfo(String orderNo) {
        RetrofitUtils.getIntance().create(ApiServer.class)
                .cancelOrderInfo(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {
                        String string = body.string();
                        try {
                            Log.e("支付宝取消订单", string);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after super.onCreate; code that uses those views needs this
        // to have run.
        ButterKnife.bind(this);

    }

    @Override
    public int getLayout() {
        return R.layout.bubble_dressing_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Passing null drops every pending message and callback of mHandler, so an Alipay
            // result arriving after destruction is not handled.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
