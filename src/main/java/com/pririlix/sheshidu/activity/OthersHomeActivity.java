/*
 * Shows another user's profile page and the actions a viewer can take on it. initView starts
 * requests for the profile, keyed by the focusUserIds extra, and for recording the visit. The
 * presenter then calls showData, which fills the banners, tabs and counts and picks a layout from
 * the account status. It also sets the follow and message buttons from the jumpTypes extra or the
 * follow state. Clicks and a bottom sheet built from views inflated in intData send
 * Retrofit/RxJava requests on the io scheduler and handle replies on the main thread, reading
 * fields that showData wrote.
 */
package com.pririlix.sheshidu.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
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

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.AppBarStateChangeListener;
import com.pririlix.sheshidu.Utils.BannerImageLoader;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.ColorInfo;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.DueDateTime;
import com.pririlix.sheshidu.Utils.LocalImageHolderView;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.tablelayout.MyPageTransformer;
import com.pririlix.sheshidu.Utils.tablelayout.MyViewPagerAdapter;
import com.pririlix.sheshidu.Utils.tablelayout.TabLayout;
import com.pririlix.sheshidu.adapter.TitlePagerAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.DeleteArecordBean;
import com.pririlix.sheshidu.bean.FindShieldIdBean;
import com.pririlix.sheshidu.bean.IsVipBean;
import com.pririlix.sheshidu.bean.OtherInfoBean;
import com.pririlix.sheshidu.bean.OtherdataBean;
import com.pririlix.sheshidu.bean.PrivateSetBean;
import com.pririlix.sheshidu.contract.InsertVisitorContract;
import com.pririlix.sheshidu.contract.OtherDynamicContract;
import com.pririlix.sheshidu.contract.OtherFragmentListener;
import com.pririlix.sheshidu.contract.OtherInfoContract;
import com.pririlix.sheshidu.fragment.OtherDynamFragment;
import com.pririlix.sheshidu.fragment.OtherHomemsgFragment;
import com.pririlix.sheshidu.presenter.InsertVisitorPresenter;
import com.pririlix.sheshidu.presenter.OtherInfoPresenter;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both presenter view contracts: OtherInfoContract delivers the profile through
 * showData, and InsertVisitorContract delivers the visit-record reply through
 * showInsertVisitorData. Views are bound by ButterKnife in onCreate. The popup's views are plain
 * fields filled in intData.
 */
