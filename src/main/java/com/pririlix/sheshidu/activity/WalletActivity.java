/*
 * Runs a wallet screen that shows a coin balance and earnings, pages through the current month's
 * coin bills, and lets the user buy a coin package through Alipay or WeChat. On start the balance
 * request fetches the package list and builds the package adapter once. Only after the list
 * arrives is the recharge button enabled. A purchase goes from the package popup to the
 * payment-method popup, which creates a server order. The Alipay result comes back through
 * mHandler and the WeChat result through a sticky EventBus string. On success, a stored
 * "ifShowGifPop" flag gates one delayed refresh of the balance and bill list; on failure or
 * cancel, the order is cancelled on the server.
 */
package com.pririlix.sheshidu.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.net.Uri;
import android.os.Bundle;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Dialog.LoadingDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.IsInstallWeChatOrAliPay;
import com.pririlix.sheshidu.Utils.NewFunctionUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.wxutils.WxPayUtils;
import com.pririlix.sheshidu.adapter.NewBillsAdapter;
import com.pririlix.sheshidu.adapter.NewDubiListAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.AliPayBean;
import com.pririlix.sheshidu.bean.AlipayOderBean;
import com.pririlix.sheshidu.bean.NewBillsBean;
import com.pririlix.sheshidu.bean.PayResult;
import com.pririlix.sheshidu.bean.SelectDuBiBean;
import com.pririlix.sheshidu.bean.WxPayOrderBean;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * @Description: 我的钱包
 */

