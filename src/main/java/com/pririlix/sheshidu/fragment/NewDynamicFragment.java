/*
 * Runs a screen with a three-page ViewPager tied to a custom TabLayout that opens on the middle
 * page, plus a slide-out panel of publish shortcuts that the img button toggles. initData builds
 * the pages, tab listener and first panel position. onViewClicked routes clicks from five views,
 * and most paths need a non-empty stored "token" or they open PhoneLoginActivity. The shared flag
 * isShow tracks whether lLnihao sits at translationX 0 (shown) or 700 (hidden), and each path that
 * hides it also puts back img's plus drawable. String events on EventBus can show or hide img,
 * collapse the panel or jump to the third tab, and the Tv_push_Ju click chains isBusiness and then
 * getGroupCount before opening InitiatingBureauActivity.
 */
package com.pririlix.sheshidu.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpMainLocationUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.WindowUtils;
import com.pririlix.sheshidu.Utils.tablelayout.MyPageTransformer;
import com.pririlix.sheshidu.Utils.tablelayout.MyViewPagerAdapter;
import com.pririlix.sheshidu.Utils.tablelayout.TabLayout;
import com.pririlix.sheshidu.activity.HomesearchActivity;
import com.pririlix.sheshidu.activity.IdentityTypeActivity;
import com.pririlix.sheshidu.activity.InitiatingBureauActivity;
import com.pririlix.sheshidu.activity.PhoneLoginActivity;
import com.pririlix.sheshidu.activity.PubslishActivity;
import com.pririlix.sheshidu.activity.PushRewardActivity;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class NewDynamicFragment extends MyFragment {

    /**
     * Filled by NewDynamicFragment_ViewBinding and set back to null by its unbind, like the other
     * bound views.
     */
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Pages in tab order, so positions 0, 1 and 2 used elsewhere refer to these fragments and to
     * the matching entries in mPageTitleList.
     */
    private List<Fragment> mFragmentList;
    private List<String> mPageTitleList;
    /**
     * Sets both the number of titles copied from mStrs and the offscreen limit, so it must not
     * exceed the three entries of mStrs or get(i) throws.
     */
    private static final int TAB_NUM = 3;
    private AMapLocationClient locationClient = null;
    private List<String> mStrs = Arrays.asList("关注", "最新", "活动");
    /**
     * The shortcut panel: translationX 700 keeps it hidden to the side and 0 shows it.
     */
    @BindView(R.id.LLnihao)
    LinearLayout lLnihao;
    @BindView(R.id.img)
    ImageView img;

    private int index = 1;
    /**
     * True only while the panel is slid in and img shows home_ca_img, and every hide path sets it
     * back to false.
     */
    private boolean isShow = false;
    private final static int MY_PERMISSIONS_REQUEST_CALL_LOCATION = 1;
    @Override
    protected void initData() {
        //暂停播放的语音
        EventBus.getDefault().post("yuyinstop");
        /**
         * 注册EventBus
         */
        if (!EventBus.getDefault().isRegistered(NewDynamicFragment.this)) {
            // The isRegistered check matters because EventBus throws if the same subscriber
            // registers twice, and initData may run again for this instance.
            EventBus.getDefault().register(NewDynamicFragment.this);
        }

        // On API 26 and above the status bar is made transparent through WindowUtils; below that
        // it is white, with the layout drawn under it and dark icons requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowUtils.setStatusBarColor(getActivity(), R.color.transparent);
            WindowUtils.setLightStatusBar(getActivity(), true, true);
        } else {
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // The order here fixes the tab indices: 1 is the default, 0 and 2 ask for login, and 2 is
        // the target of "scrowhuodong".
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new FollowFragment());
        mFragmentList.add(new RecommendFragment());
        mFragmentList.add(new AboutFragment());

        mPageTitleList = new ArrayList<>();
        for(int i = 0;i<TAB_NUM;i++){
            mPageTitleList.add(mStrs.get(i));
        }

        // 初始化ViewPager
        mViewPager.setOffscreenPageLimit(TAB_NUM);
        // With the offscreen limit equal to the page count, all three child fragments stay alive
        // while the user swipes between them.
        mViewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager(), mFragmentList, mPageTitleList));
        // 将ViewPager与TabLayout 绑定
        mTabLayout.setupWithViewPager(mViewPager);

        // Selection is posted so it runs after setupWithViewPager has built the tabs and the
        // layout pass is done, which opens the screen on tab 1.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                mTabLayout.getTabAt(1).select();
            }
        });
        /**
         * 设置过渡动画
         */
        mViewPager.setPageTransformer(false, new MyPageTransformer(mTabLayout));

        // Tabs 0 and 2 open the login screen when no token is stored, but the tab stays selected
        // and is not moved back.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (mTabLayout.getSelectedTabPosition()==0||mTabLayout.getSelectedTabPosition()==2){
                    if (SpUtils.getString(mContext,"token").isEmpty()){
                        Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Drops any custom view from the tab that loses selection.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //新建一个属性动画，将副标签移出屏幕
        float currentAlpha1 = lLnihao.getTranslationX();
        // Hides the panel at start by sliding it to 700 over 600 ms, and it turns visible only
        // after 1000 ms, once the slide is over, so it never shows on screen during the slide.
        ObjectAnimator mAlpha1 = ObjectAnimator.ofFloat(lLnihao, "translationX", 700);
        mAlpha1.setDuration(600);
        mAlpha1.start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //显示这个副标签
                lLnihao.setVisibility(View.VISIBLE);

            }
        }, 1000);
    }


    /**
     * Each branch that leaves the panel open slides it back to 700 over 400 ms, restores the plus
     * drawable and clears isShow, so later img taps start from the hidden state.
     */
    @OnClick({R.id.iv_search, R.id.Tv_push_Reward, R.id.Tv_push_Ju, R.id.Tv_push_Dt,R.id.img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // The search path reads the token through MyApp's context, and when it is empty it
                // clears all stored prefs before opening the login screen.
                if (SpUtils.getString(MyApp.getContext(), "token").isEmpty()){
                    SpUtils.clear(mContext);
                    skipActivity(PhoneLoginActivity.class);
                }else{
                    skipActivity(HomesearchActivity.class);
                    if (isShow){
                    //新建一个属性动画
                    float currentAlpha1 = lLnihao.getTranslationX();
                    ObjectAnimator mAlpha1 = ObjectAnimator.ofFloat(lLnihao, "translationX", 700);
                    mAlpha1.setDuration(400);
                    mAlpha1.start();
                    img.setBackground(mContext.getDrawable(R.mipmap.home_jia_img));
                    isShow =false;
                }

                }

                break;
            case R.id.Tv_push_Dt:
                // The branch runs only when isFastClick returns true, on top of the debouncing
                // done by the binding class.
                if (DontDobleClickUtils.isFastClick()) {
                    if (SpUtils.getString(mContext, "token").isEmpty()) {
                        Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                        startActivity(intent);

                    } else {
                        skipActivity(PubslishActivity.class);
                    }
                    if (isShow){
                        isShow =false;
                        //新建一个属性动画
                        float currentAlpha1 = lLnihao.getTranslationX();
                        ObjectAnimator mAlpha1 = ObjectAnimator.ofFloat(lLnihao, "translationX", 700);
                        mAlpha1.setDuration(400);
                        mAlpha1.start();
                        img.setBackground(mContext.getDrawable(R.mipmap.home_jia_img));
                    }
                }
                break;
            case R.id.Tv_push_Ju:
                if (DontDobleClickUtils.isFastClick()) {
                    // There is no token check here, and the two-step request below decides what
                    // opens.
                    httpgetisBusiness();
                    if (isShow){
                        isShow =false;
                        //新建一个属性动画
                        float currentAlpha1 = lLnihao.getTranslationX();
                        ObjectAnimator mAlpha1 = ObjectAnimator.ofFloat(lLnihao, "translationX", 700);
                        mAlpha1.setDuration(400);
                        mAlpha1.start();
                        img.setBackground(mContext.getDrawable(R.mipmap.home_jia_img));
                    }
                }
                break;
            case R.id.Tv_push_Reward:
                if (DontDobleClickUtils.isFastClick()) {
                    //懸賞
                    Intent intent = new Intent(mContext, PushRewardActivity.class);
                    // Opens the reward publisher with the "types" extra set to "2".
                    intent.putExtra("types","2");
                    startActivity(intent);
                    if (isShow){
                        isShow =false;
                        //新建一个属性动画
                        float currentAlpha1 = lLnihao.getTranslationX();
                        ObjectAnimator mAlpha1 = ObjectAnimator.ofFloat(lLnihao, "translationX", 700);
                        mAlpha1.setDuration(400);
                        mAlpha1.start();
                        img.setBackground(mContext.getDrawable(R.mipmap.home_jia_img));
                    }
                }
                break;
                //这里是控制跳转加号
            case R.id.img:
                // With a token, each tap flips the panel: hidden slides to 0 and shows
                // home_ca_img, shown slides to 700 and shows home_jia_img. Without a token isShow
                // is left as it was.
                if (SpUtils.getString(mContext, "token").isEmpty()) {
                    startActivity(new Intent(mContext, PhoneLoginActivity.class));
                } else {
                    if (!isShow){
                        isShow =true;
                        //新建一个属性动画
                        float currentAlpha1 = lLnihao.getTranslationX();
                        ObjectAnimator mAlpha1 = ObjectAnimator.ofFloat(lLnihao, "translationX", 0);
                        mAlpha1.setDuration(400);
                        mAlpha1.start();
                        img.setBackground(mContext.getDrawable(R.mipmap.home_ca_img));
                    }else{
                        isShow =false;
                        //新建一个属性动画
                        float currentAlpha1 = lLnihao.getTranslationX();
                        ObjectAnimator mAlpha1 = ObjectAnimator.ofFloat(lLnihao, "translationX", 700);
                        mAlpha1.setDuration(400);
                        mAlpha1.start();
                        img.setBackground(mContext.getDrawable(R.mipmap.home_jia_img));
                    }


                }
                break;
            default:
                break;

        }

    }

    //默认的定位参数
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否优先返回GPS定位结果
        mOption.setGpsFirst(false);
        // 设置网络请求超时时间，单位毫秒
        mOption.setHttpTimeOut(30000);
        // 设置定位间隔,单位毫秒
        mOption.setInterval(2000);
        // 设置是否返回地址信息
        mOption.setNeedAddress(true);
        // 设置是否只定位一次
        mOption.setOnceLocation(true);
        mOption.setOnceLocationLatest(false);
        // 设置定位协议为http
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        // 设置是否使用传感器
        mOption.setSensorEnable(false);
        // 设置是否开启wifi扫描
        mOption.setWifiScan(true);
        // 关闭缓存机制
        mOption.setLocationCacheEnable(false);

        return mOption;
    }

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                //保存定位结果
                String city = aMapLocation.getCity();
                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();

                if (!String.valueOf(latitude).equals("0.0") && !String.valueOf(longitude).equals("0.0")) {
                    SpMainLocationUtils.putString(mContext, "mainLat", String.valueOf(latitude));
                    SpMainLocationUtils.putString(mContext, "mainLng", String.valueOf(longitude));
                    SpMainLocationUtils.putString(mContext, "maincity", String.valueOf(city));

                } else {
                    //默认地址
                    SpMainLocationUtils.putString(mContext, "mainLat", "30.210523");
                    SpMainLocationUtils.putString(mContext, "mainLng", "120.227434");
                    SpMainLocationUtils.putString(mContext, "maincity", "杭州市");
                }

            } else {
                //默认地址
                SpMainLocationUtils.putString(mContext, "mainLat", "30.210523");
                SpMainLocationUtils.putString(mContext, "mainLng", "120.227434");
                SpMainLocationUtils.putString(mContext, "maincity", "杭州市");
            }

        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.newfragment_dynamic;
    }


    @Override
    public void onResume() {
        super.onResume();
        // When another screen has stored "backfinish" as "true", returning here selects tab 1 and
        // resets the flag to an empty string, so it fires only once.
        if (SpUtils.getString(getActivity(),"backfinish")!=null){
            if (SpUtils.getString(getActivity(),"backfinish").equals("true")){
                mTabLayout.getTabAt(1).select();
                SpUtils.putString(getActivity(),"backfinish","");
            }
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This holds exactly when hidden is false, that is, when the fragment is shown again. It
        // repeats the status bar setup from initData and pauses voice playback.
        if(String.valueOf(hidden).equals("false")){
            //暂停播放的语音
            EventBus.getDefault().post("yuyinstop");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowUtils.setStatusBarColor(getActivity(), R.color.transparent);
                WindowUtils.setLightStatusBar(getActivity(), true, true);
                /**
                 * 发送EventBus
                 */
                EventBus.getDefault().post("RewardShowImages3");
            } else {
                getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.white));
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//沉浸式代码
            }
        }
    }
    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration in initData, so the fragment gets no
        // events after it is destroyed.
        super.onDestroy();
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
        }

        /**
         * 取消EventBus注册
         */

        EventBus.getDefault().unregister(this);
    }
    /**
     * Runs on the main thread for every String posted on EventBus, including "yuyinstop", which
     * matches no case and is ignored. Trace of "RewardShowImages01" while a hide slide is
     * unfinished: img starts moving at 150 + 1000 ms and is back at 0 at 2150 ms, and it is
     * enabled again at 150 + 1100 = 1250 ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardShowImages(String usEvent) {
        try {
            switch (usEvent) {
                //显示加号按钮
                case "RewardShowImages01":
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (!isShow) {
                                showShareImage();
                            }
                            //延时恢复按钮可点击
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    img.setEnabled(true);
                                }
                            }, 1100);
                        }
                    }, 150);


                    break;
                //隐藏加号按钮和副标签，按钮暂不可点击
                case "RewardShowImages02":

                    // "RewardShowImages02" collapses the panel in 50 ms, slides img out 100 ms
                    // later, and disables it until a later "RewardShowImages01" turns it back on.
                    hideLayout();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            hideShareImage();

                        }
                    }, 100);
                    img.setBackground(mContext.getDrawable(R.mipmap.home_jia_img));
                    img.setEnabled(false);
                    isShow =false;

                    break;
                //收起副标签
                case "RewardShowImages03":
                    // Collapses more slowly, over 1000 ms, and does nothing when the panel is
                    // already hidden.
                    if (isShow){
                        //新建一个属性动画
                        float currentAlpha1 = lLnihao.getTranslationX();
                        ObjectAnimator mAlpha1 = ObjectAnimator.ofFloat(lLnihao, "translationX", 700);
                        mAlpha1.setDuration(1000);
                        mAlpha1.start();
                        isShow =false;
                        img.setBackground(mContext.getDrawable(R.mipmap.home_jia_img));
                    }

                    break;
                case "scrowhuodong":
                    // Waits 180 ms, then posts to the TabLayout so the jump to tab 2 runs after
                    // any pending layout.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // 延时切换到活动标签
                            mTabLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    mTabLayout.getTabAt(2).select();
                                }
                            });
                        }
                    }, 180);
                    break;
            }
        } catch (Exception e) {
            // Exceptions from any case are printed here and not passed on to EventBus.
            e.printStackTrace();
        }
    }
    //动画结束事件
    private boolean isAnimatorEnd;
    //展示分享图片
    private void showShareImage() {
        // Slides img back to 0 over 1000 ms, with another 1000 ms start delay when the last hide
        // slide has not reported its end.
        float currentAlpha = img.getTranslationX();
        ObjectAnimator mAlpha1 = ObjectAnimator.ofFloat(img, "translationX", 0);
        mAlpha1.setDuration(1000);
        if (!isAnimatorEnd) {
            mAlpha1.setStartDelay(1000);
        }
        mAlpha1.start();

    }

    //隐藏分享图片按钮
    private void hideShareImage() {
        // Moves img 230 to the side over 400 ms and marks the end through the listener, which
        // showShareImage reads.
        isAnimatorEnd = false;
        float currentAlpha = img.getTranslationX();
        ObjectAnimator mAlpha1 = ObjectAnimator.ofFloat(img, "translationX", 230);
        mAlpha1.setDuration(400);
        mAlpha1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                //标记动画已结束
                isAnimatorEnd = true;


            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mAlpha1.start();
    }

    //隐藏副标签
    private void hideLayout() {
        //新建一个属性动画
        float currentAlpha1 = lLnihao.getTranslationX();
        // Hides the panel almost at once (50 ms), so it is out of the way before img slides out
        // 100 ms later.
        ObjectAnimator mAlpha1 = ObjectAnimator.ofFloat(lLnihao, "translationX", 700);
        mAlpha1.setDuration(50);
        mAlpha1.start();


    }



    /**
     * 获取是否入驻成商家
     */
    private void httpgetisBusiness() {
        // Only status "0" is acted on. The "data" string is parsed again as JSON, and isOpen "1"
        // or "3" with isPerfection "Y" goes on to the count check, while any other isOpen or
        // isPerfection value shows the certification dialog. A JSONException is not caught by this
        // catch block, so RxJava passes it to the error consumer and the failure toast is shown.
        RetrofitUtils.getIntance().create(ApiServer.class).isBusiness()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string().toString());
                            if (jsonObject.getString("status").equals("0")) {

                                String data = jsonObject.getString("data");

                                JSONObject jsonObject1 = new JSONObject(data);
                                if (jsonObject1.getString("isOpen").equals("1") || jsonObject1.getString("isOpen").equals("3")) {
                                    if (jsonObject1.getString("isPerfection").equals("Y")) {
                                        // The count request is asynchronous, so businessId is
                                        // saved right after it is issued and before its reply
                                        // arrives.
                                        httpgetGroupCount();
                                        //提前保存businessId
                                        SpUtils.putString(getActivity(), "newbusinessId", jsonObject1.getString("businessId"));
                                    } else {
                                        // Confirming opens IdentityTypeActivity, and cancelling
                                        // only closes the dialog.
                                        BaseDialog baseDialog = new BaseDialog(mContext, "温馨提示", "需要进行商家认证后才能够发布组局哦。", "去认证", "取消", new BaseDialog.OnOkClickListener() {
                                            @Override
                                            public void onOkClick() {
                                                skipActivity(IdentityTypeActivity.class);
                                            }
                                        }, new BaseDialog.OnCancelClickListener() {
                                            @Override
                                            public void onCancelClick() {

                                            }
                                        });
                                        baseDialog.show();
                                    }
                                } else {
                                    BaseDialog baseDialog = new BaseDialog(mContext, "温馨提示", "需要进行商家认证后才能够发布组局哦。", "去认证", "取消", new BaseDialog.OnOkClickListener() {
                                        @Override
                                        public void onOkClick() {
                                            skipActivity(IdentityTypeActivity.class);
                                        }
                                    }, new BaseDialog.OnCancelClickListener() {
                                        @Override
                                        public void onCancelClick() {

                                        }
                                    });
                                    baseDialog.show();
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
                        ToastUtil.showShort(mContext, "请求失败，请稍后重试");

                    }
                });
    }

    /**
     * 获取未结束的组局数量
     */
    private void httpgetGroupCount() {
        RetrofitUtils.getIntance().create(ApiServer.class).getGroupCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string().toString());
                            String status = jsonObject.getString("status");
                            // getString throws when "msg" is missing, so such a response ends in
                            // the error consumer and its toast even if the status is "0".
                            jsonObject.getString("msg");

                            if (status.equals("0")) {
                                String data = jsonObject.getString("data");
                                // A count of 9 opens InitiatingBureauActivity and 10 or more shows
                                // the limit toast. A value that is not a number makes valueOf
                                // throw, which ends in the error consumer.
                                if (Integer.valueOf(data) < 10) {//未结束的组局低于10 可以发布
                                    skipActivity(InitiatingBureauActivity.class);
                                } else {
                                    ToastUtil.showShort(mContext, "您所发布的未结束组局已达上限");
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
                        ToastUtil.showShort(mContext, "请求失败，请稍后重试");

                    }
                });
    }

}
