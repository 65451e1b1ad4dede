/*
 * Binds each feed-post row of a list. For each row it sets the author name colour, topic tags,
 * avatar, text, location, counters, sex and age badge and post time. It then shows either a video
 * cover or one or more images, with blocked image URLs swapped for a placeholder. convert also
 * attaches click handlers: when the stored token is empty they open the login screen; otherwise
 * they open profiles, topics, details, the player, the share sheet, or a bottom menu for
 * collecting, reporting, hiding or deleting. Likes and menu actions call the API on an io thread,
 * read the JSON reply on the main thread and, on status 0, write the new state back into the row's
 * bean. Many view fields are reassigned on every bind and so hold the latest bound row's views.
 * The host must be an Activity containing the views refreshs and rl_parent.
 */
package com.pririlix.sheshidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Dialog.SharePopwindow;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.DueDateTime;
import com.pririlix.sheshidu.Utils.ExpandTextView;
import com.pririlix.sheshidu.Utils.Glideutils.GlideUtil;
import com.pririlix.sheshidu.Utils.NineGridView;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SearchUtils.FlowLayout;
import com.pririlix.sheshidu.Utils.SearchUtils.TagAdapter;
import com.pririlix.sheshidu.Utils.SearchUtils.TagFlowLayout;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.TimesUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.gsyvideoplayer.SimplePlayerVideoPlayerActivity;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.activity.DynamicByTopicActivity;
import com.pririlix.sheshidu.activity.DynamicDetailsActivity;
import com.pririlix.sheshidu.activity.NearbyNewsActivity;
import com.pririlix.sheshidu.activity.OthersHomeActivity;
import com.pririlix.sheshidu.activity.PhoneLoginActivity;
import com.pririlix.sheshidu.activity.ReportActivit;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.AddFollowBean;
import com.pririlix.sheshidu.bean.Beans;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.MyFavoriteBean;
import com.kaisengao.likeview.like.KsgLikeView;
import com.plattysoft.leonids.ParticleSystem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Adapter over the list's row beans. BaseQuickAdapter inflates layoutResId for each row and calls
 * convert with the holder and that row's bean; the mContext used throughout is the base class's
 * context field.
 */
public class ReCommendsFragMentAdapter extends BaseQuickAdapter<Beans.DataBean.RowsBean, BaseViewHolder> {

    /**
     * Activity whose window darkenBackground dims while the more menu is open; set once by the
     * constructor.
     */
    private Activity content;
    /**
     * Corner radius of 40 pixels, applied through options.
     */
    RoundedCorners roundedCorners = new RoundedCorners(40);
    /**
     * Set on bind and after each successful like or unlike request: false when the post counts as
     * liked, true otherwise.
     */
    private boolean isLike;
    /**
     * Topic tag container of the row bound most recently; each bind reassigns it, so tag listeners
     * rely on their captured topic list rather than on this field.
     */
    private TagFlowLayout fl_tfl;
    private TagAdapter mRecordsAdapter;
    /**
     * Menu buttons held as fields: btn_take_photo is the collect entry, btn_pick_photo the report
     * entry and btn_cancel the cancel entry of the latest inflated menu.
     */
    private TextView userautograph,btn_take_photo,btn_pick_photo,btn_cancel;
    private ImageView userhead;
    private SharePopwindow sharePopwindow;
    private ExpandTextView article;
    /**
     * Login token, re-read from SpUtils on every click before it is tested; an empty value sends
     * the user to the login screen.
     */
    private String token;
    private KsgLikeView recommendmItemLike;

    /**
     * Counter incremented each time the share sheet is opened from a row.
     */
    int p;
    /**
     * Glide options combining centre crop, the 40-pixel rounded corners and a square fallback
     * image shown when loading fails.
     */
    RequestOptions options = new RequestOptions().centerCrop().error(R.mipmap.imag_icon_square).transform(roundedCorners);
    /**
     * A new window is created on each open of the more menu. The menu's buttons dismiss whichever
     * window this field holds at the moment they are clicked.
     */
    PopupWindow collectionPopupWindow;
    private TextView pop_collections;
    private RelativeLayout home_vido_followlayout, home_imag_followlayout;
    /**
     * Post id last sent to the like or unlike endpoint by the two icon handlers.
     */
    private long id;
    private LinearLayout reLayout_one, reLayout_two;
    private TextView pop_uninterested, pop_Poorcontent, pop_shieldUser, pop_delels;
    /**
     * Root of the more-menu layout and its divider views. They are inflated again on every bind,
     * so they refer to the menu built by the latest bound row.
     */
    private View mMenuView, view1, view2, view3, view4, view5;

    /**
     * Hook the host uses to reload the list after a post is marked uninteresting, its author is
     * hidden, or it is deleted.
     */
    public interface OnReCommendsItemClickLinsenter {
        void onReCommendsCallBack();
    }

    /**
     * The menu responses call this with no null check, so it must be set before any of those
     * actions can return status 0.
     */
    private OnReCommendsItemClickLinsenter onReCommendsItemClickLinsenter;


    /**
     * 列表需要刷新时的回调
     *
     * @param onReCommendsItemClickLinsenter
     */
    public void setReCommendsOnItemClickLinsenter(OnReCommendsItemClickLinsenter onReCommendsItemClickLinsenter) {
        // Replaces any callback set earlier; only one listener is kept.
        this.onReCommendsItemClickLinsenter = onReCommendsItemClickLinsenter;
    }

    /**
     * Second callback type, stored by setCharItemClickLinsenter.
     */
    public interface OnCharItemClickLinsenter {
        void onCharCallBack();
    }

    private OnCharItemClickLinsenter onReCharItemClickLinsenter;

    /**
     * 设置回调
     *
     * @param onReCharItemClickLinsenter
     */
    public void setCharItemClickLinsenter(OnCharItemClickLinsenter onReCharItemClickLinsenter) {
        // Stores the callback in onReCharItemClickLinsenter, replacing any earlier one.
        this.onReCharItemClickLinsenter = onReCharItemClickLinsenter;
    }

