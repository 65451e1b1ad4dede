/*
 * Shows a web page in a WebView and gives it native features through five JavaScript bridge
 * objects: opening sign-in, recording the chosen session, a free-ticket panel, a gift panel for a
 * contestant, and a saveable share poster. Sending a gift first checks cached balances fetched
 * from getVotePoll (free-gift count, free votes, coins). It then posts to one of two endpoints and
 * reloads the page on success. When coins run short the user goes from recharge tier to payment
 * method to an Alipay or WeChat Pay order, and a successful payment refreshes the balances,
 * guarded by the ifShowGifPop preference. A file chooser requested by the page opens a
 * camera-or-gallery picker and returns the chosen URI to the page. The popup views are inflated
 * once in intData and reused, while each popup method builds a new PopupWindow around them on
 * every call.
 */
package com.pririlix.sheshidu.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Dialog.LoadingDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.IsInstallWeChatOrAliPay;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.saveimage.CommonUtil;
import com.pririlix.sheshidu.Utils.wxutils.WxPayUtils;
import com.pririlix.sheshidu.Utils.zxing.CreatZxingCord;
import com.pririlix.sheshidu.adapter.GiftAdapter;
import com.pririlix.sheshidu.adapter.RechargeCoinAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.AliPayBean;
import com.pririlix.sheshidu.bean.AlipayOderBean;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.FreeticketitemBean;
import com.pririlix.sheshidu.bean.GiftBean;
import com.pririlix.sheshidu.bean.H5ShareBean;
import com.pririlix.sheshidu.bean.MyPersonalBean;
import com.pririlix.sheshidu.bean.PayResult;
import com.pririlix.sheshidu.bean.RechargeCoinBean;
import com.pririlix.sheshidu.bean.SendGiftBGean;
import com.pririlix.sheshidu.bean.SumTicKetBean;
import com.pririlix.sheshidu.bean.WxPayOrderBean;
import com.pririlix.sheshidu.contract.FreeticketContract;
import com.pririlix.sheshidu.presenter.FreeticketPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as the view side of the free-ticket contract; the presenter is attached and asked for data
 * in initView and detached in onDestroy.
 */
