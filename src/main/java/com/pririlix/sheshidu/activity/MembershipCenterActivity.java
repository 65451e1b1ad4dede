/*
 * Shows the member center screen and sells membership plans through two full-screen popups and two
 * payment paths. The presenter fetches the member profile, and showMembershipCenterData switches
 * the header between a member layout and a non-member layout. The plan popup lets the user pick
 * one of three fixed plans; the chosen month count and price go into shared fields. "Pay now"
 * swaps to a payment popup, where payType picks Alipay or WeChat. The Alipay path creates a server
 * order, runs the SDK on a worker thread and hands the result map to mHandler, while the WeChat
 * path creates an order and launches the WeChat client.
 */
package com.pririlix.sheshidu.activity;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Dialog.LoadingDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DateUtils;
import com.pririlix.sheshidu.Utils.IsInstallWeChatOrAliPay;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.wxutils.WxPayUtils;
import com.pririlix.sheshidu.adapter.VipDataAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.AliPayBean;
import com.pririlix.sheshidu.bean.AlipayOderBean;
import com.pririlix.sheshidu.bean.MembershipCenterBean;
import com.pririlix.sheshidu.bean.PayResult;
import com.pririlix.sheshidu.bean.VipBean;
import com.pririlix.sheshidu.bean.WxPayOrderBean;
import com.pririlix.sheshidu.contract.MembershipCenterContract;
import com.pririlix.sheshidu.presenter.MembershipCenterPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Acts as the view half of the member-center contract: the presenter attached in initView delivers
 * its result to showMembershipCenterData, and onDestroy detaches it.
 */
public class MembershipCenterActivity extends BaseActivity implements MembershipCenterContract.IMembershipCenterView {

