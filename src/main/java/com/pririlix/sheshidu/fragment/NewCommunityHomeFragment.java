/*
 * Shows three child fragments in a ViewPager tied to a custom TabLayout, and slides a publish
 * panel (lLnihao) in and out when the img button is tapped. The isShow flag records whether the
 * panel sits at translationX 0 (in) or 700 (out). Clicks, EventBus string events and the publish
 * buttons all read and reset isShow, together with img's background icon, so the three must be
 * changed together. initData touches every bound view, so binding must be done before it runs; it
 * also registers the fragment on EventBus, and onDestroy undoes that. Publishing a group chains
 * two requests, a business check and then a group count, before the create screen opens.
 */
package com.pririlix.sheshidu.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.WindowUtils;
import com.pririlix.sheshidu.Utils.tablelayout.MyPageTransformer;
import com.pririlix.sheshidu.Utils.tablelayout.MyViewPagerAdapter;
import com.pririlix.sheshidu.Utils.tablelayout.TabLayout;
import com.pririlix.sheshidu.activity.GroupBureauSearchActivity;
import com.pririlix.sheshidu.activity.IdentityTypeActivity;
import com.pririlix.sheshidu.activity.InitiatingBureauActivity;
import com.pririlix.sheshidu.activity.PhoneLoginActivity;
import com.pririlix.sheshidu.activity.PubslishActivity;
import com.pririlix.sheshidu.activity.PushRewardActivity;
import com.pririlix.sheshidu.api.ApiServer;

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