    /**
     * content is kept for window dimming, while layoutResId and data go to the base adapter, which
     * owns the list.
     */
    public ReCommendsFragMentAdapter(Activity content, int layoutResId, List<Beans.DataBean.RowsBean> data) {
        super(layoutResId, data);
        this.content = content;


    }

    private LinearLayout recommendcomment;

    /**
     * Called on every row bind, including rebinds of recycled holders. Each branch therefore sets
     * visibility both ways, so no state from a previous row shows through. Each bind also rebuilds
     * the more-menu view and replaces all click listeners on the holder's views.
     */
    @Override
    protected void convert(BaseViewHolder helper, Beans.DataBean.RowsBean item) {


        // The member colour applies only when isMember is 1, a colour string and an end time both
        // exist, and DueDateTime.dateCompares returns false. Every other path, including any
        // exception, leaves the name black.
        if (item.getIsMember() == 1) {
            if (item.getColorfulName() != null) {
                if (item.getEndTime() != null) {
                    try {
                        if (DueDateTime.dateCompares(item.getEndTime())) {
                            helper.<TextView>getView(R.id.user_name).setTextColor(Color.parseColor("#000000"));
                        } else {
                            // Color.parseColor throws IllegalArgumentException for a string it
                            // cannot read, such as one without its leading '#', and the catch
                            // below then falls back to black.
                            helper.<TextView>getView(R.id.user_name).setTextColor(Color.parseColor(item.getColorfulName()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Covers failures from both dateCompares and parseColor; the stack trace
                        // is printed and the name is reset to black.
                        helper.<TextView>getView(R.id.user_name).setTextColor(Color.parseColor("#000000"));
                    }
                } else {
                    helper.<TextView>getView(R.id.user_name).setTextColor(Color.parseColor("#000000"));
                }
            } else {
                helper.<TextView>getView(R.id.user_name).setTextColor(Color.parseColor("#000000"));
            }
        } else {
            helper.<TextView>getView(R.id.user_name).setTextColor(Color.parseColor("#000000"));
        }
        /*
         * 话题
         * */
        fl_tfl = helper.<TagFlowLayout>getView(R.id.fl_tfl);
        // Topics arrive as one comma-separated string; "travel,food" becomes two tags shown as
        // "#travel" and "#food".
        if (!item.getTopic().isEmpty()) {
            fl_tfl.setVisibility(View.VISIBLE);
            List<String> topicList = Arrays.asList(item.getTopic().split(","));

            mRecordsAdapter = new TagAdapter<String>(topicList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Each tag is a new TextView inflated against fl_tfl for its layout params but
                    // not attached, because the returned view is handed to the flow layout.
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.iteam_topices, fl_tfl, false);
                    tv.setText("#" + s);
                    return tv;
                }
            };
            fl_tfl.setAdapter(mRecordsAdapter);
            fl_tfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public void onTagClick(View view, int position, FlowLayout parent) {
                    // topicList is captured for this row, so a tapped position maps to this row's
                    // topics even after fl_tfl is reassigned. Both branches post the same EventBus
                    // string after starting their activity.
                    if (SpUtils.getString(mContext, "token").isEmpty()) {
                        Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                        mContext.startActivity(intent);
                        EventBus.getDefault().post("RewardShowImages03");
                    } else {
                        Intent intent = new Intent(mContext, DynamicByTopicActivity.class);
                        // The tapped topic text, without the '#', is passed under topicnames.
                        intent.putExtra("topicnames", topicList.get(position));
                        mContext.startActivity(intent);
                        EventBus.getDefault().post("RewardShowImages03");
                    }
                }
            });
        } else {
            // An empty topic string hides the tag container, so a recycled row keeps no old tags
            // visible.
            fl_tfl.setVisibility(View.GONE);
        }
        /*
         * 头像
         * */
        CircleImageView view = helper.<CircleImageView>getView(R.id.user_head);

        // Only the first comma-separated avatar URL is displayed. The same list supplies the
        // avatar passed to the share sheet.
        List<String> strings = Arrays.asList(item.getAvatarUrl().split(","));

        // The default image is both placeholder and error image, and dontAnimate turns off Glide's
        // transition into the circular view.
        Glide.with(mContext).load(strings.get(0)).placeholder(R.mipmap.icon_default_imag).dontAnimate().error(R.mipmap.icon_default_imag).into(view);

        /*
         * 昵称
         * */
        helper.setText(R.id.user_name, item.getNickName());
        /*
         * 主题内容
         * */
        article = (ExpandTextView) helper.getView(R.id.article);
        article.setText(item.getIntroduce());

        /*
         * 地址
         * */
        if (item.getAddress() != null) {
            // A null address hides the whole location row; otherwise the distance gets a bullet
            // and a km suffix, so 3.2 shows as " • 3.2km".
            helper.<LinearLayout>getView(R.id.locations_ll).setVisibility(View.VISIBLE);
            helper.setText(R.id.location_tv, item.getAddress());
            helper.setText(R.id.distance_tv, " • " + item.getDistance() + "km");
        } else {
            helper.<LinearLayout>getView(R.id.locations_ll).setVisibility(View.GONE);
        }
        /*
         * 转发
         * */
        if (item.getShareNumber() == 0) {
            // A zero count shows the action word instead of 0; comments and likes below follow the
            // same rule, so 7 shares show "7".
            helper.setText(R.id.tv_forward, "分享");
        } else {
            helper.setText(R.id.tv_forward, item.getShareNumber() + "");
        }
        /*
         *评论
         * */
        if (item.getComtentNumber() == 0) {
            helper.setText(R.id.tv_comment, "评论");
        } else {
            helper.setText(R.id.tv_comment, item.getComtentNumber() + "");
        }
        /*
         * 点赞数量
         * */
        if (item.getLikesNumber() == 0) {
            helper.setText(R.id.tv_like, "点赞");
        } else {
            helper.setText(R.id.tv_like, item.getLikesNumber() + "");
        }
        ImageView home_online = helper.getView(R.id.home_online);
        // Any nonzero online status shows the online dot; 0 hides it.
        if (item.getOnlineStatus() == 0) {
            home_online.setVisibility(View.GONE);
        } else {
            home_online.setVisibility(View.VISIBLE);
        }


