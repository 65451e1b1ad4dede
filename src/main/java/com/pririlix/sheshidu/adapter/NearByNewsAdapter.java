/*
 * Binds one row of a nearby-posts feed and wires its taps. For each row it shows the author, topic
 * tags, online dot, sex and age badge, post time, location and counts, then a video cover, one
 * image or a grid of images. Listeners hold on to both the item and the holder, so later network
 * responses update that same row and write like and collect state back into the item, and a rebind
 * then shows the new state. The "more" menu is inflated on each bind into shared fields and opened
 * as a full-screen PopupWindow anchored to the host activity's refreshs view, with the window
 * alpha lowered while it is open. A delete that succeeds reports the row position through the
 * listener given to setmOnItemClickListener.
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
import com.pririlix.sheshidu.Utils.TimesUtil;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.gsyvideoplayer.SimplePlayerVideoPlayerActivity;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.activity.DynamicByTopicActivity;
import com.pririlix.sheshidu.activity.DynamicDetailsActivity;
import com.pririlix.sheshidu.activity.NearbyNewsActivity;
import com.pririlix.sheshidu.activity.OthersHomeActivity;
import com.pririlix.sheshidu.activity.ReportActivit;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.AddFollowBean;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.MyFavoriteBean;
import com.pririlix.sheshidu.bean.NearByNewBean;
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
 * Rows are NearByNewBean.DataBean.RowsBean items. Most view fields below are reassigned on every
 * convert call, so they point at views of the most recently bound row or menu, not at any fixed
 * row.
 */
public class NearByNewsAdapter extends BaseQuickAdapter<NearByNewBean.DataBean.RowsBean, BaseViewHolder> {
    /**
     * Post id of the latest like or unlike request. It is written just before each request is
     * built.
     */
    private long id;
    /**
     * Set true when a row shows the unliked icon and false when it shows the liked one, both at
     * bind time and after a successful toggle.
     */
    private boolean isLike;
    /**
     * A new share popup is built each time the forward area is tapped.
     */
    private SharePopwindow sharePopwindow;
    private ExpandTextView article;
    /**
     * A new window is created each time the "more" button is tapped. The menu handlers dismiss
     * through this field, so they act on the window opened last.
     */
    PopupWindow collectionPopupWindow;
    /**
     * Root of the "more" menu layout. It is inflated again on each bind, and every menu view field
     * below is looked up from it.
     */
    private View mMenuView;
    /**
     * btn_take_photo is the entry that collects a post, pop_collections the entry that removes it
     * from the collection, btn_pick_photo opens the report screen, and btn_cancel only closes the
     * menu.
     */
    private TextView btn_take_photo, btn_pick_photo, btn_cancel, pop_collections;
    private LinearLayout reLayout_one, reLayout_two, recommendcomment;
    /**
     * pop_uninterested and pop_Poorcontent both send the post id to dislikedynamics,
     * pop_shieldUser sends the author id to dislikeuser, and pop_delels deletes the user's own
     * post.
     */
    private TextView pop_uninterested, pop_Poorcontent, pop_shieldUser, pop_delels;
    /**
     * view1, view2 and view4 are shown or hidden together with the entries that apply only to
     * other users' posts.
     */
    private View view1, view2, view3, view4, view5;
    private TextView userautograph;
    private ImageView userhead;
    private RelativeLayout home_vido_followlayout, home_imag_followlayout;
    /**
     * Topic tag container and its adapter. A new adapter is made on every bind, so a recycled row
     * never keeps the previous row's tags.
     */
    private TagFlowLayout fl_tfl;
    private TagAdapter mRecordsAdapter;
    /**
     * Corner radius of 15 px for the rounded transformation used by options.
     */
    RoundedCorners roundedCorners = new RoundedCorners(15);
    RequestOptions options = new RequestOptions().centerCrop().error(R.mipmap.imag_icon_square)
            .transform(roundedCorners);
    /**
     * Used only by darkenBackground to change the window alpha. Elsewhere mContext is cast to
     * Activity, so the adapter must be built with an Activity context.
     */
    private Activity activity;


    /**
     * layoutResId is the row layout. It must contain every view id that convert looks up, or
     * getView returns null for the missing ones.
     */
    public NearByNewsAdapter(Activity activity, int layoutResId) {
        super(layoutResId);
        this.activity = activity;
    }