public class WalletActivity extends BaseActivity {

    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.base_right)
    TextView baseRight;
    @BindView(R.id.tvMyDubi)
    TextView tvMyDubi;
    @BindView(R.id.TvShouRu)
    TextView TvShouRu;
    @BindView(R.id.TvKeTiXian)
    TextView TvKeTiXian;
    @BindView(R.id.TvYiTiXian)
    TextView TvYiTiXian;
    @BindView(R.id.chongzhi)
    TextView chongzhi;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.recycleDetails)
    RecyclerView recycleDetails;
    //支付的Popupwindow
    private PopupWindow PayPopupWindow;

    /**
     * Root of the inflated payment-method popup. It is built once in initView and reused by every
     * initPoayPopWindow call, which rebinds its listeners each time.
     */
    private View mMenuView;

    /**
     * Adapter for the bill list. Paged rows from httpgetDCoinRechargeList reach it through
     * setData, which either replaces or appends them.
     */
    private NewBillsAdapter newBillsAdapter;
    private TextView paysmoney_tv;
    private RelativeLayout rl_zhifubao, rl_wx;
    private ImageView pay_zhifubao, pay_wx, Img_Close;
    private TextView pay_Submit;
    private LoadingDialog PayloadingDialog;

    /**
     * Selected payment method: 1 takes the Alipay path and 2 the WeChat path. It starts at 2 and
     * is reset to 2 after every submit, so each payment popup opens with the second option ticked.
     */
    private int payType = 2;
    private LoadingDialog GoloadingDialog;
    /**
     * 阿里支付
     **/
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Year and two-digit month captured once in initView. They are joined as "yyyy-MM" to form the
     * month filter of every bill request.
     */
    private String yyyy, mm;
    /**
     * Coin count of the chosen package as a decimal string. For a new user it already includes the
     * gift amount, and both order builders parse it with Integer.valueOf.
     */
    private String dubinumber;
    /**
     * Price of the chosen package, cut to two decimals by truncateToTwoDecimals; it is shown on
     * the payment popup and parsed as the order amount.
     */
    private String dubimoney;
    private String dubiId;

    /*---------------------------充值白色Popupwindow------------------------------------*/
    private NewDubiListAdapter newDubiListAdapter;
    /**
     * Grid of coin packages inside the choose popup. intData gives it three columns, and it
     * receives newDubiListAdapter each time the popup opens.
     */
    private RecyclerView recycle_dubi;
    private TextView Tv_payMast, Tvxieyi;
    private ImageView Img_Closes;
    /**
     * Package-choice popup. Like the payment popup, it is created once and reconfigured on each
     * recharge click.
     */
    private PopupWindow ChoosePopupWindow;
    private View mMenuViews;
    private FrameLayout close_img;
    private String aliPayorderNo;//支付的订单编号


    /*--------------------------------------------*/
    private int currentPosition = -1;
    /**
     * page is the next page number to request, and it grows by one in setData after each
     * successful response; pagesize is both the requested size and the threshold for "no more
     * data".
     */
    private int page = 1, pagesize = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initView() {
        // Keeps the recharge button off until httpGetDcoinList has stored a package list. That
        // also guarantees newDubiListAdapter exists before initChooseMoneyPopWindow touches it.
        chongzhi.setEnabled(false);
        // The balance response also creates newDubiListAdapter and triggers the first package-list
        // load.
        httpSelectMyDcoin();//我的钱包余额
        // The isRegistered guard stops a second register call from throwing if initView runs
        // again. Registration is needed for notifyWxpaySuccess to receive the WeChat result.
        if (!EventBus.getDefault().isRegistered(WalletActivity.this)) {
            EventBus.getDefault().register(WalletActivity.this);
        }
        // Both parts are read from the clock at screen creation, so the bill filter stays on this
        // month for as long as the activity lives.
        yyyy = new SimpleDateFormat("yyyy").format(new Date(System.currentTimeMillis()));
        mm = new SimpleDateFormat("MM").format(new Date(System.currentTimeMillis()));
        //创建支付结果的PayLoading
        PayloadingDialog = new LoadingDialog(WalletActivity.this, "正在查询支付结果...");
        // Two separate dialogs: GoloadingDialog covers order creation, and PayloadingDialog covers
        // the 2-second wait after a successful payment.
        GoloadingDialog = new LoadingDialog(WalletActivity.this, "正在前往支付...");
        //选择支付方式的PopWindow
        PayPopupWindow = new PopupWindow(WalletActivity.this);
        // Views of the payment popup are looked up once here, so the listeners set later in
        // initPoayPopWindow can reference these fields directly.
        mMenuView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pay_pop, null);
        pay_Submit = mMenuView.findViewById(R.id.pay_Submit);
        pay_zhifubao = mMenuView.findViewById(R.id.pay_zhifubao);
        pay_wx = mMenuView.findViewById(R.id.pay_wx);
        Img_Close = mMenuView.findViewById(R.id.Img_Close);
        paysmoney_tv = mMenuView.findViewById(R.id.paysmoney_tv);
        rl_zhifubao = mMenuView.findViewById(R.id.rl_zhifubao);
        rl_wx = mMenuView.findViewById(R.id.rl_wx);
        //选择度币的Popupwindow
        ChoosePopupWindow = new PopupWindow(WalletActivity.this);
        // The close button of this popup has the same id, Img_Close, as the one in the payment
        // popup. Each lookup is scoped to its own inflated root, so they stay distinct.
        mMenuViews = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.paychoose_pop, null);
        recycle_dubi = mMenuViews.findViewById(R.id.recycledubi);
        Tv_payMast = mMenuViews.findViewById(R.id.Tv_payMast);
        Tvxieyi = mMenuViews.findViewById(R.id.Tvxieyi);
        Img_Closes = mMenuViews.findViewById(R.id.Img_Close);
        //关闭SmartRefreshLayout刷新
        smart.setEnableRefresh(false);


        // The bills adapter is created before the load-more listener and the first request,
        // because setData writes into it.
        recycleDetails.setLayoutManager(new LinearLayoutManager(this));
        newBillsAdapter = new NewBillsAdapter(R.layout.item_recharge);

        // With refresh disabled, only the load-more gesture fetches more bills.
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After the first successful response, page is at least 2, so this passes false
                // and setData appends the rows rather than replacing them.
                httpgetDCoinRechargeList(page == 1);
            }
        });

        recycleDetails.setAdapter(newBillsAdapter);

        // page is set back to 1 before the first request so it asks for page 1 and replaces the
        // list.
        page = 1;
        httpgetDCoinRechargeList(true);
    }


    /**
     * Only sets the grid layout on the package list. The success handlers call it again after a
     * payment, which installs a fresh three-column manager.
     */
    @Override
    protected void intData() {
        recycle_dubi.setLayoutManager(new GridLayoutManager(WalletActivity.this, 3));
    }


    /**
     * Routes clicks on the bound header and wallet views. The recharge button only responds once
     * it has been enabled by httpGetDcoinList.
     */
    @OnClick({R.id.base_back, R.id.base_right, R.id.LlKeTiXian, R.id.sendPhone, R.id.chongzhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.chongzhi:
                initChooseMoneyPopWindow();
                break;
            case R.id.base_right://账单明细
                skipActivity(NewBillsActivity.class);
                break;
            case R.id.LlKeTiXian:
                // Passes the withdrawable amount as currently displayed, trimmed, so it is
                // whatever httpSelectMyDcoin last wrote into TvKeTiXian.
                startActivity(new Intent(this, WalletWithdrawalActivity.class).putExtra("KeTiXianMoney", TvKeTiXian.getText().toString().trim()));
                break;
            case R.id.sendPhone:
                // ACTION_DIAL only opens the dialer with the number filled in. The user still has
                // to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "4000000000");
                intent.setData(data);
                startActivity(intent);
                break;
        }
    }


    //选择充值金额PopupWindow
    private void initChooseMoneyPopWindow() {
        // Listeners are rebound on every open, replacing the previous ones. The try/catch swallows
        // any exception raised while setting up or showing the popup.
        try {
            // A click records the position and redraws all items, so convert highlights only the
            // new choice. It also copies that package's count, price and id into the fields the
            // order builders read.
            newDubiListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    currentPosition = position;
                    newDubiListAdapter.notifyDataSetChanged();
                    // The "isNewUser" value is stored by httpSelectMyDcoin. With "1", the count is
                    // dcoinAmount plus giveAmount, so 60 and 10 give "70"; otherwise it is
                    // dcoinAmount alone.
                    if (SpUtils.getString(WalletActivity.this, "isNewUser").equals("1")) {
                        dubinumber = String.valueOf(Integer.valueOf(duBiListdata.get(position).getDcoinAmount()) + Integer.valueOf(duBiListdata.get(position).getGiveAmount()));
                    } else {
                        dubinumber = duBiListdata.get(position).getDcoinAmount() + "";
                    }
                    // The price is turned into a string and truncated, not rounded; for example,
                    // 6.999 becomes "6.99".
                    dubimoney = truncateToTwoDecimals(duBiListdata.get(position).getPrice() + "");
                    dubiId = duBiListdata.get(position).getId() + "";
                }
            });
            // Called for each bound item to pick its background. It holds the highlight rule that
            // onItemClick relies on via notifyDataSetChanged.
            newDubiListAdapter.setItemSelectedCallBack(new NewDubiListAdapter.ItemSelectedCallBack() {
                @Override
                public void convert(BaseViewHolder holder, int position) {
                    LinearLayout ll_dubi = (LinearLayout) holder.getView(R.id.ll_dubi);
                    // With no explicit pick (-1), item 0 is highlighted. Binding it also writes
                    // its values into dubinumber, dubimoney and dubiId, so the pay button has a
                    // default package without any click.
                    if (currentPosition == -1) {
                        if (position == 0) {
                            if (SpUtils.getString(WalletActivity.this, "isNewUser").equals("1")) {
                                dubinumber = String.valueOf(Integer.valueOf(duBiListdata.get(position).getDcoinAmount()) + Integer.valueOf(duBiListdata.get(position).getGiveAmount()));
                            } else {
                                dubinumber = duBiListdata.get(position).getDcoinAmount() + "";
                            }
                            dubimoney = truncateToTwoDecimals(duBiListdata.get(position).getPrice() + "");
                            dubiId = duBiListdata.get(position).getId() + "";
                            ll_dubi.setBackground(mContext.getDrawable(R.drawable.jjjjjjj));
                        } else {
                            ll_dubi.setBackground(mContext.getDrawable(R.drawable.wallet_item_bg));
                        }
                    } else {
                        // After a click, only the item at currentPosition gets the selected
                        // background; every other item gets the normal one.
                        if (position == currentPosition) {
                            ll_dubi.setBackground(mContext.getDrawable(R.drawable.jjjjjjj));
                        } else {
                            ll_dubi.setBackground(mContext.getDrawable(R.drawable.wallet_item_bg));
                        }
                    }
                }
            });
            recycle_dubi.setAdapter(newDubiListAdapter);

            // Closing resets currentPosition to -1, so the next open highlights item 0 again and
            // reloads its values.
            Img_Closes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentPosition = -1;
                    //清空选择的数据、
                    ChoosePopupWindow.dismiss();
                }
            });
            Tvxieyi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isFastClick gates the click, so repeated taps in quick succession do not
                    // open the agreement page more than once.
                    if (DontDobleClickUtils.isFastClick()) {
                        Intent intent = new Intent(WalletActivity.this, BaseWebViewActivity.class);
                        intent.putExtra("loadsUrls", "https://agreements.example/private_policy/PursePayAgreement.html");
                        startActivity(intent);
                    }
                }
            });
            // Moves from package choice to payment. Dismissing first fires the chooser's
            // onDismiss, which restores alpha to 1. The darkenBackground call after it then dims
            // the window again for the payment popup.
            Tv_payMast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DontDobleClickUtils.isFastClick()) {
                        ChoosePopupWindow.dismiss();
                        darkenBackground(0.5f);
                        initPoayPopWindow();//生成支付账单
                    }
                }
            });
            // The popup fills the screen, so a tap above the visible panel lands on its root. Such
            // a tap is treated as an outside tap that dismisses and clears the pick.
            mMenuViews.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    // The panel's top edge and the event's y are both relative to the popup root,
                    // so y < top means the finger lifted above the panel. Returning true consumes
                    // every touch.
                    int height = mMenuViews.findViewById(R.id.pop_layout).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            currentPosition = -1;
                            ChoosePopupWindow.dismiss();
                        }
                    }
                    return true;
                }
            });
            // Full-screen size, a transparent background and focus together let the popup cover
            // the screen and dismiss on back. The dim comes from window alpha, not from the popup.
            ChoosePopupWindow.setOutsideTouchable(true);
            darkenBackground(0.5f);
            ChoosePopupWindow.setContentView(mMenuViews);
            ChoosePopupWindow.setClippingEnabled(false);
            ChoosePopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            ChoosePopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            ChoosePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            ChoosePopupWindow.setFocusable(true);
            ChoosePopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.transparent));
            // Every dismissal path, whether close button, outside tap, back key or moving to
            // payment, restores full window alpha here.
            ChoosePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    darkenBackground(1f);
                }
            });
            ChoosePopupWindow.setAnimationStyle(R.style.take_photo_anim);
            // The popup is anchored to the view with id refreshs in this activity's layout and
            // slides in at the bottom using the take_photo_anim style.
            ChoosePopupWindow.showAtLocation((View) findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Shows the payment-method popup for the package held in dubimoney. Its submit button starts
     * the order request for the chosen method.
     */
    private void initPoayPopWindow() {
        //生成支付方式的账单
        try {
            // dubimoney is already a two-decimal string, so the amount label and the button text
            // show, for example, "6.00".
            paysmoney_tv.setText(dubimoney);
            pay_Submit.setText("确认支付（¥" + dubimoney + ")");
            // The tick icons are synced to payType before showing, because the popup view is
            // reused and may still show an earlier choice.
            if (payType == 1) {
                pay_zhifubao.setImageDrawable(getResources().getDrawable(R.mipmap.chek_trues));
                pay_wx.setImageDrawable(getResources().getDrawable(R.mipmap.icon_check_f));
            } else {
                pay_wx.setImageDrawable(getResources().getDrawable(R.mipmap.chek_trues));
                pay_zhifubao.setImageDrawable(getResources().getDrawable(R.mipmap.icon_check_f));
            }
            // Tapping a row only changes payType and swaps the two icons; nothing is sent until
            // submit.
            rl_zhifubao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payType = 1;
                    pay_zhifubao.setImageDrawable(getResources().getDrawable(R.mipmap.chek_trues));
                    pay_wx.setImageDrawable(getResources().getDrawable(R.mipmap.icon_check_f));
                }
            });
            rl_wx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payType = 2;
                    pay_wx.setImageDrawable(getResources().getDrawable(R.mipmap.chek_trues));
                    pay_zhifubao.setImageDrawable(getResources().getDrawable(R.mipmap.icon_check_f));
                }
            });
            // In both branches the popup closes and payType returns to 2, even when the payment
            // app is missing and only a toast is shown.
            pay_Submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (payType == 1) {//支付宝
                        // The order is created on the server only if the matching payment app is
                        // installed on the device.
                        if (IsInstallWeChatOrAliPay.checkAliPayInstalled(WalletActivity.this)) {
                            httpAliPay();//支付宝支付
                        } else {
                            ToastUtil.showShort(WalletActivity.this, "请安装支付宝进行支付!");
                        }
                        PayPopupWindow.dismiss();
                        payType = 2;
                    } else if (payType == 2) {//微信
                        if (IsInstallWeChatOrAliPay.isWeixinAvilible(WalletActivity.this)) {
                            httpWxPay();//服务端微信支付
                        } else {
                            ToastUtil.showShort(WalletActivity.this, "请安装微信进行支付!");
                        }
                        PayPopupWindow.dismiss();
                        payType = 2;
                    }
                }
            });
            // Closing without paying clears the package pick, so the next chooser starts again
            // from item 0.
            Img_Close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentPosition = -1;
                    PayPopupWindow.dismiss();
                }
            });

            //添加触摸事件
            mMenuView.setOnTouchListener(new View.OnTouchListener() {

                // Same outside-tap rule as the chooser: an ACTION_UP above the pop_layout panel
                // dismisses the popup and clears the pick.
                public boolean onTouch(View v, MotionEvent event) {

                    int height = mMenuView.findViewById(R.id.pop_layout).getTop();

                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            currentPosition = -1;
                            PayPopupWindow.dismiss();
                        }
                    }
                    return true;
                }
            });

            // Dimming is applied before show; the dismiss listener below undoes it.
            darkenBackground(0.5f);
            PayPopupWindow.setOutsideTouchable(true);
            PayPopupWindow.setContentView(mMenuView);
            PayPopupWindow.setClippingEnabled(false);
            PayPopupWindow.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            //占满一屏
            PayPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            PayPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            PayPopupWindow.setFocusable(true);
            PayPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.transparent));
            PayPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //恢复背景
                    darkenBackground(1f);
                }
            });
            PayPopupWindow.setAnimationStyle(R.style.take_photo_anim);
            // The anchor and animation are the same as the package chooser, so the payment popup
            // appears in its place.
            PayPopupWindow.showAtLocation((View) findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } catch (Exception e) {
            // Any exception while setting up or showing the popup is only printed, and the popup
            // is not shown.
            e.printStackTrace();
        }

    }

    //背景颜色变暗
    private void darkenBackground(Float bgcolor) {
        // Changes the whole activity window's alpha. 0.5f makes it half transparent while a popup
        // is open, and 1f restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        // FLAG_DIM_BEHIND is added on every call and never cleared, so restoring only depends on
        // the alpha going back to 1f.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /***
     * 阿里支付
     */
    private void httpAliPay() {
        // The loading dialog stays up until the order response is handled. Every exit path,
        // success, error code, bad JSON and network error, dismisses it.
        GoloadingDialog.show();
        //创建支付宝的订单
        AliPayBean aliPayBean = new AliPayBean();
        aliPayBean.setDiscount("1");
        aliPayBean.setGoodsId(dubiId);
        aliPayBean.setGoodsName("钱包充值 " + dubinumber + "度币");
        // dubinumber and dubimoney must already hold a selection, or parsing throws before the
        // request is built. dubimoney comes from truncateToTwoDecimals, e.g. "6.00", which Double.valueOf
        // accepts. Order amount and unit price are both the package price, and the coin count goes
        // in as the goods number.
        aliPayBean.setGoodsNumber(Integer.valueOf(dubinumber));
        aliPayBean.setOrderAmount(Double.valueOf(dubimoney));
        aliPayBean.setPayWay("2");
        aliPayBean.setOrderType(1);
        aliPayBean.setUnitPrice(Double.valueOf(dubimoney));
        aliPayBean.setRemark("度币充值(客户端支付宝付款)");
        // userId is read from preferences as a string and must parse as a long, or this throws
        // before the request is sent.
        aliPayBean.setUserId(Long.valueOf(SpUtils.getString(WalletActivity.this, "userId")));
        String json = new Gson().toJson(aliPayBean);
        // The order request runs on the IO scheduler, and both callbacks run on the main thread,
        // so they may touch views and dialogs.
        RetrofitUtils.getIntance().create(ApiServer.class)
                .aliPay(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(@NonNull ResponseBody responseBody) throws Exception {
                        // The body is read once into a string; a ResponseBody can only be consumed
                        // a single time.
                        String string = responseBody.string().toString();
                        Log.e("参数顶顶顶支付宝", string);
                        try {
                            AlipayOderBean alipayOderBean = new Gson().fromJson(string, AlipayOderBean.class);
                            // Only code 200 moves on to the Alipay SDK. Any other code clears the
                            // pick and shows a failure toast.
                            if (alipayOderBean.getCode() == 200) {
                                GoloadingDialog.dismiss();
                                //开始支付宝
                                SpUtils.putString(WalletActivity.this, "ifShowGifPop", "true");
                                // PayTask.payV2 blocks until the Alipay flow finishes, so it runs
                                // on its own thread. Its result map is handed to the main thread
                                // through mHandler rather than touching views here.
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        //启动支付宝
                                        PayTask alipay = new PayTask(WalletActivity.this);
                                        /**获取支付的单号**/
                                        aliPayorderNo = alipayOderBean.getData().getOrderNo().trim();
                                        //传入Json数据
                                        Map<String, String> result = alipay.payV2(alipayOderBean.getData().getResult(), true);

                                        // SDK_PAY_FLAG tags the message so handleMessage can tell
                                        // it apart from any other message on mHandler.
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                //必须异步调用
                                Thread payThread = new Thread(payRunnable);
                                // The order number is stored on this background thread before
                                // payV2 is called. By the time mHandler handles the result,
                                // httpcancelOrderInfo can read it.
                                payThread.start();
                            } else {
                                // A rejected order leaves no payment in progress, so only the pick
                                // and the dialog are reset; no cancel request is sent.
                                currentPosition = -1;
                                GoloadingDialog.dismiss();
                                ToastUtil.showShort(WalletActivity.this, "支付失败，请联系客服!");
                            }
                        } catch (JsonSyntaxException e) {
                            currentPosition = -1;
                            GoloadingDialog.dismiss();
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Network or parse errors are only printed; the user sees the dialog close
                        // without a message.
                        currentPosition = -1;
                        GoloadingDialog.dismiss();
                        System.out.print(throwable);
                    }
                });
    }

    /***************************************************************************微信支付******************************************************************************************/


    private void httpWxPay() {
        // Same order shape as httpAliPay except payWay "1" and the remark. The result arrives
        // later as an EventBus string in notifyWxpaySuccess, not through mHandler.
        GoloadingDialog.show();
        //创建微信的订单
        AliPayBean aliPayBean = new AliPayBean();
        aliPayBean.setDiscount("1");
        aliPayBean.setGoodsId(dubiId);
        aliPayBean.setGoodsName("钱包充值 " + dubinumber + "度币");
        aliPayBean.setGoodsNumber(Integer.valueOf(dubinumber));
        aliPayBean.setOrderAmount(Double.valueOf(dubimoney));
        aliPayBean.setPayWay("1");//微信
        aliPayBean.setOrderType(1);
        aliPayBean.setUnitPrice(Double.valueOf(dubimoney));
        aliPayBean.setRemark("度币充值(客户端微信付款)");
        aliPayBean.setUserId(Long.valueOf(SpUtils.getString(WalletActivity.this, "userId")));
        String json = new Gson().toJson(aliPayBean);
        // Both callbacks run on the main thread because of observeOn. The handoff to the WeChat
        // app therefore starts from the UI thread.
        RetrofitUtils.getIntance().create(ApiServer.class)
                .wxPay(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(@NonNull ResponseBody responseBody) throws Exception {
                        String string = responseBody.string().toString();
                        Log.e("参数顶顶顶微信", string);
                        try {
                            WxPayOrderBean wxPayOrderBean = new Gson().fromJson(string, WxPayOrderBean.class);
                            // Only code 200 carries data. The prepay id nested under data.result
                            // is what starts the WeChat payment.
                            if (wxPayOrderBean.getCode() == 200) {
                                GoloadingDialog.dismiss();
                                //开始微信
                                SpUtils.putString(WalletActivity.this, "ifShowGifPop", "true");
                                // Setting "ifShowGifPop" to "true" just before this arms
                                // notifyWxpaySuccess to run its success refresh once.
                                WxPayUtils.startWx(mContext, wxPayOrderBean.getData().getResult().getPrepay_id().trim());
                                // The order number is kept so a later "payerro" or "paycance"
                                // event can cancel this order on the server.
                                aliPayorderNo = wxPayOrderBean.getData().getOrderNo().trim();
                                Log.e("参数顶顶顶微信prepay_id", wxPayOrderBean.getData().getResult().getPrepay_id());
                            } else {
                                // A non-200 code means no order was started, so nothing is
                                // cancelled; the pick is cleared and a toast shown.
                                currentPosition = -1;
                                GoloadingDialog.dismiss();
                                ToastUtil.showShort(WalletActivity.this, "支付失败，请联系客服!");
                            }
                        } catch (JsonSyntaxException e) {
                            currentPosition = -1;
                            GoloadingDialog.dismiss();
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        currentPosition = -1;
                        GoloadingDialog.dismiss();
                    }
                });

    }

    /*-------------------------------------------------支付宝处理-----------------------------------------------*/
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Handles the Alipay result posted from the pay thread. This runs on the main thread,
        // since the Handler was created there.
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other what are ignored.
            if (msg.what == SDK_PAY_FLAG) {
                try {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    // resultStatus decides the branch: "9000" success, "6001" user cancel, and
                    // anything else is treated as failure.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (SpUtils.getString(WalletActivity.this, "ifShowGifPop").equals("true")) {
                            // The flag check lets only the first success after an order run the
                            // refresh. The delayed task resets the flag to "false" when it
                            // finishes.
                            PayloadingDialog.show();
                            // After a 2-second wait, the balance is reloaded and the bill list
                            // restarts from page 1. The load-more "no more data" state is also
                            // cleared so paging works again.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    httpSelectMyDcoin();//我的钱包余额
                                    page = 1;
                                    httpgetDCoinRechargeList(true);//充值记录
                                    smart.setNoMoreData(false);//重置加载更多
                                    currentPosition = -1;
                                    // intData resets the package grid's layout manager as part of
                                    // the post-payment reset.
                                    intData();
                                    PayloadingDialog.dismiss();
                                    SpUtils.putString(WalletActivity.this, "ifShowGifPop", "false");
                                    ToastUtil.showShort(WalletActivity.this, "支付成功！");
                                }
                            }, 2000);
                        }
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 用户取消支付
                        currentPosition = -1;
                        // aliPayorderNo holds the number saved on the pay thread. The cancel
                        // request's response is only logged.
                        httpcancelOrderInfo(aliPayorderNo);//告诉服务器支付宝取消了
                        ToastUtil.showShort(WalletActivity.this, "支付取消！");
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        currentPosition = -1;
                        httpcancelOrderInfo(aliPayorderNo);//告诉服务器支付宝取消了
                        ToastUtil.showShort(WalletActivity.this, "支付失败！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    };

    /*-------------------------------------------------------------------------------------------------------------------------*/
    /*****
     * 微信支付结果监听
     *******/
    @SuppressLint("SetTextI18n")
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void notifyWxpaySuccess(String payStr) {
        // Receives the WeChat payment outcome posted as a sticky string. Because the event is
        // sticky, a result posted while the screen was not registered is still delivered when it
        // registers.
        try {

            // Only "paySuccess", "payerro" and "paycance" are acted on. Any other string falls
            // through, but it is still removed from the sticky store below.
            switch (payStr) {
                case "paySuccess":
                    /***支付成功*/
                    if (SpUtils.getString(WalletActivity.this, "ifShowGifPop").equals("true")) {
                        // The success path mirrors the Alipay one and is gated by the same
                        // "ifShowGifPop" flag. It also redraws the package adapter so no highlight
                        // lingers.
                        PayloadingDialog.show();
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                httpSelectMyDcoin();//我的钱包余额
                                page = 1;
                                httpgetDCoinRechargeList(true);//充值记录
                                smart.setNoMoreData(false);//重置加载更多
                                currentPosition = -1;
                                intData();
                                newDubiListAdapter.notifyDataSetChanged();
                                PayloadingDialog.dismiss();
                                SpUtils.putString(WalletActivity.this, "ifShowGifPop", "false");
                                ToastUtil.showShort(WalletActivity.this, "支付成功！");
                            }
                        }, 2000);
                    }
                    break;
                case "payerro":
                    /***支付失败*/
                    currentPosition = -1;
                    // Failure and cancel both clear the pick and cancel the order stored by
                    // httpWxPay; they differ only in the toast and log text.
                    httpcancelOrderInfo(aliPayorderNo);
                    ToastUtil.showShort(WalletActivity.this, "支付失败！");
                    Log.e("支付结果", "支付失败");
                    break;
                case "paycance":
                    /***用户取消支付*/
                    currentPosition = -1;
                    httpcancelOrderInfo(aliPayorderNo);
                    ToastUtil.showShort(WalletActivity.this, "支付取消！");
                    Log.e("支付结果", "支付取消");
                    break;
            }
            // 把该事件从eventbus的粘性事件中删掉
            EventBus.getDefault().removeStickyEvent(payStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消支付宝的订单
     *
     * @param orderNumber
     */
    private void httpcancelOrderInfo(String orderNumber) {
        //取消支付宝的订单
        RetrofitUtils.getIntance().create(ApiServer.class).cancelOrderInfo(orderNumber).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    // The cancel response is only logged. Neither success nor error changes any
                    // screen state.
                    @Override
                    public void accept(@NonNull ResponseBody responseBody) throws Exception {
                        // The JsonSyntaxException catch below has nothing to catch, since the
                        // block only logs.
                        String string = responseBody.string();
                        try {
                            Log.e("支付宝取消订单", string);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });
    }

    /*-----------------------------我的度币----------------------------------------*/
    /**
     * 我的度币
     */
    private void httpSelectMyDcoin() {
        // Loads the balance panel and stores the new-user flag. The first successful call also
        // starts the package flow.
        RetrofitUtils.getIntance().create(ApiServer.class).selectMyDcoin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(@NonNull ResponseBody responseBody) throws Exception {
                        try {
                            String string = responseBody.string();
                            JSONObject jsonObject = new JSONObject(string);
                            // status and msg are read with getString, so a response missing either
                            // key throws and lands in the catch below, leaving the labels
                            // unchanged.
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            // Only status "0" counts as success; any other status shows the
                            // server's msg as a toast.
                            if (status.equals("0")) {
                                String data = jsonObject.getString("data");
                                JSONObject object = new JSONObject(data);
                                // The large balance is myDcoin plus withdraw, both parsed as
                                // integers; for example, 120 and 30 show "150". A non-integer
                                // value throws and skips the remaining labels.
                                tvMyDubi.setText(String.valueOf(Integer.valueOf(object.getString("myDcoin")) + Integer.valueOf(object.getString("withdraw"))));
                                TvShouRu.setText(object.getString("totalIncome"));//累计收入
                                TvYiTiXian.setText(object.getString("hasWithdraw"));//已提现
                                TvKeTiXian.setText(object.getString("withdraw"));//可提现
                                // This flag is read again whenever a package is picked, so it
                                // decides whether gift coins are added to dubinumber.
                                SpUtils.putString(WalletActivity.this, "isNewUser", String.valueOf(object.getString("isNew")));

                                // isFrist limits package loading and adapter creation to the first
                                // successful balance response. Later refreshes after payment or
                                // onResume only update the labels.
                                if (isFrist) {
                                    /*------------------------------------------------*/
                                    httpGetDcoinList();//度币充值列表
                                    /*-------------------------------------------------*/

                                    /*-------------如果是新用户选择的List被 -> R.layout.item_firstdubilist 适配器 替换--------------------*/
                                    if (object.getString("isNew").equals("1")) {
                                        // httpGetDcoinList was called just above, but its callback
                                        // is queued on the main thread and runs after this method
                                        // returns. The adapter assigned here therefore exists when
                                        // the list arrives.
                                        newDubiListAdapter = new NewDubiListAdapter(R.layout.item_firstdubilist);
                                    } else {
                                        newDubiListAdapter = new NewDubiListAdapter(R.layout.item_dubilist);
                                    }
                                    /*-------------------------------------------------*/
                                    isFrist = false;

                                }
                            } else {
                                ToastUtil.showShort(WalletActivity.this, msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        System.out.print(throwable);

                    }
                });

    }

    /***
     * 充值记录
     *
     * @param isRefresh true刷新
     */
    private void httpgetDCoinRechargeList(Boolean isRefresh) {
        // Builds the JSON body by string joining. The month is quoted, while pageNum, pageSize and
        // userId are written bare, so userId must already be a numeric string.
        String json = "{\n" +
                "\t\"month\":\n" +
                "\"" + yyyy + "-" + mm + "\",\n" +
                "\t\"pageNum\": " + page + ",\n" +
                "\t\"pageSize\": " + pagesize + ",\n" +
                "\t\"userId\": " + SpUtils.getString(WalletActivity.this, "userId") + "}";
        // The isRefresh argument is captured by the callback, so the replace-or-append choice
        // matches the call that started this request, even if page changes meanwhile.
        RetrofitUtils.getIntance().create(ApiServer.class).getUserDcoinBillDetail(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(@NonNull ResponseBody responseBody) throws Exception {
                        String string = responseBody.string().toString();
                        try {
                            NewBillsBean newBillsBean = new Gson().fromJson(string, NewBillsBean.class);
                            // Status 0 passes the rows on to setData; 401 logs out; any other
                            // status leaves the list as it is.
                            if (newBillsBean.getStatus() == 0) {
                                // setData runs in both branches so page advances and the
                                // no-more-data state is set. An empty page also installs the
                                // empty-list view.
                                if (newBillsBean.getData().getRows().size() > 0) {
                                    setData(isRefresh, (ArrayList<NewBillsBean.DataBean.RowsBean>) newBillsBean.getData().getRows());
                                } else {
                                    //刷新加载空布局
                                    setData(isRefresh, (ArrayList<NewBillsBean.DataBean.RowsBean>) newBillsBean.getData().getRows());
                                    // The empty view is attached to the RecyclerView's parent and
                                    // only shows while the adapter has no rows.
                                    newBillsAdapter.setEmptyView(LayoutInflater.from(WalletActivity.this).inflate(R.layout.all_null, (ViewGroup) recycleDetails.getParent(), false));
                                }
                            } else if (newBillsBean.getStatus() == 401) {
                                //清空本地的 token
                                SpUtils.putString(mContext, "token", "");
                                // On 401 the stored token is cleared, and the clear-task flags end
                                // this and every other activity in the task before MainActivity
                                // starts.
                                Intent intent = new Intent(mContext, MainActivity.class);
                                // 结束之前的所有activity
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                ToastUtil.showLong(mContext, "" + newBillsBean.getMsg());
                            }
                            // Both finish calls run after any handled status, so the load-more
                            // spinner never stays stuck after a parsed response.
                            smart.finishRefresh(true);
                            smart.finishLoadMore(true);

                        } catch (JsonSyntaxException e) {
                            // The null check guards the view field in case the response arrives
                            // after the view is gone.
                            if (smart != null) {
                                smart.finishRefresh(false);
                                smart.finishLoadMore(false);
                            }
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (smart != null) {
                            smart.finishRefresh(false);
                            smart.finishLoadMore(false);
                        }
                        // Timeouts and refused connections get a toast. An unknown host sets the
                        // no-network empty view.
                        if (throwable instanceof SocketTimeoutException) {
                            ToastUtil.showShort(mContext, "网络连接超时");
                        } else if (throwable instanceof ConnectException) {
                            ToastUtil.showShort(mContext, "服务器无响应");
                        } else if (throwable instanceof UnknownHostException) {
                            View view = LayoutInflater.from(ReflectionUtils.getActivity()).
                                    inflate(R.layout.null_network, (ViewGroup) recycleDetails.getParent(), false);
                            newBillsAdapter.setEmptyView(view);
                        }
                        // The no-network empty view is set on every error, so it also appears
                        // after the timeout and connection toasts.
                        View view = LayoutInflater.from(ReflectionUtils.getActivity()).
                                inflate(R.layout.null_network, (ViewGroup) recycleDetails.getParent(), false);
                        newBillsAdapter.setEmptyView(view);
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * 加载更多/刷新加载数据处理
     *
     * @param isRefresh
     * @param newData
     */
    private void setData(Boolean isRefresh, ArrayList<NewBillsBean.DataBean.RowsBean> newData) {
        // page moves forward on every successful response, including an empty one, so the next
        // load-more asks for the following page.
        page++;
        int size = newData.size();
        // A refresh replaces all rows, while a load-more appends them; an empty append is skipped.
        if (isRefresh) {
            /**当刷新*/
            newBillsAdapter.setNewData(newData);
        } else {
            /**当加载更多*/
            if (size > 0) {
                newBillsAdapter.addData(newData);
            }
        }
        // A short page means the end: with pagesize 15, a response of 7 rows stops paging until
        // setNoMoreData(false) resets it; exactly 15 rows allows another load.
        if (size < pagesize) {
            //第一页如果不够pagesize则没有更多数据
            newBillsAdapter.loadMoreEnd(isRefresh);
            smart.finishLoadMoreWithNoMoreData();
        } else {
            newBillsAdapter.loadMoreComplete();
        }
    }


    /**
     * Package list from the server, filled by httpGetDcoinList. Its positions match the adapter
     * positions used in the click and convert callbacks.
     */
    List<SelectDuBiBean.DataBean> duBiListdata;
    /**
     * True until the first successful balance response, which is the only one that loads packages
     * and creates newDubiListAdapter.
     */
    private boolean isFrist = true;

    /**
     * 度币例表
     */
    private void httpGetDcoinList() {
        // Fetches the coin packages. On success it fills both duBiListdata and the adapter from
        // the same list, then enables recharge.
        RetrofitUtils.getIntance().create(ApiServer.class).getDcoinList(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(@NonNull ResponseBody responseBody) throws Exception {
                        try {
                            String string = responseBody.string();
                            SelectDuBiBean selectDuBiBean = new Gson().fromJson(string, SelectDuBiBean.class);
                            if (selectDuBiBean.getStatus() == 0) {
                                // The same list is used by the adapter and by the click callbacks,
                                // so a position in one always refers to the same package in the
                                // other.
                                duBiListdata = selectDuBiBean.getData();
                                newDubiListAdapter.setNewData(duBiListdata);
                                // This is the only place the recharge button is enabled, so a
                                // failed package load leaves recharge off until the screen is
                                // reopened.
                                chongzhi.setEnabled(true);
                            } else {
                                ToastUtil.showShort(WalletActivity.this, selectDuBiBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        System.out.print(throwable);

                    }
                });

    }

    /**
     * When the stored "WalletIsRefresh" flag is "true", the balance and the first bill page are
     * reloaded, then the flag is reset so it runs only once per set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // getString is compared with equals directly, so this relies on NewFunctionUtils returning
        // a non-null string for a missing key.
        if (NewFunctionUtils.getString(this, "WalletIsRefresh").equals("true")) {
            httpSelectMyDcoin();//我的钱包余额
            page = 1;
            httpgetDCoinRechargeList(true);//充值记录
            smart.setNoMoreData(false);//重置加载更多
            NewFunctionUtils.putString(this, "WalletIsRefresh", "false");
        }
    }

    /**
     * Cleans up after super.onDestroy: pending messages are dropped and the EventBus subscription
     * is removed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (mHandler != null) {
                // Passing null removes every pending callback and message, so a late Alipay result
                // is not handled after the screen is gone.
                mHandler.removeCallbacksAndMessages(null);
            }
            // Unregistering ends delivery of WeChat result events to this instance; any exception
            // from unregister is caught and printed.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Cuts a price string to two decimals without rounding and always shows at least two, so "6"
     * becomes "6.00" and "6.999" becomes "6.99".
     */
    private static String truncateToTwoDecimals(String value1) {
        // ROUND_DOWN drops extra digits toward zero. A string that is not a valid number makes the
        // BigDecimal constructor throw a NumberFormatException.
        BigDecimal decimal1 = new BigDecimal(value1).setScale(2, BigDecimal.ROUND_DOWN);

        // String输出  数字格式化
        DecimalFormat df = new DecimalFormat("0.00#");
        // The value already has scale 2, so the optional third digit in "0.00#" never appears and
        // the output always has exactly two decimals.
        return df.format(decimal1);
    }

}
