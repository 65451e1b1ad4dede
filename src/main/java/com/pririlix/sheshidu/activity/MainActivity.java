/*
 * Hosts the app's main tabbed screen: five fragments share one container and are switched by
 * hiding every created fragment and then adding or showing the chosen one, while the bottom
 * LottieTabView tabs are highlighted to match. initView runs the startup work: install-trace
 * parameters, an optional update check, the once-a-day popup and a single location fix for
 * logged-in users, and a push-token fetch. onResume binds to JWebSocketClientService and sends a
 * message carrying the stored user id and the coordinates that the location listener saved.
 * EventBus subscribers update the unread badge, swap the personal and merchant tab, and switch
 * pages. Permission results and the scan result start location, the scanner or a coupon lookup.
 */
package com.pririlix.sheshidu.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.net.shoot.sharetracesdk.AppData;
import cn.net.shoot.sharetracesdk.ShareTrace;
import cn.net.shoot.sharetracesdk.ShareTraceInstallListener;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.huawei.hms.aaid.HmsInstanceId;
import com.pririlix.sheshidu.Dialog.UpdateDialog;
import com.pririlix.sheshidu.Dialog.luckDrawDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BadgeUtils;
import com.pririlix.sheshidu.Utils.BarTextColorUtils;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.HomeRetrofitUtils;
import com.pririlix.sheshidu.Utils.LottieTabView;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpMainLocationUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.TimeStampUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.BussniesOfUser;
import com.pririlix.sheshidu.bean.ChatAdress;
import com.pririlix.sheshidu.bean.ChatMsg;
import com.pririlix.sheshidu.bean.DataContent;
import com.pririlix.sheshidu.bean.DialogJumpBean;
import com.pririlix.sheshidu.bean.MessageEvent;
import com.pririlix.sheshidu.bean.VersionBean;
import com.pririlix.sheshidu.fragment.MatchingFragment;
import com.pririlix.sheshidu.fragment.NewCommunityHomeFragment;
import com.pririlix.sheshidu.fragment.NewDynamicFragment;
import com.pririlix.sheshidu.fragment.NewNewsFragment;
import com.pririlix.sheshidu.fragment.PersonalFragment;
import com.pririlix.sheshidu.websoket.BadgeIntentService;
import com.pririlix.sheshidu.websoket.JWebSocketClient;
import com.pririlix.sheshidu.websoket.JWebSocketClientService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/*
* 首页*/

public class MainActivity extends BaseActivity implements View.OnClickListener, OnButtonClickListener {

    /**
     * Window in milliseconds for the exit double-press in onKeyDown. Presses at 1000 ms and 2500
     * ms are 1500 ms apart, which is under 2000, so the second press exits.
     */
    private static final long BACK_WAIT_TIME = 2000L;
    /**
     * Two taps closer together than this many milliseconds count as a double tap. The news tab,
     * the community tab and popup type 6 then post a scroll event instead of recording the tap.
     */
    private static final long CLICK_INTERVAL_TIME = 300L;
    /**
     * Static, so it is shared by the news tab, the community tab and popup type 6, and it outlives
     * this activity instance. A quick tap on one of them followed by another within 300 ms also
     * counts as a double tap. Values come from SystemClock.uptimeMillis().
     */
    private static long lastClickTime;

    /**
     * Container that displayFragment adds every page fragment to.
     */
    @BindView(R.id.home_fragmentlayout)
    FrameLayout homeFragmentlayout;
    /**
     * Unread-count label. onMessageEvent hides it for counts of zero or less and shows the number
     * otherwise.
     */
    @BindView(R.id.notyfyNumb)
    TextView notyfyNumb;
    @BindView(R.id.home_community)
    ImageView homeCommunity;
    /**
     * The four LottieTabView fields below are looked up again with findViewById in initView for
     * the same ids as the bound fields. initEvents attaches click listeners to them, and the
     * initial tab check reads lottietab_matching.
     */
    private LottieTabView lottietab_matching;
    private LottieTabView lottietab_news;
    private LottieTabView lottietab_community;
    private LottieTabView lottietab_mypre;
    private ImageView home_community;
    /**
     * Time of the first back press that is still waiting for a second one. 0 means none is
     * pending, because onKeyDown resets it when it exits.
     */
    private long mTouchTime = 0;
    /**
     * Page fragments are created lazily by displayFragment and kept for the activity's lifetime;
     * null means the page has not been added yet. Index mapping: 0 MatchingFragment, 1
     * NewNewsFragment, 2 NewCommunityHomeFragment, 3 NewDynamicFragment (held in homeFragment), 4
     * PersonalFragment.
     */
    private Fragment matchingFragment, homeFragment, newsFragment, communityhomeFragment, MyselfFragment;
    /**
     * Request code that onRequestPermissionsResult treats as the location permission request.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_LOCATION = 1;
    /**
     * This field, binder and client are all filled in onServiceConnected. client is copied from
     * the service's own client field at that moment.
     */
    private JWebSocketClientService jWebSClientService;
    private JWebSocketClientService.JWebSocketClientBinder binder;
    private JWebSocketClient client;
    /**
     * Replaced on every resume of a logged-in user. onResume unbinds the previous one after
     * binding the new one, and onDestroy unbinds whichever is current.
     */
    private ServiceConnection serviceConnection;
    /**
     * Re-read from preferences on each click of a login-gated tab, so a login or logout made
     * elsewhere takes effect on the next click.
     */
    private String token;
    /**
     * Created only when the user confirms the update dialog.
     */
    private DownloadManager manager;
    /**
     * code, url, version and remarks are copied from the update response in httpAppUpadate. The
     * download callback reads url later, when the user confirms.
     */
    private int code;
    private String url, version, remarks;
    private boolean mIsSupportedBade;
    /**
     * The bound tab views below are the ones whose highlight is toggled. lottietabMypre and
     * lottietabBusiness take turns being visible, following onBussniesOfUser.
     */
    @BindView(R.id.lottietab_matching)
    LottieTabView lottietabMatching;
    @BindView(R.id.lottietab_news)
    LottieTabView lottietabNews;
    @BindView(R.id.lottietab_community)
    LottieTabView lottietabCommunity;
    @BindView(R.id.lottietab_mypre)
    LottieTabView lottietabMypre;
    @BindView(R.id.lottietab_business)
    LottieTabView lottietabBusiness;
    private String paramsDataUserId;