        LinearLayout homeMans = helper.getView(R.id.home_mans);
        LinearLayout homeWomans = helper.getView(R.id.home_womans);
        LinearLayout home_agelayout = helper.getView(R.id.home_age_layout);
        TextView home_womans_age = helper.getView(R.id.home_womans_age);
        TextView home_mans_age = helper.getView(R.id.home_mans_age);
        int sex = item.getSex();
        // An age of 0 hides both gendered age texts up front; the branches below also handle it
        // case by case.
        if (item.getAge() == 0) {
            home_womans_age.setVisibility(View.GONE);
            home_mans_age.setVisibility(View.GONE);
        }
        // Sex 1 uses the male badge and 2 the female badge, each showing the age only when it is
        // nonzero. Any other value hides both and uses the neutral age layout, for example sex 0
        // with age 25 shows "25" in home_age.
        if (sex == 1) {
            homeMans.setVisibility(View.VISIBLE);
            homeWomans.setVisibility(View.GONE);
            home_agelayout.setVisibility(View.GONE);
            if (item.getAge() != 0) {
                home_mans_age.setVisibility(View.VISIBLE);
                helper.setText(R.id.home_mans_age, item.getAge() + "");
            } else {
                home_mans_age.setVisibility(View.GONE);
            }

        } else if (sex == 2) {
            homeWomans.setVisibility(View.VISIBLE);
            home_agelayout.setVisibility(View.GONE);
            homeMans.setVisibility(View.GONE);
            if (item.getAge() != 0) {
                home_womans_age.setVisibility(View.VISIBLE);
                helper.setText(R.id.home_womans_age, item.getAge() + "");
            } else {
                home_womans_age.setVisibility(View.GONE);
            }
        } else {
            // Neither gendered badge applies here, so the neutral layout alone carries the age.
            homeMans.setVisibility(View.GONE);
            homeWomans.setVisibility(View.GONE);
            if (item.getAge() == 0) {
                home_agelayout.setVisibility(View.GONE);
            } else {
                home_agelayout.setVisibility(View.VISIBLE);
                helper.setText(R.id.home_age, item.getAge() + "");
            }

        }
        /*
         * 评论图标的点击事件
         * */
        recommendcomment = helper.getView(R.id.recommend_comment);


        // This label shows the post time, and tapping it also opens the author's profile.
        userautograph = helper.getView(R.id.user_autograph);