public class JsCallAndActivity extends BaseActivity implements FreeticketContract.IFreeticketView {

    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.base_backimg)
    ImageView baseBackimg;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.refreshs)
    LinearLayout refreshs;
    /**
     * Filled from the launching Intent extras aboutidURL and aboutidTitle; besides being shown,
     * the title decides in initView whether gift, balance and user data are fetched.
     */
    private String aboutidURL;
    private String aboutidTitle;
    private LoadingDialog loadingDialog;
    /**
     * Six fixed recharge tiers built in intData; the recharge grid shows them and currentPosition1
     * indexes into this list.
     */
    private ArrayList<RechargeCoinBean> benalist;
    private RechargeCoinAdapter rechargeCoinAdapter;
    /**
     * Index of the tapped recharge tile, or -1 when none is tapped, in which case the first tier
     * is highlighted and priced while binding; every popup dismissal resets it to -1 so the next
     * opening starts on tier 0.
     */
    private int currentPosition1 = -1;
    private TextView recharge_sum;
    private TextView grecharge_send_records;
    private RecyclerView recycle_recharge;
    /**
     * Price of the chosen tier, set by the recharge grid's click or bind callback and shown in the
     * payment popup.
     */
    private Double rechagremoney;
    private PopupWindow rechargepopupWindow;
    private View rechargeMenuView;
    private PopupWindow paymentpopupWindow;
    private View paymentMenuView;
    private View freeticketMenuView;
    private TextView ticket_collection, free_popularity, first_freeticket, newuser_freeticket, vip_freeticket, signin_freeticket;
    private PopupWindow freeticketpopupWindow;
    private ImageView freeticket_close;
    /**
     * State codes from taskVotes: 0 means the reward can be claimed, 1 means already claimed, 2
     * means not eligible (no recharge yet, or not a member).
     */
    private int isPay, isVip;
    private boolean isSignIn;
    /**
     * payType 1 selects Alipay and 2 WeChat Pay; it starts at 2 and is put back to 2 after every
     * submit. polls is the free-vote count from getVotePoll.
     */
    private int isReceive, payType = 2, polls;
    /**
     * Coin count of the chosen tier as decimal text, including the new-user bonus when it applies;
     * both order builders parse it with Integer.valueOf.
     */
    private String dubinumber;
    private ImageView payment_wx_img, payment_zfb_img;
    private RelativeLayout payment_wx_layout, payment_zfb_layout;
    private TextView payment_submit, payment_money;
    /**
     * Written on the payment thread just before payV2 runs and read later by mHandler to cancel
     * the server order after a cancel or failure.
     */
    private String aliPayorderNo;
    private TextView jianjie, rankings, record, bianhao_id, usernames;
    private ImageView imagecode;
    private ImageView userImage;
    /**
     * Session id pushed by the page through selectSessions; it keeps "0" until the page calls
     * that, and it is sent with every gift request.
     */
    private String activityId = "0";
    private EditText gift_sum;
    private LinearLayout du_sum_layout;
    private TextView gift_send_records;
    private TextView pop_gift_free;
    private TextView du_sum;
    private RecyclerView makegift_recyview;
    private String name;
    /**
     * Unit price of the selected gift; the gift panel multiplies it by the typed count to get the
     * total price it sends.
     */
    private int giftPrice;
    private PopupWindow giftpopupWindow;
    /**
     * Index of the selected gift. Both -1 and 0 mean the first gift, since binding selects tile 0
     * while nothing is tapped, and that gift is the one sent with free votes instead of coins.
     */
    private int currentPosition = -1;
    /**
     * Gift list from acvotegift; it stays null until that response arrives, and the gift adapter
     * is built from whatever it holds when the panel opens.
     */
    private List<GiftBean.DataBean> data;
    private int giftId;
    /**
     * Coin balance from getVotePoll; paid gifts need giftPrice times the count to be no more than
     * this, and both the gift and the recharge panels display it.
     */
    private int dcoin;
    private GiftAdapter giftAdapter;
    /**
     * Free-gift count from getVotePoll; a free send needs the typed count to be at most this value
     * and the value to be positive.
     */
    private int numbers;
    /**
     * Contestant number, taken with user_id from the page's gift call and sent with each gift
     * request.
     */
    private int bianhao;
    /**
     * Free-ticket total from taskVotes, shown in the free-ticket panel; it is kept apart from
     * numbers, which comes from getVotePoll.
     */
    private int numbers1;
    private String user_id;
    private H5ShareBean h5ShareBean;
    private View mMenuView;
    private View mMenuView1;
    private PopupWindow sharePopwindowss;
    private ImageView save_picture;
    /**
     * One-shot flag that lets onPageFinished inject the token and dismiss the loading dialog once
     * per load; a successful gift sets it back to true right before reloading so the next load
     * repeats that setup.
     */
    private boolean isShowSendFreeTickets = true;
    /**
     * Login token read from the token preference in initView and passed to the page's
     * luckyDraw_common function.
     */
    private String fromData;
    private TextView item_gift_name;
    /**
     * Shown during the 2000 ms wait between a successful payment and the balance refresh.
     */
    private LoadingDialog PayloadingDialog;
    private FreeticketContract.IFreeticketPresenter freeticketPresenter;

    /**
     * The what-code of the Alipay result message; mHandler ignores messages with any other code.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_js_call_and;
    }

    /**
     * Order matters here: EventBus registration and intent extras come first, then the presenter
     * request, the WebView settings and bridges, the posted URL load, the WebView and chrome
     * clients, and finally the title-specific data requests.
     */
    @Override
    protected void initView() {
        // EventBus rejects registering the same subscriber twice, so registration happens only
        // when this activity is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        aboutidURL = getIntent().getStringExtra("aboutidURL");
        aboutidTitle = getIntent().getStringExtra("aboutidTitle");
        baseTitle.setText(aboutidTitle);
        // Stays on screen until onPageFinished or a main-frame error dismisses it; onKeyDown
        // treats it still showing as the page still loading and closes the activity on back.
        loadingDialog = new LoadingDialog(this, "Loading...");
        loadingDialog.show();
        PayloadingDialog = new LoadingDialog(this, "正在查询支付结果...");
        fromData = SpUtils.getString(JsCallAndActivity.this, "token");
        freeticketPresenter = new FreeticketPresenter();
        freeticketPresenter.attachView(this);
        freeticketPresenter.requestFreeticketPassData();
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript must be on both for the page and for the bridge objects added below; file and
        // content access are allowed while cross-origin access from file URLs stays off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDomStorageEnabled(true);
        // Each bridge object becomes a global JavaScript object under the given name, so the page
        // calls for example makeRecord_sendGifts.hello(json) to open the gift panel.
        mWebView.addJavascriptInterface(new AndroidtoJs(), "luckyDraw_sign");
        mWebView.addJavascriptInterface(new AndroidtoJscollectTicket(), "makeRecord_collectTickets");
        mWebView.addJavascriptInterface(new AndroidtoJsGift(), "makeRecord_sendGifts");
        mWebView.addJavascriptInterface(new AndroidtoJsShare(), "makeRecord_sharePosters");
        mWebView.addJavascriptInterface(new AndroidtoJsGetId(), "makeRecord_selectSessions");
        // The load is posted, so it runs after this method returns and the WebViewClient and
        // WebChromeClient set below are already in place for the first page.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(aboutidURL);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String s, Bitmap bitmap) {
                super.onPageStarted(view, s, bitmap);
            }

            // onPageFinished can fire more than once for one load, for example on redirects, so
            // the progress check together with isShowSendFreeTickets limits the token injection,
            // the white background and the dialog dismissal to once per load.
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                try {
                    if (mWebView.getProgress() == 100) {
                        if (isShowSendFreeTickets) {
                            mWebView.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Calls the page's luckyDraw_common with the token as a
                                    // single-quoted string literal; it is posted so it runs after
                                    // the finished callback returns.
                                    mWebView.loadUrl("javascript:luckyDraw_common('" + fromData + "')");
                                }
                            });
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                getWindow().setNavigationBarColor(ContextCompat.getColor(JsCallAndActivity.this, R.color.white));
                            }
                            mWebView.setBackgroundColor(Color.parseColor("#ffffff"));
                            mWebView.setBackgroundResource(R.color.white);
                            loadingDialog.dismiss();
                            isShowSendFreeTickets = false;
                        }
                    }
                } catch (Exception e) {
                    loadingDialog.dismiss();
                    e.printStackTrace();
                }
            }

            // Only failures of the main document close the activity with a toast; failed images or
            // scripts inside the page are ignored. This overload exists on API 23 and above.
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                try {
                    if (webResourceRequest.isForMainFrame()) {
                        loadingDialog.dismiss();
                        finish();
                        ToastUtil.showShort(JsCallAndActivity.this, "网页加载错误，请稍后重试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Every navigation is loaded into this same WebView and reported as handled, so links
            // never leave the app for an external browser.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                try {
                    webView.loadUrl(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            //android 5.0以上调用
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The callback is kept until the chooser finishes and must be answered exactly
                // once, in chooseAbove or in onRequestPermissionsResult; returning true tells the
                // WebView the request is being handled here.
                mUploadCallbackAboveL = filePathCallback;// android 5.0以上版本使用
                takePhoto();
                Log.e("WangJ", "系统返回URI：" + "123");
                return true;
            }

            //android 3.0--4.3
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                // These openFileChooser overloads carry no @Override because they are not part of
                // the public WebChromeClient API; the two wider variants forward to this one,
                // which stores the single-URI callback and opens the same picker.
                mUploadMessage = valueCallback;// android 3.0以上版本使用
                takePhoto();
                Log.e("WangJ", "系统返回URI：" + "456");
            }

            //android 3.0--4.3
            public void openFileChooser(ValueCallback valueCallback, String acceptType) {//android 3.0以上版本使用
                openFileChooser(valueCallback);
                Log.e("WangJ", "系统返回URI：" + "890");
            }

            //android 4.1--5.0
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                openFileChooser(valueCallback);
                Log.e("WangJ", "系统返回URI：" + "789");
            }
        });
        // Only the page with this exact title needs the gift list, the balances and the new-user
        // flag, so the three requests run only for it.
        if (aboutidTitle.equals("2021我要出唱片")) {
            httpVoteGift();
            httpgetVotePolDdata();
            getUserInfor();
        }
    }

    /**
     * Handles the string event "paySuccess" after a WeChat Pay payment. The subscription is
     * sticky, so an event posted before registration still arrives on register; the ifShowGifPop
     * preference, set to "true" only when an order is created here and cleared after the refresh,
     * keeps a stale delivery from refreshing again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void notifyWxpaySuccess(String wxPaySuccess) {
        try {
            if (wxPaySuccess.equals("paySuccess")) {
                if (SpUtils.getString(JsCallAndActivity.this, "ifShowGifPop").equals("true")) {
                    PayloadingDialog.show();
                    // The refresh runs 2000 ms later on the main thread while PayloadingDialog is
                    // shown, then the flag is cleared and the success toast appears.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            httpgetVotePolDdata();
                            httpgetVotePolDdata();
                            PayloadingDialog.dismiss();
                            SpUtils.putString(JsCallAndActivity.this, "ifShowGifPop", "false");
                            ToastUtil.showShort(JsCallAndActivity.this, "支付成功！");
                        }
                    }, 2000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Inflates the gift, recharge, payment, free-ticket and share layouts once and looks up their
     * child views, so each popup method only wires listeners and shows a window; it also fills the
     * six recharge tiers.
     */
    @Override
    protected void intData() {
        mMenuView = ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.make_gift_pop, null);
        rechargeMenuView = ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.recharge_pop_layout, null);
        paymentMenuView = ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.payment_pop_layout, null);
        freeticketMenuView = ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.freeticket_pop, null);
        benalist = new ArrayList<>();
        // The recharge code reads each tier back through getCoinnumber, getCoinmoney and
        // getNewdubinumber; coin counts are decimal text parsed with Integer.valueOf.
        benalist.add(new RechargeCoinBean("10", 1.00, "2"));
        benalist.add(new RechargeCoinBean("60", 6.00, "6"));
        benalist.add(new RechargeCoinBean("300", 30.00, "18"));
        benalist.add(new RechargeCoinBean("680", 68.00, "54"));
        benalist.add(new RechargeCoinBean("1280", 128.00, "162"));
        benalist.add(new RechargeCoinBean("2980", 298.00, "486"));
        // 充值页面
        recharge_sum = (TextView) rechargeMenuView.findViewById(R.id.recharge_sum);
        grecharge_send_records = (TextView) rechargeMenuView.findViewById(R.id.grecharge_send_records);
        recycle_recharge = (RecyclerView) rechargeMenuView.findViewById(R.id.recycle_recharge);
        /**免费票弹窗 */
        free_popularity = (TextView) freeticketMenuView.findViewById(R.id.free_popularity);
        newuser_freeticket = (TextView) freeticketMenuView.findViewById(R.id.newuser_freeticket);
        signin_freeticket = (TextView) freeticketMenuView.findViewById(R.id.signin_freeticket);
        first_freeticket = (TextView) freeticketMenuView.findViewById(R.id.first_freeticket);
        vip_freeticket = (TextView) freeticketMenuView.findViewById(R.id.vip_freeticket);
        ticket_collection = (TextView) freeticketMenuView.findViewById(R.id.ticket_collection);
        freeticket_close = (ImageView) freeticketMenuView.findViewById(R.id.freeticket_close);
        /*送礼物弹窗*/
        pop_gift_free = (TextView) mMenuView.findViewById(R.id.pop_gift_free);
        makegift_recyview = (RecyclerView) mMenuView.findViewById(R.id.makegift_recyview);
        du_sum = (TextView) mMenuView.findViewById(R.id.du_sum);
        du_sum_layout = (LinearLayout) mMenuView.findViewById(R.id.du_sum_layout);
        gift_send_records = (TextView) mMenuView.findViewById(R.id.gift_send_records);
        gift_sum = (EditText) mMenuView.findViewById(R.id.gift_sum);
        /*支付弹窗*/
        payment_money = (TextView) paymentMenuView.findViewById(R.id.payment_money);
        payment_wx_img = (ImageView) paymentMenuView.findViewById(R.id.payment_wx_img);
        payment_zfb_img = (ImageView) paymentMenuView.findViewById(R.id.payment_zfb_img);
        payment_submit = (TextView) paymentMenuView.findViewById(R.id.payment_submit);
        payment_wx_layout = (RelativeLayout) paymentMenuView.findViewById(R.id.payment_wx_layout);
        payment_zfb_layout = (RelativeLayout) paymentMenuView.findViewById(R.id.payment_zfb_layout);
        /*分享弹窗*/
        mMenuView1 = ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.h5share_pop, null);
        save_picture = (ImageView) mMenuView1.findViewById(R.id.save_picture);
        bianhao_id = (TextView) mMenuView1.findViewById(R.id.bianhao_id);
        userImage = (ImageView) mMenuView1.findViewById(R.id.userImage);
        usernames = (TextView) mMenuView1.findViewById(R.id.username);
        jianjie = (TextView) mMenuView1.findViewById(R.id.jianjie);
        rankings = (TextView) mMenuView1.findViewById(R.id.ranking);
        record = (TextView) mMenuView1.findViewById(R.id.record);
        imagecode = (ImageView) mMenuView1.findViewById(R.id.imagecode);
    }

    /**
     * Bound to both back views, but only the image id acts: it steps back through web history and
     * finishes the activity only when no history is left.
     */
    @OnClick({R.id.base_backimg, R.id.base_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.base_backimg) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        }
    }

    /**
     * Fetches the gift catalogue into data for the gift grid. Status 401 means the login expired:
     * the token is blanked and MainActivity starts with NEW_TASK and CLEAR_TASK, which removes
     * this activity's whole task. Network errors are only printed, leaving data as it was.
     */
    private void httpVoteGift() {
        RetrofitUtils.getIntance().create(ApiServer.class).acvotegift()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GiftBean>() {
                    @Override
                    public void accept(GiftBean giftNoticBean) throws Exception {
                        try {
                            if (giftNoticBean.getStatus() == 0) {
                                data = giftNoticBean.getData();
                            } else if (giftNoticBean.getStatus() == 401) {
                                SpUtils.putString(JsCallAndActivity.this, "token", "");
                                Intent intent = new Intent(JsCallAndActivity.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                JsCallAndActivity.this.startActivity(intent);
                                ToastUtil.showShort(mContext, "登陆状态过期，请重新登陆");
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
     * 充值页面
     */
    private void rechargePopwindow() {
        // Builds a new full-screen PopupWindow around the reused rechargeMenuView with a
        // three-column tier grid; the confirm view moves on to paymentPopwindow with the chosen
        // tier's price and coin count.
        try {
            // dcoin is the balance from the last getVotePoll response; it is not fetched again
            // here.
            recharge_sum.setText("" + dcoin);
            //设置SelectPicPopupWindow的View
            rechargepopupWindow = new PopupWindow();
            rechargepopupWindow.setOutsideTouchable(true);
            // The root fills the screen, so a touch released above the top edge of the
            // recharge_pop panel counts as outside and closes the popup, e.g. panel top 900 px and
            // release at y 400. Returning true consumes every touch on the root.
            rechargeMenuView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    int rechargeHeight = rechargeMenuView.findViewById(R.id.recharge_pop).getTop();
                    int yss = (int) motionEvent.getY();
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (yss < rechargeHeight) {
                            rechargepopupWindow.dismiss();
                            // Resetting both indices and the gift count makes the next gift or
                            // recharge panel start on its first item with a count of 1.
                            currentPosition = -1;
                            currentPosition1 = -1;
                            gift_sum.setText("1");
                        }
                    }
                    return true;
                }
            });
            recycle_recharge.setLayoutManager(new GridLayoutManager(JsCallAndActivity.this, 3));
            rechargeCoinAdapter = new RechargeCoinAdapter(R.layout.recharge_coin_item, benalist);
            recycle_recharge.setAdapter(rechargeCoinAdapter);
            // A tap records the tier and works out price and coin count. When the isNewUser
            // preference is "1" the bonus is added, e.g. a coin count "100" with bonus "20" gives
            // dubinumber "120"; otherwise the base count is used as it is.
            rechargeCoinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    currentPosition1 = position;
                    // Rebinds every tile so the convert callback below can move the highlight to
                    // the tapped tile.
                    rechargeCoinAdapter.notifyDataSetChanged();
                    rechagremoney = benalist.get(position).getCoinmoney();
                    if (SpUtils.getString(JsCallAndActivity.this, "isNewUser").equals("1")) {
                        dubinumber = String.valueOf(Integer.valueOf(benalist.get(position).getCoinnumber()) + Integer.valueOf(benalist.get(position).getNewdubinumber()));
                    } else {
                        dubinumber = benalist.get(position).getCoinnumber();
                    }
                }
            });
            rechargeCoinAdapter.setItemcoinSelectedCallBack(new RechargeCoinAdapter.ItemcoinSelectedCallBack() {

                @SuppressLint("UseCompatLoadingForDrawables")
                @Override
                public void convert(BaseViewHolder helper, int position) {
                    // Called for each tile while binding. While nothing is tapped, tile 0 gets the
                    // highlight and also sets rechagremoney and dubinumber, so paying without
                    // tapping buys the first tier; after a tap only the highlight follows
                    // currentPosition1.
                    LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.recharge_dubi);
                    if (currentPosition1 == -1) {
                        if (position == 0) {
                            linearLayout.setBackground(mContext.getDrawable(R.drawable.jjjjjjj));
                            rechagremoney = benalist.get(position).getCoinmoney();
                            if (SpUtils.getString(JsCallAndActivity.this, "isNewUser").equals("1")) {
                                dubinumber = String.valueOf(Integer.valueOf(benalist.get(position).getCoinnumber()) + Integer.valueOf(benalist.get(position).getNewdubinumber()));
                            } else {
                                dubinumber = benalist.get(position).getCoinnumber();
                            }
                        } else {
                            linearLayout.setBackground(mContext.getDrawable(R.drawable.recharge_bg));
                        }
                    } else {
                        if (position == currentPosition1) {
                            linearLayout.setBackground(mContext.getDrawable(R.drawable.jjjjjjj));
                        } else {
                            linearLayout.setBackground(mContext.getDrawable(R.drawable.recharge_bg));
                        }
                    }
                }
            });
            grecharge_send_records.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The payment popup is built before the indices reset; it reads rechagremoney
                    // and dubinumber, which the reset leaves untouched.
                    paymentPopwindow();
                    currentPosition = -1;
                    currentPosition1 = -1;
                    rechargepopupWindow.dismiss();
                }
            });
            rechargepopupWindow.setContentView(rechargeMenuView);
            // Clipping off plus MATCH_PARENT size lets the popup cover the whole window, so the
            // outside-touch check above sees the full screen height.
            rechargepopupWindow.setClippingEnabled(false);
            rechargepopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            rechargepopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            rechargepopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            //设置SelectPicPopupWindow弹出窗体可点击
            rechargepopupWindow.setFocusable(true);
            // The refreshs view only supplies the window token; the position comes from the
            // gravity and the zero offsets.
            rechargepopupWindow.showAtLocation((View) findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the free-ticket panel and fills it when taskVotes answers: each of four rows (new
     * user, first recharge, membership, sign-in) becomes a claim button, a grey claimed label or a
     * hint, depending on the state the server returns.
     */
    private void Freeticket() {
        try {
            //设置SelectPicPopupWindow的View
            freeticketpopupWindow = new PopupWindow(freeticketMenuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            ApiServer apiServer = RetrofitUtils.getIntance().create(ApiServer.class);
            apiServer.taskVotes().
                    subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<FreeticketitemBean>() {
                        @Override
                        public void accept(FreeticketitemBean blackListBean) throws Exception {
                            // On status 0 all five values are copied into fields and the rows are
                            // rebuilt; any other status only shows the server message.
                            int status = blackListBean.getStatus();
                            String msg = blackListBean.getMsg();
                            if (status == 0) {
                                FreeticketitemBean.DataBean data1 = blackListBean.getData();
                                isPay = data1.getIsPay();
                                isReceive = data1.getIsReceive();
                                isVip = data1.getIsVip();
                                numbers1 = data1.getNumbers();//免费票数
                                isSignIn = data1.isIsSignIn();//是否签到
                                free_popularity.setText("" + numbers1);
                                // isReceive 0 turns the new-user row into a claim button that
                                // calls getVotesByType(1); 1 greys it out as claimed; any other
                                // value leaves the row as it was.
                                if (isReceive == 0) {
                                    newuser_freeticket.setClickable(true);
                                    newuser_freeticket.setOnClickListener(new View.OnClickListener() {
                                        @SuppressLint("ResourceAsColor")
                                        @Override
                                        public void onClick(View v) {
                                            apiServer.getVotesByType(1).
                                                    subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new Consumer<ResponseBody>() {
                                                        @Override
                                                        public void accept(ResponseBody blackListBean) throws Exception {
                                                            // The claim reply is read as raw JSON; getString
                                                            // returns the status as text even when the server
                                                            // sends a number, so comparing with "0" covers both
                                                            // forms.
                                                            String string = blackListBean.string().toString();
                                                            JSONObject json = new JSONObject(string);
                                                            String status = json.getString("status");
                                                            String message = json.getString("msg");
                                                            try {
                                                                // A successful claim restyles the row as claimed;
                                                                // success and failure both show the server message.
                                                                if (status.equals("0")) {
                                                                    newuser_freeticket.setText("已经领取");
                                                                    newuser_freeticket.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black_lo));
                                                                    newuser_freeticket.setBackgroundResource(R.drawable.freeticket_itemf_pop);
                                                                    ToastUtil.showLong(mContext, "" + message);
                                                                } else {
                                                                    ToastUtil.showLong(mContext, "" + message);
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
                                    });
                                } else if (isReceive == 1) {
                                    newuser_freeticket.setText("已经领取");
                                    newuser_freeticket.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black_lo));
                                    newuser_freeticket.setBackgroundResource(R.drawable.freeticket_itemf_pop);
                                    newuser_freeticket.setClickable(false);
                                }
                                // First-recharge row: 0 claims through getVotesByType(7), 1 shows
                                // it claimed, 2 means no recharge yet and only shows a hint toast.
                                if (isPay == 0) {
                                    first_freeticket.setClickable(true);
                                    first_freeticket.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            apiServer.getVotesByType(7).
                                                    subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new Consumer<ResponseBody>() {
                                                        @Override
                                                        public void accept(ResponseBody blackListBean) throws Exception {
                                                            String string = blackListBean.string().toString();
                                                            JSONObject json = new JSONObject(string);
                                                            String status = json.getString("status");
                                                            String message = json.getString("msg");
                                                            try {
                                                                if (status.equals("0")) {
                                                                    first_freeticket.setText("已经领取");
                                                                    first_freeticket.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black_lo));
                                                                    first_freeticket.setBackgroundResource(R.drawable.freeticket_itemf_pop);
                                                                    ToastUtil.showLong(mContext, "" + message);
                                                                } else {
                                                                    ToastUtil.showLong(mContext, "" + message);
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
                                    });
                                } else if (isPay == 1) {
                                    first_freeticket.setText("已经领取");
                                    first_freeticket.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black_lo));
                                    first_freeticket.setBackgroundResource(R.drawable.freeticket_itemf_pop);
                                    first_freeticket.setClickable(false);
                                } else if (isPay == 2) {
                                    first_freeticket.setClickable(true);
                                    first_freeticket.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ToastUtil.showLong(mContext, "请先去充值！");
                                        }
                                    });
                                }
                                // Membership row: 0 claims through getVotesByType(6), 1 shows it
                                // claimed, 2 means the user is not a member and only shows a hint
                                // toast.
                                if (isVip == 0) {
                                    vip_freeticket.setClickable(true);
                                    vip_freeticket.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            apiServer.getVotesByType(6).
                                                    subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new Consumer<ResponseBody>() {
                                                        @Override
                                                        public void accept(ResponseBody blackListBean) throws Exception {
                                                            String string = blackListBean.string().toString();
                                                            JSONObject json = new JSONObject(string);
                                                            String status = json.getString("status");
                                                            String message = json.getString("msg");
                                                            try {
                                                                if (status.equals("0")) {
                                                                    vip_freeticket.setText("已经领取");
                                                                    vip_freeticket.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black_lo));
                                                                    vip_freeticket.setBackgroundResource(R.drawable.freeticket_itemf_pop);
                                                                    ToastUtil.showLong(mContext, "" + message);
                                                                } else {
                                                                    ToastUtil.showLong(mContext, "" + message);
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
                                    });
                                } else if (isVip == 1) {
                                    vip_freeticket.setText("已经领取");
                                    vip_freeticket.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black_lo));
                                    vip_freeticket.setBackgroundResource(R.drawable.freeticket_itemf_pop);
                                    vip_freeticket.setClickable(false);
                                } else if (isVip == 2) {
                                    vip_freeticket.setClickable(true);
                                    vip_freeticket.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ToastUtil.showLong(mContext, "你还不是会员");
                                        }
                                    });
                                }
                                // The sign-in row uses a boolean instead of a state code and
                                // claims through appVotes rather than getVotesByType.
                                if (isSignIn) {
                                    signin_freeticket.setText("已经领取");
                                    signin_freeticket.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black_lo));
                                    signin_freeticket.setBackgroundResource(R.drawable.freeticket_itemf_pop);
                                    signin_freeticket.setClickable(false);
                                } else {
                                    signin_freeticket.setClickable(true);
                                    signin_freeticket.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            apiServer.appVotes().
                                                    subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new Consumer<ResponseBody>() {
                                                        @Override
                                                        public void accept(ResponseBody blackListBean) throws Exception {
                                                            String string = blackListBean.string().toString();
                                                            JSONObject json = new JSONObject(string);
                                                            String status = json.getString("status");
                                                            String message = json.getString("msg");
                                                            try {
                                                                if (status.equals("0")) {
                                                                    signin_freeticket.setText("已经领取");
                                                                    signin_freeticket.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black_lo));
                                                                    signin_freeticket.setBackgroundResource(R.drawable.freeticket_itemf_pop);
                                                                    ToastUtil.showLong(mContext, "" + message);
                                                                } else {
                                                                    ToastUtil.showLong(mContext, "" + message);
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
                                    });
                                }
                            } else {
                                ToastUtil.showLong(mContext, "" + msg);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // Request errors are dropped, so the panel keeps what it showed before.
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
            freeticket_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    freeticketpopupWindow.dismiss();
                }
            });
            // Underlines the rules link, which opens TicketrulesActivity.
            ticket_collection.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            ticket_collection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    skipActivity(TicketrulesActivity.class);
                }
            });
            // Content and size given to the constructor are set again here; focus lets the window
            // take touches and keys, and the backdrop dims the area around the panel.
            freeticketpopupWindow.setContentView(freeticketMenuView);
            freeticketpopupWindow.setClippingEnabled(false);
            freeticketpopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            freeticketpopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            freeticketpopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            //设置SelectPicPopupWindow弹出窗体可点击
            freeticketpopupWindow.setFocusable(true);
            //实例化一个ColorDrawable颜色为半透明
            ColorDrawable dw = new ColorDrawable(0xB0000000);
            //设置SelectPicPopupWindow弹出窗体的背景
            freeticketpopupWindow.setBackgroundDrawable(dw);
            // The backdrop above uses alpha 0xB0, which is 176 of 255, so the screen behind shows
            // through black at about 69 percent opacity.
            freeticketpopupWindow.showAtLocation((View) findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*分享弹窗*/
    private void initSharePops() {
        // Builds a new share popup around the reused poster view mMenuView1; sendShare fills the
        // poster's views right after this call.
        try {
            sharePopwindowss = new PopupWindow(this);
            sharePopwindowss.setOutsideTouchable(true);
            // As in the other panels, a touch released above the top of pop_rl closes the popup,
            // and all touches on the root are consumed.
            mMenuView1.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    int height = mMenuView1.findViewById(R.id.pop_rl).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            sharePopwindowss.dismiss();
                        }
                    }
                    return true;
                }
            });
            // 保存
            save_picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Saving needs WRITE_EXTERNAL_STORAGE. Without it the tap only asks for it
                    // with request code 1, which falls to the default branch of
                    // onRequestPermissionsResult, so nothing resumes by itself and a second tap
                    // after granting does the save.
                    String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                    int res = ContextCompat.checkSelfPermission(JsCallAndActivity.this, permission);
                    //在清单文件中配置的权限，当前应用程序不一定具有这个权限
                    if (res != PackageManager.PERMISSION_GRANTED) {
                        //申请一个（或多个）权限，并提供用于回调返回的获取码（用户定义）
                        ActivityCompat.requestPermissions(JsCallAndActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    } else {
                        // The save button is hidden while pop_rl is drawn so it stays out of the
                        // image if it lies inside that view, then it is shown again before the
                        // popup closes.
                        save_picture.setVisibility(View.GONE);
                        Bitmap bitmap = createBitmapFromView(mMenuView1.findViewById(R.id.pop_rl));
                        CommonUtil.saveBitmap1file(bitmap, JsCallAndActivity.this);
                        save_picture.setVisibility(View.VISIBLE);
                        sharePopwindowss.dismiss();
                    }
                }
            });
            sharePopwindowss.setContentView(mMenuView1);
            sharePopwindowss.setClippingEnabled(false);
            sharePopwindowss.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            sharePopwindowss.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            sharePopwindowss.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            //设置SelectPicPopupWindow弹出窗体可点击
            sharePopwindowss.setFocusable(true);
            //实例化一个ColorDrawable颜色为半透明
            ColorDrawable dw = new ColorDrawable(0xB0000000);
            //设置SelectPicPopupWindow弹出窗体的背景
            sharePopwindowss.setBackgroundDrawable(dw);
            sharePopwindowss.showAtLocation((View) findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives an image of a view: an ImageView holding a BitmapDrawable returns that same bitmap
     * object, and anything else is drawn into a new ARGB_8888 bitmap of the view's current size
     * after clearing focus. The view must already be laid out with non-zero width and height,
     * since Bitmap.createBitmap throws on a zero dimension.
     */
    public static Bitmap createBitmapFromView(View view) {
        // 如果是ImageView，直接返回它的Bitmap
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        view.clearFocus();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap != null) {
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            canvas.setBitmap(null);
        }
        return bitmap;
    }

    /*支付弹窗*/
    @SuppressLint("UseCompatLoadingForDrawables")
    private void paymentPopwindow() {
        // Shows the payment-method panel for the tier chosen in the recharge panel and starts the
        // matching order when the user submits.
        try {
            // Double's text plus a trailing "0" shows two decimals for whole prices, e.g. 6.0
            // becomes "6.00".
            payment_money.setText(rechagremoney + "0");
            payment_submit.setText("确认支付 （¥" + rechagremoney + ")");
            // The check icons start from payType, which is 2 (WeChat Pay) unless the user switched
            // it since the last submit.
            if (payType == 1) {
                payment_zfb_img.setImageDrawable(getResources().getDrawable(R.mipmap.chek_trues));
                payment_wx_img.setImageDrawable(getResources().getDrawable(R.mipmap.chek_falses));
            } else {
                payment_wx_img.setImageDrawable(getResources().getDrawable(R.mipmap.chek_trues));
                payment_zfb_img.setImageDrawable(getResources().getDrawable(R.mipmap.chek_falses));
            }
            //设置SelectPicPopupWindow的View
            paymentpopupWindow = new PopupWindow();
            paymentpopupWindow.setOutsideTouchable(true);
            // A touch released above the top of payment_layout closes the panel and resets both
            // selection indices and the gift count.
            paymentMenuView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    int paymentHeight = paymentMenuView.findViewById(R.id.payment_layout).getTop();
                    int ye = (int) motionEvent.getY();
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (ye < paymentHeight) {
                            currentPosition = -1;
                            currentPosition1 = -1;
                            gift_sum.setText("1");
                            paymentpopupWindow.dismiss();
                        }
                    }
                    return true;
                }
            });
            payment_zfb_layout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    payType = 1;
                    payment_zfb_img.setImageDrawable(getResources().getDrawable(R.mipmap.chek_trues));
                    payment_wx_img.setImageDrawable(getResources().getDrawable(R.mipmap.chek_falses));
                }
            });
            payment_wx_layout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    payType = 2;
                    payment_wx_img.setImageDrawable(getResources().getDrawable(R.mipmap.chek_trues));
                    payment_zfb_img.setImageDrawable(getResources().getDrawable(R.mipmap.chek_falses));
                }
            });
            payment_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each branch first checks that the payment app is installed; the popup closes
                    // and payType goes back to 2 whether or not an order was started.
                    if (payType == 1) {
                        if (IsInstallWeChatOrAliPay.checkAliPayInstalled(mContext)) {
                            httpAliPay();
                        } else {
                            ToastUtil.showShort(mContext, "请安装支付宝进行支付!");
                        }
                        paymentpopupWindow.dismiss();
                        payType = 2;
                    } else if (payType == 2) {
                        if (IsInstallWeChatOrAliPay.isWeixinAvilible(mContext)) {
                            httpWxPay();
                        } else {
                            ToastUtil.showShort(mContext, "请安装微信进行支付!");
                        }
                        paymentpopupWindow.dismiss();
                        payType = 2;
                    }
                }
            });
            paymentpopupWindow.setContentView(paymentMenuView);
            paymentpopupWindow.setClippingEnabled(false);
            paymentpopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            paymentpopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            paymentpopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            //设置SelectPicPopupWindow弹出窗体可点击
            paymentpopupWindow.setFocusable(true);
            paymentpopupWindow.showAtLocation((View) findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates an Alipay order on the server and then runs the Alipay SDK's payV2 with the returned
     * order string. The outcome reaches mHandler as an SDK_PAY_FLAG message, and the balances are
     * refreshed there only if ifShowGifPop was set to "true" by this order.
     */
    private void httpAliPay() {
        AliPayBean aliPayBean = new AliPayBean();
        aliPayBean.setDiscount("1");
        aliPayBean.setGoodsId("0");
        aliPayBean.setGoodsName("钱包充值 " + dubinumber + "度币");
        // dubinumber must hold decimal digits by now, which the recharge grid's click or bind
        // callback provides; Integer.valueOf throws on anything else.
        aliPayBean.setGoodsNumber(Integer.valueOf(dubinumber));
        aliPayBean.setOrderAmount(0.01);
        // payWay "2" marks Alipay here and "1" marks WeChat Pay in httpWxPay; apart from that and
        // the remark, the two request bodies are the same.
        aliPayBean.setPayWay("2");
        aliPayBean.setOrderType(1);
        aliPayBean.setUnitPrice(0.01);
        aliPayBean.setRemark("客户端支付宝付款");
        // The userId preference must hold a decimal number, since Long.valueOf throws on anything
        // else.
        aliPayBean.setUserId(Long.valueOf(SpUtils.getString(this, "userId")));
        String payBeanStr = new Gson().toJson(aliPayBean);
        RetrofitUtils.getIntance().create(ApiServer.class).aliPay(RequestBody.create
                (MediaType.parse("application/json; charset=utf-8"), payBeanStr))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody aliPayBean) throws Exception {
                        String string = aliPayBean.string().toString();
                        Log.e("参数顶顶顶支付宝", string);
                        try {
                            AlipayOderBean alipayOderBean = new Gson().fromJson(string, AlipayOderBean.class);
                            // Code 200 means the server created the order; the flag is set before
                            // paying, so only a result for an order started here triggers the
                            // balance refresh.
                            if (alipayOderBean.getCode() == 200) {
                                SpUtils.putString(JsCallAndActivity.this, "ifShowGifPop", "true");
                                // payV2 blocks until the Alipay screen finishes, so it runs on its
                                // own thread and sends the result map to the main thread through
                                // mHandler; the order number is stored first so the handler can
                                // cancel it.
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(JsCallAndActivity.this);
                                        aliPayorderNo = alipayOderBean.getData().getOrderNo().trim();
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
                                ToastUtil.showShort(JsCallAndActivity.this, alipayOderBean.getMessage());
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
     * The no-argument Handler binds to the Looper of the thread that creates it; as a field
     * initializer it runs while the activity is built on the main thread, so handleMessage runs
     * there too.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map that payV2 returned, wrapped in PayResult to read its
                    // result status.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = payResult.getResult();
                    // 判断resultStatus 为9000则代表支付成功
                    resultStatus = payResult.getResultStatus();
                    // On success the refresh is guarded by ifShowGifPop and delayed 2000 ms with
                    // PayloadingDialog showing, the same as notifyWxpaySuccess.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (SpUtils.getString(JsCallAndActivity.this, "ifShowGifPop").equals("true")) {
                            PayloadingDialog.show();
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    httpgetVotePolDdata();
                                    httpgetVotePolDdata();
                                    PayloadingDialog.dismiss();
                                    SpUtils.putString(JsCallAndActivity.this, "ifShowGifPop", "false");
                                    ToastUtil.showShort(JsCallAndActivity.this, "支付成功!");
                                }
                            }, 2000);
                        }
                    } else {
                        // Cancel and every other non-success code both cancel the server order
                        // with aliPayorderNo; only the toast text differs.
                        if (TextUtils.equals(resultStatus, "6001")) {
                            httpcancelOrderInfo(aliPayorderNo);
                            ToastUtil.showShort(JsCallAndActivity.this, "支付取消！");
                        } else {
                            // 其他值判断为支付失败
                            httpcancelOrderInfo(aliPayorderNo);
                            ToastUtil.showShort(JsCallAndActivity.this, "支付失败！");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Builds the same order body as httpAliPay with payWay "1". On code 200 it hands the prepay id
     * to WxPayUtils.startWx and keeps the order number in the WxPayorderNo preference; this method
     * never reads the payment result, which notifyWxpaySuccess handles when a "paySuccess" event
     * arrives.
     */
    private void httpWxPay() {
        AliPayBean aliPayBean = new AliPayBean();
        aliPayBean.setDiscount("1");
        aliPayBean.setGoodsId("0");
        aliPayBean.setGoodsName("钱包充值 " + dubinumber + "度币");
        aliPayBean.setGoodsNumber(Integer.valueOf(dubinumber));
        aliPayBean.setOrderAmount(0.01);
        aliPayBean.setPayWay("1");
        aliPayBean.setOrderType(1);
        aliPayBean.setUnitPrice(0.01);
        aliPayBean.setRemark("客户端微信付款");
        aliPayBean.setUserId(Long.valueOf(SpUtils.getString(this, "userId")));
        String payBeanStr = new Gson().toJson(aliPayBean);
        RetrofitUtils.getIntance().create(ApiServer.class).wxPay(RequestBody.create
                (MediaType.parse("application/json; charset=utf-8"), payBeanStr))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody aliPayBean) throws Exception {
                        String string = aliPayBean.string().toString();
                        Log.e("参数顶顶顶微信", string);
                        try {
                            WxPayOrderBean payOrderBean = new Gson().fromJson(string, WxPayOrderBean.class);
                            if (payOrderBean.getCode() == 200) {
                                SpUtils.putString(JsCallAndActivity.this, "ifShowGifPop", "true");
                                // ifShowGifPop is set just above, before the payment starts, so a
                                // later "paySuccess" event is allowed to refresh the balances
                                // once.
                                WxPayUtils.startWx(JsCallAndActivity.this.mContext, payOrderBean.getData().getResult().getPrepay_id().trim());
                                SpUtils.putString(JsCallAndActivity.this, "WxPayorderNo", payOrderBean.getData().getOrderNo().trim());
                                Log.e("参数顶顶顶微信prepay_id", payOrderBean.getData().getResult().getPrepay_id());
                            } else {
                                ToastUtil.showShort(JsCallAndActivity.this, payOrderBean.getMessage());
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
     * Shows the gift panel for the contestant set by the page's gift call. The first gift (index
     * 0) is sent with free votes through httpinsertPolls and every other gift costs coins through
     * httpsendGift; when coins fall short the recharge panel opens instead.
     */
    private void giftspopupWindow() {
        try {
            gift_sum.clearFocus();
            // numbers and dcoin come from the last getVotePoll response and stay 0 until one
            // succeeds.
            pop_gift_free.setText("" + numbers);
            du_sum.setText("" + dcoin);
            //设置SelectPicPopupWindow的View
            giftpopupWindow = new PopupWindow(mMenuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mMenuView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    int height = mMenuView.findViewById(R.id.gift_pop).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            currentPosition = -1;
                            gift_sum.setText("1");
                            giftpopupWindow.dismiss();
                        }
                    }
                    return true;
                }
            });
            gift_send_records.setOnClickListener(new View.OnClickListener() {
                @SuppressLint({"SetTextI18n", "ResourceAsColor"})
                @Override
                public void onClick(View v) {
                    // An empty or "0" count is refused; any other text is parsed with
                    // Integer.valueOf, so it must be digits.
                    String gift_sums = gift_sum.getText().toString();
                    if (gift_sums.equals("0") || gift_sums.equals("")) {
                        ToastUtil.showShort(JsCallAndActivity.this, "数量至少为1");
                    } else {
                        // Free path: needs count at most numbers and both polls and numbers
                        // positive, e.g. count 3, numbers 5, polls 2 sends 3 with totalPrice 3
                        // times giftPrice. If those fail, the toast shows polls whenever polls is
                        // 0 or less, otherwise numbers.
                        if (currentPosition == 0 || currentPosition == -1) {
                            if (Integer.valueOf(gift_sums) <= numbers && polls > 0 && numbers > 0) {
                                httpinsertPolls(gift_sums, Integer.valueOf(gift_sums) * giftPrice);
                            } else if (polls <= 0 && numbers <= 0) {
                                ToastUtil.showShort(JsCallAndActivity.this, "所剩免费票数为" + polls);
                            } else if (polls > 0 && numbers <= 0) {
                                // 代表今日充值免费票已送完
                                ToastUtil.showShort(JsCallAndActivity.this, "今日所赠送的免费次数为" + numbers);
                            } else if (polls <= 0 && numbers > 0) {
                                //代表免费票不足
                                ToastUtil.showShort(JsCallAndActivity.this, "所剩免费票数为" + polls);
                            } else {
                                // 代表今日充值免费票以及无法赠送
                                ToastUtil.showShort(JsCallAndActivity.this, "今日所赠送的免费次数为" + numbers);
                            }
                        } else {
                            // Paid path: e.g. giftPrice 10 and count 3 cost 30 coins, sent only if
                            // dcoin is at least 30; otherwise the recharge panel replaces the gift
                            // panel.
                            if ((giftPrice * Integer.valueOf(gift_sums)) <= dcoin) {
                                httpsendGift(gift_sums, giftPrice * Integer.valueOf(gift_sums));
                            } else {
                                // 跳转充值页面
                                rechargePopwindow();
                                giftpopupWindow.dismiss();
                                ToastUtil.showShort(JsCallAndActivity.this, "度币不足,请充值后再试");
                            }
                        }
                    }
                }
            });
            makegift_recyview.setLayoutManager(new GridLayoutManager(JsCallAndActivity.this, 4));
            // The adapter gets the list loaded by httpVoteGift, which is null if that request has
            // not answered yet.
            giftAdapter = new GiftAdapter(R.layout.item_giftlayout, data);
            makegift_recyview.setAdapter(giftAdapter);
            giftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap records the gift's name, id and price and rebinds every tile so the
                    // highlight moves to it.
                    name = data.get(position).getName();
                    giftId = data.get(position).getId();
                    giftPrice = data.get(position).getPrice();
                    currentPosition = position;
                    giftAdapter.notifyDataSetChanged();
                }
            });
            giftAdapter.setItemSelectedCallBack(new GiftAdapter.ItemSelectedCallBack() {
                @SuppressLint({"ResourceAsColor", "UseCompatLoadingForDrawables", "SetTextI18n"})
                @Override
                public void convert(BaseViewHolder helper, int position) {
                    // While nothing is tapped, binding tile 0 selects it (name, id, price) and
                    // highlights it, which is why -1 and 0 count as the same free gift above;
                    // after a tap only the tapped tile keeps a background and its popularity text.
                    LinearLayout linearLayout_img = (LinearLayout) helper.getView(R.id.ll_iteam_img);
                    item_gift_name = (TextView) helper.getView(R.id.item_gift_name);
                    if (currentPosition == -1) {
                        if (position == 0) {
                            name = data.get(position).getName();
                            giftId = data.get(position).getId();
                            giftPrice = data.get(position).getPrice();
                            linearLayout_img.setBackground(mContext.getDrawable(R.drawable.jjjjjjj));
                            item_gift_name.setText(data.get(position).getPolls() + "人气");
                        }
                    } else {
                        if (position == currentPosition) {
                            linearLayout_img.setBackground(mContext.getDrawable(R.drawable.jjjjjjj));
                            item_gift_name.setText(data.get(position).getPolls() + "人气");
                        } else {
                            linearLayout_img.setBackground(null);
                        }
                    }
                }
            });
            // The coin balance row leads to the recharge panel and closes the gift panel.
            du_sum_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rechargePopwindow();
                    giftpopupWindow.dismiss();
                }
            });
            giftpopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            giftpopupWindow.setOutsideTouchable(true);
            //设置PopupWindow可获得焦点
            giftpopupWindow.setFocusable(true);
            giftpopupWindow.showAtLocation((View) findViewById(R.id.refreshs), Gravity.BOTTOM, 0, 0);
            Log.e("数据查看//", bianhao + "----" + user_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bridge exposed as luckyDraw_sign: the page's call opens PersonalSigninActivity whatever
     * string it passes.
     */
    public class AndroidtoJs { // 定义JS需要调用的方法
        @JavascriptInterface  // 被JS调用的方法必须加入
        public void Draw_sign(String string) {
            skipActivity(PersonalSigninActivity.class);
        }
    }

    /**
     * Bridge exposed as makeRecord_selectSessions. Bridge methods run on a WebView thread rather
     * than the main thread, so the id is stored on the UI thread, where the gift requests read it.
     */
    public class AndroidtoJsGetId { // 定义JS需要调用的方法
        @JavascriptInterface  // 被JS调用的方法必须加入
        public void selectSessions(String string) {
            try {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activityId = string;
                        Log.e("bjuububuybyub", string);
                    }
                });
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                Toast.makeText(JsCallAndActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Bridge exposed as makeRecord_collectTickets: the argument is only logged, and the
     * free-ticket panel is opened on the UI thread.
     */
    public class AndroidtoJscollectTicket { // 定义JS需要调用的方法
        @JavascriptInterface  // 被JS调用的方法必须加入
        public void collectTickets(String string) {
            Log.e("bjuububuybyub", string);
            try {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Freeticket();
                    }
                });
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                Toast.makeText(JsCallAndActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Bridge exposed as makeRecord_sharePosters: parses the poster JSON on the bridge thread and
     * builds the poster on the UI thread. Gson gives null for empty input, which leads to the
     * failure toast; malformed JSON throws JsonSyntaxException, which the catch below handles.
     */
    public class AndroidtoJsShare {
        @JavascriptInterface  // 被JS调用的方法必须加入
        public void sharedata(String string) {
            try {
                // 使用Gson解析分享数据
                H5ShareBean h5ShareBean = new Gson().fromJson(string, H5ShareBean.class);
                if (h5ShareBean != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sendShare(h5ShareBean.getPhoto().trim(), h5ShareBean);
                        }
                    });
                } else {
                    Toast.makeText(JsCallAndActivity.this, "获取参数失败", Toast.LENGTH_SHORT).show();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                Toast.makeText(JsCallAndActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Bridge exposed as makeRecord_sendGifts: the JSON is parsed into H5ShareBean, whose numbers
     * and id name the contestant, and then the gift panel opens. The inner runOnUiThread runs at
     * once because the outer runnable is already on the UI thread.
     */
    public class AndroidtoJsGift { // 定义JS需要调用的方法
        @JavascriptInterface  // 被JS调用的方法必须加入
        public void hello(String msg) {
            try {
                Log.e("数据传递：", msg);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        H5ShareBean h5ShareBean = gson.fromJson(msg, H5ShareBean.class);
                        if (h5ShareBean != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    bianhao = h5ShareBean.getNumbers();
                                    user_id = h5ShareBean.getId();//获取参赛者ID
                                    giftspopupWindow();
                                }
                            });
                        } else {
                            Toast.makeText(JsCallAndActivity.this, "获取参数失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Refreshes the three balances the gift panel relies on: numbers (free-gift count), dcoin
     * (coins) and polls (free votes). A network error, a non-zero status or missing data keeps the
     * previous values.
     */
    private void httpgetVotePolDdata() {
        RetrofitUtils.getIntance().create(ApiServer.class).getVotePoll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    // 送礼票数
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String responseBodyStr = responseBody.string();
                        try {
                            SumTicKetBean sumTicKetBean = new Gson().fromJson(responseBodyStr, SumTicKetBean.class);
                            if (sumTicKetBean.getStatus() == 0) {
                                if (sumTicKetBean.getData() != null) {
                                    numbers = sumTicKetBean.getData().getNumbers();
                                    dcoin = sumTicKetBean.getData().getDcoin();
                                    polls = sumTicKetBean.getData().getPolls();
                                }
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
     * Calls indexAddVotes and shows the server message; all three status branches show the same
     * message.
     */
    private void httpcollectTickets() {
        RetrofitUtils.getIntance().create(ApiServer.class).indexAddVotes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String responseBodyStr = responseBody.string().toString();
                        try {
                            BlackListOutBean blackListOutBean = new Gson().fromJson(responseBodyStr, BlackListOutBean.class);
                            if (blackListOutBean.getStatus() == 0) {
                                ToastUtil.showShort(mContext, blackListOutBean.getMsg());
                            } else if (blackListOutBean.getStatus() == 1) {
                                ToastUtil.showShort(mContext, blackListOutBean.getMsg());
                            } else {
                                ToastUtil.showShort(mContext, blackListOutBean.getMsg());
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
     * Sends a free-vote gift. The body combines the page's activityId, the selected gift, the
     * typed count, the contestant and totalPrice, which the caller computes as count times
     * giftPrice. Success refreshes the balances, resets the panel and reloads the page with
     * isShowSendFreeTickets set again so the token is injected anew; failure only resets and
     * closes the panel.
     */
    private void httpinsertPolls(String numbers, int totalPrice) {
        Log.e("bjuububuybyub1", activityId);
        SendGiftBGean sendGiftBGean = new SendGiftBGean();
        sendGiftBGean.setActivityId(activityId);
        sendGiftBGean.setGiftId(String.valueOf(giftId));
        // numbers here is the typed count parameter, which hides the field of the same name.
        sendGiftBGean.setGiftNumber(Integer.valueOf(numbers));
        sendGiftBGean.setGiftPrice(giftPrice);
        sendGiftBGean.setNumbers(bianhao);
        sendGiftBGean.setParticipantId(user_id);
        sendGiftBGean.setTotalPrice(totalPrice);
        String requestBody = new Gson().toJson(sendGiftBGean);
        RetrofitUtils.getIntance().create(ApiServer.class).insertPolls(RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), requestBody))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String responseBodyStr = responseBody.string().toString();
                        try {
                            BlackListOutBean bean = new Gson().fromJson(
                                    responseBodyStr,
                                    BlackListOutBean.class
                            );
                            if (bean.getStatus() == 0) {
                                // 刷新页面，刷新页面数据，刷新免费票数量
                                httpgetVotePolDdata();
                                // Both indices back to -1 and the count back to 1 make the
                                // reopened panel start on the free gift with a count of 1.
                                currentPosition = -1;
                                currentPosition1 = -1;
                                gift_sum.setText("1");
                                giftpopupWindow.dismiss();
                                isShowSendFreeTickets = true;
                                mWebView.reload();
                                ToastUtil.showShort(mContext, bean.getMsg());
                            } else {
                                currentPosition = -1;
                                currentPosition1 = -1;
                                gift_sum.setText("1");
                                giftpopupWindow.dismiss();
                                ToastUtil.showShort(mContext, "赠送失败,请重试");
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
     * Coin-paid counterpart of httpinsertPolls, sending the same body to sendGift. Status 1 opens
     * the recharge panel, and any other failure just closes the gift panel with the server
     * message; unlike httpinsertPolls, failures leave the selection indices as they were.
     */
    private void httpsendGift(String numbers, int totalPrice) {
        Log.e("bjuububuybyub1", activityId);
        SendGiftBGean sendGiftBGean = new SendGiftBGean();
        sendGiftBGean.setActivityId(activityId);
        sendGiftBGean.setGiftId(String.valueOf(giftId));
        sendGiftBGean.setGiftNumber(Integer.valueOf(numbers));
        sendGiftBGean.setGiftPrice(giftPrice);
        sendGiftBGean.setNumbers(bianhao);
        sendGiftBGean.setParticipantId(user_id);
        sendGiftBGean.setTotalPrice(totalPrice);
        String requestBody = new Gson().toJson(sendGiftBGean);
        RetrofitUtils.getIntance().create(ApiServer.class).sendGift(RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), requestBody))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String responseBodyStr = responseBody.string().toString();
                        try {
                            BlackListOutBean bean = new Gson().fromJson(
                                    responseBodyStr,
                                    BlackListOutBean.class
                            );
                            if (bean.getStatus() == 0) {
                                // 刷新页面，刷新页面数据，刷新免费票数量
                                httpgetVotePolDdata();
                                currentPosition = -1;
                                currentPosition1 = -1;
                                gift_sum.setText("1");
                                giftpopupWindow.dismiss();
                                isShowSendFreeTickets = true;
                                mWebView.reload();
                                ToastUtil.showShort(mContext, bean.getMsg());
                            } else if (bean.getStatus() == 1) {
                                // 充值
                                rechargePopwindow();
                                giftpopupWindow.dismiss();
                                ToastUtil.showShort(mContext, bean.getMsg());
                            } else {
                                giftpopupWindow.dismiss();
                                ToastUtil.showShort(mContext, bean.getMsg());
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
     * Back while the first load's dialog still shows closes the page; otherwise back walks through
     * web history and finishes only when none is left. Every back press is consumed, and other
     * keys return false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                finish();
                return true;
            } else if (mWebView.canGoBack()) {
                //返回上一页面
                mWebView.goBack();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return false;
    }


    /**
     * Fills the poster that initSharePops just opened: the avatar via Glide, a QR code bitmap, and
     * the contestant's number, name, text, ranking and vote count from the page's JSON.
     */
    private void sendShare(String photo, H5ShareBean h5ShareBean) {
        try {
            initSharePops();
            // Glide loads asynchronously, so the avatar can appear after the popup is already
            // showing; on failure icon_default_imag is shown, and the image is center-cropped with
            // 20 px rounded corners.
            Glide.with(this)//传入Activity
                    .load(photo) //传入图片资源
                    .centerCrop()
                    .error(R.mipmap.icon_default_imag) //异常时候显示的图片
                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)))
                    .into(userImage);  //最终我们要加载到的ImageView控件
            // The QR bitmap comes from CreatZxingCord at 120 by 120 with the app logo resource
            // passed in as an overlay.
            Bitmap bitmapcode = CreatZxingCord.createQRCodeBitmap("http://a.app.qq.com/o/simple.jsp?pkgname=com.pririlix.sheshidu&fromcase=40003", 120, 120,
                    "UTF-8", "H", "1", Color.BLACK, Color.WHITE
                    , BitmapFactory.decodeResource(getResources(), R.mipmap.logo), 0.2F);
            imagecode.setImageBitmap(bitmapcode);
            bianhao_id.setText(h5ShareBean.getNumbers() + "");
            usernames.setText(h5ShareBean.getUsername() + "");
            jianjie.setText(h5ShareBean.getRecollections() + "");
            rankings.setText(h5ShareBean.getRanking() + "");
            // Votes of 10000 or more are shown in units of 10000 with a W suffix: 1234567 gives
            // "123W" and 23456 gives "2.3W"; integer division cuts off the decimal instead of
            // rounding, and counts below 10000 are shown as they are.
            if (h5ShareBean.getVotes() >= 10000) {
                if (h5ShareBean.getVotes() >= 1000000) {
                    record.setText(h5ShareBean.getVotes() / 10000 + "W");
                } else {
                    record.setText(
                            h5ShareBean.getVotes() / 10000 + "." +
                                    (h5ShareBean.getVotes() % 10000) / 1000 + "W"
                    );
                }
            } else {
                record.setText(h5ShareBean.getVotes() + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to cancel the Alipay order with this number; the response is only logged.
     */
    private void httpcancelOrderInfo(String aliPayorderNo) {
        RetrofitUtils.getIntance().create(ApiServer.class).cancelOrderInfo(aliPayorderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String responseBodyStr = responseBody.string();
                        try {
                            Log.e("支付宝取消订单", responseBodyStr);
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
     * Stores the server's isNew value as text under isNewUser; the recharge grid adds the new-user
     * bonus only when it reads "1".
     */
    private void getUserInfor() {
        RetrofitUtils.getIntance().create(ApiServer.class).getPersonalInfo().
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyPersonalBean>() {
                    @Override
                    public void accept(MyPersonalBean personBean) throws Exception {
                        try {
                            if (personBean.getData() != null) {
                                SpUtils.putString(JsCallAndActivity.this, "isNewUser", String.valueOf(personBean.getData().getIsNew()));
                            }
                        } catch (Exception e) {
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
     * Tears down the WebView by blanking its content, clearing history, removing it from its
     * parent and destroying it. It also removes pending mHandler messages so no Alipay result runs
     * after destruction, unregisters from EventBus and detaches the presenter. The try keeps an
     * exception in any step from leaving onDestroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (mWebView != null) {
                mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                mWebView.clearHistory();
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
                mWebView.destroy();
                mWebView = null;
            }
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
                EventBus.getDefault().unregister(this);
            }
            EventBus.getDefault().unregister(this);
            freeticketPresenter.detachView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*H5选择图片回调*/
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending file-chooser callbacks from the WebView; each is answered once and then set back to
     * null.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * File URI the camera writes to; chooseAbove returns it when the result carries no Intent,
     * which is how a camera capture with EXTRA_OUTPUT comes back.
     */
    private Uri imageUri;

    /**
     * Camera and storage permissions the picker needs; takePhoto asks only for those not granted
     * yet.
     */
    private String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Scratch list rebuilt on each takePhoto call with the permissions not granted yet.
     */
    List<String> mPermissionList = new ArrayList<>();


    /**
     * Opens one chooser for a gallery pick with a camera capture as an extra choice; if any
     * permission is not granted it requests those with code 0, and onRequestPermissionsResult
     * calls this again.
     */
    private void takePhoto() {
        try {
            mPermissionList.clear();//清空申请的权限
            //逐个判断是否还有未通过的权限
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions[i]);
                }
            }
            if (mPermissionList.isEmpty()) {//说明权限都已经通过，可以做你想做的事情去
                String sd;
                // The camera photo goes into the public Pictures directory as IMG_ followed by the
                // formatted date and time and .jpg.
                sd = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
                String fileName = "IMG_"
                        + DateFormat.format("yyyyMMdd_hhmmss",
                        Calendar.getInstance(Locale.CHINA))
                        + ".jpg";
                File file = new File(sd + fileName);
                imageUri = Uri.fromFile(file);
                final Intent captureIntent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                Intent chooserIntent = Intent.createChooser(i, "Image Chooser");
                // EXTRA_INITIAL_INTENTS lists the camera intent beside the gallery apps in one
                // chooser; request code 1111 sends the result to onActivityResult.
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});
                startActivityForResult(chooserIntent, 1111);
            } else {//请求权限方法
                String[] permission = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
                ActivityCompat.requestPermissions(this, permission, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only request 1111 belongs to the file chooser; its result goes to chooseAbove, which answers
     * the array callback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1111) {
            chooseAbove(resultCode, intent);
        }
    }

    //4.4---5.0文件回调处理
    public void chooseBelow(int resultCode, Intent intent) {
        // Answers the single-URI callback mUploadMessage: the gallery URI when the Intent carries
        // one, imageUri when there is no Intent, and null on cancel or empty data; afterwards the
        // field is cleared.
        Log.e("WangJ", "返回调用方法--chooseBelow");
        if (RESULT_OK == resultCode) {
            try {
                updatePhotos();
                if (intent != null) {
                    Uri result = intent.getData();
                    if (result != null) {
                        Log.e("WangJ", "系统返回URI：" + result.toString());
                        mUploadMessage.onReceiveValue(result);
                    } else {
                        mUploadMessage.onReceiveValue(null);
                    }
                } else {
                    Log.e("WangJ", "自定义结果：" + imageUri.toString());
                    mUploadMessage.onReceiveValue(imageUri);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mUploadMessage.onReceiveValue(null);
        }
        mUploadMessage = null;
    }

    //5.0以上文件回调处理
    public void chooseAbove(int resultCode, Intent intent) {
        // Answers the array callback: the gallery URI as a one-element array, imageUri in an array
        // when there is no Intent, or null on cancel or empty data. Clearing the field afterwards
        // lets the next chooser request store a new callback.
        Log.e("WangJ", "返回调用方法--chooseAbove");
        if (RESULT_OK == resultCode) {
            updatePhotos();
            if (intent != null) {
                Uri result = intent.getData();
                if (result != null) {
                    Uri[] results = new Uri[]{result};
                    for (Uri uri : results) {
                        Log.e("WangJ", "系统返回URI：" + uri.toString());
                    }
                    mUploadCallbackAboveL.onReceiveValue(results);
                } else {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
            } else {
                Log.e("WangJ", "自定义结果：" + imageUri.toString());
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
            }
        } else {
            try {
                mUploadCallbackAboveL.onReceiveValue(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mUploadCallbackAboveL = null;
    }

    /**
     * Asks the media scanner to index imageUri, so a newly taken photo shows up in the gallery.
     */
    private void updatePhotos() {
        // 该广播即使多发（即选取照片成功时也发送）也没有关系，只是唤醒系统刷新媒体文件
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(imageUri);
        sendBroadcast(intent);
    }

    /**
     * Code 0 comes from takePhoto. Only the first result is checked; on grant takePhoto runs again
     * and rechecks all three permissions, possibly asking again. On denial both pending chooser
     * callbacks get null so the page's file input is released.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 0:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    Toast.makeText(this, "权限已拒绝，请到设置中打开后使用", Toast.LENGTH_LONG).show();
                    if (mUploadCallbackAboveL != null) {
                        mUploadCallbackAboveL.onReceiveValue(null);
                        mUploadCallbackAboveL = null;
                    }
                    if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(null);
                        mUploadMessage = null;
                    }
                }
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Receives the presenter result for the request made in initView; the body is empty, so that
     * data changes no state here.
     */
    @Override
    public void FreeticketshowData(FreeticketitemBean blackListBean) {

    }
}
