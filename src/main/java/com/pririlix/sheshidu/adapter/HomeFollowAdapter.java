/*
 * Fills one list row per post in a feed: the author's avatar, name color, sex and age badge, topic
 * tags, text, relative time, place, counts, and either a video cover or one or more images. It
 * then wires the row's taps. All of this happens in convert, which BaseQuickAdapter calls for each
 * bound row. Each tap that starts another activity also posts the same EventBus string. Like,
 * unlike, collect and cancel-collect send Retrofit requests on the io scheduler. When a request
 * returns status "0", its handler updates both the row's views and the bound item, so a later
 * rebind shows the new state. Adapter-wide fields such as isLike, id and the popup views are
 * overwritten by every bind or click, so they hold the values of the latest row touched.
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
import com.pririlix.sheshidu.Dialog.SharePopwindow;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DueDateTime;
import com.pririlix.sheshidu.Utils.ExpandTextView;
import com.pririlix.sheshidu.Utils.Glideutils.GlideUtil;
import com.pririlix.sheshidu.Utils.NineGridView;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SearchUtils.FlowLayout;
import com.pririlix.sheshidu.Utils.SearchUtils.TagAdapter;
import com.pririlix.sheshidu.Utils.SearchUtils.TagFlowLayout;
import com.pririlix.sheshidu.Utils.TimesUtil;
import com.pririlix.sheshidu.Utils.gsyvideoplayer.SimplePlayerVideoPlayerActivity;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.activity.DynamicByTopicActivity;
import com.pririlix.sheshidu.activity.DynamicDetailsActivity;
import com.pririlix.sheshidu.activity.NearbyNewsActivity;
import com.pririlix.sheshidu.activity.OthersHomeActivity;
import com.pririlix.sheshidu.activity.ReportActivit;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.HomeFollowBeans;
import com.pririlix.sheshidu.bean.MyFavoriteBean;
import com.plattysoft.leonids.ParticleSystem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Describe: 关注适配器
 */
public class HomeFollowAdapter extends BaseQuickAdapter<HomeFollowBeans.DataBean.RowsBean, BaseViewHolder> {

    /**
     * Reassigned on every convert, so after a bind it holds the topic layout of the row bound
     * last; the tag views are inflated against it.
     */
    private TagFlowLayout fl_tfl;
    /**
     * A fresh TagAdapter is built for each row that has topics. This field only keeps the most
     * recent one.
     */
    private TagAdapter mRecordsAdapter;
    private LinearLayout recommendcomment;
    private ExpandTextView article;
    private TextView userautograph;
    private ImageView userhead;
    /**
     * Kept from the constructor only for darkenBackground, which changes this activity's window.
     * Navigation and popups go through mContext instead.
     */
    private Activity activity;
    /**
     * One flag for the whole adapter. Convert sets it from the row being bound, and the like and
     * unlike callbacks set it on success. The recommend_like handler does not read it; it goes by
     * which of its own row's icons is showing.
     */
    private boolean isLike;
    /**
     * Written with the row's post id at the start of every like or unlike tap, just before the
     * request that uses it is built.
     */
    private long id;
    /**
     * Corner radius passed to Glide's RoundedCorners. It is applied after centerCrop in options
     * below.
     */
    RoundedCorners roundedCorners = new RoundedCorners(40);
    /**
     * Crops to fill, rounds the corners, and shows imag_icon_square if the load fails.
     */
    RequestOptions options = new RequestOptions().centerCrop().error(R.mipmap.imag_icon_square).transform(roundedCorners);
    private ImageView multiplechoice;
    private View view1, view2, view3, view4;
    /**
     * Inflated again from take_pop on every convert, together with the four views and four buttons
     * below. The menu tap handler in convert shows whichever copy was inflated last, and at open
     * time it attaches listeners that act on its own row's item.
     */
    private View mMenuView;
    /**
     * 收藏、取消收藏、举报、取消
     */
    private TextView btn_take_photo, pop_collections, btn_pick_photo, btn_cancel;
    /**
     * A new PopupWindow is created on each menu tap. The cancel, collect, uncollect and report
     * handlers dismiss whichever window was created last.
     */
    PopupWindow collectionPopupWindow;