public class NewCommunityHomeFragment extends MyFragment {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    /**
     * 设置给ViewPager的Fragment集合
     */
    private List<Fragment> mFragmentList;
    /**
     * TabLayout的Tab页标题内容集合
     */
    private List<String> mPageTitleList;
    /**
     * Must equal the sizes of mStrs and mFragmentList: the title loop reads mStrs by index up to
     * TAB_NUM, so a larger value throws IndexOutOfBoundsException.
     */
    private static final int TAB_NUM = 3;
    /**
     * Titles are matched to pages by position, so this order must follow the order in which
     * fragments are added in initData.
     */
    private List<String> mStrs = Arrays.asList("悬赏", "组局", "陪玩");
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.LLnihao)
    LinearLayout lLnihao;

    public NewCommunityHomeFragment() {
    }

    @Override
    protected void initData() {
        // EventBus refuses to register the same subscriber twice, so the check keeps a repeated
        // initData from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // From O onward the bar is made transparent with dark text through WindowUtils; below O it
        // is painted white and given the light-status-bar flag directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowUtils.setStatusBarColor(getActivity(), R.color.transparent);
            WindowUtils.setLightStatusBar(getActivity(), true, true);//true表示黑色字体
        } else {
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        mFragmentList = new ArrayList<>();
        mFragmentList.add(new RewardFragment());
        mFragmentList.add(new SetBureauFragment());
        mFragmentList.add(new PlayWithFragment());
        mPageTitleList = new ArrayList<>();
        for (int i = 0; i < TAB_NUM; ++i) {
            mPageTitleList.add(mStrs.get(i));
        }
        //加载viewpager
        mViewPager.setOffscreenPageLimit(TAB_NUM);
        // The child fragment manager is used because the pages are nested inside this fragment,
        // not the activity.
        mViewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager(), mFragmentList, mPageTitleList));
        //tablayout加载viewpager
        mTabLayout.setupWithViewPager(mViewPager);
        // Posting waits until the tab layout has been laid out and has child views; called
        // directly, setScale could find no tab views.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                setScale(0, 1.2f);
            }
        });
        // The transformer is handed the TabLayout, so each page scroll can also act on the tabs.
        mViewPager.setPageTransformer(false, new MyPageTransformer(mTabLayout));
        // ObjectAnimator的使用步骤

        float a = lLnihao.getTranslationX();
        // 步骤3.1：创建ObjectAnimator的实例
        ObjectAnimator moveobjanim = ObjectAnimator.ofFloat(lLnihao, "translationX", 700);
        // 步骤3.2：设置动画参数
        moveobjanim.setDuration(600);
        // 步骤4：启动动画
        moveobjanim.start();
        // The panel is first pushed out to translationX 700 over 600 ms and is made visible only
        // after 1000 ms, once that slide has ended, so it never flashes at its layout position.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lLnihao.setVisibility(View.VISIBLE);
            }
        }, 1000);

        // Selecting tab 0 or tab 1 posts "yuyinstop"; selecting tab 2 posts nothing.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                if (tab.getPosition() == 0) {
                    EventBus.getDefault().post("yuyinstop");
                } else if (tab.getPosition() == 1) {
                    EventBus.getDefault().post("yuyinstop");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * True while the publish panel is slid in at translationX 0; img then shows the home_ca_img
     * icon instead of home_jia_img.
     */
    private boolean isShow = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // This test is the same as !hidden, so the status bar is restyled only when the fragment
        // becomes visible again.
        if (String.valueOf(hidden).equals("false")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowUtils.setStatusBarColor(getActivity(), R.color.transparent);
                WindowUtils.setLightStatusBar(getActivity(), true, true);//true表示黑色字体!!!
                // "RewardShowImages03" is posted only on the O-and-above branch; older devices get
                // the restyle without the event.
                EventBus.getDefault().post("RewardShowImages03");
            } else {
                getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.white));
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_newcommunityhome;
    }

    /**
     * 设置字体加粗
     */
    private void setScale(int position, float scale) {
        // Expects the tab layout's child at position to be a LinearLayout whose child at the same
        // position is a TabView; any other structure throws ClassCastException.
        LinearLayout linearLayout = (LinearLayout) mTabLayout.getChildAt(position);
        //根据指示器位置来确定是哪个tab标签
        TabLayout.TabView tabView = (TabLayout.TabView) linearLayout.getChildAt(position);
        TextView textView = tabView.getTextView();
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    }

    /**
     * Runs on the main thread. Strings that match no case are ignored, and any exception thrown
     * inside is caught and printed, not passed on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardShowImage(String event) {
        try {
            switch (event) {
                case "RewardShowImages1":
                    // After 150 ms, img slides back in unless the panel is open, and it is
                    // re-enabled 1100 ms after that. Because it waits on its own timer, it stays
                    // disabled even when the slide is skipped.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isShow) {
                                showShareImage();
                            }
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    img.setEnabled(true);
                                }
                            }, 1100);
                        }
                    }, 150);

                    break;
                case "RewardShowImages2":
                    // Pushes the panel out in 50 ms, slides img away 100 ms later, and disables
                    // img at once. isShow and the icon are reset here because hideLayout leaves
                    // them alone.
                    hideLayout();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideShareImage();
                        }
                    }, 100);
                    img.setBackground(mContext.getDrawable(R.mipmap.home_jia_img));
                    img.setEnabled(false);
                    isShow = false;
                    break;
                case "RewardShowImages3":
                    // Acts only while the panel is open, so repeats of this event after it closes
                    // do nothing.
                    if (isShow) {
                        float a = lLnihao.getTranslationX();
                        // 步骤3.1：创建ObjectAnimator的实例
                        ObjectAnimator moveobjanim = ObjectAnimator.ofFloat(lLnihao, "translationX", 700);
                        // 步骤3.2：设置动画参数
                        moveobjanim.setDuration(1000);
                        // 步骤4：启动动画
                        moveobjanim.start();
                        isShow = false;
                        img.setBackground(mContext.getDrawable(R.mipmap.home_jia_img));
                    }

                    break;
                // Both events select the first tab after 180 ms. The extra post puts the selection
                // behind any layout work already queued on the tab layout.
                case "RefreshRewards":
                case "RefreshRewards1s":
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTabLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    mTabLayout.getTabAt(0).select();
                                }
                            });
                        }
                    }, 180);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Slides img back to translationX 0. If the last hide has not finished, the slide waits 1000
     * ms. Example: RewardShowImages2 starts a 400 ms hide, and RewardShowImages1 runs 150 ms
     * later; isAnimatorEnd is still false, so the return slide is delayed.
     */
    private void showShareImage() {
        float a = img.getTranslationX();
        // 步骤3.1：创建ObjectAnimator的实例
        ObjectAnimator moveobjanim = ObjectAnimator.ofFloat(img, "translationX", 0);
        // 步骤3.2：设置动画参数
        moveobjanim.setDuration(1000);
        if (!isAnimatorEnd) {
            moveobjanim.setStartDelay(1000);
        }
        moveobjanim.start();
    }

    /**
     * False from the start of a hide until that hide's onAnimationEnd. It also starts out false,
     * so a show that comes before any hide is delayed as well.
     */
    private boolean isAnimatorEnd;

    private void hideShareImage() {
        // Cleared before the animation starts, so a show requested during this hide sees it as
        // unfinished.
        isAnimatorEnd = false;
        float a = img.getTranslationX();
        // 步骤3.1：创建ObjectAnimator的实例
        ObjectAnimator moveobjanim = ObjectAnimator.ofFloat(img, "translationX", 230);
        // 步骤3.2：设置动画参数
        moveobjanim.setDuration(400);
        moveobjanim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimatorEnd = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // 步骤4：启动动画
        moveobjanim.start();
    }

    /**
     * Pushes the panel out in 50 ms. It does not change isShow or the icon; callers must do that
     * themselves.
     */
    private void hideLayout() {
        float a = lLnihao.getTranslationX();
        // 步骤3.1：创建ObjectAnimator的实例
        ObjectAnimator moveobjanim = ObjectAnimator.ofFloat(lLnihao, "translationX", 700);
        // 步骤3.2：设置动画参数
        moveobjanim.setDuration(50);
        // 步骤4：启动动画
        moveobjanim.start();
    }

    /**
     * One handler serves all five bound views and tells them apart by view id.
     */
    @OnClick({R.id.img_search, R.id.img, R.id.Tv_push_Dt, R.id.Tv_push_Ju, R.id.Tv_push_Reward})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.img_search:
                skipActivity(GroupBureauSearchActivity.class);
                break;
            case R.id.img:
                // An empty stored token means no one is logged in, so the login screen opens
                // instead of the panel.
                if (SpUtils.getString(mContext, "token").isEmpty()) {
                    startActivity(new Intent(mContext, PhoneLoginActivity.class));
                } else {
                    // Toggles the panel. Each direction takes 400 ms and swaps img's icon to match
                    // the new state.
                    if (!isShow) {
                        isShow = true;
                        float a = lLnihao.getTranslationX();
                        // 步骤3.1：创建ObjectAnimator的实例
                        ObjectAnimator moveobjanim = ObjectAnimator.ofFloat(lLnihao, "translationX", 0);
                        // 步骤3.2：设置动画参数
                        moveobjanim.setDuration(400);
                        // 步骤4：启动动画
                        moveobjanim.start();
                        img.setBackground(mContext.getDrawable(R.mipmap.home_ca_img));
                    } else {
                        isShow = false;
                        float a = lLnihao.getTranslationX();
                        // 步骤3.1：创建ObjectAnimator的实例
                        ObjectAnimator moveobjanim = ObjectAnimator.ofFloat(lLnihao, "translationX", 700);
                        // 步骤3.2：设置动画参数
                        moveobjanim.setDuration(400);
                        // 步骤4：启动动画
                        moveobjanim.start();
                        img.setBackground(mContext.getDrawable(R.mipmap.home_jia_img));
                    }
                }

                break;
            case R.id.Tv_push_Dt:
                //home_fbdongte_img  发布动态
                if (DontDobleClickUtils.isFastClick()) {

                    if (SpUtils.getString(mContext, "token").isEmpty()) {
                        startActivity(new Intent(mContext, PhoneLoginActivity.class));
                    } else {
                        skipActivity(PubslishActivity.class);
                    }

                    // After any publish action the panel is closed, but only if it is open, so
                    // isShow and the icon stay in step.
                    if (isShow) {
                        isShow = false;
                        float a = lLnihao.getTranslationX();
                        // 步骤3.1：创建ObjectAnimator的实例
                        ObjectAnimator moveobjanim = ObjectAnimator.ofFloat(lLnihao, "translationX", 700);
                        // 步骤3.2：设置动画参数
                        moveobjanim.setDuration(400);
                        // 步骤4：启动动画
                        moveobjanim.start();
                        img.setBackground(mContext.getDrawable(R.mipmap.home_jia_img));
                    }
                }
                break;
            case R.id.Tv_push_Ju://home_fbzuju_img 发布组局
                if (DontDobleClickUtils.isFastClick()) {
                    // No token check is made here; the server's business check decides whether
                    // publishing can go ahead.
                    httpgetisBusiness();
                    if (isShow) {
                        isShow = false;
                        float a = lLnihao.getTranslationX();
                        // 步骤3.1：创建ObjectAnimator的实例
                        ObjectAnimator moveobjanim = ObjectAnimator.ofFloat(lLnihao, "translationX", 700);
                        // 步骤3.2：设置动画参数
                        moveobjanim.setDuration(400);
                        // 步骤4：启动动画
                        moveobjanim.start();
                        img.setBackground(mContext.getDrawable(R.mipmap.home_jia_img));
                    }
                }
                break;
            case R.id.Tv_push_Reward://home_fbshangj_img   发布悬赏
                if (DontDobleClickUtils.isFastClick()) {
                    // The "types" extra is always "1" when the reward screen is opened from here.
                    startActivity(new Intent(mContext, PushRewardActivity.class).putExtra("types", "1"));
                    if (isShow) {
                        isShow = false;
                        float a = lLnihao.getTranslationX();
                        // 步骤3.1：创建ObjectAnimator的实例
                        ObjectAnimator moveobjanim = ObjectAnimator.ofFloat(lLnihao, "translationX", 700);
                        // 步骤3.2：设置动画参数
                        moveobjanim.setDuration(400);
                        // 步骤4：启动动画
                        moveobjanim.start();
                        img.setBackground(mContext.getDrawable(R.mipmap.home_jia_img));
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering is wrapped so that a failure here cannot interrupt destruction; the
            // error is only printed.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取商家信息
     */
    private void httpgetisBusiness() {
        // Proceeds only on status "0". isOpen must be "1" or "3" and isPerfection must be "Y";
        // then the group count is fetched and businessId is saved. Any other combination shows a
        // dialog that leads to the identity screen. A non-zero status does nothing at all.
        RetrofitUtils.getIntance().create(ApiServer.class).isBusiness().
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody json) throws Exception {
                        try {
                            JSONObject jsonObject = new JSONObject(json.string().toString());
                            if (jsonObject.getString("status").equals("0")) {
                                String data = jsonObject.getString("data");
                                JSONObject jsonObject1 = new JSONObject(data);
                                if ((jsonObject1.getString("isOpen").equals("1") || jsonObject1.getString("isOpen").equals("3")) && jsonObject1.getString("isPerfection").equals("Y")) {
                                    // The count request is only sent here, and its reply is
                                    // handled later on the main thread, so businessId is already
                                    // saved by the time the reply is handled.
                                    httpgetGroupCount();
                                    SpUtils.putString(getActivity(), "newbusinessId", jsonObject1.getString("businessId"));
                                } else {
                                    BaseDialog build = new BaseDialog(mContext, "温馨提示", "需要进行商家认证后才能够发布组局哦。", "去认证", "取消", new BaseDialog.OnOkClickListener() {
                                        @Override
                                        public void onOkClick() {
                                            skipActivity(IdentityTypeActivity.class);
                                        }
                                    }, new BaseDialog.OnCancelClickListener() {
                                        @Override
                                        public void onCancelClick() {

                                        }
                                    });
                                    build.show();
                                }

                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any request failure prints the throwable and shows a generic
                        // network-error toast, and the publish flow stops.
                        System.out.print(throwable);
                        ToastUtil.showShort(mContext, "网络异常，请稍后重试");
                    }
                });
    }

    private void httpgetGroupCount() {
        RetrofitUtils.getIntance().create(ApiServer.class).getGroupCount().
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody json) throws Exception {
                        try {
                            JSONObject jsonObject = new JSONObject(json.string().toString());
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("0")) {
                                // The count must be below 10 to open the create screen. For
                                // example, "9" opens it and "10" shows the limit toast. Data that
                                // is not a number makes Integer.valueOf throw
                                // NumberFormatException.
                                int data = Integer.valueOf(jsonObject.getString("data"));
                                if (data < 10) {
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
                        ToastUtil.showShort(mContext, "网络异常，请稍后重试");
                    }
                });
    }
}