    /**
     * Called for each row bind. It first resets every view whose state depends on the item, so a
     * recycled row shows nothing from its old item, and then sets the click listeners. Those
     * listeners capture item and helper for the network callbacks that come later.
     */
    @Override
    protected void convert(BaseViewHolder helper, NearByNewBean.DataBean.RowsBean item) {

        // The colorful name applies only to members with both a color and an end time, and only
        // while dateCompares returns false. Every other case sets black so recycled rows don't
        // keep a previous colour, also when the color string fails to parse.
        if (item.getIsMember() == 1) { //是会员
            if (item.getColorfulName() != null && item.getEndTime() != null) { //彩色钻石字体颜色不为空
                try {
                    boolean compareTime = DueDateTime.dateCompares(item.getEndTime());
                    if (!compareTime) {
                        ((TextView) helper.getView(R.id.user_name)).setTextColor(Color.parseColor(item.getColorfulName()));
                    } else {
                        ((TextView) helper.getView(R.id.user_name)).setTextColor(Color.parseColor("#000000"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ((TextView) helper.getView(R.id.user_name)).setTextColor(Color.parseColor("#000000"));
                }
            } else {
                ((TextView) helper.getView(R.id.user_name)).setTextColor(Color.parseColor("#000000"));
            }
        } else {
            ((TextView) helper.getView(R.id.user_name)).setTextColor(Color.parseColor("#000000"));
        }

        //话题
        fl_tfl = helper.getView(R.id.fl_tfl);
        // topic must be non-null. An empty string hides the tag row. Otherwise it is split on
        // commas into one tag per piece, for example "travel,food" gives "#travel" and "#food".
        // Trailing empty pieces are dropped by split, but a middle one, as in "a,,b", gives a bare
        // "#" tag.
        String topic = item.getTopic();
        if (!topic.isEmpty()) {
            fl_tfl.setVisibility(View.VISIBLE);
            // The same list is captured by the click listener, so a tag's position maps straight
            // back to its topic name, which is passed on without the "#".
            List<String> topicList = Arrays.asList(topic.split(","));
            mRecordsAdapter = new TagAdapter<String>(topicList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    //将话题标签显示为TextView
                    TextView tv = (TextView) LayoutInflater.from(NearByNewsAdapter.this.mContext).inflate(R.layout.iteam_topices, fl_tfl, false);
                    tv.setText("#" + s);
                    return tv;
                }
            };
            fl_tfl.setAdapter(mRecordsAdapter);

            fl_tfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public void onTagClick(View view, int position, FlowLayout parent) {

                    // Opens the posts for the tapped topic. Like the other navigation taps, it
                    // also posts the "RewardShowImages03" string on the default EventBus.
                    Intent intent = new Intent(mContext, DynamicByTopicActivity.class);
                    intent.putExtra("topicnames", topicList.get(position));
                    mContext.startActivity(intent);
                    EventBus.getDefault().post("RewardShowImages03");
                }
            });


        } else {      //这里是没有话题的时候的处理
            fl_tfl.setVisibility(View.GONE);
        }

        //是否开启在线
        ImageView home_online = helper.getView(R.id.home_online);
        CircleImageView circleImageView = helper.getView(R.id.user_head);
        int online = item.getOnlineStatus();
        // Only 0 hides the online marker. Any other status value shows it.
        if (online == 0) {
            home_online.setVisibility(View.GONE);
        } else {
            home_online.setVisibility(View.VISIBLE);
        }

        //头像
        List<String> avatarUrlList = Arrays.asList(item.getAvatarUrl().split(","));
        // The placeholder and the error image are the same default icon, so a failed load looks
        // the same as one still in progress.
        Glide.with(mContext).load(avatarUrlList.get(0)).placeholder(R.mipmap.icon_default_imag).dontAnimate().error(R.mipmap.icon_default_imag).into(circleImageView);

        //用户昵称
        helper.setText(R.id.user_name, item.getNickName());
        //内容
        article = helper.getView(R.id.article);
        article.setText(item.getIntroduce());
        //评论
        if (item.getComtentNumber() > 0) {
            helper.setText(R.id.tv_comment, item.getComtentNumber() + "");
        } else {
            helper.setText(R.id.tv_comment, "评论");
        }
        //点赞
        if (item.getLikesNumber() > 0) {
            helper.setText(R.id.tv_like, item.getLikesNumber() + "");
        } else {
            helper.setText(R.id.tv_like, "点赞");
        }

        if (item.getShareNumber() > 0) {

            helper.setText(R.id.tv_forward, item.getShareNumber() + "");
        } else {
            helper.setText(R.id.tv_forward, "分享");
        }
        //地址
        if (item.getAddress() != null) {
            helper.getView(R.id.locations_ll).setVisibility(View.VISIBLE);
            helper.setText(R.id.location_tv, item.getAddress());
            helper.setText(R.id.distance_tv, " • " + item.getDistance() + "km");
        } else {
            helper.getView(R.id.locations_ll).setVisibility(View.GONE);
        }


        LinearLayout mans_sex = helper.getView(R.id.usersex_mans);
        LinearLayout womans_sex = helper.getView(R.id.usersex_womans);
        LinearLayout age_bg = helper.getView(R.id.usersex_age_layout);
        TextView womansex_imag = helper.getView(R.id.usersex_womans_age);
        TextView mansex_imag = helper.getView(R.id.usersex_mans_age);
        int sex = item.getSex();
        int age = item.getAge();
        // Age 0 hides both age labels before the sex check. The branches below then choose one
        // badge. Each branch sets all three containers so a recycled row keeps no old badge.
        if (age == 0) {
            womansex_imag.setVisibility(View.GONE);
            mansex_imag.setVisibility(View.GONE);
        }
        // Sex 1 shows the men's badge, sex 2 the women's badge, and any other value shows only the
        // neutral age badge. For example sex 0 with age 25 hides both sex badges and shows "25" in
        // usersex_age.
        if (sex == 1) {
            mans_sex.setVisibility(View.VISIBLE);
            womans_sex.setVisibility(View.GONE);
            age_bg.setVisibility(View.GONE);
            if (age != 0) {
                mansex_imag.setVisibility(View.VISIBLE);
                helper.setText(R.id.usersex_mans_age, age + "");
            } else {
                mansex_imag.setVisibility(View.GONE);
            }
        } else if (sex == 2) {
            womans_sex.setVisibility(View.VISIBLE);
            age_bg.setVisibility(View.GONE);
            mans_sex.setVisibility(View.GONE);
            if (age != 0) {
                womansex_imag.setVisibility(View.VISIBLE);
                helper.setText(R.id.usersex_womans_age, age + "");
            } else {
                womansex_imag.setVisibility(View.GONE);
            }

        } else {
            mans_sex.setVisibility(View.GONE);
            womans_sex.setVisibility(View.GONE);
            if (age == 0) {
                age_bg.setVisibility(View.GONE);
            } else {
                age_bg.setVisibility(View.VISIBLE);
                helper.setText(R.id.usersex_age, age + "");
            }
        }
        //时间
        try {
            // createTime must match "yyyy-MM-dd HH:mm:ss". This is the android.icu formatter,
            // which needs API level 24 or higher. On ParseException the time view is left as it
            // was.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.getCreateTime());
            // TimesUtil turns the date into relative text, and "发布" is appended to it.
            helper.setText(R.id.user_autograph, TimesUtil.getTimeFormatText(date) + "发布");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // These three are kept in fields only so the listeners set further down can reach them.
        recommendcomment = helper.getView(R.id.recommend_comment);
        userautograph = helper.getView(R.id.user_autograph);
        userhead = helper.getView(R.id.user_head);

        // oss holds either one video URL or a comma-separated list of image URLs. The MIME type of
        // its extension decides which layout is used.
        String videourl = item.getOss();


        String mediaType = getMimeType(videourl);

        home_vido_followlayout = helper.getView(R.id.home_vido_followlayout);
        home_imag_followlayout = helper.getView(R.id.home_imag_followlayout);
        // 视频
        if (mediaType == null) {
            home_vido_followlayout.setVisibility(View.GONE);
            home_imag_followlayout.setVisibility(View.GONE);
        } else if (mediaType.equals("video/mp4")) {
            home_vido_followlayout.setVisibility(View.VISIBLE);
            home_imag_followlayout.setVisibility(View.GONE);
            // img
            ImageView videoimg = helper.getView(R.id.videoimg);
            // The cover is loaded from the video URL itself, with a corner radius of 20.
            GlideUtil.loadRoundPicture(item.getOss(), videoimg, 20, new FitCenter());
            helper.getView(R.id.playerbutton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SimplePlayerVideoPlayerActivity.class);
                    // The player screen receives the same URL under "videoUrl".
                    intent.putExtra("videoUrl", item.getOss());
                    mContext.startActivity(intent);
                    EventBus.getDefault().post("RewardShowImages03");
                }
            });
        } else {
            try {
                home_vido_followlayout.setVisibility(View.GONE);
                home_imag_followlayout.setVisibility(View.VISIBLE);
                // Two lists are built in the same loop so their indexes line up. newOssImglist
                // holds the URLs used in the full-screen preview, and imageUrls holds the plain
                // URLs used for the thumbnails.
                final List<String> newOssImglist = new ArrayList<>();
                final List<String> imageUrls = new ArrayList<>();
                List<String> ossImgList = Arrays.asList(item.getOss().split(","));
                // violation lists the flagged image URLs, separated by commas. Each flagged URL
                // found in the post's list is swapped for a fixed placeholder image before
                // display. For example oss "a,b,c" with violation "b" becomes a, placeholder, c.
                if (item.getViolation() != null) {
                    List<String> ossWrongImagList = Arrays.asList(item.getViolation().split(","));
                    for (int i = 0; i < ossImgList.size(); i++) {
                        String ccImg = ossImgList.get(i);
                        for (int k = 0; k < ossWrongImagList.size(); k++) {
                            String wrong = ossWrongImagList.get(k);
                            if (ccImg.equals(wrong)) { //替换图片
                                String s = ossWrongImagList.get(k);
                                if (ossImgList.contains(s)) {
                                    // Arrays.asList supports set, so replaceAll works in place on
                                    // the fixed-size list. It also replaces any duplicates of the
                                    // same URL at once, and the inner loop then stops at the first
                                    // match.
                                    Collections.replaceAll(ossImgList,
                                            s, "https://images.example/adminUrl/2021/01/07/c7a5917fb6f5449884f5f9f285f97c9b.png");
                                }
                                break;
                            }
                        }
                    }
                }

                // Every image that is not a GIF gets a resize-and-watermark processing query
                // appended for the preview. GIFs are left unchanged. For example "p.jpg" becomes
                // "p.jpg?x-oss-process=..." in newOssImglist and stays "p.jpg" in imageUrls.
                for (int i = 0; i < ossImgList.size(); i++) {
                    if (!ossImgList.get(i).endsWith(".gif")) {
                        newOssImglist.add(ossImgList.get(i) + "?x-oss-process=image/resize,w_1080,h_1920/watermark,image_cHVibGljL2xvZ28ucG5n");
                    } else {
                        newOssImglist.add(ossImgList.get(i));
                    }
                    imageUrls.add(ossImgList.get(i));
                }
                NineGridView nineGridView = helper.getView(R.id.nineGrid);
                ImageView iv_picture = helper.getView(R.id.iv_picture);

                if (newOssImglist.size() > 0) {
                    // Two or more images use the grid, and exactly one uses the single rounded
                    // image view. Each case hides the other view so a recycled row doesn't show
                    // both.
                    if (newOssImglist.size() > 1) {
                        nineGridView.setVisibility(View.VISIBLE);
                        iv_picture.setVisibility(View.GONE);
                        // imageUrls is created as an ArrayList, so this cast holds.
                        nineGridView.setUrls((ArrayList<String>) imageUrls);
                        nineGridView.setCallback(new NineGridView.Callback() {
                            @Override
                            public void onClickPictureListener(int index, List<String> urls) {
                                // The grid shows the plain URLs, but the preview opens at the
                                // tapped index over the processed list. A new copy of that list is
                                // passed on each open.
                                ImagePreview.getInstance().setContext(mContext).setIndex(index)
                                        .setImageList(new ArrayList<>(newOssImglist))
                                        .setShowCloseButton(false)
                                        .setEnableDragClose(true)
                                        .setEnableUpDragClose(true)
                                        .setDownIconResId(R.drawable.big_downlow)
                                        .start();
                            }
                        });
                    } else {
                        iv_picture.setVisibility(View.VISIBLE);
                        nineGridView.setVisibility(View.GONE);
                        // The single image uses a corner radius of 25, and a tap previews it from
                        // index 0.
                        GlideUtil.loadRoundPicture(imageUrls.get(0), iv_picture, 25, new FitCenter());
                        iv_picture.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ImagePreview.getInstance().setContext(mContext).setIndex(0)
                                        .setImageList(new ArrayList<>(newOssImglist))
                                        .setShowCloseButton(false)
                                        .setEnableDragClose(true)
                                        .setEnableUpDragClose(true)
                                        .setDownIconResId(R.drawable.big_downlow)
                                        .start();
                            }
                        });

                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The menu is inflated on every bind, whether or not it is ever opened, and each inflation
        // replaces the menu fields above.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent the root's layout params are dropped. The popup sets its own width
        // and height further down.
        mMenuView = inflater.inflate(R.layout.recomment_follow_pop, null);
        view1 = mMenuView.findViewById(R.id.view1);
        view2 = mMenuView.findViewById(R.id.view2);
        view3 = mMenuView.findViewById(R.id.view3);
        view4 = mMenuView.findViewById(R.id.view4);
        view5 = mMenuView.findViewById(R.id.view5);
        btn_take_photo = mMenuView
                .findViewById(R.id.pop_collection);
        pop_collections = mMenuView
                .findViewById(R.id.pop_collections);
        btn_pick_photo = mMenuView
                .findViewById(R.id.pop_report);
        btn_cancel = mMenuView
                .findViewById(R.id.pop_cancel);
        reLayout_one = mMenuView.findViewById(R.id.reLayout_one);
        reLayout_two = mMenuView.findViewById(R.id.reLayout_two);
        pop_uninterested = mMenuView.findViewById(R.id.pop_uninterested);
        pop_Poorcontent = mMenuView.findViewById(R.id.pop_Poorcontent);
        pop_shieldUser = mMenuView.findViewById(R.id.pop_shieldUser);
        pop_delels = mMenuView.findViewById(R.id.pop_delels);


        // Tapping the time text, the avatar or the nickname opens the author's profile, with the
        // user id passed as a long under "focusUserIds".
        userautograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long data = item.getUserId();
                Intent intent = new Intent(mContext, OthersHomeActivity.class);
                intent.putExtra("focusUserIds", data);
                mContext.startActivity(intent);
                EventBus.getDefault().post("RewardShowImages03");
            }
        });
        userhead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OthersHomeActivity.class);
                intent.putExtra("focusUserIds", item.getUserId());
                mContext.startActivity(intent);
                EventBus.getDefault().post("RewardShowImages03");
            }
        });
        //点赞、不点赞
        ImageView multiple_choice = helper.getView(R.id.multiple_choice);
        ImageView imag_like = helper.getView(R.id.imag_like);
        ImageView imag_like_off = helper.getView(R.id.imag_like_off);
        // isLikes 1 shows imag_like_off, the liked state. Any other value shows imag_like, which
        // the user taps to like the post.
        int like = item.getIsLikes();
        if (like == 1) { //点过赞
            isLike = false;
            imag_like_off.setVisibility(View.VISIBLE);
            imag_like.setVisibility(View.GONE);
        } else {//未点过赞
            isLike = true;
            imag_like_off.setVisibility(View.GONE);
            imag_like.setVisibility(View.VISIBLE);
        }


        //没点赞
        imag_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The like count shown after a successful like is derived from the item, and the new
                // count and flag are written back to it, so a rebind shows them. If the post was loaded
                // unliked with 5 likes, liking shows 6 and unliking back shows 5. A resulting count of 0
                // shows the "点赞" label instead.
                id = item.getId();
                // The request runs on the IO scheduler and the result is handled on the main
                // thread. The body is read as JSON and status "0" means success.
                RetrofitUtils.getIntance().create(ApiServer.class).getsaveLikes(id).
                        subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody responseBody) throws Exception {
                                String string = responseBody.string().toString();
                                JSONObject jsonObject = new JSONObject(string);
                                String status = jsonObject.getString("status");
                                // The value is not used, but getString throws JSONException when
                                // "msg" is missing. RxJava then routes that exception to the error
                                // consumer, and the row stays unchanged.
                                jsonObject.getString("msg");
                                if (status.equals("0")) {
                                    // mContext is cast to Activity for the particle effect. The
                                    // system allows up to 100 thumb icons that live 500 ms each,
                                    // and a one-shot burst of 10 comes from the like icon.
                                    new ParticleSystem((Activity) mContext, 100, R.mipmap.icon_thumbs_img, 500)
                                            .setSpeedRange(0.1f, 0.25f)
                                            .setSpeedModuleAndAngleRange(0.1f, 0.2f, 0, 360)
                                            .setSpeedByComponentsRange(-0.1f, 0.1f, -0.1f, 0.02f)

                                            .setAcceleration(0.000000000f, 360)
                                            .setFadeOut(500)
                                            .oneShot(imag_like, 10);
                                    isLike = false;
                                    imag_like.setVisibility(View.GONE);
                                    imag_like_off.setVisibility(View.VISIBLE);
                                    if (item.getIsLikes() == 0) {
                                        helper.setText(R.id.tv_like, item.getLikesNumber() + 1 + "");
                                        item.setLikesNumber(item.getLikesNumber() + 1);
                                    } else {
                                        // This branch is reached when the item already says liked,
                                        // for example after a second success before any rebind.
                                        // The stored count is shown unchanged.
                                        if (item.getLikesNumber() == 0) {
                                            helper.setText(R.id.tv_like, "点赞");
                                        } else {
                                            helper.setText(R.id.tv_like, item.getLikesNumber() + "");
                                        }
                                    }
                                    // The flag is written after the count update, so the check
                                    // above still reads the state from before this request.
                                    item.setIsLikes(1);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            // Network errors and parse errors are swallowed here. The icons, count
                            // and item are all left as they were.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ;
                            }
                        });

            }
        });
        //点过赞
        imag_like_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                id = item.getId();
                // This is the mirror of the like request. getdelLikes removes the like, and
                // success swaps the icons back.
                RetrofitUtils.getIntance().create(ApiServer.class).getdelLikes(id).
                        subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody responseBody) throws Exception {
                                String string = responseBody.string().toString();
                                JSONObject jsonObject = new JSONObject(string);
                                String status = jsonObject.getString("status");
                                jsonObject.getString("msg");
                                if (status.equals("0")) {
                                    imag_like_off.setVisibility(View.GONE);
                                    isLike = true;
                                    imag_like.setVisibility(View.VISIBLE);

                                    // The count goes down only when the item was marked liked.
                                    // From 1 like this shows "0" and stores 0, and a later rebind
                                    // shows the "点赞" label through the check in convert.
                                    if (item.getIsLikes() == 1) { //有点过赞功能
                                        helper.setText(R.id.tv_like, item.getLikesNumber() - 1 + "");

                                        item.setLikesNumber(item.getLikesNumber() - 1);
                                    } else {
                                        if (item.getLikesNumber() == 0) {
                                            helper.setText(R.id.tv_like, "点赞");
                                        } else {
                                            helper.setText(R.id.tv_like, item.getLikesNumber() + "");
                                        }
                                    }
                                    // The flag is set last, for the same reason as in the like
                                    // handler.
                                    item.setIsLikes(0);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ;
                            }
                        });

            }
        });
        //点赞区域
        helper.getView(R.id.circledetailss_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The larger like area reuses the same two requests and picks between them by
                // which of this row's icons is shown. The handlers swap the icons on success, so
                // the area and the icons stay in step.
                if (imag_like.getVisibility() == View.VISIBLE) {
                    id = item.getId();
                    // The same request and response handling as the like icon's listener. The
                    // item's count and flag are updated identically.
                    RetrofitUtils.getIntance().create(ApiServer.class).getsaveLikes(id).
                            subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<ResponseBody>() {
                                @Override
                                public void accept(ResponseBody responseBody) throws Exception {
                                    String string = responseBody.string().toString();
                                    JSONObject jsonObject = new JSONObject(string);
                                    String status = jsonObject.getString("status");
                                    jsonObject.getString("msg");
                                    if (status.equals("0")) {
                                        new ParticleSystem((Activity) mContext, 100, R.mipmap.icon_thumbs_img, 500)
                                                .setSpeedRange(0.1f, 0.25f)
                                                .setSpeedModuleAndAngleRange(0.1f, 0.2f, 0, 360)
                                                .setSpeedByComponentsRange(-0.1f, 0.1f, -0.1f, 0.02f)

                                                .setAcceleration(0.000000000f, 360)
                                                .setFadeOut(500)
                                                .oneShot(imag_like, 10);
                                        isLike = false;
                                        imag_like.setVisibility(View.GONE);
                                        imag_like_off.setVisibility(View.VISIBLE);
                                        if (item.getIsLikes() == 0) {
                                            helper.setText(R.id.tv_like, item.getLikesNumber() + 1 + "");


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
                                public void accept(Throwable throwable) throws Exception {
                                    ;
                                }
                            });

                } else {
                    id = item.getId();
                    // The same request and response handling as the liked icon's listener.
                    RetrofitUtils.getIntance().create(ApiServer.class).getdelLikes(id).
                            subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<ResponseBody>() {
                                @Override
                                public void accept(ResponseBody responseBody) throws Exception {
                                    String string = responseBody.string().toString();
                                    JSONObject jsonObject = new JSONObject(string);
                                    String status = jsonObject.getString("status");
                                    jsonObject.getString("msg");
                                    if (status.equals("0")) {
                                        imag_like_off.setVisibility(View.GONE);
                                        isLike = true;
                                        imag_like.setVisibility(View.VISIBLE);

                                        if (item.getIsLikes() == 1) {
                                            helper.setText(R.id.tv_like, item.getLikesNumber() - 1 + "");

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
                                public void accept(Throwable throwable) throws Exception {
                                    ;
                                }
                            });

                }
            }
        });

        /* 更多操作弹窗 */
        multiple_choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The author is compared with the "userId" string kept in SpUtils. On your own
                // post, report, block and not-interested are hidden and delete is shown. On other
                // users' posts it is the reverse.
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
                // A new window is created on each open. It is set up below and shown at the end of
                // this handler.
                collectionPopupWindow = new PopupWindow(mContext);
                // The first section is shown, the second hidden and the block entry's text reset
                // on every open, because the menu views are shared between rows.
                reLayout_one.setVisibility(View.VISIBLE);
                reLayout_two.setVisibility(View.GONE);
                pop_shieldUser.setText("不看此用户");

                // isCollect 0 offers the collect entry and any other value offers the uncollect
                // entry. Because the flag is read again on each open, a collect that failed shows
                // the collect entry again next time.
                if (item.getIsCollect() == 0) {
                    btn_take_photo.setVisibility(View.VISIBLE);
                    pop_collections.setVisibility(View.GONE);
                } else {
                    btn_take_photo.setVisibility(View.GONE);
                    pop_collections.setVisibility(View.VISIBLE);
                }
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //取消
                        collectionPopupWindow.dismiss();
                    }
                });
                // The entries are swapped and the window closed before the request completes. The
                // item's isCollect becomes 1 only when status "0" comes back.
                btn_take_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Gson gson = new Gson();
                        MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                        // The post id is sent as a string in dynamic_id. The dislike handlers
                        // instead use the numeric dynamicId field of the same bean.
                        myFavoriteBean.setDynamic_id(item.getId() + "");
                        String s = gson.toJson(myFavoriteBean);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                        btn_take_photo.setVisibility(View.GONE);
                        pop_collections.setVisibility(View.VISIBLE);

                        collectionPopupWindow.dismiss();
                        RetrofitUtils.getIntance().create(ApiServer.class).collectMyFavorite(body).
                                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                                subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {
                                        String string = responseBody.string().toString();
                                        JSONObject jsonObject = new JSONObject(string);
                                        String status = jsonObject.getString("status");
                                        if (status.equals("0")) {
                                            // The value is not used, but a missing "data" key
                                            // throws JSONException, which reaches the empty error
                                            // consumer, and then the flag is not updated.
                                            jsonObject.getString("data");
                                            btn_take_photo.setVisibility(View.GONE);
                                            pop_collections.setVisibility(View.VISIBLE);
                                            item.setIsCollect(1);
                                        }


                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {


                                    }
                                });

                    }
                });
                // Mirrors the collect entry through cancelCollection, and sets isCollect to 0 on
                // success.
                pop_collections.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Gson gson = new Gson();
                        MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                        myFavoriteBean.setDynamic_id(item.getId() + "");
                        String s = gson.toJson(myFavoriteBean);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                        btn_take_photo.setVisibility(View.VISIBLE);
                        pop_collections.setVisibility(View.GONE);
                        collectionPopupWindow.dismiss();
                        RetrofitUtils.getIntance().create(ApiServer.class).cancelCollection(body).
                                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                                subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {
                                        String string = responseBody.string().toString();
                                        JSONObject jsonObject = new JSONObject(string);
                                        String status = jsonObject.getString("status");
                                        if (status.equals("0")) {
                                            jsonObject.getString("data");
                                            btn_take_photo.setVisibility(View.VISIBLE);
                                            pop_collections.setVisibility(View.GONE);
                                            item.setIsCollect(0);
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                    }
                                });

                    }
                });
                // The report screen receives the type "动态", the author's nickname and id, the post
                // text and the post id.
                btn_pick_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ReportActivit.class);
                        intent.putExtra("other", "动态");
                        intent.putExtra("nickName", item.getNickName());
                        intent.putExtra("nickId", item.getUserId());
                        intent.putExtra("introduce", item.getIntroduce());
                        intent.putExtra("ids", item.getId());
                        mContext.startActivity(intent);
                        collectionPopupWindow.dismiss();
                        EventBus.getDefault().post("RewardShowImages03");
                    }
                });
                //不感兴趣
                pop_uninterested.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Gson gson = new Gson();
                        MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                        myFavoriteBean.setDynamicId(item.getId());

                        String s = gson.toJson(myFavoriteBean);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                        // The response is parsed with Gson into BlackListOutBean. Status 0 and
                        // status 1 both show the server's message.
                        RetrofitUtils.getIntance().create(ApiServer.class).dislikedynamics(body)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {
                                        String string = responseBody.string().toString();
                                        BlackListOutBean addFollowBean = new Gson().fromJson(string, BlackListOutBean.class);
                                        if (addFollowBean.getStatus() == 0) {//成功
                                            ToastUtil.showShort(mContext, addFollowBean.getMsg());
                                        } else if (addFollowBean.getStatus() == 1) {
                                            ToastUtil.showShort(mContext, addFollowBean.getMsg());
                                        }

                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {

                                    }
                                });
                        // The window closes right away without waiting for the response.
                        collectionPopupWindow.dismiss();

                    }
                });
                //质量差
                pop_Poorcontent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Gson gson = new Gson();
                        MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                        myFavoriteBean.setDynamicId(item.getId());

                        String s = gson.toJson(myFavoriteBean);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                        // Same request as the not-interested entry. Here only status 0 shows the
                        // message.
                        RetrofitUtils.getIntance().create(ApiServer.class).dislikedynamics(body)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {
                                        String string = responseBody.string().toString();
                                        BlackListOutBean addFollowBean = new Gson().fromJson(string, BlackListOutBean.class);

                                        if (addFollowBean.getStatus() == 0) {//成功
                                            ToastUtil.showShort(mContext, addFollowBean.getMsg());

                                        }

                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {

                                    }
                                });
                        collectionPopupWindow.dismiss();
                    }
                });
                //不看此用户 屏蔽用户
                pop_shieldUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Gson gson = new Gson();
                        MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                        // Blocks the author rather than the post, using the user id as dislikeId.
                        myFavoriteBean.setDislikeId(item.getUserId());

                        String s = gson.toJson(myFavoriteBean);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                        RetrofitUtils.getIntance().create(ApiServer.class).dislikeuser(body)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {
                                        String string = responseBody.string().toString();
                                        BlackListOutBean addFollowBean = new Gson().fromJson(string, BlackListOutBean.class);

                                        if (addFollowBean.getStatus() == 0) {//成功
                                            ToastUtil.showShort(mContext, addFollowBean.getMsg());

                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {

                                    }
                                });
                        collectionPopupWindow.dismiss();
                    }
                });
                pop_delels.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The delete request is sent only after the confirm button is pressed. No
                        // listener is given for the cancel button.
                        new BaseDialog(mContext, "删除动态", "您确定删除动态吗？", "确定", "取消", new BaseDialog.OnOkClickListener() {

                            @Override
                            public void onOkClick() {
                                // This call's converter returns AddFollowBean directly, so no
                                // manual JSON parsing is needed.
                                RetrofitUtils.getIntance().create(ApiServer.class).deleteMyDynamics(item.getId()).
                                        subscribeOn(Schedulers.io())
                                        //设置消费事件在UI线程
                                        .observeOn(AndroidSchedulers.mainThread())

                                        .subscribe(new Consumer<AddFollowBean>() {
                                            @Override
                                            public void accept(AddFollowBean addFollowBean) throws Exception {
                                                try {

                                                    if (addFollowBean.getStatus() == 0) {//成功
                                                        // setmOnItemClickListener must have been called
                                                        // before this runs. The listener receives the menu
                                                        // view and the row's current adapter position.
                                                        mOnItemClickListener.onItemClick(v, helper.getAdapterPosition());
                                                        ToastUtil.showShort(mContext, "" + addFollowBean.getMsg());
                                                        collectionPopupWindow.dismiss();

                                                    }

                                                } catch (JsonSyntaxException jsonSyntaxException) {
                                                    jsonSyntaxException.printStackTrace();
                                                }
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {

                                                System.out.print(throwable);
                                            }
                                        });
                            }
                        }, null).show();
                    }
                });

                collectionPopupWindow.setOutsideTouchable(true);
                // The listener is set on the menu root, so it only gets touches that its children
                // don't handle. A release above the top of pop_layout closes the window. For
                // example, with pop_layout's top at 1200 px, a release at y=800 closes it and one
                // at y=1300 does not. Returning true consumes all of these touches.
                mMenuView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        int height = mMenuView.findViewById(R.id.pop_layout)
                                .getTop();
                        int y = (int) event.getY();
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (y < height) {
                                collectionPopupWindow.dismiss();
                            }
                        }
                        return true;
                    }
                });
                // The window alpha is lowered before showing, and the dismiss listener restores it
                // to 1.
                darkenBackground(0.5f);
                collectionPopupWindow.setContentView(mMenuView);
                // With clipping off, the full-screen window may extend past the screen edges.
                collectionPopupWindow
                        .setClippingEnabled(false);
                collectionPopupWindow
                        .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                collectionPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                collectionPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                collectionPopupWindow.setFocusable(true);
                // A background drawable is set. Older Android versions need one on a PopupWindow
                // before outside touches can close it.
                collectionPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.transparent));
                collectionPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        darkenBackground(1f);
                    }
                });

                collectionPopupWindow
                        .setAnimationStyle(R.style.take_photo_anim);
                // The host activity must contain a view with id refreshs, or this lookup returns
                // null. The window is placed at the bottom centre of the screen.
                collectionPopupWindow.showAtLocation((View) ((Activity) mContext).findViewById(R.id.refreshs),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


            }
        });
        //分享
        helper.getView(R.id.recommend_forward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share popup receives the text, an empty second argument, the post id as a
                // string, oss, violation, the nickname, the first avatar URL, sex and age.
                sharePopwindow = new SharePopwindow(((Activity) mContext), item.getIntroduce(), "", item.getId() + "", videourl, item.getViolation(), item.getNickName(), avatarUrlList.get(0), item.getSex(), item.getAge());
                sharePopwindow.showAtLocation((View) ((Activity) mContext).findViewById(R.id.refreshs),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        //动态详情
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere else on the row opens the post detail by id.
                Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                intent.putExtra("dynamicsId", item.getId());
                mContext.startActivity(intent);
                EventBus.getDefault().post("RewardShowImages03");
            }
        });
        //评论
        recommendcomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                intent.putExtra("dynamicsId", item.getId());
                // The comment area opens the same detail screen with an extra "isComments" set to
                // the string "true".
                intent.putExtra("isComments", "true");
                mContext.startActivity(intent);
                EventBus.getDefault().post("RewardShowImages03");
            }
        });
        helper.getView(R.id.user_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, OthersHomeActivity.class);
                intent.putExtra("focusUserIds", item.getUserId());
                mContext.startActivity(intent);
                EventBus.getDefault().post("RewardShowImages03");
            }
        });
        //附近动态详情页
        helper.getView(R.id.locations_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The location row is visible only when the address is non-null. The nearby screen
                // receives the address, latitude and longitude as strings.
                Intent intent = new Intent(mContext, NearbyNewsActivity.class);
                intent.putExtra("nearAdress", String.valueOf(item.getAddress()));
                intent.putExtra("nearLat", String.valueOf(item.getLat()));
                intent.putExtra("nearLng", String.valueOf(item.getLng()));
                mContext.startActivity(intent);
                EventBus.getDefault().post("RewardShowImages03");
            }
        });

    }

    /**
     * 背景变暗
     */
    private void darkenBackground(Float bgcolor) {
        // Sets the alpha of the whole activity window, 0.5 while the menu is open and 1 after it
        // closes. setAttributes must be called for the change to take effect.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgcolor;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }


    public static String getMimeType(String url) {
        String type = null;
        // getFileExtensionFromUrl gives "mp4" for "clip.mp4", which maps to "video/mp4". When no
        // extension is found it returns an empty string, and the lookup then returns null.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }


    /**
     * Set through setmOnItemClickListener. It is only called after a successful delete.
     */
    private NearByNewsAdapter.OnItemClickListener mOnItemClickListener;

    /**
     * Receives the clicked view and the adapter position of the deleted row.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }

    /**
     * Must be called before the delete entry is used on the user's own posts.
     */
    public void setmOnItemClickListener(NearByNewsAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