public class OthersHomeActivity extends BaseActivity implements OtherInfoContract.IOtherInfoView , InsertVisitorContract.IInsertVisitorView {
    @BindView(R.id.Ll_table)
    LinearLayout Ll_table;
    @BindView(R.id.Myrl)
    RelativeLayout Myrl;
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.other_set)
    ImageView otherSet;
    @BindView(R.id.appbar_ll)
    AppBarLayout appbarLl;
    @BindView(R.id.other_banner)
    ConvenientBanner otherBanner;
    @BindView(R.id.other_fengjinbanner)
    ConvenientBanner otherFengjinbanner;
    @BindView(R.id.other_fengjinblack)
    ImageView otherFengjinblack;
    @BindView(R.id.other_fengjinname)
    TextView otherFengjinname;
    @BindView(R.id.otner_fengjinautograph)
    TextView otnerFengjinautograph;
    @BindView(R.id.other_relayout_cancellation)
    RelativeLayout otherRelayoutCancellation;
    @BindView(R.id.other_relayout_normal)
    RelativeLayout otherRelayoutNormal;
    @BindView(R.id.other_black)
    ImageView otherBlack;
    @BindView(R.id.baseright_img)
    ImageView baserightImg;
    @BindView(R.id.other_name)
    TextView otherName;
    @BindView(R.id.otner_autograph)
    TextView otnerAutograph;
    @BindView(R.id.other_information_sex)
    TextView otherInformationSex;
    @BindView(R.id.other_information_age)
    TextView otherInformationAge;
    @BindView(R.id.other_idimg)
    TextView otherIdimg;
    @BindView(R.id.other_name_id)
    TextView otherNameId;
    @BindView(R.id.fengjinfollow)
    TextView fengjinfollow;
    @BindView(R.id.fengjinfans)
    TextView fengjinfans;
    @BindView(R.id.other_fengjinregistration_days)
    TextView otherFengjinregistrationDays;
    @BindView(R.id.other_information)
    TextView otherInformation;
    @BindView(R.id.other_lines)
    View otherLines;
    @BindView(R.id.other_private_letter)
    LinearLayout otherPrivateLetter;
    @BindView(R.id.follow)
    TextView follow;
    @BindView(R.id.fans)
    TextView fans;
    @BindView(R.id.other_registration_days)
    TextView otherRegistrationDays;
    @BindView(R.id.other_fengjininformation_sex)
    TextView otherFengjininformationSex;
    @BindView(R.id.other_fengjininformation_age)
    TextView otherFengjininformationAge;
    @BindView(R.id.other_fengjininformation)
    TextView otherFengjininformation;
    //表布局
    @BindView(R.id.other_tablayout)
    TabLayout otherTablayout;
    @BindView(R.id.other_viewpager)
    ViewPager otherViewpager;
    @BindView(R.id.name_authenlayout)
    LinearLayout nameAuthenlayout;
    @BindView(R.id.baseright_layout)
    FrameLayout baserightLayout;
    @BindView(R.id.name_authenlayout_f)
    LinearLayout nameAuthenlayoutF;
    @BindView(R.id.other_fengjin_layout)
    RelativeLayout otherFengjinLayout;
    @BindView(R.id.base_backimgss)
    ImageView base_backimgss;
    @BindView(R.id.tv_addfollow)
    TextView tvAddfollow;
    @BindView(R.id.other_addfollow)
    LinearLayout otherAddfollow;
    @BindView(R.id.other_addfollows)
    LinearLayout otherAddfollows;
    @BindView(R.id.tv_followsure)
    TextView tvFollowsure;
    @BindView(R.id.refreshs)
    LinearLayout refreshs;
    //预加载轮播图
    private BannerImageLoader bannerImageLoader;
    /**
     * Written only by the isvip callback; it is true when the membership check reports a nonzero
     * isMember for the signed-in account.
     */
    private boolean UserisVip;
    /**
     * Follow relation from the profile reply, using the codes listed in showData. popupDate offers
     * unfollow for 1 and 3, and the follow button appears for 0 and 2 when no jumpTypes extra was
     * given.
     */
    private int isFocus;
    private String nickName,citys;
    /**
     * Both come from the profile reply. userIds is the id sent with follow, block, privacy and
     * chat requests; accountId is the number shown after "ID:" and copied to the clipboard.
     */
    private long userIds, accountId;
    private InsertVisitorPresenter insertVisitorPresenter;
    OtherInfoContract.IOtherInfoPresenter IOtherInfoPresenter;
    /**
     * Id taken from the launching intent, 0 when the extra is absent. It is the key for loading
     * and reloading the profile, while userIds is the id the server returns.
     */
    private long focusUserIds;
    //表布局     pager适配器
    private TitlePagerAdapter titlePagerAdapter;

    // 页面内容
    private List<Fragment> mFragmentList;
    private List<String> mStrs,mPageTitleList;
    private static final int TAB_NUM = 2;

    /**
     * Optional intent extra. When present, its value "0", "1" or "2" overrides the follow-state
     * logic in showData and decides what other_addfollow and tv_followsure do on click.
     */
    private String jumpTypes;
    private int isMember;
    private String endTime, colorfulName;
    //主页
    private OtherFragmentListener OtherFragmentListener;
    private int dynamicNumber = 0, pageNum = 1, pageSize = 10;

    String avatarUrl;
    OtherDynamicContract.IOtherDynamicPresenter IOtherDynamicPresenter;
    /**
     * Last profile payload received; it is replaced on every showData call with status 0,
     * including the reloads after follow and unfollow.
     */
    private OtherInfoBean.DataBean data;
    /**
     * Avatar URLs split from the comma-separated avatarUrl field. Its first element is saved as
     * herImg before a chat opens, so showData must have filled it before those clicks.
     */
    private List<String> list;
    List<ColorInfo> colorList = new ArrayList<>();


    @Override
    protected void initView() {
        // Read before the profile request so jumpTypes is already set when showData decides the
        // button layout.
        jumpTypes = getIntent().getStringExtra("jumpTypes");
        baserightImg.setImageDrawable(getDrawable(R.mipmap.icon_three_spot));
        //改变状态栏颜色
        setStatusBarColor(OthersHomeActivity.this);
        focusUserIds = getIntent().getLongExtra("focusUserIds", 0);
        //设置UI初始化用户信息
        IOtherInfoPresenter = new OtherInfoPresenter();
        // The view is attached before the request is issued so the presenter has a target for
        // showData when the reply arrives.
        IOtherInfoPresenter.attachView(this);
        IOtherInfoPresenter.requestOtherInfoData(focusUserIds);
        // Checks the viewer's own membership alongside the profile load; the two requests are
        // independent and may finish in either order.
        isvip();
        titlePagerAdapter = new TitlePagerAdapter(getSupportFragmentManager());
        /**
         * 记录访客信息
         */
        insertVisitorPresenter = new InsertVisitorPresenter();
        insertVisitorPresenter.attachView(this);
        // Records this visit against the viewed user; the reply goes to showInsertVisitorData.
        insertVisitorPresenter.requestInsertVisitorData(focusUserIds);
        //监听Appbarlayout滑动 自身
        appbarLl.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Fully expanded header: the table container's padding is cleared and the
                // collapsed-state back arrow base_backimgss is hidden.
                if (state == State.EXPANDED) {
                    Ll_table.setPadding(0, 0, 0, 0);
                    base_backimgss.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    // Collapsed header: the tab layout's margins are zeroed and the table
                    // container gets padding of 50, 90, 50 and 10 pixels (left, top, right,
                    // bottom). base_backimgss is shown, and its click finishes the activity
                    // through onViewClicked.
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) otherTablayout.getLayoutParams();
                    params.setMargins(0, 0, 0, 0);
                    Ll_table.setPadding(50, 90, 50, 10);
                    base_backimgss.setVisibility(View.VISIBLE);
                } else {
                    // Any other state, between the two ends, restores the expanded-state padding
                    // and arrow and also zeroes the tab margins. The margins are changed on the
                    // existing params object, so they apply at the next layout pass.
                    Ll_table.setPadding(0, 0, 0, 0);
                    base_backimgss.setVisibility(View.GONE);
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) otherTablayout.getLayoutParams();
                    params.setMargins(0, 0, 0, 0);
                }


            }
        });

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setStatusBarColor(Activity activity) {
        // The runtime check keeps the call off devices below API 21, where
        // Window.setStatusBarColor does not exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(getResources().getColor(R.color.color000));
        }

    }


    //展示个人资料用户信息
    @SuppressLint("SetTextI18n")
    @Override
    public void showData(OtherInfoBean otherInfoBean) {
        // A reply with any status other than 0 is ignored, and the page keeps whatever it showed
        // before.
        if (otherInfoBean.getStatus() == 0) {
            data = otherInfoBean.getData();
            nickName = data.getNickName();
            accountId = data.getAccountId();
            userIds = data.getUserId();
            isFocus = data.getIsFocus();
            endTime = data.getEndTime();
            isMember = data.getIsMember();
            dynamicNumber = data.getDynamicNumber();
            colorfulName = data.getColorfulName();
            otherFengjinname.setText(nickName);
            /**
             * 初始化加载Pager数据
             */
            mStrs = Arrays.asList("主页", "动态(" + otherInfoBean.getData().getDynamicNumber() + ")");
            // Both tabs are rebuilt from scratch on every successful reply, and the second title
            // carries the post count: dynamicNumber 7 gives "动态(7)". Follow and unfollow trigger a
            // reload, so they also replace the fragments and the adapter.
            mFragmentList = new ArrayList<>();
            mFragmentList.add(new OtherHomemsgFragment());
            mFragmentList.add(new OtherDynamFragment());
            mPageTitleList = new ArrayList<>();
            for (int i = 0; i < TAB_NUM; i++) {
                mPageTitleList.add(mStrs.get(i));
            }
            // With TAB_NUM 2 and only two pages, neither fragment is torn down when the user
            // swipes between them.
            otherViewpager.setOffscreenPageLimit(TAB_NUM);
            // The adapter pairs fragments and titles by position, so index 0 is the home tab and
            // index 1 the posts tab; setupWithViewPager then creates one tab per title.
            otherViewpager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), mFragmentList, mPageTitleList));
            otherTablayout.setupWithViewPager(otherViewpager);
            // Posted to the tab layout's message queue so it runs after the tabs created by
            // setupWithViewPager are in place; it makes the first tab's title bold.
            otherTablayout.post(new Runnable() {
                @Override
                public void run() {
                    setScale(0, (float) 1.2);
                }
            });
            //调用方法 设置动画
            otherViewpager.setPageTransformer(false, new MyPageTransformer(otherTablayout));
            //0正常 1封禁 2注销

            if (otherInfoBean.getData().getStatus()==0){
                //正常
                otherRelayoutNormal.setVisibility(View.VISIBLE);
                // Exactly one of the three header layouts stays visible for status 0, 1 or 2; any
                // other status leaves their visibility as it was.
                otherRelayoutCancellation.setVisibility(View.GONE);
                otherFengjinLayout.setVisibility(View.GONE);
            }else if (otherInfoBean.getData().getStatus()==1){
                //封禁
                otherRelayoutNormal.setVisibility(View.GONE);
                otherRelayoutCancellation.setVisibility(View.GONE);
                otherFengjinLayout.setVisibility(View.VISIBLE);
                // The banned layout's name gets the colourful name only when the user is a member,
                // colorfulName and endTime are both present, and DueDateTime.dateCompares returns
                // false. Every other case is black. If Color.parseColor rejects the string, the
                // IllegalArgumentException is caught below and the colour stays unchanged.
                if (data.getIsMember() == 1) {
                    if(data.getColorfulName()!=null&&data.getEndTime()!=null){
                        try {
                            boolean isvip = DueDateTime.dateCompares(data.getEndTime());
                            if (!isvip){
                                otherFengjinname.setTextColor(Color.parseColor(data.getColorfulName()));
                            }else {
                                otherFengjinname.setTextColor(Color.parseColor("#000000"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else {
                        otherFengjinname.setTextColor(Color.parseColor("#000000"));
                    }
                }else {
                    otherFengjinname.setTextColor(Color.parseColor("#000000"));
                }
                String avatarUrl = data.getAvatarUrl();
                // Splitting the comma-separated field turns "a.jpg,b.gif" into two pages;
                // Arrays.asList gives a fixed-size view, and later code only reads it.
                list = Arrays.asList(avatarUrl.split(","));
                //如果长度大于1 设置无限轮播
                if (list.size() > 1) {
                    // Looping is turned on only when there are at least two images.
                    otherFengjinbanner.setCanLoop(true);
                } else {
                    otherFengjinbanner.setCanLoop(false);
                }
                // Each page is drawn by a LocalImageHolderView from the raw URL; the two mipmaps
                // are passed as the page indicator's drawables.
                otherFengjinbanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, list).setPageIndicator(new int[]{R.mipmap.bbbbbbbbbbbbbbbbb, R.mipmap.aaaaaaa});
                //设置指示器位置
                setBannerIndicatorLocations();
                // Tapping a page opens a full-screen preview at that index from the unprocessed
                // URLs in list, with drag-to-close enabled and no close button.
                otherFengjinbanner.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int i) {
                        ImagePreview
                                .getInstance()
                                .setContext(mContext)
                                .setIndex(i)

                                .setImageList(list)
                                .setShowCloseButton(false)

                                .setEnableDragClose(true)
                                .setEnableUpDragClose(true)

                                .start();
                    }
                });


                //设置性别 年龄
                if (TextUtils.isEmpty(String.valueOf(otherInfoBean.getData().getAge ()))){
                    otherFengjininformationAge.setText("");
                }else {
                    // Age is shown with a 岁 suffix, so 25 becomes "25岁".
                    otherFengjininformationAge.setText(data.getAge() + "岁");

                }
                // Sex codes 1 and 2 get a label ending in " /" so it reads before the age; any
                // other code clears the text.
                if (data.getSex() == 1 ) {
                    otherFengjininformationSex.setText("男 /");
                } else if (data.getSex() == 2){
                    otherFengjininformationSex.setText("女 /");
                }else {
                    otherFengjininformationSex.setText("");
                }

                // Stored on the field so it outlives this call; inside this block the local
                // avatarUrl above shadows it.
                this.avatarUrl = otherInfoBean.getData().getAvatarUrl();
                //关注 粉丝 访客
                fengjinfollow.setText("" + data.getAttentionNumber());
                // Counts are turned into strings by concatenation with ""; the third view gets the
                // visitor count.
                fengjinfans.setText(data.getFansNumber() + "");
                otherFengjinregistrationDays.setText("" + data.getVisitorNumber());


                //设置个性签名
                if (data.getSignature().isEmpty()){
                    otnerFengjinautograph.setText("这个人很懒，什么都没留下");
                }else {
                    otnerFengjinautograph.setText(otherInfoBean.getData().getSignature());
                }
            }else if (otherInfoBean.getData().getStatus()==2){
                //注销
                otherRelayoutNormal.setVisibility(View.GONE);
                otherFengjinLayout.setVisibility(View.GONE);
                otherRelayoutCancellation.setVisibility(View.VISIBLE);
            }
            // Runs for every account status, so the normal banner is filled even when its layout
            // is hidden. list is reassigned here from the same field and ends up with the same
            // URLs.
            String avatarUrl = otherInfoBean.getData().getAvatarUrl();
            List<String> newOssImglists = new ArrayList<>();
            list = Arrays.asList(avatarUrl.split(","));
            // GIF URLs are kept as they are; every other URL gets the resize-and-watermark query
            // string appended. The processed list is used only by the preview below, while the
            // banner pages still load the raw URLs.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).endsWith(".gif")){
                    newOssImglists.add(list.get(i));
                }else {
                    newOssImglists.add(list.get(i) + "?x-oss-process=image/resize,w_1080,h_1920/watermark,image_cHVibGljL2xvZ28ucG5n");
                }

            }
            //如果长度大于1 设置无限轮播
            if (list.size() > 1) {
                otherBanner.setCanLoop(true);
            } else {
                otherBanner.setCanLoop(false);
            }
            otherBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                @Override
                public LocalImageHolderView createHolder() {
                    return new LocalImageHolderView();
                }
            }, list).setPageIndicator(new int[]{R.mipmap.bbbbbbbbbbbbbbbbb, R.mipmap.aaaaaaa});
            //设置指示器位置
            setBannerIndicatorLocation();
            // The normal banner's preview uses newOssImglists, so a tap opens the processed images
            // at the tapped index. The listener captures that list, which is rebuilt on each
            // reply.
            otherBanner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    ImagePreview
                            .getInstance()
                            .setContext(mContext)
                            .setIndex(i)

                            .setImageList(newOssImglists)
                            .setShowCloseButton(false)

                            .setEnableDragClose(true)
                            .setEnableUpDragClose(true)

                            .start();
                }
            });


            //设置性别 年龄
            if (TextUtils.isEmpty(String.valueOf(otherInfoBean.getData().getAge ()))){
                otherInformationAge.setText("");
            }else {
                otherInformationAge.setText(data.getAge() + "岁");

            }
            if (data.getSex() == 1 ) {
                otherInformationSex.setText("男 /");
            } else if (data.getSex() == 2){
                otherInformationSex.setText("女 /");
            }else {
                otherInformationSex.setText("");
            }

            this.avatarUrl = otherInfoBean.getData().getAvatarUrl();
            //关注 粉丝 访客
            follow.setText("" + data.getAttentionNumber());
            fans.setText(data.getFansNumber() + "");
            otherRegistrationDays.setText("" + data.getVisitorNumber());
            // Same colour rule as the banned layout, applied to otherName: colourful only for a
            // member with both fields and dateCompares false, black otherwise, and unchanged if
            // parsing throws.
            if (data.getIsMember() == 1) {
                if(data.getColorfulName()!=null&&data.getEndTime()!=null){
                    try {
                        boolean isvip = DueDateTime.dateCompares(data.getEndTime());
                        if (!isvip){
                            otherName.setTextColor(Color.parseColor(data.getColorfulName()));
                        }else {
                            otherName.setTextColor(Color.parseColor("#000000"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    otherName.setTextColor(Color.parseColor("#000000"));
                }
            }else {
                otherName.setTextColor(Color.parseColor("#000000"));

            }
            // The nickname goes both to the header name and the title bar, and the account id is
            // shown with an "ID:" prefix.
            otherName.setText(nickName);
            otherNameId.setText("ID:" + accountId);
            baseTitle.setText(nickName);
            //设置个性签名
            if (data.getSignature().isEmpty()){
                otnerAutograph.setText("这个人很懒，什么都没留下");
            }else {
                otnerAutograph.setText(otherInfoBean.getData().getSignature());

            }
            // Viewing one's own profile hides every social action. The stored userId string is
            // parsed with Long.valueOf, which throws NumberFormatException if it is not a number.
            // The long == Long comparison unboxes and compares values.
            if (data.getUserId() == Long.valueOf(SpUtils.getString(this, "userId"))) {
                otherPrivateLetter.setVisibility(View.GONE);
                otherAddfollow.setVisibility(View.GONE);
                otherAddfollows.setVisibility(View.GONE);
                otherSet.setVisibility(View.GONE);
                baserightImg.setVisibility(View.GONE);
            } else {
                // Another user's profile: the private-message button and both menu triggers are
                // shown first, and the branches below may hide the message button again.
                baserightImg.setVisibility(View.VISIBLE);
                otherPrivateLetter.setVisibility(View.VISIBLE);
                otherSet.setVisibility(View.VISIBLE);
                /**
                 * 0 未关注
                 * 1  你已关注他
                 * 2 他关注你
                 * 3互相关注
                 * 需求 只显示0和2
                 */
                if (jumpTypes != null) {
                    // "0": only the add-friend button, relabelled, is shown; its click goes
                    // through onViewClicked to SendFriendApplicationActivity.
                    if (jumpTypes.equals("0")) {
                        tvAddfollow.setText("添加好友");
                        otherAddfollow.setVisibility(View.VISIBLE);
                        otherAddfollows.setVisibility(View.GONE);
                        otherPrivateLetter.setVisibility(View.GONE);
                    } else if (jumpTypes.equals("1")) {
                        // "1": the secondary button becomes a send-message button, and
                        // tv_followsure's click opens the chat after the privacy check.
                        otherAddfollows.setBackground(getDrawable(R.drawable.appupdate_pop));
                        tvFollowsure.setText("发消息");
                        otherAddfollows.setVisibility(View.VISIBLE);
                        otherAddfollow.setVisibility(View.GONE);
                        otherPrivateLetter.setVisibility(View.GONE);
                    } else if (jumpTypes.equals("2")) {
                        // "2": all three action buttons are hidden.
                        otherAddfollows.setVisibility(View.GONE);
                        otherAddfollow.setVisibility(View.GONE);
                        otherPrivateLetter.setVisibility(View.GONE);
                    }
                } else {
                    // Without the extra, the follow button shows only while the viewer does not
                    // follow the user, that is for codes 0 and 2.
                    if (isFocus == 0 || isFocus == 2) {
                        otherAddfollow.setVisibility(View.VISIBLE);
                        otherAddfollows.setVisibility(View.GONE);
                        // A View holds a single click listener, so this replaces the ButterKnife
                        // binding for other_addfollow, and the follow request here runs instead of
                        // onViewClicked. The listener is set again on every reload.
                        otherAddfollow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                /**
                                 * 关注用户
                                 */
                                RetrofitUtils.getIntance().create(ApiServer.class).getanswerFocus(userIds)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<ResponseBody>() {
                                            @Override
                                            public void accept(ResponseBody responseBody) throws Exception {
                                                // The status field is read as a string and compared
                                                // to "0"; any other status does nothing visible.
                                                // cancel_attention belongs to the popup views from
                                                // intData, which must already be inflated.
                                                String result = responseBody.string().toString();
                                                JSONObject jsonObject = new JSONObject(result);
                                                String status = jsonObject.getString("status");
                                                if (status.equals("0")) {
                                                    otherAddfollow.setVisibility(View.GONE);
                                                    cancel_attention.setVisibility(View.VISIBLE);
                                                    //调用接口传输数据
                                                    IOtherInfoPresenter.requestOtherInfoData(focusUserIds);
                                                    ToastUtil.showShort(mContext, "已关注");
                                                }
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                ToastUtil.showShort(mContext, "关注失败");
                                            }
                                        });
                            }
                        });
                    } else {
                        // Already following (1 or 3): both follow buttons are hidden, and
                        // unfollowing is offered from the popup instead.
                        otherAddfollow.setVisibility(View.GONE);
                        otherAddfollows.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Finds the banner's built-in indicator, the sibling of its ViewPager with id
     * loPageTurningPoint. It centres the indicator horizontally and sets a 60-pixel bottom margin.
     * If no child has that id, nothing changes.
     */
    private void setBannerIndicatorLocation() {
        ViewGroup viewGroup = (ViewGroup) otherBanner.getViewPager().getParent();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i).getId() == R.id.loPageTurningPoint) {
                View view = viewGroup.getChildAt(i);
                //获取布局
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                params.setMargins(0, 0, 0, 60);
                view.setLayoutParams(params);
            }
        }
    }

    /**
     * Same adjustment for the banned-layout banner otherFengjinbanner.
     */
    private void setBannerIndicatorLocations() {
        ViewGroup viewGroup = (ViewGroup) otherFengjinbanner.getViewPager().getParent();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i).getId() == R.id.loPageTurningPoint) {
                View view = viewGroup.getChildAt(i);
                //获取布局
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                params.setMargins(0, 0, 0, 60);
                view.setLayoutParams(params);
            }
        }
    }

    /**
     * Inflates the popup layout once and keeps its views in fields. popupDate and the follow
     * callbacks in showData use them, so this must have run before either. The layout is inflated
     * with a null parent, so it has no parent layout params until the PopupWindow hosts it.
     */
    @Override
    protected void intData() {
        //获取填充的layout
        mMenuView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.otherhome_pop, null);
        //得到弹窗中各视图的实例化对象
        view1 = mMenuView.findViewById(R.id.view1);
        view2 = mMenuView.findViewById(R.id.view2);
        view3 = mMenuView.findViewById(R.id.view3);
        view4 = mMenuView.findViewById(R.id.view4);
        other_pop_collections = ( TextView )mMenuView.findViewById(R.id.other_pop_collections);
        other_pop_report = mMenuView.findViewById(R.id.other_pop_report);
        cancel_attention = mMenuView.findViewById(R.id.cancel_attention);
        other_pop_cancel = mMenuView.findViewById(R.id.other_pop_cancel);
        other_pop_collectionoff = (TextView) mMenuView.findViewById(R.id.other_pop_collectionoff);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the info presenter after the base teardown.
        IOtherInfoPresenter.detachView(this);

    }

    /*
     * 设置选中大小
     * */
    private void setScale(int postion, float scale) {
        // Takes the tab layout's first child as the tab strip and its child at postion as the tab,
        // then sets that tab's title typeface to bold.
        LinearLayout oView = (LinearLayout) otherTablayout.getChildAt(postion);
        TabLayout.TabView currentTabView = (TabLayout.TabView) oView.getChildAt(postion);
        TextView tvTitles = currentTabView.getTextView();

        tvTitles.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding happens after super.onCreate, so the @BindView fields and the @OnClick handler
        // are wired from this point on.
        super.onCreate(savedInstanceState);
        //绑定按钮
        ButterKnife.bind(this);
    }

    /**
     * One handler for every bound click. Several ids, including the back buttons of each layout,
     * just finish the activity, and the follow and fans ids of both layouts share the same
     * requests.
     */
    @OnClick({R.id.base_back, R.id.other_black, R.id.other_set, R.id.other_follow, R.id.other_fans, R.id.other_private_letter, R.id.other_idimg,
            R.id.other_black_cancellation, R.id.tv_followsure, R.id.other_addfollow, R.id.base_backimgss, R.id.baseright_img,
            R.id.other_fengjinfollow, R.id.other_fengjinfans, R.id.other_fengjinblack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.base_backimgss:
                finish();
                break;
            case R.id.other_black:
                finish();
                break;
            case R.id.other_black_cancellation:
                finish();
                break;
            case R.id.other_private_letter:
                // Saves the first avatar URL and the nickname for the chat screen, then checks
                // whether the user accepts private messages before opening it. list.get(0) needs
                // showData to have filled list.
                SpUtils.putString(this, "herImg", list.get(0));
                SpUtils.putString(this, "herName", nickName);
                httpUserPriteStatus(userIds);

                break;
            case R.id.other_follow:
                getOthersFocusUser();
                break;
            case R.id.other_fengjinfollow:
                getOthersFocusUser();
                break;
            case R.id.other_fans:
                getOthersFans();
                break;
            case R.id.other_fengjinfans:
                getOthersFans();
                break;
            case R.id.other_fengjinblack:
                finish();
                break;
            case R.id.baseright_img:
                popupDate();
                break;
            case R.id.other_set:
                popupDate();
                break;
            case R.id.other_idimg:
                // The copy runs only when DontDobleClickUtils.isFastClick() returns true; the
                // account id goes to the system clipboard as plain text with no label.
                if (DontDobleClickUtils.isFastClick()){ClipboardManager cm = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText(null, String.valueOf(accountId));
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.showShort(mContext,"已复制到粘贴板");
                }


                break;
            case R.id.tv_followsure:
                // Acts only in jumpTypes "1" mode, where showData made this the send-message
                // button; the steps match the private-letter case.
                if (jumpTypes != null&&jumpTypes.equals("1")){
                    SpUtils.putString(this, "herImg", list.get(0));
                    SpUtils.putString(this, "herName", nickName);
                    httpUserPriteStatus(userIds);
                }
                break;
            case R.id.other_addfollow:
                // Only jumpTypes "0" does anything here, opening the friend-request screen with
                // receiveIds set to userIds. When showData installed its own listener for a null
                // jumpTypes, clicks go there instead.
                if (jumpTypes != null) {
                    if (jumpTypes.equals("0")) {
                        Intent intent1 = new Intent(mContext, SendFriendApplicationActivity.class);
                        intent1.putExtra("receiveIds", userIds);
                        mContext.startActivity(intent1);
                    }
                }
                break;
        }
    }

    /**
     * 获取别人粉丝
     */
    private void getOthersFans() {
        /*
         *获取别人的隐私
         */
        RetrofitUtils.getIntance().create(ApiServer.class).queryUserPrivateSetStatus(userIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // Looks up the viewed user's privacy settings first. Gson maps the body to
                        // OtherdataBean, and a non-zero status shows the server message.
                        String result = responseBody.string();
                        OtherdataBean otherdataBean = new Gson().fromJson(result, OtherdataBean.class);
                        int status = otherdataBean.getStatus();
                        String msg = otherdataBean.getMsg();
                        if (status == 0) {

                            int isFans = otherdataBean.getData().getIsFans();
                            Long myself = Long.valueOf(SpUtils.getString(OthersHomeActivity.this, "userId"));
                            // The own-id check comes first, so one's own list opens whatever the
                            // privacy flag says: FollowActivity with intents "0" for fans.
                            if (userIds == myself) {
                                mBundle = new Bundle();
                                mBundle.putString("intents", "0");
                                skipActivity(FollowActivity.class);
                            } else if (isFans == 0) {
                                mBundle = new Bundle();
                                mBundle.putLong("otherid", userIds);
                                skipActivity(OtherFansActivity.class);
                            } else {
                                ToastUtil.showLong(OthersHomeActivity.this, "他人拒绝访问");
                            }

                        } else {
                            ToastUtil.showLong(OthersHomeActivity.this, msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Network and parse failures, including exceptions thrown in the success
                    // consumer, are only printed to stdout; the user sees nothing.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * 获取别人关注用户
     */
    private void getOthersFocusUser() {
        /*
         *获取别人的隐私
         */
        RetrofitUtils.getIntance().create(ApiServer.class).queryUserPrivateSetStatus(userIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String result = responseBody.string();
                        OtherdataBean otherdataBean = new Gson().fromJson(result, OtherdataBean.class);
                        int status = otherdataBean.getStatus();
                        String msg = otherdataBean.getMsg();
                        if (status == 0) {

                            int isFollow = otherdataBean.getData().getIsFollow();
                            Long myself = Long.valueOf(SpUtils.getString(OthersHomeActivity.this, "userId"));
                            // Mirrors getOthersFans for the following list: one's own id opens
                            // FollowActivity with intents "1", otherwise isFollow 0 opens
                            // OtherFocusActivity.
                            if (userIds == myself) {
                                mBundle = new Bundle();
                                mBundle.putString("intents", "1");
                                skipActivity(FollowActivity.class);
                            } else if (isFollow == 0) {
                                mBundle = new Bundle();
                                mBundle.putLong("otherid", userIds);
                                skipActivity(OtherFocusActivity.class);
                              Log.e("dskjfhksjdfhksdfj",""+userIds);
                            } else {
                                ToastUtil.showLong(OthersHomeActivity.this, "他人拒绝访问");
                            }

                        } else {
                            ToastUtil.showLong(OthersHomeActivity.this, msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });
    }

    //获取拉黑状态
    private void httpFindShieldId() {
        // Asks whether the viewer has blocked this user and toggles which popup row is visible.
        // Data 0 shows the block row and 1 the unblock row; any other value leaves both as they
        // were. The request is asynchronous, so the popup can appear before the rows update.
        RetrofitUtils.getIntance().create(ApiServer.class).findShieldId(userIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String result = responseBody.string().toString();
                        try {
                            FindShieldIdBean findShieldIdBean = new Gson().fromJson(result, FindShieldIdBean.class);
                            if (findShieldIdBean.getStatus() == 0) {
                                if (findShieldIdBean.getData() == 0) {
                                    other_pop_collections.setVisibility(View.VISIBLE);
                                    other_pop_collectionoff.setVisibility(View.GONE);
                                } else if (findShieldIdBean.getData() ==1) {
                                    other_pop_collections.setVisibility(View.GONE);
                                    other_pop_collectionoff.setVisibility(View.VISIBLE);

                                }

                            } else if (findShieldIdBean.getStatus() == 401) {
                                // Status 401 clears the saved token and starts MainActivity in a
                                // new task that clears the existing one, then toasts the server
                                // message.
                                SpUtils.putString(OthersHomeActivity.this, "token", "");
                                Intent intent = new Intent(OthersHomeActivity.this, MainActivity.class);
                                //标记
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                ToastUtil.showShort(OthersHomeActivity.this, "" + findShieldIdBean.getMsg());
                            } else {
                                ToastUtil.showShort(OthersHomeActivity.this, "" + findShieldIdBean.getMsg());
                            }
                        } catch (JsonSyntaxException e) {
                            // A body Gson cannot parse is only logged, and no toast is shown.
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

    //拉黑接口
    private void Shield() {
        // Block request: the body pairs shieldId, the viewed user, with userId, the viewer's own
        // id parsed from SpUtils. Gson serialises it into a JSON request body.
        DeleteArecordBean deleteArecordBean = new DeleteArecordBean();
        deleteArecordBean.setShieldId(userIds);
        deleteArecordBean.setUserId(Long.valueOf(SpUtils.getString(this, "userId")));
        String json = new Gson().toJson(deleteArecordBean);
        RetrofitUtils.getIntance().create(ApiServer.class)
                .addShielduser(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String result = responseBody.string().toString();
                        try {
                            BlackListOutBean blackListOutBean = new Gson().fromJson(result, BlackListOutBean.class);
                            // Success and other errors both toast the server's msg; 401 takes the
                            // same logout path as httpFindShieldId.
                            if (blackListOutBean.getStatus() == 0) {
                                ToastUtil.showShort(OthersHomeActivity.this, blackListOutBean.getMsg());
                            } else if (blackListOutBean.getStatus() == 401) {
                                SpUtils.putString(OthersHomeActivity.this, "token", "");
                                Intent intent = new Intent(OthersHomeActivity.this, MainActivity.class);
                                //标记
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                ToastUtil.showShort(OthersHomeActivity.this, "" + blackListOutBean.getMsg());
                            } else {
                                ToastUtil.showShort(OthersHomeActivity.this, "" + blackListOutBean.getMsg());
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

    //移除拉黑状态接口
    private void Unshield() {
        // Unblock sends only the viewed user's id.
        RetrofitUtils.getIntance().create(ApiServer.class).cancleShieldId(userIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String result = responseBody.string().toString();
                        try {
                            BlackListOutBean blackListOutBean = new Gson().fromJson(result, BlackListOutBean.class);
                            if (blackListOutBean.getStatus() == 0) {
                                // Unlike Shield, success here toasts the data field rather than
                                // msg.
                                ToastUtil.showShort(OthersHomeActivity.this, "" + blackListOutBean.getData());
                            } else if (blackListOutBean.getStatus() == 401) {
                                SpUtils.putString(OthersHomeActivity.this, "token", "");
                                Intent intent = new Intent(OthersHomeActivity.this, MainActivity.class);
                                //标记
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                ToastUtil.showShort(OthersHomeActivity.this, "" + blackListOutBean.getMsg());
                            } else {
                                ToastUtil.showShort(OthersHomeActivity.this, "" + blackListOutBean.getMsg());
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
     * 校验用户是否接受私聊
     */
    private void httpUserPriteStatus(long toUserId) {
        // Asks whether the viewed user accepts private messages from the viewer, sending both ids;
        // the API call already maps the reply to PrivateSetBean.
        RetrofitUtils.getIntance().create(ApiServer.class).queryPrivateSet(Long.valueOf(SpUtils.getString(mContext, "userId")), toUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PrivateSetBean>() {
                    @Override
                    public void accept(PrivateSetBean privateSetBean) throws Exception {
                        try {
                            // Status 0 with data 1 opens the chat with staturs "true"; data 0
                            // shows a refusal toast, and other data values do nothing.
                            if (privateSetBean.getStatus() == 0) {
                                if (privateSetBean.getData() == 1) {
                                    mBundle = new Bundle();
                                    mBundle.putString("herName", nickName);
                                    mBundle.putString("isFocus", String.valueOf(isFocus));
                                    mBundle.putString("herId", String.valueOf(userIds));
                                    mBundle.putString("myId", SpUtils.getString(OthersHomeActivity.this, "userId"));
                                    mBundle.putString("staturs", "true");
                                    // colorfulName is added only for members with both fields
                                    // present and dateCompares returning false; otherwise
                                    // ChatActivity gets no colour extra.
                                    if (isMember == 1) {
                                        if (colorfulName!=null&&endTime!=null){
                                            //会员未过期时才传彩色昵称
                                            boolean dateExpiration = DueDateTime.dateCompares(endTime);
                                            if (!dateExpiration){
                                                mBundle.putString("colorfulName", colorfulName);}
                                        }
                                    }
                                    skipActivity(ChatActivity.class);

                                } else if (privateSetBean.getData() == 0) {
                                    ToastUtil.showShort(mContext, "该用户拒绝您的私信");

                                }

                            } else if (privateSetBean.getStatus() == 1) {
                                // Status 1 still opens the chat, but with staturs "false"; any
                                // other status is ignored.
                                mBundle = new Bundle();
                                mBundle.putString("herName", nickName);
                                mBundle.putString("isFocus", String.valueOf(isFocus));
                                mBundle.putString("herId", String.valueOf(userIds));
                                mBundle.putString("myId", SpUtils.getString(OthersHomeActivity.this, "userId"));
                                mBundle.putString("staturs", "false");
                                if (isMember == 1) {
                                    if (colorfulName!=null&&endTime!=null){
                                        //会员未过期时才传彩色昵称
                                        boolean dateExpiration = DueDateTime.dateCompares(endTime);
                                        if (!dateExpiration){
                                            mBundle.putString("colorfulName", colorfulName);}
                                    }
                                }
                                skipActivity(ChatActivity.class);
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

    @Override
    public int getLayout() {
        return R.layout.activity_others_home;
    }

    //解析记录访客的返回结果
    @Override
    public void showInsertVisitorData(ResponseBody responseBody) throws JSONException, IOException {
        // Reads status and msg from the visit-record reply but acts on neither. A body missing
        // either key throws JSONException to the presenter.
        String result = responseBody.string().toString();
        JSONObject jsonObject = new JSONObject(result);
        String status = jsonObject.getString("status");
        String msg = jsonObject.getString("msg");
    }

    /**
     * 筛选多类型popupDate
     */
    private PopupWindow popupWindow;
    /**
     * Popup state shared with intData and showData: mMenuView is inflated once and reused, while
     * popupWindow is recreated on every popupDate call.
     */
    private View mMenuView, view1, view2, view3, view4;
    private TextView other_pop_cancel, other_pop_collections, other_pop_report, cancel_attention,other_pop_collectionoff;

    /**
     * Builds and shows the bottom action sheet. Unfollow appears only when the viewer follows the
     * user, and a request refreshes the block rows. Every row's listener is attached again on each
     * call, against the new window.
     */
    private void popupDate() {
        if (isFocus==1||isFocus==3){
            cancel_attention.setVisibility(View.VISIBLE);
        }else {
            cancel_attention.setVisibility(View.GONE);
        }
        //回填用户顺拉黑状态
        httpFindShieldId();
        // A new window on each call; the listeners below read this field when clicked, so they
        // dismiss the window currently showing.
        popupWindow = new PopupWindow(mContext);
        other_pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();

            }
        });
        other_pop_collections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocking and unblocking close the popup at once without waiting for the reply,
                // which arrives later as a toast.
                Shield();
                popupWindow.dismiss();

            }
        });
        other_pop_collectionoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Unshield();
                popupWindow.dismiss();

            }
        });
        cancel_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unfollow asks for confirmation first; the request runs only from the dialog's OK
                // button.
                BaseDialog baseDialog = new BaseDialog(mContext, "取消关注", "确认不再关注？", "确认", "取消", new BaseDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick() {
                        RetrofitUtils.getIntance().create(ApiServer.class).getcancelFocus(userIds)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {
                                        String result = responseBody.string().toString();
                                        JSONObject jsonObject = new JSONObject(result);
                                        String status = jsonObject.getString("status");
                                        // On status "0" the follow button returns and the profile
                                        // reloads, which refreshes isFocus and rebuilds the page;
                                        // other statuses leave the popup open.
                                        if (status.equals("0")) {
                                            otherAddfollow.setVisibility(View.VISIBLE);
                                            cancel_attention.setVisibility(View.GONE);
                                            //调用接口传输数据
                                            IOtherInfoPresenter.requestOtherInfoData(focusUserIds);
                                            ToastUtil.showShort(mContext, "取消关注成功");
                                            popupWindow.dismiss();
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    // A network failure shows a toast and closes the popup.
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        ToastUtil.showShort(mContext, "取消关注失败");
                                        popupWindow.dismiss();
                                    }
                                });
                    }
                }, null);
                baseDialog.show();
            }
        });
        // Report passes the nickname, the user id, an empty ids value and the source label "个人主页"
        // to ReportActivit, then closes the popup.
        other_pop_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("gsghdfsdgfvsdfg", "" + userIds);
                mBundle = new Bundle();
                mBundle.putString("nickName", nickName);
                mBundle.putLong("nickId", userIds);
                mBundle.putString("ids", "");
                mBundle.putString("other", "个人主页");
                skipActivity(ReportActivit.class);
                popupWindow.dismiss();
            }
        });
        // Touches outside the window close it; inside, the full-screen content handles its own
        // dismissal below.
        popupWindow.setOutsideTouchable(true);
        //点击弹窗内容上方的区域时关闭弹窗
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The sheet sits at the bottom of a full-screen view, so a release above the top
                // of popShield_layout, in the dimmed area, closes the popup. With the sheet's top
                // at 1500 px, lifting a finger at y 800 dismisses it.
                int height = mMenuView.findViewById(R.id.popShield_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        popupWindow.dismiss();
                    }
                }
                // Returning true consumes every touch on the root view, including down and move
                // events.
                return true;
            }
        });
//设置布局
        popupWindow.setContentView(mMenuView);
        //设置弹出窗体为全屏
        popupWindow.setClippingEnabled(false);
//键盘顶起
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
//设置高宽
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Matching the parent both ways, with clipping disabled, lets the window extend past the
        // screen bounds so the translucent background covers the whole screen.
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        //获取焦点
        popupWindow.setFocusable(true);
        //设置背景半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 0xb0000000 is black with alpha 0xb0, which is 176 of 255, about 69% opacity.
        popupWindow.setBackgroundDrawable(dw);
        // Anchored to the refreshs view for its window; with bottom gravity and zero offsets, the
        // full-screen content fills the window.
        popupWindow.showAtLocation((View) findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }
    /**
     * 验证vip
     */
    private void isvip() {
        // Membership check for the signed-in account; no user id is passed. A non-zero status
        // shows the server message and leaves UserisVip unchanged.
        RetrofitUtils.getIntance().create(ApiServer.class).getIsMember().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IsVipBean>() {
                    @Override
                    public void accept(IsVipBean isVipBean) throws Exception {
                        int code = isVipBean.getStatus();
                        String isvipresult = isVipBean.getMsg();
                        if (code == 0) {
                            // isMember 0 means not a member; any other value counts as a member.
                            if (isVipBean.getData().getIsMember() == 0) {
                                UserisVip = false;
                            } else {
                                UserisVip = true;
                            }
                        } else {
                            ToastUtil.showShort(OthersHomeActivity.this, isvipresult);

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("fjahfas",""+throwable);
                        // Only timeouts and refused connections get a toast, shown on the activity
                        // returned by ReflectionUtils.getActivity(); other errors are only logged.
                        if (throwable instanceof SocketTimeoutException) {//判断超时异常

                            ToastUtil.showShort(ReflectionUtils.getActivity(), "网络连接超时");

                        } else if (throwable instanceof ConnectException) {//判断连接异常
                            ToastUtil.showShort(ReflectionUtils.getActivity(), "服务器无响应");
                        }
                    }
                });

    }

}