    /**
     * Called to set up the screen. Preference resets and the update check run first, then EventBus
     * registration and the install trace, then the popup and location work for logged-in users,
     * then tab wiring, and last the background push-token fetch.
     */
    @Override
    protected void initView() {
        // Resets the stored install parameter to 0, so only a successful install-trace callback in
        // this launch leaves a non-zero value.
        SpUtils.putLong(MainActivity.this, "paramsData", 0);
        // The update check runs only while the WEATHER_FIRST_OPEN preference equals "first".
        // Calling equals on the literal keeps a null preference from throwing here.
        if ("first".equals(SpUtils.getString(this, "WEATHER_FIRST_OPEN"))) {
            httpAppUpadate();
        }
        mIsSupportedBade = true;
        BarTextColorUtils.setLightStatusBar(MainActivity.this, true);
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // The guard matters because EventBus refuses to register the same subscriber twice and
            // throws if asked to.
            EventBus.getDefault().register(this);
        }
        // The install trace is queried only while isShareTrace is "true". Only the success
        // callback sets it to "false", so after an error it is queried again on the next launch.
        if (SpUtils.getString(this, "isShareTrace").equals("true")) {
            ShareTrace.getInstallTrace(new ShareTraceInstallListener() {
                @Override
                public void onInstall(AppData appData) {
                    //获取动态传递参数
                    if (appData.paramsData != null && appData.paramsData.length() > 0) {
                        // paramsData is parsed with Long.valueOf, so a non-numeric value throws a
                        // NumberFormatException inside the callback.
                        SpUtils.putLong(MainActivity.this, "paramsData", Long.valueOf(appData.paramsData));
                        SpUtils.putString(MainActivity.this, "isShareTrace", "false");
                    }
                    // Clears the flag even when no parameters came back, so a successful callback
                    // with empty data also ends the querying.
                    SpUtils.putString(MainActivity.this, "isShareTrace", "false");
                }

                @Override
                public void onError(int i, String error) {
                    // The flag is left unchanged here, and the only visible result is a toast that
                    // shows the error text.
                    ToastUtil.showShort(MainActivity.this, "error--" + error);
                }
            });
        }