    private RelativeLayout home_imag_followlayout, home_vido_followlayout;
    private SharePopwindow sharePopwindow;

    /**
     * Incremented on each share tap in any row.
     */
    int p;

    /**
     * The activity kept here must be the one whose window should dim while the more-menu popup is
     * open.
     */
    public HomeFollowAdapter(Activity activity, int layoutResId, List<HomeFollowBeans.DataBean.RowsBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    /**
     * A one-method callback that a host can register through sethomefollowOnItemClickLinsenter.
     */
    public interface OnhomefollowItemClickLinsenter {
        void onhomefollowCallBack();
    }

    private OnhomefollowItemClickLinsenter onhomefollowItemClickLinsenter;

    public void sethomefollowOnItemClickLinsenter(OnhomefollowItemClickLinsenter onhomefollowItemClickLinsenter) {
        this.onhomefollowItemClickLinsenter = onhomefollowItemClickLinsenter;
    }

    /**
     * Every branch below sets views explicitly, on both sides of each condition, because row views
     * are reused. A view left untouched would keep whatever the previous row bound to it set.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeFollowBeans.DataBean.RowsBean item) {
        //判断是否够会员
        if (1 == item.getIsMember()) {
            // The colored name is used only when the row is a member and both colorfulName and
            // endTime are present. If DueDateTime.dateCompares returns true, the name stays black;
            // otherwise its color is parsed from colorfulName, for example "#FF4081".
            if (item.getColorfulName() != null && item.getEndTime() != null) {
                try {
                    if (DueDateTime.dateCompares(item.getEndTime())) {
                        ((TextView) helper.getView(R.id.user_name)).setTextColor(Color.parseColor("#000000"));
                    } else {
                        ((TextView) helper.getView(R.id.user_name)).setTextColor(Color.parseColor(item.getColorfulName()));
                    }
                } catch (Exception e) {
                    // Color.parseColor throws on a malformed color string, and dateCompares may
                    // also throw. Either way the name falls back to black.
                    e.printStackTrace();
                    ((TextView) helper.getView(R.id.user_name)).setTextColor(Color.parseColor("#000000"));
                }
            } else {
                ((TextView) helper.getView(R.id.user_name)).setTextColor(Color.parseColor("#000000"));
            }
        } else {
            ((TextView) helper.getView(R.id.user_name)).setTextColor(Color.parseColor("#000000"));
        }
        fl_tfl = helper.getView(R.id.fl_tfl); //话题
        // getTopic must not be null. An empty string hides the tag area. Otherwise "travel,food"
        // splits into two tags, shown as "#travel" and "#food".
        if (!item.getTopic().isEmpty()) {
            fl_tfl.setVisibility(View.VISIBLE);
            //得到数据
            final List<String> list = Arrays.asList(item.getTopic().split(","));
            mRecordsAdapter = new TagAdapter<String>(list) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Inflated without attaching (false), because the flow layout adds the
                    // returned TextView itself.
                    TextView teg = (TextView) LayoutInflater.from(mContext).inflate(R.layout.iteam_topices, fl_tfl, false);
                    teg.setText("#" + s);
                    return teg;
                }
            };
            fl_tfl.setAdapter(mRecordsAdapter);
            fl_tfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

                @Override
                public void onTagClick(View view, int position, FlowLayout parent) {
                    // Uses the list captured from this bind, so the tapped position maps to this
                    // row's topic name.
                    Intent intent = new Intent(mContext, DynamicByTopicActivity.class);
                    intent.putExtra("topicnames", list.get(position));
                    mContext.startActivity(intent);
                    // The same string event follows every navigation that starts in this adapter.
                    // Any subscriber in the app that matches on this string reacts to it.
                    EventBus.getDefault().post("RewardShowImages03");
                }
            });
        } else {
            fl_tfl.setVisibility(View.GONE);
        }

        CircleImageView userheads = helper.getView(R.id.user_head);
        //解析第一个字符串拿到第一张图片
        final List<String> avatarUrlList = Arrays.asList(item.getAvatarUrl().split(","));
        // dontAnimate turns off Glide's transition into the circular view. The default image is
        // shown both while loading and on failure.
        Glide.with(mContext).load(avatarUrlList.get(0)).placeholder(R.mipmap.icon_default_imag).dontAnimate().error(R.mipmap.icon_default_imag).into(userheads);
        helper.setText(R.id.user_name, item.getNickName());

        article = helper.getView(R.id.article);
        article.setText(item.getIntroduce());

        //动态时间转化
        try {
            // createTime must match "yyyy-MM-dd HH:mm:ss". TimesUtil turns the parsed date into
            // relative text, and "发布" is appended. On a ParseException the text view is left as it
            // was.
            helper.setText(R.id.user_autograph, TimesUtil.getTimeFormatText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.getCreateTime())) + "发布");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //动态地址距离
        if (null != item.getAddress()) {
            helper.getView(R.id.locations_ll).setVisibility(View.VISIBLE);
            helper.setText(R.id.location_tv, item.getAddress());
            helper.setText(R.id.distance_tv, " • " + item.getDistance() + "km");
        } else {
            helper.getView(R.id.locations_ll).setVisibility(View.GONE);
        }

        // A count of zero shows the action's label instead of "0". The same rule applies to
        // comments and likes below.
        if (item.getShareNumber() == 0) {
            helper.setText(R.id.tv_forward, "分享");
        } else {
            helper.setText(R.id.tv_forward, item.getShareNumber() + "");
        }

        if (item.getComtentNumber() == 0) {
            helper.setText(R.id.tv_comment, "评论");
        } else {
            helper.setText(R.id.tv_comment, item.getComtentNumber() + "");
        }

        if (item.getLikesNumber() == 0) {
            helper.setText(R.id.tv_like, "点赞");
        } else {
            helper.setText(R.id.tv_like, item.getLikesNumber() + "");
        }
        //动态状态0不在线1在线
        ImageView imageView = helper.getView(R.id.home_online);
        // Only status 0 hides the online marker; any other value shows it.
        if (item.getOnlineStatus() == 0) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
        LinearLayout homefollow_men = helper.getView(R.id.homefollow_mans);
        LinearLayout homefollow_woman = helper.getView(R.id.homefollow_womans);
        LinearLayout homefollow_age = helper.getView(R.id.homefollow_age_layout);
        TextView homefollow_womans_age = helper.getView(R.id.homefollow_womans_age);
        TextView homefollow_mans_age = helper.getView(R.id.homefollow_mans_age);
        int sex = item.getSex();
        // Age 0 hides both age labels up front. The branches below then set every one of the three
        // badge layouts, so a reused row never keeps the previous row's badge.
        if (item.getAge() == 0) {
            homefollow_womans_age.setVisibility(View.GONE);
            homefollow_mans_age.setVisibility(View.GONE);
        }
        // Sex 1 and 2 each get their own badge with an age label inside. Any other value hides
        // both and uses the neutral badge, which is shown only when age is nonzero.
        if (sex == 1) {
            homefollow_men.setVisibility(View.VISIBLE);
            homefollow_woman.setVisibility(View.GONE);
            homefollow_age.setVisibility(View.GONE);
            if (item.getAge() != 0) {
                homefollow_mans_age.setVisibility(View.VISIBLE);
                helper.setText(R.id.homefollow_mans_age, item.getAge() + "");
            } else {
                homefollow_mans_age.setVisibility(View.GONE);
            }
        } else if (sex == 2) {
            homefollow_woman.setVisibility(View.VISIBLE);
            homefollow_age.setVisibility(View.GONE);
            homefollow_men.setVisibility(View.GONE);
            if (item.getAge() != 0) {
                homefollow_womans_age.setVisibility(View.VISIBLE);
                helper.setText(R.id.homefollow_womans_age, item.getAge() + "");
            } else {
                homefollow_womans_age.setVisibility(View.GONE);
            }
        } else {
            homefollow_men.setVisibility(View.GONE);
            homefollow_woman.setVisibility(View.GONE);
            if (item.getAge() == 0) {
                homefollow_age.setVisibility(View.GONE);
            } else {
                homefollow_age.setVisibility(View.VISIBLE);
                helper.setText(R.id.homefollow_age, item.getAge() + "");
            }
        }

        // These shared fields are reassigned here and used later in this same call. The listeners
        // attached below therefore bind to this row's views.
        recommendcomment = helper.getView(R.id.recommend_comment);
        userautograph = helper.getView(R.id.user_autograph);
        userhead = helper.getView(R.id.user_head);
        multiplechoice = helper.getView(R.id.multiple_choice);
        String oss = item.getOss();
        // The type comes from the extension of the whole oss string. A null result, for example
        // when there is no known extension, hides both media areas.
        String mimeType = getMimeType(oss);


        //视频动态
        home_vido_followlayout = helper.getView(R.id.home_vido_followlayout);
        home_imag_followlayout = helper.getView(R.id.home_imag_followlayout);
        if (null == mimeType) {
            home_vido_followlayout.setVisibility(View.GONE);
            home_imag_followlayout.setVisibility(View.GONE);
        } else {
            // Only the exact type "video/mp4" takes the video branch. Any other non-null type is
            // treated as a comma-separated image list.
            if (mimeType.equals("video/mp4")) {
                home_vido_followlayout.setVisibility(View.VISIBLE);
                home_imag_followlayout.setVisibility(View.GONE);
                ImageView videoimg = helper.getView(R.id.videoimg);
                // The cover is loaded from the video URL itself, fitted and rounded with radius
                // 20.
                GlideUtil.loadRoundPicture(item.getOss(), videoimg, 20, new FitCenter());

                helper.getView(R.id.playerbutton).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        //跳转视频播放
                        Intent intent = new Intent(mContext, SimplePlayerVideoPlayerActivity.class);
                        // The player receives the raw oss value as its URL.
                        intent.putExtra("videoUrl", item.getOss());
                        mContext.startActivity(intent);
                        EventBus.getDefault().post("RewardShowImages03");
                    }
                });

            } else {
                //图片动态
                try {
                    home_vido_followlayout.setVisibility(View.GONE);
                    home_imag_followlayout.setVisibility(View.VISIBLE);
                    // newOssImglist holds the URLs the full-screen preview uses. urlList holds the
                    // URLs the grid or single image loads. Both are filled in the same order, so a
                    // grid position indexes either list.
                    final List<String> newOssImglist = new ArrayList<>();
                    final List<String> urlList = new ArrayList<>();
                    // Arrays.asList gives a fixed-size list backed by the array. It still allows
                    // set, which Collections.replaceAll uses below.
                    List<String> oss1 = Arrays.asList(item.getOss().split(","));

                    //违规图片替换成默认图
                    if (item.getViolation() != null) {
                        // Each image URL is compared exactly against the comma-separated violation
                        // entries. On the first match, every occurrence of that URL is replaced
                        // with the fixed placeholder image, and the inner loop stops. With oss
                        // "a,b,c" and violation "b", the result is "a", placeholder, "c".
                        List<String> strings = Arrays.asList(item.getViolation().split(","));

                        for (int i = 0; i < oss1.size(); i++) {
                            String s = oss1.get(i);
                            for (int t = 0; t < strings.size(); t++) {
                                if (s.equals(strings.get(t))) {
                                    String tt = strings.get(t);
                                    if (oss1.contains(tt)) {
                                        //如果oss包含tt这个字符串就把tt转换成新的字符串
                                        String newUrl = "https://oss.example/adminUrl/2021/01/07/c7a5917fb6f5449884f5f9f285f97c9b.png";
                                        Collections.replaceAll(oss1, tt, newUrl);
                                    }
                                    break;
                                }
                            }
                        }
                    }

                    // GIFs go to the preview unchanged. Other images get the image-processing
                    // query appended, whose parameters resize within 1080 by 1920 and add a
                    // watermark. With "x.gif,y.jpg", the preview list is "x.gif" and "y.jpg" plus
                    // the query, while the grid list keeps "x.gif" and "y.jpg".
                    for (int i = 0; i < oss1.size(); i++) {
                        if (oss1.get(i).endsWith(".gif")) {
                            newOssImglist.add(oss1.get(i));
                        } else {
                            newOssImglist.add(oss1.get(i) + "?x-oss-process=image/resize,w_1080,h_1920/watermark,image_cHVibGljL2xvZ28ucG5n");
                        }
                        urlList.add(oss1.get(i));
                    }

                    NineGridView nineGridView = helper.getView(R.id.nineGrid);
                    ImageView imageView1 = helper.getView(R.id.iv_picture);
                    if (newOssImglist.size() > 0) {
                        // More than one URL uses the nine-grid. Exactly one uses a single rounded
                        // image (radius 25). Each variant hides the other view so a reused row
                        // does not show both.
                        if (newOssImglist.size() > 1) {
                            nineGridView.setVisibility(View.VISIBLE);
                            imageView1.setVisibility(View.GONE);
                            nineGridView.setUrls(urlList);
                            nineGridView.setCallback(new NineGridView.Callback() {
                                @Override
                                public void onClickPictureListener(int position, List<String> urls) {
                                    // The preview starts at the tapped grid position. It shows a
                                    // copy of the processed list, so the GIF and watermarked forms
                                    // are what open full screen.
                                    ImagePreview.getInstance()
                                            .setContext(mContext)
                                            .setIndex(position)
                                            .setImageList(new ArrayList<>(newOssImglist))
                                            .setShowCloseButton(false)
                                            .setEnableDragClose(true)
                                            .setEnableUpDragClose(true)
                                            .setDownIconResId(R.drawable.big_downlow)
                                            .start();
                                }
                            });
                        } else {
                            imageView1.setVisibility(View.VISIBLE);
                            nineGridView.setVisibility(View.GONE);
                            GlideUtil.loadRoundPicture(urlList.get(0), imageView1, 25, new FitCenter());
                            imageView1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The single image always previews index 0 of the processed
                                    // list.
                                    ImagePreview.getInstance()
                                            .setContext(mContext)
                                            .setIndex(0)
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
        }

        // Inflated with a null root because the view becomes the content of a PopupWindow, not
        // part of the row.
        mMenuView = ((LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.take_pop, null);
        view1 = mMenuView.findViewById(R.id.view1);
        view2 = mMenuView.findViewById(R.id.view2);
        view3 = mMenuView.findViewById(R.id.view3);
        view4 = mMenuView.findViewById(R.id.view4);
        //收藏
        btn_take_photo = mMenuView.findViewById(R.id.pop_collection);
        pop_collections = mMenuView.findViewById(R.id.pop_collections);
        //举报
        btn_pick_photo = mMenuView.findViewById(R.id.pop_report);
        //取消
        btn_cancel = mMenuView.findViewById(R.id.pop_cancel);
        // The delete entry of the shared menu layout is always hidden in this adapter.
        mMenuView.findViewById(R.id.pop_delel).setVisibility(View.GONE);

        userautograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the time text and the avatar open the author's profile, passing the row's
                // userId as "focusUserIds".
                long focusUserIds = item.getUserId();
                Intent intent = new Intent(mContext, OthersHomeActivity.class);
                intent.putExtra("focusUserIds", focusUserIds);
                mContext.startActivity(intent);
                EventBus.getDefault().post("RewardShowImages03");
            }
        });
        userhead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long focusUserIds = item.getUserId();
                Intent intent = new Intent(mContext, OthersHomeActivity.class);
                intent.putExtra("focusUserIds", focusUserIds);
                mContext.startActivity(intent);
                EventBus.getDefault().post("RewardShowImages03");
            }
        });
        recommendcomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local id here is separate from the adapter's id field.
                long id = item.getId();
                Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                intent.putExtra("dynamicsId", id);
                mContext.startActivity(intent);
                EventBus.getDefault().post("RewardShowImages03");
            }
        });

        // The same view as multiplechoice. This handle is used to attach the menu listener.
        ImageView imag_multiplechoice = helper.getView(R.id.multiple_choice);
        //点赞
        ImageView imag_like = helper.getView(R.id.folowimag_like);
        ImageView imag_like_off = helper.getView(R.id.imag_like_off);
        // isLikes == 1 means the viewer already liked it. The unlike icon is then shown, and
        // isLike becomes false; recommend_like then sends an unlike.
        if (item.getIsLikes() == 1) {
            isLike = false;
            imag_like.setVisibility(View.GONE);
            imag_like_off.setVisibility(View.VISIBLE);
        } else {
            isLike = true;
            imag_like.setVisibility(View.VISIBLE);
            imag_like_off.setVisibility(View.GONE);
        }
        imag_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's id goes into the shared field and then straight into the request. The
                // response is parsed as JSON, where only status "0" counts as success. msg is read
                // but not used. Failures reach an empty consumer, so the icons and count then stay
                // as they were.
                id = item.getId();
                RetrofitUtils.getIntance().create(ApiServer.class)
                        .getsaveLikes(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody responseBody) throws Exception {
                                // ResponseBody.string reads and consumes the body, so it is read
                                // exactly once into this local.
                                String string = responseBody.string().toString();
                                JSONObject jo = new JSONObject(string);
                                String status = jo.getString("status");
                                jo.getString("msg");
                                if (status.equals("0")) {
                                    // Plays a burst of thumbs images from the like icon: at most
                                    // 100 particles, each living 500 ms, with 10 emitted at once,
                                    // fading over the last 500 ms. The cast requires mContext to
                                    // be an Activity.
                                    new ParticleSystem((Activity) mContext, 100, R.mipmap.icon_thumbs_img, 500)
                                            .setSpeedRange(0.1f, 0.25f)
                                            .setSpeedModuleAndAngleRange(0.1f, 0.2f, 0, 360)
                                            .setSpeedByComponentsRange(-0.1f, 0.1f, -0.1f, 0.02f)
                                            .setAcceleration(0f, 360)
                                            .setFadeOut(500)
                                            .oneShot(imag_like, 10);
                                    isLike = false;
                                    imag_like.setVisibility(View.GONE);
                                    imag_like_off.setVisibility(View.VISIBLE);
                                    // The new count and flag are written to item, so a rebind shows
                                    // them. If likesNumber is 5 and isLikes is 0, a like shows 6 and
                                    // a later unlike shows 5 again. If item is liked already, a like
                                    // shows the stored count.
                                    if (item.getIsLikes() == 0) {
                                        helper.setText(R.id.tv_like, (item.getLikesNumber() + 1) + "");
                                        item.setLikesNumber(item.getLikesNumber() + 1);
                                    } else {
                                        if (item.getLikesNumber() == 0) {
                                            helper.setText(R.id.tv_like, "点赞");
                                        } else {
                                            helper.setText(R.id.tv_like, item.getLikesNumber() + "");
                                        }
                                    }
                                    // isLikes is set to 1 after the count, because the count
                                    // branch above reads the old flag.
                                    item.setIsLikes(1);
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });

            }
        });
        imag_like_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the unlike request for this row. Success is judged the same way as in the
                // like handler, and errors are likewise ignored.
                id = item.getId();
                RetrofitUtils.getIntance().create(ApiServer.class)
                        .getdelLikes(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody responseBody) throws Exception {
                                String string = responseBody.string().toString();

                                JSONObject jo = new JSONObject(string);
                                String status = jo.getString("status");
                                jo.getString("msg");
                                if (status.equals("0")) {
                                    isLike = true;
                                    imag_like.setVisibility(View.VISIBLE);
                                    imag_like_off.setVisibility(View.GONE);
                                    // This mirrors the like case. If the row is liked
                                    // with count 1, unliking shows the label, since 1 - 1 is 0;
                                    // with count 4 it shows 3.
                                    if (item.getIsLikes() == 1) {
                                        if ((item.getLikesNumber() - 1) == 0) {
                                            helper.setText(R.id.tv_like, "点赞");
                                        } else {
                                            helper.setText(R.id.tv_like, (item.getLikesNumber() - 1) + "");
                                        }
                                        item.setLikesNumber(item.getLikesNumber() - 1);
                                    } else {
                                        if (item.getLikesNumber() == 0) {
                                            helper.setText(R.id.tv_like, "点赞");
                                        } else {
                                            helper.setText(R.id.tv_like, item.getLikesNumber() + "");
                                        }
                                    }
                                    // Cleared after the count update, which reads the old flag.
                                    item.setIsLikes(0);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });

            }
        });

        // The larger like area repeats the icon handlers' requests and success updates, so tapping
        // either place gives the same result.
        helper.getView(R.id.recommend_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same two requests as the icon handlers. The direction comes from which of
                // this row's icons is showing.
                if (imag_like.getVisibility() == View.VISIBLE) {
                    id = item.getId();
                    RetrofitUtils.getIntance().create(ApiServer.class)
                            .getsaveLikes(id)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<ResponseBody>() {
                                @Override
                                public void accept(ResponseBody responseBody) throws Exception {
                                    String string = responseBody.string().toString();
                                    JSONObject jo = new JSONObject(string);
                                    String status = jo.getString("status");
                                    jo.getString("msg");
                                    // On status "0" this does exactly what the like icon's success
                                    // path does: particles, icon swap, +1 only if the item was not
                                    // liked yet, then isLikes set to 1.
                                    if (status.equals("0")) {
                                        new ParticleSystem((Activity) mContext, 100, R.mipmap.icon_thumbs_img, 500)
                                                .setSpeedRange(0.1f, 0.25f)
                                                .setSpeedModuleAndAngleRange(0.1f, 0.2f, 0, 360)
                                                .setSpeedByComponentsRange(-0.1f, 0.1f, -0.1f, 0.02f)
                                                .setAcceleration(0f, 360)
                                                .setFadeOut(500)
                                                .oneShot(imag_like, 10);
                                        isLike = false;
                                        imag_like.setVisibility(View.GONE);
                                        imag_like_off.setVisibility(View.VISIBLE);
                                        if (item.getIsLikes() == 0) {
                                            helper.setText(R.id.tv_like, (item.getLikesNumber() + 1) + "");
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

                                }
                            });
                } else {
                    id = item.getId();
                    RetrofitUtils.getIntance().create(ApiServer.class)
                            .getdelLikes(id)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<ResponseBody>() {
                                @Override
                                public void accept(ResponseBody responseBody) throws Exception {
                                    String string = responseBody.string().toString();
                                    JSONObject jo = new JSONObject(string);
                                    String status = jo.getString("status");
                                    jo.getString("msg");
                                    // On status "0" this does exactly what the unlike icon's
                                    // success path does: icon swap, -1 only if the item was liked,
                                    // then isLikes set to 0.
                                    if (status.equals("0")) {
                                        isLike = true;
                                        imag_like.setVisibility(View.VISIBLE);
                                        imag_like_off.setVisibility(View.GONE);
                                        if (item.getIsLikes() == 1) {
                                            if ((item.getLikesNumber() - 1) == 0) {
                                                helper.setText(R.id.tv_like, "点赞");
                                            } else {
                                                helper.setText(R.id.tv_like, (item.getLikesNumber() - 1) + "");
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
                                public void accept(Throwable throwable) throws Exception {

                                }
                            });
                }

            }
        });
        imag_multiplechoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //收藏
                collectionPopupWindow = new PopupWindow(mContext);
                // isCollect 0 shows the collect entry; any other value shows the cancel-collect
                // entry. This is decided each time the menu opens, from the item's current flag.
                if (item.getIsCollect() == 0) {
                    btn_take_photo.setVisibility(View.VISIBLE);
                    pop_collections.setVisibility(View.GONE);
                } else {
                    btn_take_photo.setVisibility(View.GONE);
                    pop_collections.setVisibility(View.VISIBLE);
                }
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        collectionPopupWindow.dismiss();
                    }
                });
                btn_take_photo.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Both collect and cancel send the post id as a string inside the JSON
                        // built from MyFavoriteBean.
                        Gson gson = new Gson();
                        MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                        myFavoriteBean.setDynamic_id(item.getId()+"");
                        String json = gson.toJson(myFavoriteBean);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                json);
                        // The popup closes before the request returns. On status "0" the entry
                        // buttons swap and item.isCollect changes, so the next time the menu opens
                        // it shows the other entry.
                        collectionPopupWindow.dismiss();
                        RetrofitUtils.getIntance().create(ApiServer.class)
                                .collectMyFavorite(body)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {
                                        String string = responseBody.string().toString();
                                        JSONObject jo = new JSONObject(string);
                                        String status = jo.getString("status");
                                        if (status.equals("0")) {
                                            jo.getString("data");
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

                pop_collections.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Gson gson = new Gson();
                        MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                        myFavoriteBean.setDynamic_id(item.getId()+"");
                        String json = gson.toJson(myFavoriteBean);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                json);
                        // On status "0" this reverses the collect case: the collect entry shows
                        // again and isCollect returns to 0.
                        collectionPopupWindow.dismiss();
                        RetrofitUtils.getIntance().create(ApiServer.class)
                                .cancelCollection(body)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {
                                        String string = responseBody.string().toString();
                                        JSONObject jo = new JSONObject(string);
                                        String status = jo.getString("status");
                                        if (status.equals("0")) {
                                            jo.getString("data");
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
                btn_pick_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The report screen receives the author's name and id, the post id, and
                        // the post text, with "other" set to "动态".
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
                // 设置Popwindow弹出窗体外部可点击
                collectionPopupWindow.setOutsideTouchable(true);
                // 设置SelectPicPopupWindow的View点击事件
                mMenuView.setOnTouchListener(new View.OnTouchListener() {

                    public boolean onTouch(View v, MotionEvent event) {

                        // A tap released above the top of pop_layout, which is the dimmed area
                        // over the menu, dismisses the popup. Returning true consumes every touch
                        // on the content view.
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
                // 背景变暗
                darkenBackground(0.5f);
                collectionPopupWindow.setContentView(mMenuView);

                // With clipping off and both sizes set to match_parent, the content fills the
                // screen. Its transparent top part is what the touch listener above measures
                // against.
                collectionPopupWindow.setClippingEnabled(false);
                collectionPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // 设置SelectPicPopupWindow弹出窗体的高
                collectionPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                // 设置SelectPicPopupWindow弹出窗体的宽
                collectionPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                // The transparent background drawable is set together with setOutsideTouchable
                // above, so touches outside the window dismiss it.
                collectionPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.transparent));
                collectionPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //在dismiss中恢复透明度
                        darkenBackground(1f);
                    }
                });

                // 设置SelectPicPopupWindow弹出窗体动画效果
                collectionPopupWindow.setAnimationStyle(R.style.take_photo_anim);
                // 从底部弹出
                collectionPopupWindow.showAtLocation((View) ((Activity) mContext).findViewById(R.id.rl_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            }
        });


        helper.getView(R.id.recommend_forward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享
                sharePopwindow = new SharePopwindow((Activity) mContext, item.getIntroduce(), "", item.getId() + "", oss, item.getViolation(), item.getNickName(), avatarUrlList.get(0), 0, 0);
                sharePopwindow.showAtLocation((View) ((Activity) mContext).findViewById(R.id.rl_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                p = p + 1;
            }
        });

        //跳转详情
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                intent.putExtra("dynamicsId", item.getId());
                mContext.startActivity(intent);
                EventBus.getDefault().post("RewardShowImages03");

            }
        });
        // This replaces the listener set on recommendcomment earlier in this method. A tap
        // therefore opens details with isComments set to "true".
        recommendcomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                intent.putExtra("dynamicsId", item.getId());
                intent.putExtra("isComments", "true");
                mContext.startActivity(intent);
                EventBus.getDefault().post("RewardShowImages03");

            }
        });

        helper.getView(R.id.locations_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转附近动态
                Intent intent = new Intent(mContext, NearbyNewsActivity.class);
                // All three values go through String.valueOf, so a null address arrives as the
                // text "null". The block is hidden in that case anyway.
                intent.putExtra("nearAdress", String.valueOf(item.getAddress()));
                intent.putExtra("nearLat", String.valueOf(item.getLat()));
                intent.putExtra("nearLng", String.valueOf(item.getLng()));
                mContext.startActivity(intent);
                EventBus.getDefault().post("RewardShowImages03");

            }
        });
    }

    /**
     * Sets the activity window's alpha. 0.5 makes the whole window half transparent behind the
     * popup, and 1 restores it. FLAG_DIM_BEHIND is added on each call and not cleared here.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgcolor;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 根据文件路径获取MIME类型
     */
    public static String getMimeType(String path) {
        // The extension comes from the text after the last dot of the path.
        // getMimeTypeFromExtension returns null for an extension it does not know, and convert
        // treats that as no media.
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        if (extension != null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return null;
    }

    /**
     * Rounds half away from zero in both directions. At density 2.75, 10 dp gives 27.5 + 0.5 = 28,
     * and -10 dp gives -(27.5 + 0.5) = -28.
     */
    public static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return dp >= 0 ? (int) (dp * scale + 0.5f) : -(int) (-dp * scale + 0.5f);
    }
}