        // createTime must match yyyy-MM-dd HH:mm:ss. When TimesUtils.timeUtile returns 正常, the
        // time is shown to the minute with the seconds dropped; otherwise the text it returns is
        // shown. A ParseException leaves the label's current text in place.
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.getCreateTime());
            if (TimesUtils.timeUtile(date).equals("正常")) {
                helper.setText(R.id.user_autograph, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
            } else {
                helper.setText(R.id.user_autograph, TimesUtils.timeUtile(date));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        /*
         * 头像点击进入用户主页
         * */
        userhead = helper.getView(R.id.user_head);


        String mimeType = null;
        // oss holds either one media URL or a comma-separated list of image URLs, and its type
        // decides which media layout shows.
        String s = item.getOss();

        // The type comes from the extension of the whole oss string; a null result hides both
        // media layouts.
        mimeType = getMimeType(s);

        // Both media containers are looked up on each bind so exactly one, or neither, is made
        // visible below.
        home_vido_followlayout = helper.getView(R.id.home_vido_followlayout);
        home_imag_followlayout = helper.getView(R.id.home_imag_followlayout);


        if (mimeType == null) {
            home_vido_followlayout.setVisibility(View.GONE);
            home_imag_followlayout.setVisibility(View.GONE);
        } else if (mimeType.equals("video/mp4")) {
            // Only an exact video/mp4 type selects the video layout; any other non-null type is
            // treated as images.
            home_vido_followlayout.setVisibility(View.VISIBLE);
            home_imag_followlayout.setVisibility(View.GONE);

            ImageView videoImg = helper.getView(R.id.videoimg);
            // The cover is loaded from the video URL itself through GlideUtil, with 20-pixel
            // corners and a fit-centre transform.
            GlideUtil.loadRoundPicture(item.getOss(), videoImg, 20, new FitCenter());


            // The player activity receives the URL under the key videoUrl.
            helper.getView(R.id.playerbutton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, SimplePlayerVideoPlayerActivity.class);
                    intent.putExtra("videoUrl", item.getOss());
                    mContext.startActivity(intent);
                }
            });

        } else {
            try {
                home_vido_followlayout.setVisibility(View.GONE);
                home_imag_followlayout.setVisibility(View.VISIBLE);
                ArrayList<String> strings1 = new ArrayList<>();
                ArrayList<String> strings2 = new ArrayList<>();

                // Arrays.asList returns a fixed-size list that still supports set, which is what
                // Collections.replaceAll uses to swap entries in place.
                List<String> strings3 = Arrays.asList(item.getOss().split(","));
                // violation is also a comma-separated list of blocked URLs; a null value skips the
                // replacement step.
                if (item.getViolation() != null){
                    List<String> strings4 = Arrays.asList(item.getViolation().split(","));

                    // 违规图片替换为占位图
                    for (int i = 0; i < strings3.size(); i++) {
                        // Each oss URL that matches a blocked URL has every copy replaced with the
                        // placeholder image, and the inner search stops. For example, oss a,b,a
                        // with violation a becomes P,b,P, and P then matches nothing on later
                        // passes.
                        String s3 = strings3.get(i);
                        for (int j = 0; j < strings4.size(); j++) {
                            if (s3.equals(strings4.get(j))) {
                                String s2 = strings4.get(j);
                                if (strings3.contains(s2)) {
                                    Collections.replaceAll(strings3, s2, "https://media.example/adminUrl/2021/01/07/c7a5917fb6f5449884f5f9f285f97c9b.png");
                                }
                                break;
                            }
                        }
                    }
                }
                // Builds two parallel lists: strings1 feeds the full-screen preview and strings2
                // the thumbnails. GIF URLs are kept as they are; other URLs gain an
                // image-processing query asking for a resized, watermarked copy, so x.jpg becomes
                // x.jpg followed by that query.
                for (int i = 0; i < strings3.size(); i++) {
                    if (strings3.get(i).endsWith(".gif")) {
                        strings1.add(strings3.get(i));
                    } else {
                        strings1.add(strings3.get(i) + "?x-oss-process=image/resize,w_1080,h_1920/watermark,image_cHVibGljL2xvZ28ucG5n");
                    }
                    // Thumbnails always use the unmodified URL, with any placeholder substitutions
                    // already applied.
                    strings2.add(strings3.get(i));
                }

                NineGridView ns = helper.getView(R.id.nineGrid);
                ImageView iv_Picture = helper.getView(R.id.iv_picture);

                // More than one image uses the nine-grid and exactly one uses the single rounded
                // picture; the view not chosen is hidden.
                if (strings1.size() > 0) {
                    if (strings1.size() > 1) {
                        ns.setVisibility(View.VISIBLE);
                        iv_Picture.setVisibility(View.GONE);
                        ns.setUrls(strings2);
                        ns.setCallback(new NineGridView.Callback() {

                            @Override
                            public void onClickPictureListener(int position, List<String> urls) {
                                // A copy of strings1 is handed over, so the preview opens the
                                // processed URLs starting at the tapped position.
                                ArrayList<String> strings = new ArrayList<>(strings1);

                                ImagePreview.getInstance().setContext(mContext).setIndex(position).setImageList(strings).setShowCloseButton(false).
                                        setEnableDragClose(true).setEnableUpDragClose(true).setDownIconResId(R.drawable.big_downlow).start();
                            }
                        });
                    } else {
                        iv_Picture.setVisibility(View.VISIBLE);
                        ns.setVisibility(View.GONE);
                        // The single picture uses 25-pixel corners; tapping it opens the preview
                        // at index 0 over the one-element processed list.
                        GlideUtil.loadRoundPicture(strings2.get(0), iv_Picture, 25, new FitCenter());
                        iv_Picture.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ArrayList<String> strings = new ArrayList<>(strings1);

                                ImagePreview.getInstance().setContext(mContext).setIndex(0).setImageList(strings).setShowCloseButton(false).
                                        setEnableDragClose(true).setEnableUpDragClose(true).setDownIconResId(R.drawable.big_downlow).start();

                            }
                        });
                    }
                }
            } catch (IOException e) {
                // Failures here are only printed, and the views keep whatever visibility was
                // already set above.
                e.printStackTrace();
            }
        }


        /*
         * 弹窗
         * */
        mMenuView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.recomment_follow_pop, null);
        // The more-menu layout is inflated again on each bind and its views are stored in fields.
        // The menu listener below configures and shows whatever those fields hold when it is
        // clicked.
        view1 = mMenuView.findViewById(R.id.view1);
        view2 = mMenuView.findViewById(R.id.view2);
        view3 = mMenuView.findViewById(R.id.view3);
        view4 = mMenuView.findViewById(R.id.view4);
        view5 = mMenuView.findViewById(R.id.view5);
        btn_take_photo = (TextView) mMenuView.findViewById(R.id.pop_collection);
        pop_collections = (TextView) mMenuView.findViewById(R.id.pop_collections);
        btn_pick_photo = (TextView) mMenuView.findViewById(R.id.pop_report);
        btn_cancel = (TextView) mMenuView.findViewById(R.id.pop_cancel);
        reLayout_one = mMenuView.findViewById(R.id.reLayout_one);
        reLayout_two = mMenuView.findViewById(R.id.reLayout_two);
        pop_uninterested = mMenuView.findViewById(R.id.pop_uninterested);
        pop_Poorcontent = mMenuView.findViewById(R.id.pop_Poorcontent);
        pop_shieldUser = mMenuView.findViewById(R.id.pop_shieldUser);
        pop_delels = mMenuView.findViewById(R.id.pop_delels);
        // Tapping the time opens the author's profile with the author id under focusUserIds, the
        // same as tapping the avatar below.
        userautograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                token = SpUtils.getString(mContext, "token");
                if (token.isEmpty()) {
                    Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                    mContext.startActivity(intent);
                    EventBus.getDefault().post("RewardShowImages03");
                } else {
                    long userId = item.getUserId();
                    Intent intent = new Intent(mContext, OthersHomeActivity.class);
                    intent.putExtra("focusUserIds", userId);
                    mContext.startActivity(intent);
                    EventBus.getDefault().post("RewardShowImages03");
                }


            }
        });

        // Same login check and profile launch as the time label, so both targets behave
        // identically.
        userhead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                token = SpUtils.getString(mContext, "token");
                if (token.isEmpty()) {
                    Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                    mContext.startActivity(intent);
                    EventBus.getDefault().post("RewardShowImages03");
                } else {
                    long userId = item.getUserId();
                    Intent intent = new Intent(mContext, OthersHomeActivity.class);
                    intent.putExtra("focusUserIds", userId);
                    mContext.startActivity(intent);
                    EventBus.getDefault().post("RewardShowImages03");
                }


            }
        });

        /**
         * 图标
         * */
        ImageView multipleChoice = helper.getView(R.id.multiple_choice);
        /**
         * 点赞图标
         * */
        ImageView imag_like = helper.getView(R.id.imag_like);
        ImageView imag_like_off = helper.getView(R.id.imag_like_off);

        // isLikes 1 means the current user already liked the post, so imag_like_off shows and
        // imag_like hides; any other value shows imag_like.
        if (item.getIsLikes() == 1) {
            isLike = false;
            imag_like.setVisibility(View.GONE);
            imag_like_off.setVisibility(View.VISIBLE);

        } else {
            isLike = true;
            imag_like.setVisibility(View.VISIBLE);
            imag_like_off.setVisibility(View.GONE);

        }


        // imag_like is visible only while the post is not liked, so this handler sends the like
        // request.
        imag_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                token = SpUtils.getString(mContext, "token");
                if (token.isEmpty()) {
                    Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                    mContext.startActivity(intent);
                    EventBus.getDefault().post("RewardShowImages03");
                } else {
                    id = item.getId();
                    // The request runs on an io thread and the reply is handled on the main
                    // thread, where views are touched. Failures reach an empty error consumer,
                    // leaving the row as it was.
                    RetrofitUtils.getIntance().create(ApiServer.class).getsaveLikes(id)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<ResponseBody>() {
                                @Override
                                public void accept(ResponseBody response) throws Exception {
                                    String string = response.string();

                                    JSONObject jsonObject = new JSONObject(string);
                                    // JSONObject.getString also returns numbers as text, so a
                                    // numeric 0 status matches "0". A missing status or msg key
                                    // throws, and RxJava then routes that throw to the error
                                    // consumer.
                                    String status = jsonObject.getString("status");
                                    String msg = jsonObject.getString("msg");
                                    if (status.equals("0")){
                                        // Bursts up to 100 thumb particles, each living 500 ms,
                                        // emitting 10 from the like icon at random angles.
                                        new ParticleSystem((Activity) mContext, 100, R.mipmap.icon_thumbs_img, 500)
                                                .setSpeedRange(0.1f, 0.25f)
                                                .setSpeedModuleAndAngleRange(0.1f, 0.2f, 0, 360)
                                                .setSpeedByComponentsRange(-0.1f, 0.1f, -0.1f, 0.02f)
                                                .setAcceleration(0.0f, 360)
                                                .setFadeOut(500)
                                                .oneShot(imag_like, 10);
                                        isLike = false;
                                        imag_like.setVisibility(View.GONE);
                                        imag_like_off.setVisibility(View.VISIBLE);
                                        // The new count and flag are written to the row's item, so
                                        // a rebind shows them. With isLikes 0 and 5 likes, liking
                                        // shows 6, and unliking afterwards shows 5 again.
                                        if (item.getIsLikes() == 0) {
                                            int i = item.getLikesNumber();
                                            helper.setText(R.id.tv_like, (i + 1) + "");
                                            item.setLikesNumber(item.getLikesNumber() + 1);
                                        } else {
                                            // When isLikes was already 1, the count is redrawn
                                            // unchanged, with 0 shown as the action word.
                                            if (item.getLikesNumber() == 0) {
                                                helper.setText(R.id.tv_like, "点赞");
                                            } else {
                                                helper.setText(R.id.tv_like, item.getLikesNumber() + "");
                                            }

                                        }
                                        // Written last so that the isLikes check above sees the
                                        // state from before this tap.
                                        item.setIsLikes(1);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable e) throws Exception {

                                }
                            });
                }
            }
        });
        // imag_like_off is visible only while the post is liked, so this handler removes the like.
        imag_like_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                token = SpUtils.getString(mContext, "token");
                if (token.isEmpty()) {

                    Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                    mContext.startActivity(intent);
                    EventBus.getDefault().post("RewardShowImages03");
                } else {
                    id = item.getId();

                    // Same threading and empty error handling as the like request above.
                    RetrofitUtils.getIntance().create(ApiServer.class).getdelLikes(id)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<ResponseBody>() {
                                @Override
                                public void accept(ResponseBody response) throws Exception {
                                    String string = response.string();

                                    JSONObject jsonObject = new JSONObject(string);
                                    String status = jsonObject.getString("status");
                                    String msg = jsonObject.getString("msg");


                                    if (status.equals("0")){
                                        isLike = true;
                                        imag_like.setVisibility(View.VISIBLE);
                                        imag_like_off.setVisibility(View.GONE);
                                        // Only a previous isLikes of 1 decrements: 1 like becomes
                                        // 0 and shows the action word, and 3 becomes 2.
                                        if (item.getIsLikes() == 1) {
                                            int i = item.getLikesNumber();
                                            if ((i - 1) == 0) {
                                                helper.setText(R.id.tv_like, "点赞");
                                            } else {
                                                helper.setText(R.id.tv_like, (i - 1) + "");
                                            }

                                            // The bean keeps the decremented count so that a later
                                            // rebind shows the same number.
                                            item.setLikesNumber(item.getLikesNumber() - 1);
                                        } else {
                                            if (item.getLikesNumber() == 0) {
                                                helper.setText(R.id.tv_like, "点赞");
                                            } else {
                                                helper.setText(R.id.tv_like, item.getLikesNumber() + "");
                                            }
                                        }
                                        // Cleared after the count update so that the check above
                                        // saw the earlier state.
                                        item.setIsLikes(0);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable e) throws Exception {

                                }
                            });
                }
            }
        });

        // Handles taps on the whole like area. The branches below mirror the imag_like and
        // imag_like_off handlers, passing item.getId() directly instead of storing it in id.
        helper.getView(R.id.recommend_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 以本条目的点赞图标状态判断是否已点赞
                if (imag_like.getVisibility() == View.VISIBLE) {
                    token = SpUtils.getString(mContext, "token");
                    if (token.isEmpty()) {

                        Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                        mContext.startActivity(intent);
                        EventBus.getDefault().post("RewardShowImages03");
                    } else {
                        RetrofitUtils.getIntance().create(ApiServer.class).getsaveLikes(item.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody response) throws Exception {
                                        String string = response.string();

                                        JSONObject jsonObject = new JSONObject(string);
                                        String status = jsonObject.getString("status");
                                        String msg = jsonObject.getString("msg");
                                        if (status.equals("0")){
                                            // Same particle burst as the icon handler, emitted
                                            // from imag_like even though the tap landed on the
                                            // surrounding area.
                                            new ParticleSystem((Activity) mContext, 100, R.mipmap.icon_thumbs_img, 500)
                                                    .setSpeedRange(0.1f, 0.25f)
                                                    .setSpeedModuleAndAngleRange(0.1f, 0.2f, 0, 360)
                                                    .setSpeedByComponentsRange(-0.1f, 0.1f, -0.1f, 0.02f)
                                                    .setAcceleration(0.0f, 360)
                                                    .setFadeOut(500)
                                                    .oneShot(imag_like, 10);
                                            isLike = false;
                                            imag_like.setVisibility(View.GONE);
                                            imag_like_off.setVisibility(View.VISIBLE);
                                            // Same counting rule as the icon handler: the count
                                            // goes up only if the bean was not already marked
                                            // liked.
                                            if (item.getIsLikes() == 0) {
                                                int i = item.getLikesNumber();
                                                helper.setText(R.id.tv_like, (i + 1) + "");
                                                item.setLikesNumber(item.getLikesNumber() + 1);
                                            } else {
                                                if (item.getLikesNumber() == 0) {
                                                    helper.setText(R.id.tv_like, "点赞");
                                                } else {
                                                    helper.setText(R.id.tv_like, item.getLikesNumber() + "");
                                                }

                                            }
                                            item.setIsLikes(1);
                                        }

                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable e) throws Exception {

                                    }
                                });
                    }

                } else {
                    token = SpUtils.getString(mContext, "token");
                    if (token.isEmpty()) {

                        Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                        mContext.startActivity(intent);
                        EventBus.getDefault().post("RewardShowImages03");
                    } else {


                        // Removal path, taken when imag_like is hidden, which is the liked state.
                        RetrofitUtils.getIntance().create(ApiServer.class).getdelLikes(item.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody response) throws Exception {
                                        String string = response.string();

                                        JSONObject jsonObject = new JSONObject(string);
                                        String status = jsonObject.getString("status");
                                        String msg = jsonObject.getString("msg");


                                        if (status.equals("0")){
                                            isLike = true;
                                            imag_like.setVisibility(View.VISIBLE);
                                            imag_like_off.setVisibility(View.GONE);
                                            // Decrements only when the bean was marked liked; 2
                                            // likes then show 1.
                                            if (item.getIsLikes() == 1) {
                                                int i = item.getLikesNumber();
                                                if ((i - 1) == 0) {
                                                    helper.setText(R.id.tv_like, "点赞");
                                                } else {
                                                    helper.setText(R.id.tv_like, (i - 1) + "");
                                                }

                                                item.setLikesNumber(item.getLikesNumber() - 1);
                                            } else {
                                                if (item.getLikesNumber() == 0) {
                                                    helper.setText(R.id.tv_like, "点赞");
                                                } else {
                                                    helper.setText(R.id.tv_like, item.getLikesNumber() + "");

                                                }
                                            }
                                            item.setIsLikes(0);
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable e) throws Exception {

                                    }
                                });
                    }

                }
            }
        });


         /*
         * 更多操作弹窗
         * */
        multipleChoice.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The stored userId is compared as text with the author id. On the user's own
                // post, report, hide-user, not-interested and their dividers hide and delete
                // shows; on anyone else's post it is the reverse.
                if (String.valueOf(item.getUserId()).equals(SpUtils.getString(mContext, "userId"))) {
                    btn_pick_photo.setVisibility(View.GONE);
                    pop_shieldUser.setVisibility(View.GONE);
                    pop_uninterested.setVisibility(View.GONE);
                    pop_delels.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    view4.setVisibility(View.GONE);
                } else {
                    view1.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.VISIBLE);
                    view4.setVisibility(View.VISIBLE);
                    btn_pick_photo.setVisibility(View.VISIBLE);
                    pop_shieldUser.setVisibility(View.VISIBLE);
                    pop_uninterested.setVisibility(View.VISIBLE);
                    pop_delels.setVisibility(View.GONE);
                }
                // Reset on every open: the first section shows, the second hides, and the
                // hide-user label gets its default text back.
                reLayout_one.setVisibility(View.VISIBLE);
                reLayout_two.setVisibility(View.GONE);
                pop_shieldUser.setText("不看此用户");
                // Checked after the menu views are configured; a logged-out tap opens login and no
                // menu appears.
                token = SpUtils.getString(mContext, "token");
                if (token.isEmpty()) {
                    Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                    mContext.startActivity(intent);
                    EventBus.getDefault().post("RewardShowImages03");
                } else {
                    // A new window is created per open, and the button listeners below are
                    // replaced each time, so every button acts on this row's item.
                    collectionPopupWindow = new PopupWindow(mContext);
                    // isCollect 0 shows the collect button; any other value shows the uncollect
                    // button.
                    if (item.getIsCollect() == 0) {
                        btn_take_photo.setVisibility(View.VISIBLE);
                        pop_collections.setVisibility(View.GONE);
                    } else {
                        btn_take_photo.setVisibility(View.GONE);
                        pop_collections.setVisibility(View.VISIBLE);
                    }
                    // Cancel only closes the window; the dismiss listener restores the dimmed
                    // background.
                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            collectionPopupWindow.dismiss();
                        }
                    });
                    btn_take_photo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends the post id as a JSON body built with Gson from a bean with
                            // its dynamic id set. The window is dismissed before the request. On
                            // status 0 the buttons swap and isCollect becomes 1, so the next open
                            // shows uncollect.
                            Gson gson = new Gson();
                            MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                            myFavoriteBean.setDynamic_id(String.valueOf(item.getId()));
                            String stringBean = gson.toJson(myFavoriteBean);
                            RequestBody beanJson = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), stringBean);
                            collectionPopupWindow.dismiss();
                            RetrofitUtils.getIntance().create(ApiServer.class).collectMyFavorite(beanJson)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<ResponseBody>() {
                                        @Override
                                        public void accept(ResponseBody response) throws Exception {
                                            String string = response.string();
                                            JSONObject jsonObject = new JSONObject(string);
                                            String status = jsonObject.getString("status");
                                            if (status.equals("0")) {
                                                String data = jsonObject.getString("data");
                                                btn_take_photo.setVisibility(View.GONE);
                                                pop_collections.setVisibility(View.VISIBLE);
                                                item.setIsCollect(1);
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable e) throws Exception {

                                        }
                                    });
                        }
                    });

                    // Mirror of collecting through cancelCollection: on status 0 the buttons swap
                    // back and isCollect returns to 0.
                    pop_collections.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Gson gson = new Gson();
                            MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                            myFavoriteBean.setDynamic_id(String.valueOf(item.getId()));
                            String stringBean = gson.toJson(myFavoriteBean);
                            RequestBody beanJson = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), stringBean);
                            collectionPopupWindow.dismiss();
                            RetrofitUtils.getIntance().create(ApiServer.class).cancelCollection(beanJson)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<ResponseBody>() {
                                        @Override
                                        public void accept(ResponseBody response) throws Exception {
                                            String string = response.string();
                                            JSONObject jsonObject = new JSONObject(string);
                                            String status = jsonObject.getString("status");
                                            if (status.equals("0")) {
                                                String data = jsonObject.getString("data");
                                                btn_take_photo.setVisibility(View.VISIBLE);
                                                pop_collections.setVisibility(View.GONE);
                                                item.setIsCollect(0);
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable e) throws Exception {

                                        }
                                    });
                        }
                    });
                    // The report screen receives the type label, nickname, author id, post id and
                    // post text; the EventBus string is posted after the window closes.
                    btn_pick_photo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, ReportActivit.class);
                            intent.putExtra("other", "动态");
                            intent.putExtra("nickName", item.getNickName());
                            intent.putExtra("nickId", item.getUserId());
                            intent.putExtra("ids", item.getId());
                            intent.putExtra("introduce", item.getIntroduce());
                            mContext.startActivity(intent);
                            collectionPopupWindow.dismiss();
                            EventBus.getDefault().post("RewardShowImages03");
                        }
                    });

                    // Marks the post as not of interest by sending its dynamicId to
                    // dislikedynamics. The reply is parsed into BlackListOutBean; on status 0 the
                    // host refresh callback runs and the server msg is toasted. The window closes
                    // right away, before the reply arrives.
                    pop_uninterested.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Gson gson = new Gson();
                            MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                            myFavoriteBean.setDynamicId(item.getId());
                            String stringBean = gson.toJson(myFavoriteBean);
                            RequestBody beanJson = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), stringBean);
                            RetrofitUtils.getIntance().create(ApiServer.class).dislikedynamics(beanJson)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<ResponseBody>() {
                                        @Override
                                        public void accept(ResponseBody response) throws Exception {
                                            String string = response.string();
                                            BlackListOutBean blackListOutBean = new Gson().fromJson(string, BlackListOutBean.class);
                                            if (blackListOutBean.getStatus() == 0) {
                                                onReCommendsItemClickLinsenter.onReCommendsCallBack();
                                                ToastUtil.showShort(mContext, blackListOutBean.getMsg());
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable e) throws Exception {

                                        }
                                    });
                            collectionPopupWindow.dismiss();
                        }
                    });
                    // The low-quality-content entry sends the same dislikedynamics request as
                    // not-interested and handles the reply the same way.
                    pop_Poorcontent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Gson gson = new Gson();
                            MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                            myFavoriteBean.setDynamicId(item.getId());
                            String stringBean = gson.toJson(myFavoriteBean);
                            RequestBody beanJson = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), stringBean);
                            RetrofitUtils.getIntance().create(ApiServer.class).dislikedynamics(beanJson)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<ResponseBody>() {
                                        @Override
                                        public void accept(ResponseBody response) throws Exception {
                                            String string = response.string();
                                            BlackListOutBean blackListOutBean = new Gson().fromJson(string, BlackListOutBean.class);
                                            if (blackListOutBean.getStatus() == 0) {
                                                onReCommendsItemClickLinsenter.onReCommendsCallBack();
                                                ToastUtil.showShort(mContext, blackListOutBean.getMsg());
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable e) throws Exception {

                                        }
                                    });
                            collectionPopupWindow.dismiss();
                        }
                    });

                    // Hides the author by sending the author's user id as dislikeId to
                    // dislikeuser, then refreshes and toasts on status 0.
                    pop_shieldUser.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Gson gson = new Gson();
                            MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                            myFavoriteBean.setDislikeId(item.getUserId());
                            String stringBean = gson.toJson(myFavoriteBean);
                            RequestBody beanJson = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), stringBean);
                            RetrofitUtils.getIntance().create(ApiServer.class).dislikeuser(beanJson)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<ResponseBody>() {
                                        @Override
                                        public void accept(ResponseBody response) throws Exception {
                                            String string = response.string();
                                            BlackListOutBean blackListOutBean = new Gson().fromJson(string, BlackListOutBean.class);
                                            if (blackListOutBean.getStatus() == 0) {
                                                onReCommendsItemClickLinsenter.onReCommendsCallBack();
                                                ToastUtil.showShort(mContext, blackListOutBean.getMsg());
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable e) throws Exception {

                                        }
                                    });
                            collectionPopupWindow.dismiss();
                        }
                    });
                    //自定义弹窗的删除动态的点击事件
                    pop_delels.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deletion needs confirmation in BaseDialog, and only the OK path
                            // calls deleteMyDynamics, whose reply arrives already parsed as
                            // AddFollowBean. On status 0 the list refresh callback runs, the msg
                            // is toasted and the menu closes; errors are only printed.
                            new BaseDialog(mContext, "删除动态", "您确定删除动态吗？", "确定", "取消",
                                    new BaseDialog.OnOkClickListener() {
                                        @Override
                                        public void onOkClick() {
                                            RetrofitUtils.getIntance().create(ApiServer.class).deleteMyDynamics(item.getId())
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new Consumer<AddFollowBean>() {
                                                        @Override
                                                        public void accept(AddFollowBean addCommentBean) throws Exception {
                                                            try {

                                                                if (addCommentBean.getStatus() == 0) {
                                                                    onReCommendsItemClickLinsenter.onReCommendsCallBack();
                                                                    ToastUtil.showShort(mContext, "" + addCommentBean.getMsg());
                                                                    collectionPopupWindow.dismiss();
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
                                                    });

                                        }
                                    }, null).show();

                        }
                    });
                    // Dims the host window to half alpha while the menu is shown; the dismiss
                    // listener restores full alpha.
                    darkenBackground(0.5f);
                    collectionPopupWindow.setOutsideTouchable(true);
                    // mMenuView添加OnTouchListener监听判断获取触屏位置，如果在选择框外面则销毁弹出框
                    mMenuView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // height is the top of pop_layout inside the full-screen menu. A
                            // release above it, for example at y 300 with a top of 900, counts as
                            // a tap on the dimmed area and dismisses. Returning true consumes
                            // every touch on the root view.
                            int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                            int y = (int) event.getY();
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                if (y < height) {
                                    collectionPopupWindow.dismiss();
                                }
                            }
                            return true;
                        }
                    });
                    //设置SelectPicPopupWindow弹出窗体的布局
                    collectionPopupWindow.setContentView(mMenuView);
                    // With clipping off and a MATCH_PARENT size, the window covers the whole
                    // screen, so the area above pop_layout receives touches.
                    collectionPopupWindow.setClippingEnabled(false);
                    collectionPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    //设置SelectPicPopupWindow弹出窗体的高
                    collectionPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    //设置SelectPicPopupWindow弹出窗体的宽
                    collectionPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    //设置SelectPicPopupWindow弹出窗体可点击
                    collectionPopupWindow.setFocusable(true);
                    //设置透明背景
                    collectionPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.transparent));
                    //设置popwindow的消失监听事件
                    collectionPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        // Restores full alpha whenever the menu closes, whether by a button, an
                        // outside touch or the back key of the focusable window.
                        @Override
                        public void onDismiss() {
                            //    设置背景颜色变化为原来的100%不透明
                            darkenBackground(1f);
                        }
                    });
                    //设置SelectPicPopupWindow弹出窗体动画效果
                    collectionPopupWindow.setAnimationStyle(R.style.take_photo_anim);
                    //设置SelectPicPopupWindow弹出窗体显示的位置
                    collectionPopupWindow.showAtLocation((View) ((Activity) mContext).findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        });
            /*
             *转发
             * */

        helper.getView(R.id.recommend_forward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The token is read fresh, so a login completed elsewhere takes effect without a
                // rebind.
                token = SpUtils.getString(mContext, "token");
                if (token.isEmpty()) {
                    Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                    mContext.startActivity(intent);
                    EventBus.getDefault().post("RewardShowImages03");
                } else {
                    // Opens the share sheet with the post text, an empty second argument, the post
                    // id as text, the raw media string, the violation list, nickname, first avatar
                    // URL, sex and age. It is anchored at the activity's rl_parent view, which
                    // must exist in the host layout.
                    sharePopwindow = new SharePopwindow((Activity) mContext, item.getIntroduce(), "", item.getId() + "", s, item.getViolation(), item.getNickName(), strings.get(0), item.getSex(), item.getAge());

                    sharePopwindow.showAtLocation((View) ((Activity) mContext).findViewById(R.id.rl_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                    p++;

                }
            }
        });

        // Tapping anywhere else on the row opens the post details with dynamicsId; the comment
        // button below also sets isComments.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                boolean token1 = SpUtils.getString(mContext, "token").isEmpty();
                if (token1) {
                    mContext.startActivity(new Intent(mContext, PhoneLoginActivity.class));
                    EventBus.getDefault().post("RewardShowImages03");
                } else {
                    Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                    intent.putExtra("dynamicsId", item.getId());
                    mContext.startActivity(intent);
                    EventBus.getDefault().post("RewardShowImages03");
                }


            }
        });

        // Same as the row tap, plus isComments set to the string "true" for the details screen.
        recommendcomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean token1 = SpUtils.getString(mContext, "token").isEmpty();

                if (token1) {

                    mContext.startActivity(new Intent(mContext, PhoneLoginActivity.class));
                    EventBus.getDefault().post("RewardShowImages03");

                } else {
                    Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                    intent.putExtra("dynamicsId", item.getId());
                    intent.putExtra("isComments", "true");
                    mContext.startActivity(intent);
                    EventBus.getDefault().post("RewardShowImages03");
                }

            }
        });
        helper.getView(R.id.locations_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SpUtils.getString(mContext, "token").isEmpty()) {
                    Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                    mContext.startActivity(intent);
                    EventBus.getDefault().post("RewardShowImages03");
                } else {
                    // The location screen receives the address, latitude and longitude, each
                    // converted with String.valueOf.
                    Intent intent = new Intent(mContext, NearbyNewsActivity.class);
                    intent.putExtra("nearAdress", String.valueOf(item.getAddress()));
                    intent.putExtra("nearLat", String.valueOf(item.getLat()));
                    intent.putExtra("nearLng", String.valueOf(item.getLng()));

                    mContext.startActivity(intent);
                    EventBus.getDefault().post("RewardShowImages03");
                }
            }
        });
    }


    /**
     * Sets the host window alpha, 0.5 while the menu is open and 1 afterwards, adding
     * FLAG_DIM_BEHIND before applying. content must be the Activity that shows the list.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = content.getWindow().getAttributes();
        lp.alpha = bgcolor;
        content.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        content.getWindow().setAttributes(lp);
    }

    /**
     * Row ids equal their positions, so an item's id changes when rows are inserted or removed
     * above it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Clears any Glide request tied to the nine-grid view when a holder is recycled; rows whose
     * layout lacks that view get null and are skipped.
     */
    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        NineGridView imageView = (NineGridView) holder.getView(R.id.nineGrid);
        if (imageView != null) {
            Glide.with(mContext).clear(imageView);
        }
    }

    /**
     * 获取类型
     *
     * @param url 文件地址
     * @return 类型
     */
    public static String getMimeType(String url) {
        String type = null;

        // Looks up the type from the URL's extension through MimeTypeMap, so .../clip.mp4 gives
        // video/mp4 and .../a.jpg gives image/jpeg. An extension the map does not know leaves type
        // null.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        return type;
    }

}