    /**
     * Message "what" code that marks a message on mHandler as an Alipay result; the worker thread
     * in httpAliPay sends it and handleMessage acts only on this value.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.vip_explain_img)
    ImageView vipExplainImg;
    @BindView(R.id.vip_black)
    TextView vipBlack;
    @BindView(R.id.membership_hander)
    CircleImageView membershipHander;
    @BindView(R.id.vip_name)
    TextView vipName;
    @BindView(R.id.vip_sum)
    TextView vipSum;
    @BindView(R.id.vip_identification)
    ImageView vipIdentification;
    @BindView(R.id.vip_name_layout)
    LinearLayout vipNameLayout;
    @BindView(R.id.immediate_renewal)
    TextView immediateRenewal;
    @BindView(R.id.vip_interests)
    TextView vipInterests;
    @BindView(R.id.vip_seekbar_sum)
    TextView vipSeekbarSum;
    @BindView(R.id.vip_seekbar_layout)
    LinearLayout vipSeekbarLayout;
    @BindView(R.id.vip_seekbar)
    SeekBar vipSeekbar;
    @BindView(R.id.Opening_vip_text)
    TextView OpeningVipText;
    /**
     * Both popup roots are inflated once in initView and reused; each open builds a new
     * PopupWindow around the same view, so the listeners set on these views are replaced on every
     * open.
     */
    private View mMenuView;
    private View paymMenuView;
    private PopupWindow popupWindow;
    private ImageView pay_vipzhifubao;
    private RelativeLayout rl_vippayzhifubao;//支付宝
    private RelativeLayout vippay_wx;//微信
    private ImageView vippay_wx_img;
    private TextView vippaysmoney_tv;
    private TextView vippay_submit; //提交充值按钮
    private ImageView vippay_cancer;
    private PopupWindow vippaypopupWindow;
    private TextView vip_jurisdiction;
    /**
     * Starts at 2, so WeChat is preselected, and the submit handler sets it back to 2 after every
     * payment attempt. The server payWay codes in httpAliPay and httpWxPay use the opposite
     * numbering: "2" for Alipay and "1" for WeChat.
     */
    private int payType = 2;//微信=2,支付宝=1
    /**
     * Shown only on the Alipay success path, while the two-second delay runs.
     */
    private LoadingDialog PayloadingDialog;//旋转啊旋转动画
    Intent intent;//跳转权限协议
    /**
     * Written on the Alipay worker thread just before payV2 and read back in handleMessage to
     * cancel that order when the user cancels or the payment fails.
     */
    private String aliPayorderNo;//支付宝的orderNo
    @BindView(R.id.char_bubble)
    LinearLayout charBubble;
    private VipDataAdapter vipDataAdapter;//VIP数据适配器
    private ArrayList<VipBean> viplist;//VIP数据集合
    private RecyclerView vip_recycleview;
    private TextView vip_pay_immediately;//立即支付
    //handler用于处理支付宝支付结果的
    private Handler mHandler = new Handler() {
        // Runs on the main thread for each message the Alipay worker sends. The result map from
        // payV2 is wrapped in PayResult; "9000" is the success status and "6001" the user-cancel
        // status, as the inline comments state, and any other status is handled as a failure. Any
        // exception here, including a bad cast of msg.obj, is caught and printed so the activity
        // keeps running.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    try {
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                        // TextUtils.equals accepts a null status; a null simply matches neither
                        // code and falls to the failure branch.
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            if (SpUtils.getString(MembershipCenterActivity.this, "ifShowGifPop").equals("true")) {
                                PayloadingDialog.show();
                                // The loading dialog stays up for 2000 ms. The runnable then
                                // resets the plan selection, calls intData, hides the dialog and
                                // shows the success toast. This Handler is a new instance, not
                                // mHandler.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // openvip_popwinw does not reset currentPosition itself,
                                        // so this reset is what makes the next plan popup default
                                        // back to the first plan.
                                        currentPosition = -1;//取消当前选择位置
                                        intData();
                                        PayloadingDialog.dismiss();
                                        SpUtils.putString(MembershipCenterActivity.this, "ifShowGifPop", "false");
                                        ToastUtil.showShort(MembershipCenterActivity.this, "支付成功！");
                                    }
                                }, 2000);
                            }
                        } else if (TextUtils.equals(resultStatus, "6001")) {//取消操作了订单
                            // Cancel and failure both release the server order named by
                            // aliPayorderNo; only the toast text differs.
                            httpcancelOrderInfo(aliPayorderNo);
                            ToastUtil.showShort(MembershipCenterActivity.this, "支付取消！");
                        } else {
                            //取消订单
                            httpcancelOrderInfo(aliPayorderNo);
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            ToastUtil.showShort(MembershipCenterActivity.this, "支付失败！");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Month count of the chosen plan as a string, such as "1", "3" or "12". The adapter callbacks
     * in openvip_popwinw set it, and Integer.valueOf parses it when an order is built.
     */
    private String mouth;//会员月数
    /**
     * Index of the plan the user tapped, or -1 when none has been tapped; -1 makes the item binder
     * highlight item 0 and copy its values into money and mouth. It is reset to -1 when a popup is
     * closed by tapping above it and after a successful Alipay payment.
     */
    private int currentPosition = -1;//当前点击位置
    /**
     * Price of the chosen plan; VipPoayPopWindow formats it for the amount label and the submit
     * button.
     */
    private Double money;//会员金额
    /**
     * Read from the launching intent. openvip_popwinw overwrites it with "1", so the auto-open in
     * onWindowFocusChanged fires at most once.
     */
    private String openvip;//为"0"时自动弹出开通会员窗口
    /**
     * Null until the first response with status 0 arrives; the colorful-nickname entry in
     * onViewClicked reads the nickname from it.
     */
    private MembershipCenterBean.DataBean data;
    MembershipCenterContract.IMembershipCenterPresenter membershipCenterPresenter;
    /**
     * Kept as a field, so if the end date fails to parse, the text shows the previously parsed
     * date, or null before any successful parse.
     */
    private Date parse;
    @Override
    public int getLayout() {

        return R.layout.activity_membershipcenter;
    }

    @Override
    protected void initView() {
        // Created once here and reused for every Alipay success.
        PayloadingDialog = new LoadingDialog(this, "正在查询支付结果...");

        // Only the value "0" triggers the automatic plan popup; a missing extra leaves this null
        // and nothing opens.
        openvip = getIntent().getStringExtra("openvip");
        membershipCenterPresenter = new MembershipCenterPresenter();
        membershipCenterPresenter.attachView(this);
        // First profile request; onResume sends another each time the screen returns to the front.
        membershipCenterPresenter.requestMembershipCenterData();

        //初始化VIp开通界面
        //加载布局
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the view becomes the content of a PopupWindow, not
        // part of the activity layout.
        mMenuView = inflater.inflate(R.layout.openvip_pop, null);
        vip_recycleview = mMenuView.findViewById(R.id.vip_recycleview);
        //使用管家权益条款
        vip_jurisdiction = mMenuView.findViewById(R.id.vip_jurisdiction);
        vip_pay_immediately = mMenuView.findViewById(R.id.vip_pay_immediately);

        //初始化支付界面
        //加载布局
        paymMenuView = inflater.inflate(R.layout.vippaypopwinw, null);
        // The payment popup's views are looked up once here; VipPoayPopWindow only updates them
        // and attaches listeners.
        vippay_submit = paymMenuView.findViewById(R.id.vippay_Submit);
        pay_vipzhifubao = paymMenuView.findViewById(R.id.pay_vipzhifubao);
        vippay_wx_img = paymMenuView.findViewById(R.id.vippay_wx_img);
        vippaysmoney_tv = paymMenuView.findViewById(R.id.vippaysmoney_tv);
        rl_vippayzhifubao = paymMenuView.findViewById(R.id.rl_vippayzhifubao);
        vippay_wx = paymMenuView.findViewById(R.id.vippay_wx);
        vippay_cancer = paymMenuView.findViewById(R.id.vippay_cancer);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler; those fields stay null until this
        // call returns.
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume keeps the header in step with the latest profile whenever the
        // screen comes back to the front.
        membershipCenterPresenter.requestMembershipCenterData();
    }

    @OnClick({R.id.vip_explain_img, R.id.vip_black, R.id.Opening_vip_text, R.id.char_bubble, R.id.view_visitors,
            R.id.dentification, R.id.colorful_nickname, R.id.vip_dress, R.id.matching_times, R.id.exclusive_background, R.id.colorful_nicknames, R.id.immediate_renewal, R.id.vip_seekbar_sum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vip_explain_img:
                // Each help entry puts a different "vipsum" code, from "1" to "7", into a fresh
                // mBundle before skipActivity opens HelpCenterActivity; the help entries differ
                // only in this code.
                mBundle = new Bundle();
                mBundle.putString("vipsum", "1");
                skipActivity(HelpCenterActivity.class);
                break;
            case R.id.vip_black:
                finish();
                break;
            // The bottom open-membership text and the renew button both open the same plan popup.
            case R.id.Opening_vip_text://底部开通vip协议（没有开通vip时）
                //开通会员
                openvip_popwinw();
                break;
            case R.id.char_bubble:
                mBundle = new Bundle();
                mBundle.putString("vipsum", "2");
                skipActivity(HelpCenterActivity.class);
                break;
            case R.id.view_visitors:
                mBundle = new Bundle();
                mBundle.putString("vipsum", "3");
                skipActivity(HelpCenterActivity.class);
                break;
            case R.id.dentification:
                mBundle = new Bundle();
                mBundle.putString("vipsum", "4");
                skipActivity(HelpCenterActivity.class);
                break;
            case R.id.colorful_nickname:
                mBundle = new Bundle();
                mBundle.putString("vipsum", "5");
                skipActivity(HelpCenterActivity.class);
                break;
            case R.id.exclusive_background:
                mBundle = new Bundle();
                mBundle.putString("vipsum", "6");
                skipActivity(HelpCenterActivity.class);
                break;
            case R.id.matching_times://缘分匹配
                mBundle = new Bundle();
                mBundle.putString("vipsum", "7");
                skipActivity(HelpCenterActivity.class);
                break;
            case R.id.colorful_nicknames://彩色昵称
                mBundle = new Bundle();
                // Needs data to be loaded; before the first successful profile response, data is
                // null.
                mBundle.putString("nickname", data.getNickName());
                skipActivity(ColorfulNicknameActivity.class);
                break;
            case R.id.vip_dress://气泡装扮
                mBundle = new Bundle();
                mBundle.putString("vipsum", "7");
                skipActivity(BubbleDressingActivity.class);
                break;
            case R.id.immediate_renewal://立即续费
                openvip_popwinw();
                break;
            case R.id.vip_seekbar_sum://成长值
                skipActivity(MemberGrowthActivity.class);
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Showing a PopupWindow needs the activity window to be attached, which holds by the time
        // the window gains focus.
        if (hasFocus) {
            //openvip为"0"时自动弹出开通会员窗口
            if (openvip != null && !openvip.equals("") && openvip.equals("0")) {
                //开通会员
                openvip_popwinw();
            }
        }
    }

    /**
     * 初始化VIP列表数据
     */

    public void openvip_popwinw() {
        try {
            // Marks the auto-open request as used, so later focus changes, such as returning from
            // another screen, do not reopen the popup.
            openvip = "1";
            //创建pop控件
            popupWindow = new PopupWindow(this);
            //点击window外部区域,consume参数为false,点击event穿透到window下面区域,否则只能点击event操作window内区域
            popupWindow.setOutsideTouchable(true);//这个参数与popwindow.setFocusable(boolean)有关联。
            //初始化vip数据，集合
            viplist = new ArrayList<>();
            // Fixed plan list of month count and price. With nothing tapped, the first plan (1
            // month, 9.9) is the default.
            viplist.add(new VipBean("1", 9.9D));
            viplist.add(new VipBean("3", 29.9D));
            viplist.add(new VipBean("12", 99.99D));

            // Three columns, so the three plans sit in one row.
            vip_recycleview.setLayoutManager(new GridLayoutManager(this, 3));
            vipDataAdapter = new VipDataAdapter(R.layout.vipadapter_item, viplist);
            vip_recycleview.setAdapter(vipDataAdapter);

            /**
             * 点击事件
             */
            vipDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    // Worked example: tapping index 2 sets currentPosition to 2, money to 99.99
                    // and mouth to "12". notifyDataSetChanged then rebinds every item, so the
                    // callback below highlights only index 2.
                    currentPosition = i;
                    vipDataAdapter.notifyDataSetChanged();//刷新列表数据
                    money = viplist.get(i).getMoney();
                    mouth = viplist.get(i).getMouth();
                }
            });

            /**
             * 接口的使用，设置item背景
             */
            vipDataAdapter.setItemSelectedCallBack(new VipDataAdapter.VipItemSelectedCallBack() {
                @Override
                public void convert(BaseViewHolder holder, int adapterPosition) {
                    LinearLayout vip_layout = holder.getView(R.id.vip_layout);
                    // Called for each item as it binds. With no tap yet, binding item 0 both
                    // highlights it and copies its price and months into money and mouth, which is
                    // what lets "pay now" work without a tap. After a tap, only the tapped item is
                    // highlighted and its values come from the click listener.
                    if (currentPosition == -1) {
                        if (adapterPosition == 0) {
                            money = viplist.get(adapterPosition).getMoney();
                            mouth = viplist.get(adapterPosition).getMouth();
                            vip_layout.setBackground(mContext.getDrawable(R.drawable.jjjjjjj));
                        } else {
                            vip_layout.setBackground(mContext.getDrawable(R.drawable.wallet_item_bg));
                        }
                    } else {
                        if (adapterPosition == currentPosition) {
                            vip_layout.setBackground(mContext.getDrawable(R.drawable.jjjjjjj));
                        } else {
                            vip_layout.setBackground(mContext.getDrawable(R.drawable.wallet_item_bg));
                        }
                    }
                }
            });
            /**
             * 部分字的协议点击事件
             */
            SpannableStringBuilder textSpan = new SpannableStringBuilder();
            // The span offsets below are character indices into this text. Offsets 8 to 20 cover
            // the first bracketed title plus the separator after it, and 20 to 31 cover the second
            // title to the end of the string, so any change to this text needs new offsets.
            textSpan.append("点击按钮即同意 《摄氏度会员服务协议》、《摄氏度订阅服务协议》");
            // The first title opens AgreementActivity and the second opens PrivacyActivity.
            // updateDrawState only turns off the underline, leaving the color to the
            // ForegroundColorSpans below.
            textSpan.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    intent = new Intent(MembershipCenterActivity.this, AgreementActivity.class);
                    startActivity(intent);

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);    //不显示下划线
                }
            }, 8, 20, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            textSpan.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    intent = new Intent(MembershipCenterActivity.this, PrivacyActivity.class);
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);    //不显示下划线
                }
            }, 20, 31, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            textSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), 8, 20, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            textSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), 20, 31, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            vip_jurisdiction.setText(textSpan);
            // A transparent highlight hides the pressed-link background, and LinkMovementMethod
            // makes the ClickableSpans respond to taps.
            vip_jurisdiction.setHighlightColor(getResources().getColor(android.R.color.transparent));
            vip_jurisdiction.setMovementMethod(LinkMovementMethod.getInstance());

            /**
             * 点击立即支付按钮
             */
            vip_pay_immediately.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The plan popup closes before the payment popup opens; money and mouth keep
                    // the chosen plan.
                    popupWindow.dismiss();
                    VipPoayPopWindow();
                }
            });
            /**
             * 点击弹出框内容区域以上的位置时关闭弹出框
             */
            mMenuView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // The root view fills the screen. A touch that reaches the root and is lifted
                    // above the top of pop_layout counts as a tap on the dimmed area: it closes
                    // the popup and clears the selection. Returning true consumes every touch that
                    // reaches the root, including those that do not close the popup.
                    int top = mMenuView.findViewById(R.id.pop_layout).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < top) {
                            currentPosition = -1;//取消当前选择位置
                            popupWindow.dismiss();
                        }
                    }
                    return true;
                }
            });
            //设置SelectPicPopupWindow的View
            popupWindow.setContentView(mMenuView);
            popupWindow.setClippingEnabled(false);//关闭布局自适应
            //设置SelectPicPopupWindow弹出窗体的宽高
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // A full-screen size and a translucent black background dim the activity behind the
            // panel. Clipping is off, so the window may extend past the screen bounds.
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            //设置SelectPicPopupWindow弹出窗体可点击
            popupWindow.setFocusable(true);
            //实例化一个ColorDrawable颜色为半透明
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            //设置背景
            popupWindow.setBackgroundDrawable(dw);
            // The view with id refreshs serves as the parent whose window token the popup uses.
            // With MATCH_PARENT size, the bottom gravity and zero offsets place it over the whole
            // screen. Any exception while building the popup is caught and printed, and the popup
            // then does not appear.
            popupWindow.showAtLocation((View) findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化支付界面
     */
    private void VipPoayPopWindow() {
        try {
            // Locale.US keeps a dot as the decimal separator; for example 9.9 becomes "9.90", and
            // the submit button shows the same string.
            String moneyText = String.format(Locale.US, "%.2f", money);
            vippaysmoney_tv.setText(moneyText);
            vippay_submit.setText("确认支付（¥" + moneyText + "）");
            vippay_cancer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    vippaypopupWindow.dismiss();
                }
            });

            //根据当前支付方式设置选中图标
            if (payType == 1) {
                // The check icons are set from payType on each open, so they match the value the
                // submit handler will use.
                pay_vipzhifubao.setImageDrawable(getResources().getDrawable(R.mipmap.chek_trues));
                vippay_wx_img.setImageDrawable(getResources().getDrawable(R.mipmap.icon_check_f));
            } else {
                vippay_wx_img.setImageDrawable(getResources().getDrawable(R.mipmap.chek_trues));
                pay_vipzhifubao.setImageDrawable(getResources().getDrawable(R.mipmap.icon_check_f));
            }

            //创建pop控件
            vippaypopupWindow = new PopupWindow(this);
            //点击window外部区域,consume参数为false,点击event穿透到window下面区域,否则只能点击event操作window内区域
            vippaypopupWindow.setOutsideTouchable(true);//这个参数与popwindow.setFocusable(boolean)有关联。
            /**
             * 点击弹出框内容区域以上的位置时关闭弹出框
             */
            paymMenuView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // Same above-the-panel dismissal rule as the plan popup, measured against
                    // vippay_layout; it also clears the plan selection.
                    int top = paymMenuView.findViewById(R.id.vippay_layout).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < top) {
                            currentPosition = -1;//取消当前选择位置
                            vippaypopupWindow.dismiss();
                        }
                    }
                    return true;
                }
            });
            //点击支付选择支付宝支付
            rl_vippayzhifubao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only payType and the icons change here; nothing is sent until submit.
                    payType = 1;
                    pay_vipzhifubao.setImageDrawable(getResources().getDrawable(R.mipmap.chek_trues));
                    vippay_wx_img.setImageDrawable(getResources().getDrawable(R.mipmap.icon_check_f));
                }
            });
            //点击支付选择微信支付
            vippay_wx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payType = 2;
                    vippay_wx_img.setImageDrawable(getResources().getDrawable(R.mipmap.chek_trues));
                    pay_vipzhifubao.setImageDrawable(getResources().getDrawable(R.mipmap.icon_check_f));
                }
            });
            //点击提交充值
            vippay_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The matching app must be installed before an order is created. Either way
                    // the popup closes and payType returns to 2, so the next payment popup opens
                    // with WeChat selected.
                    if (payType == 1) {
                        if (IsInstallWeChatOrAliPay.checkAliPayInstalled(MembershipCenterActivity.this)) {
                            httpAliPay();
                        } else {
                            ToastUtil.showShort(MembershipCenterActivity.this, "请安装支付宝进行支付!");
                        }
                        vippaypopupWindow.dismiss();
                        payType = 2;
                    } else if (payType == 2) {
                        if (IsInstallWeChatOrAliPay.isWeixinAvilible(MembershipCenterActivity.this)) {
                            httpWxPay();
                        } else {
                            ToastUtil.showShort(MembershipCenterActivity.this, "请安装微信进行支付!");
                        }
                        vippaypopupWindow.dismiss();
                        payType = 2;

                    }
                }
            });
            //设置SelectPicPopupWindow的View
            vippaypopupWindow.setContentView(paymMenuView);
            vippaypopupWindow.setClippingEnabled(false);//关闭布局自适应
            //设置SelectPicPopupWindow弹出窗体的宽高
            vippaypopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            vippaypopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            vippaypopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            //设置SelectPicPopupWindow弹出窗体可点击
            vippaypopupWindow.setFocusable(true);
            //实例化一个ColorDrawable颜色为半透明
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            //设置背景
            vippaypopupWindow.setBackgroundDrawable(dw);
            // Same anchoring and full-screen placement as the plan popup; an exception here is
            // printed and no payment popup appears.
            vippaypopupWindow.showAtLocation((View) findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMembershipCenterData(MembershipCenterBean membershipCenterBean) {
        // Status 0 means the profile loaded; any other status shows the server message and leaves
        // the screen as it was.
        int status = membershipCenterBean.getStatus();
        String msg = membershipCenterBean.getMsg();
        if (status == 0) {
            data = membershipCenterBean.getData();
            // isMember 0 hides the level badge, growth bar and renew button and shows the
            // open-membership text; any other value shows the member header.
            if (data.getIsMember() == 0) {
                vipSeekbarLayout.setVisibility(View.GONE);
                immediateRenewal.setVisibility(View.GONE);
                vipIdentification.setVisibility(View.GONE);
                OpeningVipText.setVisibility(View.VISIBLE);
                vipInterests.setText("开通摄氏度会员立享6大权益");
            } else {
                OpeningVipText.setVisibility(View.GONE);
                vipSeekbarLayout.setVisibility(View.VISIBLE);
                immediateRenewal.setVisibility(View.VISIBLE);
                vipIdentification.setVisibility(View.VISIBLE);
                // The end time is parsed with the pattern "yyyy-MM-dd" and then formatted by
                // DateUtils.getTime for display.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    parse = simpleDateFormat.parse(data.getEndTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                vipInterests.setText("会员权益有效期至 " + DateUtils.getTime(parse));
                vipSum.setText(data.getMemberLevelName());
                // The level name and member flag are saved to SpUtils only in this branch; a
                // non-member response leaves any earlier stored values unchanged.
                SpUtils.putString(this, "MemberLevelName", data.getMemberLevelName());
                SpUtils.putInt(this, "IsMember", data.getIsMember());
                vipSeekbarSum.setText(data.getGrow() + "/" + data.getFullGrow() + ">");
                // Worked example: grow 120 and fullGrow 500 give the label "120/500>" and a bar
                // filled 120 out of 500. The bar is disabled, so it only displays progress and
                // cannot be dragged.
                vipSeekbar.setMax(Integer.valueOf(data.getFullGrow()));
                vipSeekbar.setProgress(Integer.valueOf(data.getGrow()));
                vipSeekbar.setEnabled(false);
            }
            /**将字符串分割分割result数组*/
            List<String> avatarUrls = Arrays.asList(data.getAvatarUrl().split(","));

            // The avatar field may hold several comma-separated URLs, and only the first is
            // loaded; for example "a.jpg,b.jpg" loads "a.jpg". A value without commas yields a
            // one-element list, so get(0) still has an item.
            Glide.with(mContext).load(avatarUrls.get(0))
                    .placeholder(R.mipmap.icon_default_imag)//图片未加载时显示占位符
                    .dontAnimate()//去掉淡入动画
                    .error(R.mipmap.icon_default_imag)
                    .into(membershipHander);
            vipName.setText(data.getNickName());
        } else {
            ToastUtil.showShort(this, msg);
        }

    }

    //唤起支付宝支付
    private void httpAliPay() {
        // Builds the order request from the chosen plan: the goods name and goods count come from
        // mouth, and userId is read from SpUtils and parsed as a long. payWay is "2" here and "1"
        // in httpWxPay.
        AliPayBean aliPayBean = new AliPayBean();
        aliPayBean.setDiscount("1");
        aliPayBean.setGoodsId("0");
        aliPayBean.setGoodsName("会员充值 " + String.valueOf(mouth) + "个月会员");
        aliPayBean.setGoodsNumber(Integer.valueOf(mouth));
        aliPayBean.setOrderAmount(0.01D);
        aliPayBean.setPayWay("2");
        aliPayBean.setOrderType(2);
        aliPayBean.setUnitPrice(0.01D);
        aliPayBean.setRemark("客户端支付宝付款");
        aliPayBean.setUserId(Long.valueOf(SpUtils.getString(this, "userId")));
        Gson gson = new Gson();
        String json = gson.toJson(aliPayBean);
        ApiServer apiServer = RetrofitUtils.getIntance().create(ApiServer.class);
        // The JSON body is posted on an IO thread and the response is handled on the main thread.
        // The body is read once with string(), which consumes it.
        apiServer.aliPay(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String address = responseBody.string().toString();
                        Log.e("参数顶顶顶支付宝", address);
                        try {
                            final AlipayOderBean alipayOderBean = gson.fromJson(address, AlipayOderBean.class);
                            if (alipayOderBean.getCode() == 200) {
                                // The flag is set before the SDK starts, so handleMessage runs its
                                // success flow only for an order created here.
                                SpUtils.putString(MembershipCenterActivity.this, "ifShowGifPop", "true");
                                // payV2 blocks until the user leaves the Alipay screen, so it runs
                                // on its own thread. Its result map reaches the main thread
                                // through mHandler, tagged with SDK_PAY_FLAG.
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(MembershipCenterActivity.this);
                                        // Stored before payV2, so the order number is in place by
                                        // the time handleMessage may need to cancel it.
                                        MembershipCenterActivity.this.aliPayorderNo = alipayOderBean.getData().getOrderNo().trim();
                                        Map<String, String> result = alipay.payV2(alipayOderBean.getData().getResult(), true);

                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else {
                                ToastUtil.showShort(MembershipCenterActivity.this, "支付失败，请联系客服!");
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and HTTP errors are only printed; no toast is shown, and the
                        // payment popup is already closed.
                        System.out.print(throwable);
                    }
                });

    }

    /**
     * The Alipay success runnable calls this hook after its two-second delay.
     */
    @Override
    protected void intData() {
    }

    //发起微信支付
    private void httpWxPay() {
        // Builds the same request as httpAliPay, except for payWay "1" and the remark; the server
        // answer carries a prepay id and an order number.
        AliPayBean aliPayBean = new AliPayBean();
        aliPayBean.setDiscount("1");
        aliPayBean.setGoodsId("0");
        aliPayBean.setGoodsName("会员充值 " + String.valueOf(mouth) + "个月会员");
        aliPayBean.setGoodsNumber(Integer.valueOf(mouth));
        aliPayBean.setOrderAmount(0.01D);
        aliPayBean.setPayWay("1");
        aliPayBean.setOrderType(2);
        aliPayBean.setUnitPrice(0.01D);
        aliPayBean.setRemark("客户端微信付款-测试");
        aliPayBean.setUserId(Long.valueOf(SpUtils.getString(this, "userId")));
        Gson gson = new Gson();
        String json = gson.toJson(aliPayBean);
        ApiServer apiServer = RetrofitUtils.getIntance().create(ApiServer.class);
        apiServer.wxPay(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String address = responseBody.string().toString();
                        Log.e("参数顶顶顶微信", address);
                        try {
                            final WxPayOrderBean wxOrderBean = gson.fromJson(address, WxPayOrderBean.class);
                            if (wxOrderBean.getCode() == 200) {
                                /**
                                 * 弹出微信支付界面
                                 */
                                SpUtils.putString(MembershipCenterActivity.this, "ifShowGifPop", "true");
                                // The prepay id launches the WeChat client through WxPayUtils.
                                // Unlike the Alipay order number, this order number is kept in
                                // SpUtils under "WxPayorderNo" rather than in a field, and the
                                // result of this path does not come back through mHandler.
                                WxPayUtils.startWx(mContext, wxOrderBean.getData().getResult().getPrepay_id().trim());
                                SpUtils.putString(MembershipCenterActivity.this, "WxPayorderNo", wxOrderBean.getData().getOrderNo().trim());
                                Log.e("参数顶顶顶微信prepay_id", wxOrderBean.getData().getResult().getPrepay_id());
                            } else {
                                ToastUtil.showShort(MembershipCenterActivity.this, "支付失败，请联系客服!");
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
     * 支付宝取消支付操作了订单
     *
     * @param tenantNo 订单号
     */
    private void httpcancelOrderInfo(String tenantNo) {
        // Sends the order number to cancelOrderInfo and only logs the server reply. Failures are
        // printed, so the screen state never depends on whether the cancel went through.
        ApiServer apiServer = RetrofitUtils.getIntance().create(ApiServer.class);
        apiServer.cancelOrderInfo(tenantNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String address = responseBody.string();
                        try {
                            Log.e("支付宝取消订单", address);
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
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (mHandler != null) {
                // Drops any Alipay result message still queued on mHandler, then detaches the
                // presenter so its later responses no longer reach this view. Both steps sit in a
                // try block, so an exception is printed instead of being thrown from onDestroy,
                // though a failure in the first step skips the detach.
                mHandler.removeCallbacksAndMessages(null);
            }
            membershipCenterPresenter.detachView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