        // The popup and the location fix run only when a token is stored. Both sit in one try
        // block, so a failure in either is printed and initView carries on.
        if (!SpUtils.getString(this, "token").isEmpty()) {
            try {
                // Compares the saved timeStamps preference with the current time stamp. The popup
                // is requested only when they are not the same day. The stamp is written only
                // after a popup row is shown, so a day with no rows asks the server again on the
                // next launch.
                if (!TimeStampUtils.isSameData(SpUtils.getString(this, "timeStamps"), String.valueOf(TimeStampUtils.date2TimeStamp()))) {
                    httpDialogJump();
                }
                InitLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // These lookups fill the unbound tab fields that initEvents uses for click listeners.
        lottietab_matching = (LottieTabView) findViewById(R.id.lottietab_matching);
        lottietab_community = (LottieTabView) findViewById(R.id.lottietab_community);
        lottietab_news = (LottieTabView) findViewById(R.id.lottietab_news);
        lottietab_mypre = (LottieTabView) findViewById(R.id.lottietab_mypre);
        home_community = (ImageView) findViewById(R.id.home_community);
        // Starts the personal tab with the personal label. onBussniesOfUser may later switch it to
        // the merchant label.
        lottietab_mypre.setName("我的");
        initEvents();
        initLottieTabView();
        // initLottieTabView has just called selected() on lottietabMatching, which shares this
        // view's id, so this check decides how the initial highlight is applied. The other branch
        // clears the highlight on every other tab.
        if (lottietab_matching.isSelected()) {
            lottietabMatching.selected();
        } else {
            lottietabNews.unSelected();
            lottietabCommunity.unSelected();
            lottietabMypre.unSelected();
            lottietabBusiness.unSelected();
        }
        // Started last. The token call runs on its own thread so the blocking push-service request
        // stays off the main thread.
        getToken();
    }

    /**
     * Fetches the HMS push token on a new thread and only logs it when it is non-empty; the token
     * is not stored or sent anywhere. Any failure is caught and logged on that thread.
     */
    private void getToken() {
        new Thread() {
            @Override
            public void run() {
                try {
                    //1.第一个参数传入通过AppGallery Connect获取到的app_id
                    //2.第二个参数固定传入HCM，由HMS SDK内部识别处理。
                    String pushToken = HmsInstanceId.getInstance(MainActivity.this).getToken("YOUR_HMS_APP_ID", "HCM");
                    if (!TextUtils.isEmpty(pushToken)) {
                        Log.i("华为推送初始化", "get token:" + pushToken);
                    }
                } catch (Exception e) {
                    Log.e("华为推送", "异常, " + e);
                }
            }
        }.start();
    }

    /**
     * Requests today's sign-in state. The status is read as a string: "1" shows a luckDrawDialog,
     * "401" toasts the server message, and "0" does nothing. getString throws if status or msg is
     * absent, and that error reaches the subscriber.
     */
    private void todaySign() {
        RetrofitUtils.getIntance().create(ApiServer.class).gettodaySign()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {
                        // The response body can be read only once, so the whole text is taken here
                        // before it is parsed.
                        String str = body.string().toString();
                        JSONObject jsonObject = new JSONObject(str);
                        String status = jsonObject.getString("status");
                        String msg = jsonObject.getString("msg");
                        if (status.equals("0")) {
                        } else if (status.equals("1")) {
                            new luckDrawDialog(MainActivity.this) {
                            }.show();
                        } else if (status.equals("401")) {
                            ToastUtil.showShort(MainActivity.this, "" + msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only printed to standard output, with no message for the
                        // user.
                        System.out.print(throwable);
                    }
                });
    }

    /*
     * 当天首次进入时调用跳转弹框*/
    private void httpDialogJump() {
        // Runs at most once a day, as decided in initView. The response is parsed with Gson into
        // DialogJumpBean. Only status 0 with at least one row shows a popup, and only the first
        // row is used.
        RetrofitUtils.getIntance().create(ApiServer.class).jumpPopout(1, 1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {
                        try {
                            Gson gson = new Gson();
                            DialogJumpBean bean = gson.fromJson(body.string(), DialogJumpBean.class);
                            if (bean.getStatus() == 0) {
                                if (bean.getData().getRows().size() > 0) {
                                    // Argument order matters: the row's title goes into
                                    // jumpActivity's url parameter, followed by the image, the
                                    // jump type and the jump data, each converted with
                                    // String.valueOf apart from the type.
                                    jumpActivity(String.valueOf(bean.getData().getRows().get(0).getTitle()),
                                            String.valueOf(bean.getData().getRows().get(0).getImg()),
                                            bean.getData().getRows().get(0).getJumpType(),
                                            String.valueOf(bean.getData().getRows().get(0).getJumpData()));
                                    // Marks today as done only after the popup has been built, so
                                    // the check in initView skips it for the rest of the day.
                                    SpUtils.putString(MainActivity.this, "timeStamps", String.valueOf(TimeStampUtils.date2TimeStamp()));
                                }
                            }
                        } catch (Exception e) {
                            // Parse failures, such as a missing data object, are printed, and the
                            // timeStamps preference is not updated.
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network errors are printed only, and the timeStamps preference is not
                        // updated.
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * Shows a full-screen PopupWindow with one image and a close button. Tapping the image routes
     * by type. Despite its name, url carries the row title, which only type 1 uses. parameterDate
     * holds a single id or name for types 1 to 5 and 12, and two comma-separated values for types
     * 18 and 19.
     */
    private void jumpActivity(final String url, String imgUrl, final int type, final String parameterDate) {
        try {
            final PopupWindow popupWindow = new PopupWindow(MainActivity.this);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.mian_dialogjump, null);
            final ImageView imgJump = (ImageView) layout.findViewById(R.id.img_jump);
            final ImageView imgClose = (ImageView) layout.findViewById(R.id.img_close);
            // The GIF check looks for ".gif" anywhere in the URL, query strings included. A match
            // loads the image as an animated GIF, and anything else loads as a static image. Both
            // paths fall back to imag_icon_square on error.
            if (imgUrl.contains(".gif")) {
                Glide.with(MainActivity.this)
                        .asGif()
                        .load(imgUrl)
                        .error(R.mipmap.imag_icon_square)
                        .into(imgJump);
            } else {
                Glide.with(MainActivity.this)
                        .load(imgUrl)
                        .error(R.mipmap.imag_icon_square)
                        .into(imgJump);
            }
            imgClose.setVisibility(View.VISIBLE);
            // Every handled branch ends by dismissing the popup. Any exception in a branch, such
            // as a bad number, is caught at the end, so the popup simply stays open.
            imgJump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Type 1 opens JsCallAndActivity with the page address taken from
                        // parameterDate and the title taken from the url parameter.
                        if (type == 1) {//H5跳转
                            // Each branch that passes data builds a new mBundle just before
                            // skipActivity, so values from an earlier jump are not carried over.
                            mBundle = new Bundle();
                            mBundle.putString("aboutidURL", String.valueOf(parameterDate));
                            mBundle.putString("aboutidTitle", String.valueOf(url));
                            skipActivity(JsCallAndActivity.class);
                            popupWindow.dismiss();
                        } else if (type == 2) {//动态详情跳转
                            mBundle = new Bundle();
                            // Long.valueOf throws on a non-numeric id, and the catch below then
                            // leaves the popup showing. The same applies to types 5 and 12.
                            mBundle.putLong("dynamicsId", Long.valueOf(parameterDate));
                            skipActivity(DynamicDetailsActivity.class);
                            popupWindow.dismiss();
                        } else if (type == 3) {//话题详情跳转
                            mBundle = new Bundle();
                            mBundle.putString("topicnames", String.valueOf(parameterDate));
                            skipActivity(DynamicByTopicActivity.class);
                            popupWindow.dismiss();
                        } else if (type == 4) {//个人资料跳转
                            skipActivity(PersonalDataActivity.class);
                            popupWindow.dismiss();
                        } else if (type == 5) {//他人主页
                            mBundle = new Bundle();
                            mBundle.putLong("focusUserIds", Long.valueOf(parameterDate));
                            skipActivity(OthersHomeActivity.class);
                            popupWindow.dismiss();
                        } else if (type == 6) {
                            // Type 6 repeats what a tap on the community tab does: it shows page
                            // 3, highlights only that tab and posts "scrowhuodong". The double-tap
                            // check that follows shares lastClickTime with the tabs.
                            displayFragment(3);
                            lottietabCommunity.selected();
                            lottietabMatching.unSelected();
                            lottietabNews.unSelected();
                            lottietabMypre.unSelected();
                            lottietabBusiness.unSelected();
                            EventBus.getDefault().post("scrowhuodong");
                            // A second tap within 300 ms posts "scrollow" and returns before
                            // lastClickTime is updated and before the popup is dismissed.
                            if (SystemClock.uptimeMillis() - lastClickTime < CLICK_INTERVAL_TIME) {
                                EventBus.getDefault().post("scrollow");
                                return;
                            }
                            lastClickTime = SystemClock.uptimeMillis();
                            popupWindow.dismiss();
                        } else if (type == 7) {//发布跳转
                            skipActivity(PubslishActivity.class);
                            popupWindow.dismiss();
                        } else if (type == 8) {
                            // Types 8, 11, 13, 16 and 20 to 26 only close the popup. Any type not
                            // listed leaves it open.
                            popupWindow.dismiss();
                        } else if (type == 9) {//发布悬赏跳转
                            // Type 9 passes its flag as the Intent extra "types" set to "1"
                            // instead of using mBundle.
                            startActivity(new Intent(MainActivity.this, PushRewardActivity.class).putExtra("types", "1"));
                            popupWindow.dismiss();
                        } else if (type == 10) {
                            // Type 10 shows page 2, which no bottom tab owns, so every tab
                            // highlight is cleared. This is the same result as tapping the
                            // home_community image.
                            displayFragment(2);
                            lottietabNews.unSelected();
                            lottietabMatching.unSelected();
                            lottietabCommunity.unSelected();
                            lottietabMypre.unSelected();
                            lottietabBusiness.unSelected();
                            popupWindow.dismiss();
                        } else if (type == 11) {
                            popupWindow.dismiss();
                        } else if (type == 12) {//悬赏详情
                            mBundle = new Bundle();
                            mBundle.putLong("rewardId", Long.valueOf(parameterDate));
                            skipActivity(RewardDetailsActivity.class);
                            popupWindow.dismiss();
                        } else if (type == 13) {
                            popupWindow.dismiss();
                        } else if (type == 14) {//问答中心
                            skipActivity(QuestionCenterActivity.class);
                            popupWindow.dismiss();
                        } else if (type == 15) {//意见反馈
                            skipActivity(FeedbackActivity.class);
                            popupWindow.dismiss();
                        } else if (type == 16) {
                            popupWindow.dismiss();
                        } else if (type == 17) {//我的钱包
                            skipActivity(WalletActivity.class);
                            popupWindow.dismiss();
                        } else if (type == 18) {//我的悬赏详情
                            // Type 18 expects "id,typeId". For example "123,2" trims and splits
                            // into rewardId 123L and rewardtypeId "2". A value without a comma
                            // makes strings.get(1) throw, and the catch leaves the popup open.
                            List<String> strings = Arrays.asList(parameterDate.trim().split(","));
                            mBundle = new Bundle();
                            mBundle.putLong("rewardId", Long.valueOf(strings.get(0)));
                            mBundle.putString("rewardtypeId", String.valueOf(strings.get(1)));
                            skipActivity(MyRewardDetailsActivity.class);
                            popupWindow.dismiss();
                        } else if (type == 19) {//悬赏任务详情
                            List<String> strings = Arrays.asList(parameterDate.trim().split(","));
                            // Type 19 expects "rewardId,missId" and passes both parts as string
                            // extras on an Intent. For example "45,7" gives rewardId "45" and
                            // missId "7".
                            startActivity(new Intent(mContext, MyMissionDetailsActivity.class).putExtra("rewardId", String.valueOf(strings.get(0)))
                                    .putExtra("missId", String.valueOf(strings.get(1))));
                            popupWindow.dismiss();
                        } else if (type == 20) {
                            popupWindow.dismiss();
                        } else if (type == 21) {
                            popupWindow.dismiss();
                        } else if (type == 22) {
                            popupWindow.dismiss();
                        } else if (type == 23) {
                            popupWindow.dismiss();
                        } else if (type == 24) {
                            popupWindow.dismiss();
                        } else if (type == 25) {
                            popupWindow.dismiss();
                        } else if (type == 26) {
                            popupWindow.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            // Any touch that reaches the layout outside the clickable image closes the popup.
            // Returning true consumes the touch.
            layout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    popupWindow.dismiss();
                    return true;
                }
            });
            // The popup is full screen, not clipped to the window and focusable. 0xb0000000 is
            // ARGB black at alpha 0xb0 (176 of 255, about 69% opaque), which dims the screen
            // behind the image.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setContentView(layout);
            popupWindow.setClippingEnabled(false);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
            // Anchored to the drawer_layout view of activity_main and centred with zero offsets.
            // If the anchor is not found, the exception lands in the outer catch and no popup is
            // shown.
            popupWindow.showAtLocation((View) MainActivity.this.findViewById(R.id.drawer_layout), Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void intData() {


    }

    /**
     * Resets to the first tab: highlights lottietabMatching and shows page 0. onActivityResult
     * calls it for request code 1 as well as initView.
     */
    private void initLottieTabView() {
        lottietabMatching.selected();
        displayFragment(0);

    }

    /**
     * Hides every page created so far, then adds or shows the chosen one. Valid positions are 0 to
     * 4; any other value leaves all pages hidden. Each hide and show is its own transaction
     * committed with commit(), which the fragment manager applies later instead of immediately.
     */
    private void displayFragment(int position) {
        try {
            hideFragment();
            switch (position) {
                case 0:
                    // First use adds the new fragment to the container. Later uses only show the
                    // existing instance, so each page keeps its state between switches. The other
                    // cases follow the same pattern.
                    if (matchingFragment == null) {
                        matchingFragment = new MatchingFragment();
                        getSupportFragmentManager().beginTransaction()
                                .add(R.id.home_fragmentlayout, matchingFragment)
                                .commit();
                    } else {
                        getSupportFragmentManager().beginTransaction().show(matchingFragment).commit();
                    }
                    break;
                case 1:
                    if (newsFragment == null) {
                        newsFragment = new NewNewsFragment();
                        getSupportFragmentManager().beginTransaction()
                                .add(R.id.home_fragmentlayout, newsFragment)
                                .commit();
                    } else {
                        getSupportFragmentManager().beginTransaction().show(newsFragment).commit();
                    }
                    break;
                case 2:
                    if (communityhomeFragment == null) {
                        communityhomeFragment = new NewCommunityHomeFragment();
                        getSupportFragmentManager().beginTransaction()
                                .add(R.id.home_fragmentlayout, communityhomeFragment)
                                .commit();
                    } else {
                        getSupportFragmentManager().beginTransaction().show(communityhomeFragment).commit();
                    }
                    break;
                case 3:
                    if (homeFragment == null) {
                        homeFragment = new NewDynamicFragment();
                        getSupportFragmentManager().beginTransaction()
                                .add(R.id.home_fragmentlayout, homeFragment)
                                .commit();
                    } else {
                        getSupportFragmentManager().beginTransaction().show(homeFragment).commit();
                    }
                    break;
                case 4:
                    if (MyselfFragment == null) {
                        MyselfFragment = new PersonalFragment();
                        getSupportFragmentManager().beginTransaction()
                                .add(R.id.home_fragmentlayout, MyselfFragment)
                                .commit();
                    } else {
                        getSupportFragmentManager().beginTransaction().show(MyselfFragment).commit();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Hides every page that has been created. Pages never created are skipped, because their
     * fields are still null.
     */
    private void hideFragment() {
        if (matchingFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(matchingFragment).commit();
        }
        if (homeFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(homeFragment).commit();

        }
        if (newsFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(newsFragment).commit();

        }
        if (communityhomeFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(communityhomeFragment).commit();

        }
        if (MyselfFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(MyselfFragment).commit();

        }
    }

    /**
     * Routes taps on all five tabs and the home_community image to onClick. The business tab
     * listener goes on the bound field, because no findViewById copy of it exists.
     */
    private void initEvents() {
        lottietab_matching.setOnClickListener(this);
        lottietab_community.setOnClickListener(this);
        lottietab_news.setOnClickListener(this);
        lottietab_mypre.setOnClickListener(this);
        home_community.setOnClickListener(this);
        lottietabBusiness.setOnClickListener(this);

    }

    /**
     * Each case pairs a displayFragment call with highlight updates, so the visible page and the
     * tab state agree. The news, home_community, personal and business entries are login-gated:
     * with no token they open PhoneLoginActivity and fall back to page 0 with the first tab
     * highlighted.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lottietab_matching:
                displayFragment(0);
                lottietabMatching.selected();
                lottietabNews.unSelected();
                lottietabCommunity.unSelected();
                lottietabMypre.unSelected();
                lottietabBusiness.unSelected();
                break;
            case R.id.lottietab_news:
                // The token comes from application-context preferences on each click, so a login
                // finished in PhoneLoginActivity is seen the next time the tab is tapped.
                token = SpUtils.getString(MyApp.getContext(), "token");
                if (token.isEmpty()) {
                    skipActivity(PhoneLoginActivity.class);
                    displayFragment(0);
                    lottietabMatching.selected();
                    lottietabCommunity.unSelected();
                    lottietabNews.unSelected();
                    lottietabMypre.unSelected();
                    lottietabBusiness.unSelected();
                } else {
                    displayFragment(1);
                    lottietabNews.selected();
                    lottietabMatching.unSelected();
                    lottietabCommunity.unSelected();
                    lottietabMypre.unSelected();
                    lottietabBusiness.unSelected();
                    /*
                     * 双击新闻页回到顶部*/
                    if (SystemClock.uptimeMillis() - lastClickTime < CLICK_INTERVAL_TIME) {
                        // A double tap on the news tab posts "newscrollow" and returns without
                        // updating lastClickTime. With taps at 0, 200 and 400 ms, the tap at 200
                        // posts the event and leaves the value at 0, and the tap at 400 is 400 ms
                        // later, so it counts as a new single tap.
                        EventBus.getDefault().post("newscrollow");
                        return;
                    }
                    lastClickTime = SystemClock.uptimeMillis();
                }

                break;
            // The home_community image shows page 2 and highlights no tab, since no tab represents
            // that page.
            case R.id.home_community:
                token = SpUtils.getString(MyApp.getContext(), "token");
                if (token.isEmpty()) {
                    skipActivity(PhoneLoginActivity.class);
                    displayFragment(0);
                    lottietabMatching.selected();
                    lottietabCommunity.unSelected();
                    lottietabNews.unSelected();
                    lottietabMypre.unSelected();
                    lottietabBusiness.unSelected();
                } else {
                    displayFragment(2);
                    lottietabNews.unSelected();
                    lottietabMatching.unSelected();
                    lottietabCommunity.unSelected();
                    lottietabMypre.unSelected();
                    lottietabBusiness.unSelected();
                }

                break;
            // The community tab is not login-gated. It shows page 3 and uses the same double-tap
            // rule as the news tab, posting "scrollow".
            case R.id.lottietab_community:
                displayFragment(3);
                lottietabCommunity.selected();
                lottietabMatching.unSelected();
                lottietabNews.unSelected();
                lottietabMypre.unSelected();
                lottietabBusiness.unSelected();
                /*
                 * 双击动态首页
                 * */
                if (SystemClock.uptimeMillis() - lastClickTime < CLICK_INTERVAL_TIME) {
                    EventBus.getDefault().post("scrollow");
                    return;
                }

                lastClickTime = SystemClock.uptimeMillis();
                break;
            // The personal and business tabs both lead to page 4 and highlight both views.
            // onBussniesOfUser keeps only one of them visible, so both are kept in the same state
            // whichever one shows.
            case R.id.lottietab_mypre:
                token = SpUtils.getString(MyApp.getContext(), "token");
                if (token.isEmpty()) {
                    skipActivity(PhoneLoginActivity.class);
                    displayFragment(0);
                    lottietabMatching.selected();
                    lottietabCommunity.unSelected();
                    lottietabNews.unSelected();
                    lottietabMypre.unSelected();
                    lottietabBusiness.unSelected();
                } else {
                    lottietabMypre.selected();
                    lottietabBusiness.selected();
                    lottietabMatching.unSelected();
                    lottietabNews.unSelected();
                    lottietabCommunity.unSelected();
                    displayFragment(4);
                }
                break;

            case R.id.lottietab_business:
                token = SpUtils.getString(MyApp.getContext(), "token");
                if (token.isEmpty()) {
                    skipActivity(PhoneLoginActivity.class);
                    displayFragment(0);
                    lottietabMatching.selected();
                    lottietabCommunity.unSelected();
                    lottietabNews.unSelected();
                    lottietabMypre.unSelected();
                    lottietabBusiness.unSelected();
                } else {
                    lottietabMypre.selected();
                    lottietabBusiness.selected();
                    lottietabMatching.unSelected();
                    lottietabNews.unSelected();
                    lottietabCommunity.unSelected();
                    displayFragment(4);
                }
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Back is handled as a double press. The first press stores the time and shows a toast. A
     * second press within BACK_WAIT_TIME finishes the activity and ends the process with
     * System.exit(0).
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - mTouchTime >= BACK_WAIT_TIME) {
                mTouchTime = System.currentTimeMillis();
                ToastUtil.showShort(MainActivity.this, "再按一次退出");
            } else {
                mTouchTime = 0;
                finish();
                System.exit(0);
            }
            // Returning true consumes every back press, so the default back handling never runs
            // for this key.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * On every resume of a logged-in user, a new ServiceConnection is created and bound, and only
     * then is the previous one unbound. Binding before unbinding keeps at least one binding alive,
     * so a service that lives only through bindings is not destroyed in between.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!SpUtils.getString(this, "token").isEmpty()) {
            ServiceConnection oldConnection = serviceConnection;
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // The binder is cast to the service's own binder type, so this only works
                    // while the service runs in this process and returns that binder.
                    binder = (JWebSocketClientService.JWebSocketClientBinder) service;
                    jWebSClientService = binder.getService();
                    client = jWebSClientService.client;
                    try {
                        if (!SpUtils.getString(MyApp.getContext(), "token").isEmpty()) {
                            // Posts the send 100 ms later on a Handler created in this callback,
                            // which runs on the main thread. The token is checked again because it
                            // may have been cleared since onResume.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    if (client != null && client.isOpen()) {
                                        try {
                                            // Sends a DataContent of type 1 whose ChatMsg carries
                                            // the stored userId, plus a Gson-encoded ChatAdress
                                            // built from the mainLng and mainLat values that the
                                            // location listener saved. A missing or non-numeric
                                            // userId or coordinate throws, the catch prints it,
                                            // and no message is sent.
                                            jWebSClientService.sendMsg(JSON.toJSONString(new DataContent(1,
                                                    new ChatMsg(Long.parseLong(SpUtils.getString(mContext, "userId")), null, null, null, 1),
                                                    //新增传入定位
                                                    new Gson().toJson(new ChatAdress(Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLng")),
                                                            Double.valueOf(SpMainLocationUtils.getString(mContext, "mainLat")))))));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // When the socket is missing or not open, the local
                                        // reference is dropped and the service is asked to set up
                                        // its socket client again. Nothing is sent in this round.
                                        client = null;
                                        jWebSClientService.initSocketClient();
                                    }
                                }
                            }, 100);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            };
            // bindService reads the serviceConnection field, so the new connection must be
            // assigned before this call.
            bindService();
            if (oldConnection != null) {
                mContext.unbindService(oldConnection);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }


    /**
     * Request 1 resets the screen to the first tab. Request 1111 is the scanner started after the
     * camera permission is granted, and it returns the scanned text in "codedContent".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                initLottieTabView();
                displayFragment(0);
                break;
            case 1111:
                if (data != null) {
                    String codedContent = data.getStringExtra("codedContent");
                    // Only an all-digit code is looked up. For example "12345" becomes
                    // httpgetVerifyDetail(12345L), while "AB12" opens the error screen with an
                    // invalid-code message. That early return skips the super call.
                    if (!ifNumber(codedContent)) {
                        Intent intent = new Intent(mContext, ScaneSuccessOfErroeActivity.class);
                        intent.putExtra("successType", "1");
                        intent.putExtra("tvmessage", "无效码请输入正确券码");
                        startActivity(intent);
                        return;
                    } else {
                        httpgetVerifyDetail(Long.valueOf(codedContent));
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * The event text is parsed as an Integer, and non-numeric text is caught and printed. A count
     * of zero or less hides the label and sets the launcher badge to 0. A positive count shows the
     * number and updates the launcher badge for the two manufacturers checked below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        try {
            Integer unReadConut = Integer.valueOf(event.getMessage());
            if (unReadConut <= 0) {
                notyfyNumb.setVisibility(View.GONE);
                BadgeUtils.setCount(0, this);
            } else {
                notyfyNumb.setVisibility(View.VISIBLE);
                notyfyNumb.setText("" + unReadConut);
                // Manufacturer names are compared ignoring case. One manufacturer's badge goes
                // through BadgeIntentService and the other's through BadgeUtils. Other devices get
                // only the in-app label.
                if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
                    startService(new Intent(this, BadgeIntentService.class).putExtra("badgeCount", unReadConut));
                } else if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")) {
                    BadgeUtils.setCount(unReadConut, this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Type "1" shows the personal tab and "2" shows the merchant tab. Both views get the same
     * label so either one reads correctly when visible. Empty or other type values change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBussniesOfUser(BussniesOfUser bussniesOfUser) {
        if (!bussniesOfUser.getType().isEmpty()) {
            if (bussniesOfUser.getType().equals("1")) {
                lottietabBusiness.setVisibility(View.GONE);
                lottietabMypre.setVisibility(View.VISIBLE);
                lottietabMypre.setName("我的");
                lottietabBusiness.setName("我的");
                Log.e("商家切换", "我的");
            } else if (bussniesOfUser.getType().equals("2")) {
                lottietabMypre.setName("商家");
                lottietabBusiness.setName("商家");
                lottietabMypre.setVisibility(View.GONE);
                lottietabBusiness.setVisibility(View.VISIBLE);
                Log.e("商家切换", "商家");
            }
        }
    }


    /**
     * Every String event posted on the bus reaches this method, including the ones this class
     * posts itself, such as "scrollow". Only "RefreshRewards" acts: after 100 ms it shows page 2
     * and clears every tab highlight.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardShowImage(String refreshRewards) {
        try {
            if (refreshRewards.equals("RefreshRewards")) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        displayFragment(2);
                        lottietabNews.unSelected();
                        lottietabMatching.unSelected();
                        lottietabCommunity.unSelected();
                        lottietabMypre.unSelected();
                        lottietabBusiness.unSelected();
                    }
                }, 100);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For the location request, a grant opens PeopleNearbyActivity once if the isJumpNearPeople
     * flag is "true" and then starts locating. A denial shows a dialog whose confirm button opens
     * the app settings. For request 6666, a grant starts CaptureActivity for result 1111, and a
     * denial shows the same kind of dialog for the camera.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_LOCATION) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The flag is set back to "false" after the jump, so a later grant does not open
                // the nearby screen again.
                if (SpUtils.getString(this, "isJumpNearPeople") != null && SpUtils.getString(this, "isJumpNearPeople").equals("true")) {
                    skipActivity(PeopleNearbyActivity.class);
                    SpUtils.putString(this, "isJumpNearPeople", "false");
                }
                InitLocation();
            } else {
                BaseDialog baseDialog = new BaseDialog(mContext, "权限申请",
                        "需要授权位置权限后以正常使用和浏览附近位置的动态内容、附近的人、位置搜索、定位、位置发送等功能，如若打开请到【摄氏度】应用设置【权限】中打开位置权限", "去设置", "取消",
                        new BaseDialog.OnOkClickListener() {
                            @Override
                            public void onOkClick() {
                                //去设置页面
                                openAppDetailSettings(MainActivity.this);
                            }
                        }, null);
                baseDialog.show();
            }
            return;
        } else {
            if (requestCode == 6666) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(MainActivity.this, CaptureActivity.class), 1111);
                } else {
                    BaseDialog baseDialog = new BaseDialog(mContext, "权限申请",
                            "需要授权相机权限以正常使用在拍照、扫一扫等功能，如若打开请到【摄氏度】应用设置【权限】中打开相机权限", "去设置", "取消",
                            new BaseDialog.OnOkClickListener() {
                                @Override
                                public void onOkClick() {
                                    //去设置页面
                                    openAppDetailSettings(MainActivity.this);
                                }
                            }, null);
                    baseDialog.show();
                }
            }
        }
    }

    /**
     * Destroys any existing client before creating a new one, so repeated calls do not leave an
     * old client running. It then applies getDefaultOption, attaches locationListener and starts a
     * single fix.
     */
    private void InitLocation() {
        //初始化定位
        try {
            if (null != locationClient) {
                locationClient.onDestroy();
            }
            locationClient = new AMapLocationClient(MainActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置定位参数
        locationClient.setLocationOption(getDefaultOption());
        //设置定位回调监听
        locationClient.setLocationListener(locationListener);
        //开启定位
        locationClient.startLocation();
    }

    /*
  * 定位回调，结果存入本地
  * */
    AMapLocationListener locationListener = new AMapLocationListener() {
        // Saves the fix under mainLat, mainLng and maincity in SpMainLocationUtils, where onResume
        // later reads it. A null location, or a latitude or longitude whose string form is exactly
        // "0.0", stores a fixed fallback coordinate pair and city instead. For example, latitude
        // 0.0 with any longitude takes the fallback.
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                String city = location.getCity();//得到当前城市
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                Log.e("Main定位经纬度", "定位详细信息：" + latitude + "--" + longitude);
                if (String.valueOf(latitude).equals("0.0") || String.valueOf(longitude).equals("0.0")) {
                    SpMainLocationUtils.putString(MainActivity.this, "mainLat", "30.210523");
                    SpMainLocationUtils.putString(MainActivity.this, "mainLng", "120.227434");
                    SpMainLocationUtils.putString(MainActivity.this, "maincity", "杭州市");
                } else {
                    SpMainLocationUtils.putString(MainActivity.this, "mainLat", String.valueOf(latitude));
                    SpMainLocationUtils.putString(MainActivity.this, "mainLng", String.valueOf(longitude));
                    SpMainLocationUtils.putString(MainActivity.this, "maincity", String.valueOf(city));
                }
            } else {
                SpMainLocationUtils.putString(MainActivity.this, "mainLat", "30.210523");
                SpMainLocationUtils.putString(MainActivity.this, "mainLng", "120.227434");
                SpMainLocationUtils.putString(MainActivity.this, "maincity", "杭州市");
            }
        }
    };

    /**
     * Null whenever no client exists. onDestroy destroys the client and resets this to null.
     */
    private AMapLocationClient locationClient = null;

    /**
     * Builds options for one high-accuracy fix with address lookup, no GPS preference, Wi-Fi
     * scanning, no sensors and no cached result. 30000 ms is a 30-second network timeout.
     * setLocationProtocol is static, so the HTTPS choice applies to every location client in the
     * process, not only to this option object.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //设置定位模式为高精度
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //不优先使用gps
        mOption.setGpsFirst(false);
        //设置网络请求超时时间
        mOption.setHttpTimeOut(30000);
        //设置定位间隔
        mOption.setInterval(2000);
        //返回逆地理地址信息
        mOption.setNeedAddress(true);
        //单次定位
        mOption.setOnceLocation(true);
        //不等待设备wifi刷新
        mOption.setOnceLocationLatest(false);
        //设置网络请求的协议为HTTPS
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
        //不使用传感器
        mOption.setSensorEnable(false);
        //开启wifi扫描
        mOption.setWifiScan(true);
        //不使用缓存定位
        mOption.setLocationCacheEnable(false);
        return mOption;
    }

    /**
     * 绑定服务
     */
    private void bindService() {
        // BIND_AUTO_CREATE starts the service if it is not already running. The connection passed
        // in is whatever serviceConnection holds at call time.
        Intent bindIntent = new Intent(MainActivity.this, JWebSocketClientService.class);
        mContext.bindService(bindIntent, serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * Destroys the location client, unbinds the current connection, unregisters from EventBus and
     * clears tab highlights. All of this sits in one try block, so an exception at any step skips
     * the steps after it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (null != locationClient) {
                locationClient.onDestroy();
                locationClient = null;
            }
            if (null != serviceConnection) {
                mContext.unbindService(serviceConnection);
                serviceConnection = null;
            }
            //取消EventBus注册
            EventBus.getDefault().unregister(this);
            lottietabNews.unSelected();
            lottietabMatching.unSelected();
            lottietabCommunity.unSelected();
            lottietabMypre.unSelected();
            lottietabBusiness.unSelected();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 本地版本检测更新
     */
    void httpAppUpadate() {
        // Asks the version endpoint through HomeRetrofitUtils and, for status 0 with data,
        // compares the server code with the installed version code. A larger server code shows
        // UpdateDialog, for example server 25 against installed 24. Confirming downloads the APK
        // from url through DownloadManager, and cancelling finishes this activity.
        HomeRetrofitUtils.getIntance().create(ApiServer.class).getByforceSystem()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VersionBean>() {
                    @Override
                    public void accept(VersionBean bean) throws Exception {
                        try {
                            if (bean.getStatus() == 0) {
                                if (bean.getData() != null) {
                                    code = bean.getData().getCode();
                                    url = bean.getData().getUrl();
                                    version = bean.getData().getVersion();
                                    remarks = bean.getData().getRemarks();
                                    if (bean.getData().getCode() > AppUtils.getAppVersionCode()) {
                                        new UpdateDialog(mContext, "发现新版本 " + version, remarks, "马上更新", "稍后再说", new UpdateDialog.OnOkClickListener() {
                                            @Override
                                            public void onOkClick() {
                                                manager = DownloadManager.getInstance(MainActivity.this);
                                                manager.setApkName("摄氏度.apk")
                                                        .setApkUrl(url)
                                                        .setSmallIcon(R.mipmap.logo)
                                                        .download();
                                            }
                                        }, new UpdateDialog.OnCancelClickListener() {//取消按钮
                                            @Override
                                            public void onCancelClick() {
                                                finish();
                                            }
                                        }).show();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A failure while reading the response or building the dialog is shown
                            // as a toast with the exception message.
                            ToastUtil.showShort(MainActivity.this, e.getMessage() + "");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        // Only timeouts and refused connections produce a toast. Any other error
                        // is printed only.
                        if (throwable instanceof SocketTimeoutException) {
                            ToastUtil.showShort(MainActivity.this, "网络连接超时");
                        } else if (throwable instanceof ConnectException) {
                            ToastUtil.showShort(MainActivity.this, "服务器无响应");
                        }
                    }
                });
    }

    @Override
    public void onButtonClick(int status) {
        // Logs the status value passed to the update library's button callback.
        Log.e("TAG", String.valueOf(status));
    }

    /*
    * 判断是否为数字*/
    public static boolean ifNumber(String message) {
        // Pattern.matches requires the whole string to match, so the input must be one or more
        // ASCII digits. For example "0012" passes, while "", "-5" and "12a" fail.
        String regex = "[0-9]+";
        return Pattern.matches(regex, message);
    }

    /**
     * Looks up a scanned code. For status "0" it reads the nested data object and opens
     * SureConsumptionActivity with the merchant name, group name, order times, amount and trade
     * number as string extras. Any other status opens the error screen with the server's msg.
     */
    private void httpgetVerifyDetail(final long historyVerifyId) {
        RetrofitUtils.getIntance().create(ApiServer.class).getVerifyDetail(historyVerifyId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {
                        try {
                            String string = body.string();
                            JSONObject jsonObject = new JSONObject(string);
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("0")) {
                                // data arrives as a nested value, so it is read back as text and
                                // parsed into its own JSONObject.
                                String data = jsonObject.getString("data");
                                JSONObject jobject = new JSONObject(data);
                                Intent intent = new Intent(mContext, SureConsumptionActivity.class);
                                intent.putExtra("scanerType", "0");
                                // get throws for a missing key, and that lands in the catch below
                                // with no screen opened. A JSON null value passes through
                                // String.valueOf as the text "null".
                                intent.putExtra("sjName", String.valueOf(jobject.get("businessName")));
                                intent.putExtra("zjName", String.valueOf(jobject.get("groupName")));
                                intent.putExtra("startTime", String.valueOf(jobject.get("orderCreateTime")));
                                intent.putExtra("money", String.valueOf(jobject.get("totalAmount")));
                                intent.putExtra("orderTime", String.valueOf(jobject.get("orderPayTime")));
                                intent.putExtra("orderId", String.valueOf(jobject.get("outTradeNo")));
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(MainActivity.this, ScaneSuccessOfErroeActivity.class);
                                intent.putExtra("successType", "1");
                                intent.putExtra("tvmessage", msg);
                                startActivity(intent);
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
     * 跳转至权限设置页面
     */
    private void openAppDetailSettings(Context context) {
        // NEW_TASK lets the settings screen start from any context. API 9 and above open the
        // standard app-details screen for this package, and API 8 and below open the older
        // InstalledAppDetails screen with the package passed as an extra. Together the two
        // branches cover every API level.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        startActivity(intent);
    }
}
