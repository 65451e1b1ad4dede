/*
 * Drives the personal-center screen: on creation it sets up two SmartRefreshLayout containers, a
 * two-level header and an image banner, and whenever the page resumes or is shown again it fetches
 * profile, order, reward and business data and writes the results straight into ButterKnife-bound
 * views. Profile data arrives through the presenter callback showPersonalData, while the other
 * requests are subscribed here with RxJava, observed on the main thread and held in one
 * CompositeDisposable that onDestroyView clears. The isBusiness response fills the shared fields
 * types, isPerfection, isOpen and businessId, and the pull-down listeners read them later to
 * decide whether to open the merchant or staff panel. One click handler routes taps to activities,
 * and the camera scan passes through a permission request, CaptureActivity and a voucher lookup.
 */
package com.pririlix.sheshidu.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.taobao.windvane.util.DPUtil;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Dialog.PersonAuthenticationDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BannerImageLoader;
import com.pririlix.sheshidu.Utils.ColorInfo;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.DueDateTime;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.WindowUtils;
import com.pririlix.sheshidu.Utils.listview.TwoLevelHeader;
import com.pririlix.sheshidu.activity.CaptureActivity;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.activity.CollectionActivity;
import com.pririlix.sheshidu.activity.CommentActivity;
import com.pririlix.sheshidu.activity.CommentMangerActivity;
import com.pririlix.sheshidu.activity.CourtesyOfInvitationActivity;
import com.pririlix.sheshidu.activity.DynamicActivity;
import com.pririlix.sheshidu.activity.FabulousActivity;
import com.pririlix.sheshidu.activity.FeedbackActivity;
import com.pririlix.sheshidu.activity.FollowActivity;
import com.pririlix.sheshidu.activity.FriendsActivity;
import com.pririlix.sheshidu.activity.IdentityTypeActivity;
import com.pririlix.sheshidu.activity.InitiatingBureauActivity;
import com.pririlix.sheshidu.activity.MainActivity;
import com.pririlix.sheshidu.activity.MembershipCenterActivity;
import com.pririlix.sheshidu.activity.MerchantIncomeActivity;
import com.pririlix.sheshidu.activity.MerchantSettingsActivity;
import com.pririlix.sheshidu.activity.MyCollectionTypeActivity;
import com.pririlix.sheshidu.activity.MyMissionActivity;
import com.pririlix.sheshidu.activity.MyOrderActivity;
import com.pririlix.sheshidu.activity.MyRewardActivity;
import com.pririlix.sheshidu.activity.OrdeReceivingRecordActivity;
import com.pririlix.sheshidu.activity.OrderManagementActivity;
import com.pririlix.sheshidu.activity.OrganizationManagementActivity;
import com.pririlix.sheshidu.activity.PackageSettingsActivity;
import com.pririlix.sheshidu.activity.PerfectTheShopActivity;
import com.pririlix.sheshidu.activity.PersonalDataActivity;
import com.pririlix.sheshidu.activity.PersonalSigninActivity;
import com.pririlix.sheshidu.activity.QuestionCenterActivity;
import com.pririlix.sheshidu.activity.RecentVisitorsActivity;
import com.pririlix.sheshidu.activity.ScaneSuccessOfErroeActivity;
import com.pririlix.sheshidu.activity.Setactivity;
import com.pririlix.sheshidu.activity.StaffQuitTheTeamActivity;
import com.pririlix.sheshidu.activity.StafflListActivity;
import com.pririlix.sheshidu.activity.SureConsumptionActivity;
import com.pririlix.sheshidu.activity.WalletActivity;
import com.pririlix.sheshidu.activity.playwithview.activity.PlayOrderActivity;
import com.pririlix.sheshidu.activity.playwithview.activity.SelectGameActivity;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.BussniesOfUser;
import com.pririlix.sheshidu.bean.MerchantHomeBean;
import com.pririlix.sheshidu.bean.MyPersonalBean;
import com.pririlix.sheshidu.bean.OrderQuantityBean;
import com.pririlix.sheshidu.bean.RewardNumbersBean;
import com.pririlix.sheshidu.contract.PersonalInfoContract;
import com.pririlix.sheshidu.presenter.PersonalInfoPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnTwoLevelListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 个人中心
 */

public class PersonalFragment extends MyFragment implements PersonalInfoContract.IPersonalInfoView {
    /**
     * Two-level header inside smart. Opening its second level reveals the merchant or staff panel,
     * and finishTwoLevel returns to the personal page.
     */
    @BindView(R.id.header)
    TwoLevelHeader header;
    @BindView(R.id.mylayout)
    RelativeLayout mylayout;
    @BindView(R.id.per_setimg)
    ImageView persetimg;
    @BindView(R.id.per_hander_imag)
    CircleImageView perHanderImag;
    @BindView(R.id.per_hander_layout)
    LinearLayout perHanderLayout;
    @BindView(R.id.per_username)
    TextView perUsername;
    @BindView(R.id.per_idnumber)
    TextView perIdnumber;
    @BindView(R.id.my_per_mans)
    LinearLayout myPerMans;
    @BindView(R.id.my_per_womans)
    LinearLayout myPerWomans;
    @BindView(R.id.my_per_mans_age)
    TextView myPerMansAge;
    @BindView(R.id.my_per_womans_age)
    TextView myPerWomansAge;
    @BindView(R.id.my_per_age)
    TextView myPerAge;
    @BindView(R.id.my_per_age_layout)
    LinearLayout myPerAgeLayout;
    @BindView(R.id.reward_Cancelled_Numb4)
    TextView rewardCancelledNumb4;
    @BindView(R.id.per_member)
    LinearLayout perMember;
    @BindView(R.id.real_person)
    LinearLayout realPerson;
    @BindView(R.id.follow)
    TextView follow;
    @BindView(R.id.my_follow)
    LinearLayout myFollow;
    @BindView(R.id.fans)
    TextView fans;
    @BindView(R.id.my_fans)
    LinearLayout myFans;
    @BindView(R.id.friend)
    TextView friend;
    @BindView(R.id.per_expand_card)
    TextView perExpandCard;
    @BindView(R.id.per_Put_card)
    TextView perPutCard;
    @BindView(R.id.textlayout)
    LinearLayout textlayout;
    @BindView(R.id.Numb1)
    TextView Numb1;
    @BindView(R.id.Numb2)
    TextView Numb2;
    @BindView(R.id.Numb3)
    TextView Numb3;
    @BindView(R.id.Numb4)
    TextView Numb4;
    @BindView(R.id.reward_all_numb)
    TextView rewardAllNumb;
    @BindView(R.id.reward_have_Numb2)
    TextView rewardHaveNumb2;
    @BindView(R.id.reward_CompletedNumb3)
    TextView rewardCompletedNumb3;
    @BindView(R.id.recent_visitors)
    TextView recentVisitors;
    @BindView(R.id.pre_community)
    LinearLayout preCommunity;
    @BindView(R.id.my_recent_visitors)
    LinearLayout myRecentVisitors;
    @BindView(R.id.staff_imag)
    CircleImageView staffImag;
    @BindView(R.id.staff_usernames)
    TextView staffUsernames;
    @BindView(R.id.staff_names)
    TextView staffNames;
    @BindView(R.id.staffLL)
    LinearLayout staffLL;
    @BindView(R.id.lallalala)
    LinearLayout lallalala;
    @BindView(R.id.per_myreward)
    LinearLayout perMyreward;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.per_collection)
    LinearLayout perCollection;
    @BindView(R.id.TvNumb1)
    TextView TvNumb1;
    @BindView(R.id.TvNumb2)
    TextView TvNumb2;
    @BindView(R.id.TvNumb3)
    TextView TvNumb3;
    @BindView(R.id.Tv_tijiao_Number)
    TextView TvTijiaoNumber;
    @BindView(R.id.Tv_senhe_Number)
    TextView TvSenheNumber;
    @BindView(R.id.Tv_wanceng_Number)
    TextView TvWancengNumber;
    @BindView(R.id.Tv_sibai_Number)
    TextView TvSibaiNumber;
    /**
     * Scroll view holding the personal page. It is set to GONE while the business panel is open
     * and back to VISIBLE when the panel closes, and httpgetisBusiness reads this visibility to
     * tell which page is showing.
     */
    @BindView(R.id.coorlayout)
    NestedScrollView coorlayout;
    @BindView(R.id.my_friend)
    LinearLayout myFriend;
    @BindView(R.id.per_activity)
    LinearLayout perActivity;
    @BindView(R.id.per_fabulous)
    LinearLayout perFabulous;
    @BindView(R.id.per_dynamic)
    LinearLayout perDynamic;
    @BindView(R.id.per_money)
    LinearLayout perMoney;
    @BindView(R.id.per_proposal)
    LinearLayout perProposal;
    @BindView(R.id.per_collectionssss)
    LinearLayout perCollectionssss;
    @BindView(R.id.per_comment)
    LinearLayout perComment;
    @BindView(R.id.second_floor_content)
    FrameLayout secondFloorContent;
    @BindView(R.id.rl_Busniess)
    RelativeLayout rlBusniess;
    @BindView(R.id.business_sponsor_recycle)
    RecyclerView businessSponsorRecycle;
    @BindView(R.id.businessLL)
    LinearLayout businessLL;
    @BindView(R.id.business_username)
    TextView businessUsername;
    @BindView(R.id.business_userid)
    TextView businessUserid;
    @BindView(R.id.business_bi_sum)
    TextView businessBiSum;
    @BindView(R.id.business_branch_sum)
    TextView businessBranchSum;
    @BindView(R.id.business_sponsor)
    TextView businessSponsor;
    @BindView(R.id.business_bureau)
    TextView businessBureau;
    @BindView(R.id.business_merchant_settings)
    TextView businessMerchantSettings;
    @BindView(R.id.business_package_settings)
    TextView businessPackageSettings;
    /**
     * Container whose top padding switches between 0, while the business panel is open, and
     * DPUtil.dip2px(20), when the personal page is back. Every path that opens or closes the panel
     * resets this padding.
     */
    @BindView(R.id.refreshs)
    RelativeLayout refreshs;
    /**
     * Second refresh layout, used only to close the business panel by pulling down. Its refresh
     * stays disabled until httpgetisBusiness finds an open or paused business.
     */
    @BindView(R.id.smarts)
    SmartRefreshLayout smarts;
    @BindView(R.id.banner_proposal)
    Banner bannerProposal;
    @BindView(R.id.tvMyzj)
    TextView tvMyzj;
    @BindView(R.id.tvTcsz)
    TextView tvTcsz;

    private static final int REQUEST_CODE = 1001;
    /**
     * Handed to BannerImageLoader when the banner is built in initData. Nothing in this class adds
     * entries to it.
     */
    List<ColorInfo> colorList = new ArrayList<>();
    /**
     * Separate copy of fragment_myper inflated in getTouchView. Its only role here is to carry the
     * swipe-logging touch listener.
     */
    private View view;
    private PersonalInfoContract.IPersonalInfoPresenter iPersonalInfoPresenter;
    /**
     * Finger position from the latest ACTION_MOVE. ACTION_UP compares it with posX/posY.
     */
    private float curPosX;
    private float curPosY;
    /**
     * Finger position recorded at ACTION_DOWN, relative to the touched view.
     */
    private float posX, posY;
    private String signature;
    /**
     * Business state copied as strings from the isBusiness response. It stays null until that
     * response arrives, and the refresh and two-level listeners compare it to literals such as
     * "1", "3" and "N".
     */
    private String isPerfection, isOpen, types, businessId;
    /**
     * Last successful reward-count payload, kept after its four numbers have been written to the
     * reward row.
     */
    private RewardNumbersBean.DataBean data;
    /**
     * Image loader for the banner. It is built over colorList and handed to bannerProposal before
     * the banner starts.
     */
    private BannerImageLoader bannerImageLoader;
    /**
     * Business name from MerchantHomedata. LLsy passes it on to MerchantIncomeActivity, and it
     * stays null until that request succeeds.
     */
    private String businessName;
    /**
     * Staff user name and phone from MerchantHomedata, filled only when types is not "1". The
     * staff message entry forwards them to StaffQuitTheTeamActivity.
     */
    private String userNikeName;
    private String userNikePhone;
    /**
     * Holds every network subscription started here, so onDestroyView can dispose any that are
     * still running in one call.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    @Override
    protected int getLayoutId() {
        // Layout this fragment inflates. getTouchView inflates the same resource again for its own
        // detached copy.
        return R.layout.fragment_myper;
    }

    @Override
    protected void initData() {
        // Posts the plain string event "yuyinstop" on the default EventBus. onHiddenChanged posts
        // the same string whenever the page becomes visible again.
        EventBus.getDefault().post("yuyinstop");
        // Started before the presenter exists. The response arrives later on the main thread and
        // changes bound views, so view binding must already be done when initData runs.
        httpgetisBusiness();
        getTouchView();
        WindowUtils.setStatusBarColor(getActivity(), R.color.transparent);
        WindowUtils.setLightStatusBar(getActivity(), true, true);
        // onResume calls requestPersonalInfoData on this presenter, so initData must run before
        // the first onResume. attachView makes this fragment the target of showPersonalData.
        iPersonalInfoPresenter = new PersonalInfoPresenter();
        iPersonalInfoPresenter.attachView(this);
        //二级刷新以及订单管理刷新
        smart.setEnableRefresh(false);
        smarts.setEnableRefresh(false);
        // Blocks pulling up to close the second level, so the panel closes only through smarts,
        // the down buttons or the team-exit result.
        header.setEnablePullToCloseTwoLevel(false);
        header.setEnableTwoLevel(false);
        // setHeaderHeight is called more than once for each layout and the last call wins, so
        // smart ends with a 70 header and smarts with 50. Both use a 150 ms rebound and the same
        // 0.18 trigger rate.
        smart.setReboundDuration(150);
        smart.setHeaderHeight(50);
        smart.setHeaderHeight(70);
        smarts.setHeaderHeight(70);
        smart.setHeaderTriggerRate(0.18f);//触发刷新距离
        smarts.setHeaderHeight(50);
        smarts.setReboundDuration(150);
        smarts.setHeaderTriggerRate(0.18f);

        // Pull-down on the personal page. It opens the shop-completion screen for a merchant whose
        // profile is not filled in, or opens the business panel for a completed merchant or staff
        // member, depending on types, isPerfection and isOpen.
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Before the isBusiness response arrives, types is empty and the pull only ends at
                // the finishRefresh below.
                if (TextUtils.isEmpty(types)) {

                } else {
                    // Merchant ("1") with isPerfection "N": only an open business (isOpen "1")
                    // goes to PerfectTheShopActivity with its businessId. Any other isOpen value
                    // does nothing.
                    if (types.equals("1") && isPerfection.equals("N")) { //商家===未填写
                        if (isOpen.equals("1")) {//商家===为营业状态
                            Intent intent = new Intent(mContext, PerfectTheShopActivity.class);
                            intent.putExtra("businessId", businessId);
                            startActivity(intent);
                            smart.finishRefresh();
                        }
                    } else if ((types.equals("1") || types.equals("2")) && !isPerfection.equals("N")) { //店员==已加入
                        if (isOpen.equals("1") || isOpen.equals("3")) {//店员===为营业状态====或者店员===停业状态

                            // Opening the panel: drop the top padding, open the second level, post
                            // BussniesOfUser("2") and hide the personal scroll view. The smarts
                            // listener and the down buttons undo these same steps.
                            refreshs.setPadding(0, 0, 0, 0);
                            header.openTwoLevel(true);
                            EventBus.getDefault().post(new BussniesOfUser("2"));
                            coorlayout.setVisibility(View.GONE);
                            //为暂停营业状态
                            if (isOpen.equals("3")) {
                                // isOpen "3" disables the six management entries. The else branch
                                // turns them back on, which matters when the status changed since
                                // the last pull.
                                businessMerchantSettings.setEnabled(false);
                                businessPackageSettings.setEnabled(false);
                                businessSponsor.setEnabled(false);
                                businessBureau.setEnabled(false);
                                tvTcsz.setEnabled(false);
                                tvMyzj.setEnabled(false);
                            } else {
                                businessMerchantSettings.setEnabled(true);
                                businessPackageSettings.setEnabled(true);
                                businessSponsor.setEnabled(true);
                                businessBureau.setEnabled(true);
                                tvTcsz.setEnabled(true);
                                tvMyzj.setEnabled(true);
                            }
                        } else {
                            // Any other isOpen value, such as a closed or blocked business, shows
                            // a notice and leaves the panel shut.
                            ToastUtil.showShort(mContext, "您的商家存在异常");
                        }
                    }
                }
                // Ends the pull on every path, including the empty-types case. The shop-completion
                // branch calls it one extra time.
                smart.finishRefresh();
            }
        });
        // Pull-down inside the business panel. For an open or paused business it shows the
        // personal scroll view again, restores the 20-dip padding, closes the second level and
        // posts BussniesOfUser("1").
        smarts.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                if (isOpen.equals("1") || isOpen.equals("3")) {
                    coorlayout.setVisibility(View.VISIBLE);
                    refreshs.setPadding(0, DPUtil.dip2px(20), 0, 0);
                    header.finishTwoLevel();
                    EventBus.getDefault().post(new BussniesOfUser("1"));
                    //需要缩小距离====往下滑动距离
                    smarts.finishRefresh();
                }

            }
        });
        // Called when the header enters its second level. It makes the same padding, event and
        // visibility changes as the smart refresh path for open or paused businesses, and it
        // returns true whatever the state.
        header.setOnTwoLevelListener(new OnTwoLevelListener() {
            @Override
            public boolean onTwoLevel(RefreshLayout refreshLayout) {
                //需要缩小距离====往上滑动距离
                if (isOpen.equals("1") || isOpen.equals("3")) {
                    refreshs.setPadding(0, 0, 0, 0);
                    EventBus.getDefault().post(new BussniesOfUser("2"));
                    coorlayout.setVisibility(View.GONE);
                }
                return true;
            }
        });
        smart.setEnableLoadMore(false);
        smarts.setEnableLoadMore(false);
        // Clips the banner to a rectangle with 15-pixel rounded corners. The outline takes the
        // view's current width and height each time it is queried, and setClipToOutline below is
        // what applies it.
        bannerProposal.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 15);
            }
        });
        bannerProposal.setClipToOutline(true);

        // Raw list of four fixed image addresses used as banner slides, in this order.
        List list = new ArrayList<>();
        list.add("http://img1.imgtn.bdimg.com/it/u=2172785892,3775136615&fm=26&gp=0.jpg");
        list.add("http://img2.imgtn.bdimg.com/it/u=3402703251,3634507809&fm=26&gp=0.jpg");
        list.add("http://img5.imgtn.bdimg.com/it/u=4257346747,3809132198&fm=26&gp=0.jpg");
        list.add("http://img5.imgtn.bdimg.com/it/u=930068019,2103426518&fm=26&gp=0.jpg");
        bannerImageLoader = new BannerImageLoader(colorList);
        bannerProposal.setImageLoader(bannerImageLoader);
        bannerProposal.setImages(list);
        // Each slide shows for 3000 ms before the banner moves on.
        bannerProposal.setDelayTime(3000);
        //轮播图点击事件处理
        bannerProposal.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Every slide position gives the same long toast, so positions are not told apart.
                ToastUtil.showLong(getContext(), "暂未开发");
            }
        });
        // Started last, after the loader, images, delay and click listener are set.
        bannerProposal.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the profile and three count rows each time the fragment resumes. Business
        // state is fetched in initData and onHiddenChanged, not here.
        iPersonalInfoPresenter.requestPersonalInfoData();
        httporderquantity();
        httpgetRewardOrderNumbers();
        httpRewardNumbers();
    }

    /**
     * Fetches reward totals into the four counters of the reward row. Status 0 is success, and any
     * other status shows the server message.
     */
    private void httpRewardNumbers() {
        disposables.add(RetrofitUtils.getIntance().create(ApiServer.class).getRewardNumbers().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RewardNumbersBean>() {
            @Override
            public void accept(RewardNumbersBean model) throws Exception {
                int status = model.getStatus();
                String msg = model.getMsg();
                if (status == 0) {
                    data = model.getData();
                    // Appending "" turns each integer count into text for setText. Example: a
                    // total of 7 shows as "7".
                    rewardAllNumb.setText(data.getTotalNumber() + "");
                    rewardHaveNumb2.setText(data.getConductNumber() + "");
                    rewardCompletedNumb3.setText(data.getCompleteNumber() + "");
                    rewardCancelledNumb4.setText(data.getCancelNumber() + "");
                } else {
                    ToastUtil.showShort(getActivity(), msg);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // Network or parse errors are only printed, so the counters keep their previous
                // text.
                System.out.print(e);
            }
        }));
    }

    /**
     * 个人资料等
     *
     * @param data
     */
    @Override
    public void showPersonalData(MyPersonalBean data) {
        // Presenter callback with the profile response. Status 0 fills the header, counters and
        // cached values, status 401 signs the user out, and any other status is ignored.
        int status = data.getStatus();
        String msg = data.getMsg();
        if (status == 0) {

            String qq = data.getData().getQq();
            // Caches the QQ and WeChat names under "userqqname" and "userwxname" through SpUtils
            // for other screens to read.
            SpUtils.putString(getActivity(), "userqqname", qq);
            String wechat = data.getData().getWechat();
            SpUtils.putString(getActivity(), "userwxname", wechat);
            signature = data.getData().getSignature();
            // avatarUrl may hold several addresses joined by commas, and only the first is shown
            // and cached. Example: "a.jpg,b.jpg" gives "a.jpg", and a value without a comma is
            // used whole.
            String[] strs = data.getData().getAvatarUrl().split(",");
            String url = strs[0];
            SpUtils.putString(mContext, "avatarUrl", url);
            Glide.with(mContext).
                    load(url).
                    error(R.mipmap.icon_default_imag).into(perHanderImag);

            //昵称颜色
            if (data.getData().getIsMember() == 1) {
                if ((data.getData().getColorfulName() == null) || (data.getData().getEndTime() == null)) {
                    perUsername.setTextColor(Color.parseColor("#000000"));
                } else {
                    try {
                        if (!DueDateTime.dateCompares(data.getData().getEndTime())) {
                            perUsername.setTextColor(Color.parseColor(data.getData().getColorfulName()));
                        }else {
                            perUsername.setTextColor(Color.parseColor("#000000"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                perUsername.setTextColor(Color.parseColor("#000000"));
            }
            perUsername.setText(data.getData().getNickName());
            // An account id of 0 hides the ID line. Any other id shows as "ID:" followed by the
            // number.
            if (data.getData().getAccountId() == 0 || TextUtils.isEmpty(String.valueOf(data.getData().getAccountId()))) {
                perIdnumber.setVisibility(View.GONE);
            } else {

                perIdnumber.setText("ID:" + data.getData().getAccountId());
            }
            // Sex 1 shows the male badge, sex 2 the female badge, and anything else the neutral
            // age block. An age of 0 hides the age text in every case. Example: sex 2 with age 24
            // shows the female badge reading "24" and hides the other two.
            int sex = data.getData().getSex();
            if (data.getData().getAge() == 0) {
                myPerWomansAge.setVisibility(View.GONE);
                myPerMansAge.setVisibility(View.GONE);
            }
            if (sex == 1) {
                myPerMans.setVisibility(View.VISIBLE);
                myPerWomans.setVisibility(View.GONE);
                myPerAgeLayout.setVisibility(View.GONE);
                if (data.getData().getAge() != 0) {
                    myPerMansAge.setVisibility(View.VISIBLE);
                    myPerMansAge.setText(data.getData().getAge() + "");
                } else {
                    myPerMansAge.setVisibility(View.GONE);
                }

            } else if (sex == 2) {
                myPerWomans.setVisibility(View.VISIBLE);
                myPerAgeLayout.setVisibility(View.GONE);
                myPerMans.setVisibility(View.GONE);
                if (data.getData().getAge() != 0) {
                    myPerWomansAge.setVisibility(View.VISIBLE);
                    myPerWomansAge.setText(data.getData().getAge() + "");
                } else {
                    myPerWomansAge.setVisibility(View.GONE);
                }
            } else {
                myPerMans.setVisibility(View.GONE);
                myPerWomans.setVisibility(View.GONE);
                if (data.getData().getAge() == 0) {
                    myPerAgeLayout.setVisibility(View.GONE);
                } else {
                    myPerAgeLayout.setVisibility(View.VISIBLE);
                    myPerAge.setText(data.getData().getAge() + "");
                }

            }
            int attentionNumber = data.getData().getAttentionNumber();
            follow.setText(attentionNumber + "");
            fans.setText(data.getData().getFansNumber() + "");
            recentVisitors.setText(data.getData().getVisitorNumber() + "");
            // Stores isNew as its string form under "isNewUser", so readers must compare strings.
            SpUtils.putString(mContext, "isNewUser", String.valueOf(data.getData().getIsNew()));

            friend.setText(data.getData().getFriendsNumber() + "");


        } else if (status == 401) {
            SpUtils.putString(getActivity(), "token", "");
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            ToastUtil.showLong(getActivity(), msg + "");
        }
    }

    @Override
    public void showPersonalErrorData(Throwable e) {

    }



    @Override
    public void onDestroy() {
        // Detaches this view from the presenter. The try guards against detachView throwing.
        super.onDestroy();
        try {
            iPersonalInfoPresenter.detachView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        // Clears the pending subscriptions before the views go away, so no response callback
        // writes into unbound views. clear() disposes them and leaves the container usable if the
        // view is created again.
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * Single handler for every tappable item on the personal page, the merchant panel and the
     * staff panel. Most cases open an activity only when DontDobleClickUtils.isFastClick() returns
     * true.
     */
    @OnClick({R.id.per_Put_card, R.id.TvAlls, R.id.per_expand_card, R.id.MyMissopn_tijiao, R.id.MyMissopn_senhe,
            R.id.MyMissopn_wanceng, R.id.MyMissopn_sibai, R.id.tvTcsz, R.id.staff_down, R.id.staff_scan,
            R.id.staff_Zjmanagement, R.id.staff_messageLL, R.id.staff_Evaluationmanagement, R.id.staff_Ordermanagement,
            R.id.tvMyzj, R.id.order_management, R.id.Ll_per_extra2, R.id.Ll_per_extra1, R.id.my_dzf, R.id.my_dsy,
            R.id.my_dpj, R.id.my_tk, R.id.business_down, R.id.business_scan, R.id.bureau_management,
            R.id.evaluation_management, R.id.business_sponsor, R.id.business_bureau, R.id.business_merchant_settings,
            R.id.business_package_settings, R.id.per_setimgs, R.id.per_sign, R.id.per_intation, R.id.real_person,
            R.id.per_proposal, R.id.per_setimg, R.id.per_hander, R.id.per_hander_layout, R.id.my_follow, R.id.my_friend,
            R.id.my_fans, R.id.my_recent_visitors, R.id.per_money, R.id.per_moneys, R.id.per_member, R.id.per_comment,
            R.id.per_fabulous, R.id.per_collection, R.id.per_dynamic, R.id.per_activity, R.id.per_myreward,
            R.id.per_collectionssss, R.id.Question_Center, R.id.My_reward_all, R.id.My_reward_have,
            R.id.My_reward_Completed, R.id.My_reward_Cancelled, R.id.LL_PeiWan_Order, R.id.LLsy, R.id.LL_JiedanJilu,
            R.id.LL_DashenRenZheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.per_setimg:
            case R.id.per_setimgs://设置
                // Navigation happens only when isFastClick() returns true. The same check protects
                // nearly every case below.
                if (DontDobleClickUtils.isFastClick()) {
                    skipActivity(Setactivity.class);
                }
                break;
            case R.id.per_hander://个人资料
                if (DontDobleClickUtils.isFastClick()) {
                    skipActivity(PersonalDataActivity.class);
                }
                break;
            case R.id.Question_Center://提问中心
                if (DontDobleClickUtils.isFastClick()) {
                    skipActivity(QuestionCenterActivity.class);
                }
                break;
            case R.id.per_member://会员中心
                if (DontDobleClickUtils.isFastClick()) {
                    skipActivity(MembershipCenterActivity.class);
                }
                break;
            case R.id.real_person://实名认证
                if (DontDobleClickUtils.isFastClick()) {
                    // Real-name verification opens a dialog over this activity instead of starting
                    // a new screen.
                    PersonAuthenticationDialog dialog = new PersonAuthenticationDialog(getActivity());
                    dialog.show();
                }
                break;
            case R.id.my_follow://我的关注
                if (DontDobleClickUtils.isFastClick()) {
                    // Follow and fans both open FollowActivity. A fresh mBundle is set just before
                    // skipActivity, with "intents" = "1" for follows and "0" for fans.
                    mBundle = new Bundle();
                    mBundle.putString("intents", "1");
                    skipActivity(FollowActivity.class);
                }
                break;
            case R.id.my_fans://我的粉丝
                if (DontDobleClickUtils.isFastClick()) {
                    mBundle = new Bundle();
                    mBundle.putString("intents", "0");
                    skipActivity(FollowActivity.class);
                }
                break;
            case R.id.my_friend://我的好友
                if (DontDobleClickUtils.isFastClick()) {
                    skipActivity(FriendsActivity.class);
                }
                break;
            case R.id.per_sign://签到
                if (DontDobleClickUtils.isFastClick()) {
                    skipActivity(PersonalSigninActivity.class);
                }
                break;
            case R.id.my_recent_visitors://最近访客
                if (DontDobleClickUtils.isFastClick()) {
                    skipActivity(RecentVisitorsActivity.class);
                }
                break;
            case R.id.per_intation://邀请有礼
                if (DontDobleClickUtils.isFastClick()) {
                    skipActivity(CourtesyOfInvitationActivity.class);
                }
                break;
            case R.id.per_activity://活动
                if (DontDobleClickUtils.isFastClick()) {
                    skipActivity(IdentityTypeActivity.class);
                }
                break;
            case R.id.per_fabulous://点赞
                if (DontDobleClickUtils.isFastClick()) {
                    skipActivity(FabulousActivity.class);
                }

                break;
            case R.id.per_dynamic://动态
                if (DontDobleClickUtils.isFastClick()) {
                    skipActivity(DynamicActivity.class);
                }
                break;
            // MyOrderActivity gets a "types" extra for each order tab: my_dzf "1", my_dsy "2",
            // my_dpj "3", my_tk "4".
            case R.id.my_tk:
                if (DontDobleClickUtils.isFastClick()) {
                    startActivity(new Intent(mContext, MyOrderActivity.class).putExtra("types", "4"));
                }
                break;
            case R.id.my_dsy:
                if (DontDobleClickUtils.isFastClick()) {
                    startActivity(new Intent(mContext, MyOrderActivity.class).putExtra("types", "2"));
                }
                break;
            case R.id.my_dzf:
                if (DontDobleClickUtils.isFastClick()) {
                    startActivity(new Intent(mContext, MyOrderActivity.class).putExtra("types", "1"));
                }
                break;
            case R.id.my_dpj:
                if (DontDobleClickUtils.isFastClick()) {
                    startActivity(new Intent(mContext, MyOrderActivity.class).putExtra("types", "3"));
                }
                break;
            case R.id.per_money://钱包
            case R.id.per_moneys:
                if (DontDobleClickUtils.isFastClick()) {
                    skipActivity(WalletActivity.class);
                }
                break;
            case R.id.per_proposal://意见反馈
                if (DontDobleClickUtils.isFastClick()) {
                skipActivity(FeedbackActivity.class);
                }
                break;
            case R.id.per_collection:
                if (DontDobleClickUtils.isFastClick()) {
                    skipActivity(CollectionActivity.class);
                }
                break;
            case R.id.per_collectionssss://收藏
                if (DontDobleClickUtils.isFastClick()) {
                    skipActivity(MyCollectionTypeActivity.class);
                }
                break;

            case R.id.per_comment://评论
                if (DontDobleClickUtils.isFastClick()) {
                    skipActivity(CommentActivity.class);
                }
                break;
            // Expand and collapse swap which of the two card buttons is visible and show or hide
            // the community and reward sections together. Neither is gated by isFastClick.
            case R.id.per_expand_card://展开
                preCommunity.setVisibility(View.VISIBLE);
                perMyreward.setVisibility(View.VISIBLE);
                perExpandCard.setVisibility(View.GONE);
                perPutCard.setVisibility(View.VISIBLE);
                break;
            case R.id.per_Put_card://收起
                preCommunity.setVisibility(View.GONE);
                perMyreward.setVisibility(View.GONE);
                perExpandCard.setVisibility(View.VISIBLE);
                perPutCard.setVisibility(View.GONE);
                break;
            // MyRewardActivity tab codes: all "0", in progress "1", completed "2", cancelled "3".
            // They follow the four counters filled by httpRewardNumbers.
            case R.id.My_reward_all://我的悬赏
                if (DontDobleClickUtils.isFastClick()) {
                    startActivity(new Intent(mContext, MyRewardActivity.class).putExtra("types", "0"));
                }
                break;
            case R.id.My_reward_have:
//且待进行
                if (DontDobleClickUtils.isFastClick()) {
                    startActivity(new Intent(mContext, MyRewardActivity.class).putExtra("types", "1"));
                }
                break;
            case R.id.My_reward_Completed:
//已完成
                if (DontDobleClickUtils.isFastClick()) {
                    startActivity(new Intent(mContext, MyRewardActivity.class).putExtra("types", "2"));
                }
                break;
            case R.id.My_reward_Cancelled:
//已取消
                if (DontDobleClickUtils.isFastClick()) {
                    startActivity(new Intent(mContext, MyRewardActivity.class).putExtra("types", "3"));
                }
                break;
            // MyMissionActivity tab codes: all "0", submitted "1", approved "2", completed "3",
            // failed review "4". The last four match the counters from httpgetRewardOrderNumbers.
            case R.id.TvAlls://悬赏任务
                if (DontDobleClickUtils.isFastClick()) {
                    startActivity(new Intent(mContext, MyMissionActivity.class).putExtra("types", "0"));
                }
                break;

            case R.id.MyMissopn_tijiao://已提交
                if (DontDobleClickUtils.isFastClick()) {
                    startActivity(new Intent(mContext, MyMissionActivity.class).putExtra("types", "1"));
                }
                break;
            case R.id.MyMissopn_senhe://审核通过
                if (DontDobleClickUtils.isFastClick()) {
                    startActivity(new Intent(mContext, MyMissionActivity.class).putExtra("types", "2"));
                }
                break;
            case R.id.MyMissopn_wanceng://已完成
                if (DontDobleClickUtils.isFastClick()) {
                    startActivity(new Intent(mContext, MyMissionActivity.class).putExtra("types", "3"));
                }
                break;
            case R.id.MyMissopn_sibai://审核失败
                if (DontDobleClickUtils.isFastClick()) {
                    startActivity(new Intent(mContext, MyMissionActivity.class).putExtra("types", "4"));
                }
                break;
            // Merchant and staff scan share this path. On API 23 and up, a missing camera
            // permission is requested with code 6666, which onRequestPermissionsResult handles.
            // Otherwise CaptureActivity starts with code 1111, whose result goes to
            // onActivityResult.
            case R.id.business_scan:
            case R.id.staff_scan:   // 商家===扫描二维码
                if (DontDobleClickUtils.isFastClick()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 6666);
                        } else {
                            startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 1111);
                        }
                    }
                }

                break;
            case R.id.staff_Ordermanagement:
            case R.id.order_management:
                if (DontDobleClickUtils.isFastClick()) {
                    skipActivity(OrderManagementActivity.class);
                }
                break;
            case R.id.staff_Evaluationmanagement: //商家===评论管理
            case R.id.evaluation_management:
                if (DontDobleClickUtils.isFastClick()) {
                    skipActivity(CommentMangerActivity.class);
                }
                break;
            // Staff info screen started for a result with request code 1. It gets Clicktypes "0"
            // and the staff name and phone cached by MerchantHomedata, which are null if that
            // request has not succeeded.
            case R.id.staff_messageLL://  ====店员===信息
                if (DontDobleClickUtils.isFastClick()) {
                    Intent intent = new Intent();
                    intent.putExtra("Clicktypes", "0");
                    intent.putExtra("userNikeName", userNikeName);
                    intent.putExtra("userNikePhone", userNikePhone);
                    intent.setClass(mContext, StaffQuitTheTeamActivity.class);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.business_merchant_settings:// ====商家===== 商家设置
                if (DontDobleClickUtils.isFastClick()) {
                    skipActivity(MerchantSettingsActivity.class);
                }
                break;
            case R.id.business_package_settings://====商家==== 套餐设置
            case R.id.tvTcsz:
                //====防止重复点击====
                if (DontDobleClickUtils.isFastClick()) {
                    skipActivity(PackageSettingsActivity.class);
                }
                break;
            case R.id.business_sponsor://店员列表
                if (DontDobleClickUtils.isFastClick()) {
                    skipActivity(StafflListActivity.class);
                }
                break;
            case R.id.business_bureau:
            case R.id.tvMyzj:
                //====防止重复点击====
                if (DontDobleClickUtils.isFastClick()) {
                    httpgetGroupCount();
                }
                break;
            case R.id.staff_Zjmanagement:
            case R.id.bureau_management://组局管理
                if (DontDobleClickUtils.isFastClick()) {
                    skipActivity(OrganizationManagementActivity.class);
                }
                break;
            // The down arrows close the business panel with the same four steps as the smarts
            // pull-down. No refresh is active here, so finishRefresh is not needed.
            case R.id.staff_down://店员向下滑动
            case R.id.business_down://商家向下滑动
                if (DontDobleClickUtils.isFastClick()) {
                    coorlayout.setVisibility(View.VISIBLE);
                    refreshs.setPadding(0, DPUtil.dip2px(20), 0, 0);
                    header.finishTwoLevel();
                    EventBus.getDefault().post(new BussniesOfUser("1"));
                    //需要缩小距离====往下滑动距离
                }
                break;
            case R.id.LLsy://商家收益
                if (DontDobleClickUtils.isFastClick()) {
                    // businessName comes from MerchantHomedata and is null until that response has
                    // arrived.
                    Intent intent = new Intent(mContext, MerchantIncomeActivity.class);
                    intent.putExtra("businessName", businessName);
                    startActivity(intent);
                }
                break;
            case R.id.LL_DashenRenZheng://大神认证
                if (DontDobleClickUtils.isFastClick()) {
                    skipActivity(SelectGameActivity.class);
                }
                break;
            // Play orders and order records open without the isFastClick check.
            case R.id.LL_PeiWan_Order:
                skipActivity(PlayOrderActivity.class);
                break;
            case R.id.LL_JiedanJilu:
                skipActivity(OrdeReceivingRecordActivity.class);
                break;
            default:
                break;
        }
    }

    @SuppressLint("InflateParams")
    private void getTouchView() {
        view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragment_myper, null);
        setOnLayoutTouchListener();
    }

    // 对所有全局触摸事件进行监听
    private void setOnLayoutTouchListener() {
        //给layout设置触摸监听事件
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //主要是getRawX和getX的区别，getX获得的是相对于父控件的左上角坐标，而getRawX获得的是相对于屏幕左上角的坐标
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //获取相对控件左上角的X坐标
                        posX = event.getX();
                        //获取相对控件左上角的Y坐标
                        posY = event.getY();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        //获取手指移动的位置
                        curPosX = event.getX();
                        curPosY = event.getY();
                        break;

                    case MotionEvent.ACTION_UP:
                        //拖动结束
                        if (curPosX - posX > 0 && (Math.abs(curPosX - posX) > 25)) {
                            //向左滑动
                            Log.v(TAG, "向左滑动");
                        } else if (curPosX - posX < 0 && (Math.abs(curPosX - posX) > 25)) {
                            //向右滑动
                            Log.v(TAG, "向右滑动");
                        }

                        if (curPosY - posY > 0 && (Math.abs(curPosY - posY) > 25)) {
                            //向下滑动
                            Log.v(TAG, "向下滑动");
                        } else if (curPosY - posY < 0 && (Math.abs(curPosY - posY) > 25)) {
                            //向上滑动
                            Log.v(TAG, "向上滑动");
                        }
                        break;
                }
                return true;
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden is turned into a string and compared with "false", which is the same test as
        // !hidden.
        String s = String.valueOf(hidden);
        if (s.equals("false")) {
            EventBus.getDefault().post("yuyinstop");
            WindowUtils.setStatusBarColor(getActivity(), R.color.transparent);
            WindowUtils.setLightStatusBar(getActivity(), true, true);
            // On being shown again, business state and order badges are refreshed and two
            // badge-refresh string events are posted. Profile and reward counts are refreshed only
            // in onResume.
            httpgetisBusiness();
            httporderquantity();
            //刷新个人悬赏的角标
            EventBus.getDefault().post("RewardShowImages3");
            //刷新消息的角标
            EventBus.getDefault().post("RewardShowImages03");

        }
    }

    /**
     * Reads the raw JSON body by hand and fills the submitted, approved, completed and appeal
     * counters. A missing key makes getString throw, the catch prints it, and the counters keep
     * their old text.
     */
    private void httpgetRewardOrderNumbers() { //悬赏统计
        disposables.add(RetrofitUtils.getIntance().create(ApiServer.class).getRewardOrderNumbers().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                try {
                    String string = responseBody.string();
                    JSONObject object = new JSONObject(string);
                    String status = object.getString("status");
                    String msg = object.getString("msg");
                    if (status.equals("0")) {
                        String data = object.getString("data");
                        JSONObject jsonObject2 = new JSONObject(data);
                        TvTijiaoNumber.setText(jsonObject2.getString("submitNumber"));
                        TvSenheNumber.setText(jsonObject2.getString("examineNumber"));
                        TvWancengNumber.setText(jsonObject2.getString("completeNumber"));
                        TvSibaiNumber.setText(jsonObject2.getString("appealNumber"));
                    } else {
                        ToastUtil.showShort(mContext, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                System.out.print(e);
            }
        }));
    }

    /**
     * Fetches the user's business role and stores isPerfection, types, businessId and isOpen in
     * fields. It then shows the merchant or staff panel header, enables or disables both
     * pull-downs, and for any role other than "0" loads the panel contents through
     * MerchantHomedata.
     */
    private void httpgetisBusiness() {
        disposables.add(RetrofitUtils.getIntance().create(ApiServer.class).isBusiness().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string().toString());
                    if (jsonObject.getString("status").equals("0")) {
                        String data = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(data);
                        isPerfection = jsonObject1.getString("isPerfection");//商家是否填写
                        types = jsonObject1.getString("types");
                        businessId = jsonObject1.getString("businessId");//商家id
                        isOpen = jsonObject1.getString("isOpen");//商家营业状态  1 营业中
                        // Saves businessId under "newbusinessId" so other screens can read it
                        // without another request.
                        SpUtils.putString(getActivity(), "newbusinessId", businessId);
                        // types "2" shows the staff header, "1" the merchant header, and any other
                        // value hides the whole business area and brings back the personal
                        // settings icon.
                        if(jsonObject1.getString("types").equals("2")){
                          staffLL.setVisibility(View.VISIBLE);
                          businessLL.setVisibility(View.GONE);
                        }else if(jsonObject1.getString("types").equals("1")) {
                            businessLL.setVisibility(View.VISIBLE);
                            staffLL.setVisibility(View.GONE);
                        } else {
                            rlBusniess.setVisibility(View.GONE);
                            persetimg.setVisibility(View.VISIBLE);
                        }
                        // No pull-down for plain users ("0") or staff whose isPerfection is "N".
                        // Example: types "1" with isOpen "3" enables both pulls, adds 25-dip
                        // padding to mylayout, shows rlBusniess and calls MerchantHomedata("1",
                        // businessId).
                        if (jsonObject1.getString("types").equals("0") || (jsonObject1.getString("types").equals("2") && jsonObject1.getString("isPerfection").equals("N"))) {
                            smart.setEnableRefresh(false);//是否启用下拉刷新功能
                            smarts.setEnableRefresh(false);
                        } else {
                            if (isOpen.equals("1") || isOpen.equals("3")) {//====为营业状态====   //为暂停营业状态
                                smart.setEnableRefresh(true);//是否启用下拉刷新功能
                                smarts.setEnableRefresh(true);//是否启用下拉刷新功能
                                mylayout.setPadding(0, DPUtil.dip2px(25), 0, 0);
                                rlBusniess.setVisibility(View.VISIBLE);
                                persetimg.setVisibility(View.GONE);
                                // Keeps whichever page is showing and only fixes its padding, so
                                // re-fetching while the panel is open does not drop the user back
                                // to the personal page.
                                if (coorlayout.getVisibility() == View.VISIBLE) {
                                    refreshs.setPadding(0, DPUtil.dip2px(20), 0, 0);
                                    coorlayout.setVisibility(View.VISIBLE);
                                } else {
                                    refreshs.setPadding(0, 0, 0, 0);
                                    coorlayout.setVisibility(View.GONE);
                                }
                            } else {
                                // A business that is neither open nor paused loses both pulls and
                                // its panel. MerchantHomedata still runs below, because it sits
                                // outside this if/else.
                                smart.setEnableRefresh(false);//是否启用下拉刷新功能
                                smarts.setEnableRefresh(false);
                                refreshs.setPadding(0, 0, 0, 0);
                                mylayout.setPadding(0, 0, 0, 0);
                                rlBusniess.setVisibility(View.GONE);
                                persetimg.setVisibility(View.VISIBLE);
                            }
                            MerchantHomedata(types, businessId);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                System.out.print(e);
            }
        }));
    }

    /**
     * Asks how many unfinished groups the user has posted. Fewer than 10 opens
     * InitiatingBureauActivity, and 10 or more shows the limit notice. Example: 9 opens the
     * screen, 10 does not.
     */
    private void httpgetGroupCount() {
        disposables.add(RetrofitUtils.getIntance().create(ApiServer.class).getGroupCount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string().toString());
                    String status = jsonObject.getString("status");
                    String msg = jsonObject.getString("msg");
                    if (status.equals("0")) {
                        // data arrives as a JSON string and is parsed to an Integer. A non-numeric
                        // value throws NumberFormatException, which the JsonSyntaxException catch
                        // does not handle.
                        Integer data = Integer.valueOf(jsonObject.getString("data"));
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
            public void accept(Throwable e) throws Exception {
                System.out.print(e);
            }
        }));
    }

    /**
     * Loads the panel contents. It posts a JSON body built by Gson from MerchantHomeBean, holding
     * businessId as a Long and types as an Integer. With types "1" it fills the merchant earnings
     * and credit fields, and otherwise the staff avatar, name and store name.
     */
    private void MerchantHomedata(final String types, String businessId) {
        MerchantHomeBean merchantHomeBean = new MerchantHomeBean();
        Gson gson = new Gson();
        // Long.valueOf and Integer.valueOf throw NumberFormatException if the isBusiness strings
        // are not numeric, and that happens before any request is sent.
        merchantHomeBean.setBusinessId(Long.valueOf(businessId));
        merchantHomeBean.setTypes(Integer.valueOf(types));
        String toJson = gson.toJson(merchantHomeBean);
        RequestBody json = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), toJson);
        disposables.add(RetrofitUtils.getIntance().create(ApiServer.class).getBusinessIndex(json).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string().toString());
                    String status = jsonObject.getString("status");
                    String msg = jsonObject.getString("msg");
                    if (status.equals("0")) {
                        String data = jsonObject.getString("data");
                        JSONObject jsonObject2 = new JSONObject(data);
                        businessName = jsonObject2.getString("businessName");
                        if (types.equals("1")) {
                            businessUsername.setText(businessName);
                            businessUserid.setText("商家ID:" + jsonObject2.getString("businessId"));
                            businessBiSum.setText(jsonObject2.getString("earnings"));
                            businessBranchSum.setText(jsonObject2.getString("creditPoints"));
                        } else {
                            // Staff avatar is the first of the comma-separated addresses, with the
                            // default image as both placeholder and error image.
                            List<String> data1 = Arrays.asList(jsonObject2.getString("avatarUrl").split(","));
                            Glide.with(mContext).load(data1.get(0)).placeholder(R.mipmap.icon_default_imag)
                                    .dontAnimate().error(R.mipmap.icon_default_imag).into(staffImag);
                            userNikeName = jsonObject2.getString("userName");
                            userNikePhone = jsonObject2.getString("phone");
                            staffUsernames.setText(userNikeName);
                            staffNames.setText(businessName);
                        }

                    } else {
                        ToastUtil.showShort(getActivity(), "" + msg);
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                System.out.print(e);
            }
        }));

    }

    /**
     * Handles results from two screens: code 1111 is a scanned code from CaptureActivity, and code
     * 1 is the staff info screen. Any other code, or a null intent, does nothing beyond the super
     * call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1111) { //扫码来得请求码
            if (data != null) {
                try {
                    String scanResult = data.getStringExtra("codedContent");
                    // An all-digit code is looked up as a voucher id, and anything else opens the
                    // error screen with a fixed message. Example: "123456" becomes Long 123456,
                    // while "12a" is rejected. Digits beyond the long range throw, which the catch
                    // prints.
                    boolean ifNumber = ifNumber(scanResult);
                    if (ifNumber) {
                        httpgetVerifyDetail(Long.valueOf(scanResult));
                    } else {
                        Intent intent = new Intent(mContext, ScaneSuccessOfErroeActivity.class);
                        intent.putExtra("successType", "1");
                        intent.putExtra("tvmessage", "无效码请输入正确券码");
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 1) {//退出团队的请求码
            if (data != null) {
                try {
                    String type = data.getStringExtra("type");
                    if (type != null) {
                        if (type.equals("1")) {

                            coorlayout.setVisibility(View.VISIBLE);
                            refreshs.setPadding(0, DPUtil.dip2px(20), 0, 0);
                            header.finishTwoLevel();
                            EventBus.getDefault().post(new BussniesOfUser("1"));
                            smarts.finishRefresh();
                            httpgetisBusiness();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * True only when the whole string is one or more ASCII digits. "" and "12a" give false, and
     * null makes Pattern.matches throw NullPointerException, which the try in onActivityResult
     * catches.
     */
    public static boolean ifNumber(String str) {
        return Pattern.matches("[0-9]+", str);
    }

    /**
     * Looks up a scanned voucher id. Status 0 opens SureConsumptionActivity with scanerType "0"
     * and six detail extras, and any other status opens the error screen with the server message.
     */
    private void httpgetVerifyDetail(long verifyIds) {
        disposables.add(RetrofitUtils.getIntance().create(ApiServer.class).getVerifyDetail(verifyIds).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                try {
                    String string = responseBody.string();
                    JSONObject jsonObject = new JSONObject(string);
                    String result3 = jsonObject.getString("status");
                    String msg = jsonObject.getString("msg");
                    if (result3.equals("0")) {
                        String data = jsonObject.getString("data");
                        JSONObject jsonObject2 = new JSONObject(data);
                        Intent intent = new Intent(mContext, SureConsumptionActivity.class);
                        intent.putExtra("scanerType", "0");
                        // String.valueOf on JSONObject.get turns a JSON null into the text "null"
                        // and a number into its digits, so every extra is a string.
                        intent.putExtra("sjName", String.valueOf(jsonObject2.get("businessName")));//商家名称
                        intent.putExtra("zjName", String.valueOf(jsonObject2.get("groupName")));//组局名称
                        intent.putExtra("startTime", String.valueOf(jsonObject2.get("orderCreateTime")));//生成时间
                        intent.putExtra("money", String.valueOf(jsonObject2.get("totalAmount")));//商品金额
                        intent.putExtra("orderTime", String.valueOf(jsonObject2.get("orderPayTime")));//支付时间
                        intent.putExtra("orderId", String.valueOf(jsonObject2.get("outTradeNo")));//订单号
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, ScaneSuccessOfErroeActivity.class);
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
            public void accept(Throwable e) throws Exception {
                System.out.print(e);
            }
        }));
    }

    /**
     * Completes the scan flow started by the camera-permission request. Code 6666 with the first
     * result granted starts CaptureActivity with 1111, and a denial or empty result shows a
     * notice.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 6666) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 1111);
            } else {
                ToastUtil.showShort(mContext, "相机权限未打开,请打开后请进扫描");
            }
        }
    }

    /**
     * Sets the four order-tab badges from the order status counts. A zero hides its badge, counts
     * from 1 to 99 show the number in a 17x17-dip badge, and anything above 99 shows "99+" in a
     * wider 27x16-dip badge. Example: 150 pending payments shows "99+".
     */
    private void httporderquantity() {
        disposables.add(RetrofitUtils.getIntance().create(ApiServer.class).getOrderStatusList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<OrderQuantityBean>() {
            @Override
            public void accept(OrderQuantityBean bean) throws Exception {
                int status = bean.getStatus();
                if (status == 0) {
                    OrderQuantityBean.DataBean data = bean.getData();
                    if (data.getPay() == 0) {
                        Numb1.setVisibility(View.GONE);
                    } else {
                        Numb1.setVisibility(View.VISIBLE);
                        if (data.getPay() > 99) {
                            Numb1.setText("99+");
                            setViewLayoutParams(Numb1, DPUtil.dip2px(27), DPUtil.dip2px(16));
                        } else {
                            Numb1.setText("" + data.getPay());
                            setViewLayoutParams(Numb1, DPUtil.dip2px(17), DPUtil.dip2px(17));
                        }
                    }
                    if (data.getToUse() == 0) {
                        Numb2.setVisibility(View.GONE);
                    } else {
                        Numb2.setVisibility(View.VISIBLE);
                        if (data.getToUse() > 99) {
                            Numb2.setText("99+");
                            setViewLayoutParams(Numb2, DPUtil.dip2px(27), DPUtil.dip2px(16));
                        } else {
                            Numb2.setText("" + data.getToUse());
                            setViewLayoutParams(Numb2, DPUtil.dip2px(17), DPUtil.dip2px(17));
                        }
                    }
                    if (data.getEvaluate() == 0) {
                        Numb3.setVisibility(View.GONE);
                    } else {
                        Numb3.setVisibility(View.VISIBLE);
                        if (data.getEvaluate() > 99) {
                            Numb3.setText("99+");
                            setViewLayoutParams(Numb3, DPUtil.dip2px(27), DPUtil.dip2px(16));
                        } else {
                            Numb3.setText("" + data.getEvaluate());
                            setViewLayoutParams(Numb3, DPUtil.dip2px(17), DPUtil.dip2px(17));
                        }
                    }
                    if (data.getRefund() == 0) {
                        Numb4.setVisibility(View.GONE);
                    } else {
                        Numb4.setVisibility(View.VISIBLE);
                        if (data.getRefund() > 99) {
                            Numb4.setText("99+");
                            setViewLayoutParams(Numb4, DPUtil.dip2px(27), DPUtil.dip2px(16));
                        } else {
                            Numb4.setText("" + data.getRefund());
                            setViewLayoutParams(Numb4, DPUtil.dip2px(17), DPUtil.dip2px(17));
                        }
                    }

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                System.out.print(e);
            }
        }));
    }
    /**
     * Writes new layout params only when the width or height actually changes, which avoids a
     * layout pass on repeated refreshes. The view must already have layout params, or lp is null.
     */
    public static void setViewLayoutParams(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp.height != height || lp.width != width) {
            lp.width = width;
            lp.height = height;
            view.setLayoutParams(lp);
        }
    }
}
