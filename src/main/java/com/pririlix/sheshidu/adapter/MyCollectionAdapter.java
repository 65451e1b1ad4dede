/*
 * Binds each saved post in the user's collection list to one row: the author header with member
 * name color, gender and age badges and online dot, then location, topic tags, text, and either a
 * video thumbnail or an image grid, plus share, comment and like counts. Like and unlike calls go
 * to ApiServer through RetrofitUtils on an IO thread. Their results update both the row's views
 * and the item object on the main thread. A menu popup, built from views inflated during every
 * bind and kept in shared fields, offers collect or uncollect, report, not-interested,
 * poor-content and block-user actions. Successful collect and dislike responses call the
 * registered OnMyCollectionFragMentAdapter listener, and a successful uncollect removes the row;
 * most actions first send users without a stored token to PhoneLoginActivity.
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.pririlix.sheshidu.Dialog.SharePopwindow;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DueDateTime;
import com.pririlix.sheshidu.Utils.ExpandTextView;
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
import com.pririlix.sheshidu.activity.PhoneLoginActivity;
import com.pririlix.sheshidu.activity.ReportActivit;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.CollectionBean;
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
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class MyCollectionAdapter extends BaseQuickAdapter<CollectionBean.DataBean.MyDynamicsVOListBean, BaseViewHolder> {


    /**
     * Corner radius for the video thumbnail. The options on the next line combine center crop,
     * this rounding and an error image, and one instance of each is reused by every bind.
     */
    RoundedCorners roundedCorners = new RoundedCorners(30);
    RequestOptions options = new RequestOptions().centerCrop().error( R.mipmap.imag_icon_square).transform(roundedCorners);
    /**
     * Separator views inside the menu popup. view1 to view4 are hidden when the post belongs to
     * the current user and shown otherwise; view5 is looked up but its visibility is never changed
     * here.
     */
    private View view1;
    private View view2;
    private View view4;
    private View view3;
    private View view5;
    private ExpandTextView mycollection_article;
    private boolean isLike;
    /*
     * 点击回调
     * */
    private OnMyCollectionFragMentAdapter OnMyCollectionItemClickLinsenter;
    private RelativeLayout vido_mycollectionlayout;
    private RelativeLayout reimag_mycollection;
    /**
     * Field passed to SharePopwindow when the share button is clicked. convert declares a local
     * variable with the same name, so the local assignment there does not write this field.
     */
    String oss;
    private SharePopwindow sharePopwindow;
    /**
     * Root of the menu popup layout, inflated again on every bind. The popup fields below are
     * re-pointed into it each time, so at click time they refer to the menu of the most recently
     * bound row, whichever row was tapped.
     */
    private View mMenuView;
    /**
     * A new PopupWindow is stored here on each menu click. The button handlers dismiss whatever
     * instance the field holds when they run.
     */
    PopupWindow collectionPopupWindow;
    private TextView btn_take_photo, pop_collections, btn_pick_photo, btn_cancel;
    private LinearLayout reLayout_one;
    private LinearLayout reLayout_two;
    private TextView pop_uninterested;
    private TextView pop_Poorcontent;
    private TextView pop_shieldUser;
    /**
     * Activity from the constructor whose window alpha darkenBackground changes. It is expected to
     * be the same activity that mContext refers to, since showing the popup casts mContext to
     * Activity.
     */
    private Activity activity;
    private TagAdapter mRecordsAdapter;
    /**
     * Overwritten on every bind. The tag adapter's getView reads this field only when it runs, and
     * uses it solely as the inflation parent with attachToRoot false.
     */
    private TagFlowLayout fl_tfl;
    long dynamic_id;


    /**
     * Registers the listener that is called after a successful collect, not-interested,
     * poor-content or block-user response. Those handlers call it without a null check, so it must
     * be set before any such response can arrive.
     */
    public void OnMyCollectionFragMentAdapter(OnMyCollectionFragMentAdapter onMyCollectionItemClickLinsenter) {
        this.OnMyCollectionItemClickLinsenter = onMyCollectionItemClickLinsenter;
    }


    /**
     * layoutResId is handed to BaseQuickAdapter, which inflates it for each row and then calls
     * convert to fill it.
     */
    public MyCollectionAdapter(Activity activity, int layoutResId) {

        super(layoutResId);
        this.activity = activity;
    }

    /**
     * Called by BaseQuickAdapter for every row that is bound or rebound. Each visible property is
     * set on both of its branches because recycled views keep whatever the previous item left on
     * them. All listeners capture this item and helper.
     */
    @Override
    protected void convert(BaseViewHolder helper, final CollectionBean.DataBean.MyDynamicsVOListBean item) {
        //vip title
        if (item.getIsMember() == 1) {
            // The custom member color is used only when the member flag is 1, both colorfulName
            // and endTime are present, and DueDateTime.dateCompares on the end time returns false.
            // Every other path sets black, which also clears a color left by a previously bound
            // item.
            if (item.getColorfulName() != null && item.getEndTime() != null) {
                try {
                    boolean b = DueDateTime.dateCompares(item.getEndTime());
                    if (!b) {
                        ((TextView) helper.getView(R.id.mycollection_name)).setTextColor(Color.parseColor(item.getColorfulName()));
                    } else {
                        ((TextView) helper.getView(R.id.mycollection_name)).setTextColor(Color.parseColor("#000000"));
                    }
                } catch (Exception e) {
                    // If the date check or Color.parseColor throws, the name falls back to black.
                    e.printStackTrace();
                    ((TextView) helper.getView(R.id.mycollection_name)).setTextColor(Color.parseColor("#000000"));
                }

            } else {
                ((TextView) helper.getView(R.id.mycollection_name)).setTextColor(Color.parseColor("#000000"));
            }
        } else {
            ((TextView) helper.getView(R.id.mycollection_name)).setTextColor(Color.parseColor("#000000"));
        }

        /*
         * topic
         * Tag aggregation
         * */
        fl_tfl = helper.getView(R.id.fl_tfl);
        // getTopic must be non-null because isEmpty is called on it directly. An empty string
        // hides the tag layout, and any other value is shown as tags.
        String topic = item.getTopic();
        if (!topic.isEmpty()) {
            fl_tfl.setVisibility(View.VISIBLE);
            // The topic string is comma-separated: "music,travel" becomes two tags, rendered as
            // "#music" and "#travel". The list is final so the click listener can map the tapped
            // position back to its name.
            final List<String> topics = Arrays.asList(topic.split(","));
            mRecordsAdapter = new TagAdapter<String>(
                    topics) {
                @Override
                public View getView(FlowLayout parent, int position, String topic) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.iteam_topices,
                            fl_tfl, false);
                    tv.setText("#" + topic);
                    return tv;
                }
            };
            fl_tfl.setAdapter(mRecordsAdapter);
            //点击跳转 动态话题
            fl_tfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public void onTagClick(View view, int position, FlowLayout parent) {
                    // Only a non-empty stored token counts as logged in. Without one the tap opens
                    // the login screen instead of the topic feed.
                    String token = SpUtils.getString(mContext, "token");
                    if (token.isEmpty()) {
                        Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, DynamicByTopicActivity.class);
                        intent.putExtra("topicnames", topics.get(position));
                        mContext.startActivity(intent);
                    }
                }
            });
        } else {
            fl_tfl.setVisibility(View.GONE);
        }

        final CircleImageView mycollection_head = helper.getView(R.id.mycollection_head);
        String avatarUrl = item.getAvatarUrl();
        // The avatar field may hold several comma-separated URLs, and only the first is loaded.
        // For "a.jpg,b.jpg" Glide loads "a.jpg"; a value without commas is loaded whole. The
        // default image is both the placeholder and the error image.
        List<String> topu = Arrays.asList(avatarUrl.split(","));

        Glide.with(mContext).load(topu.get(0)).placeholder(R.mipmap.icon_default_imag).dontAnimate().error(R.mipmap.icon_default_imag).into(mycollection_head);
        helper.setText(R.id.mycollection_name, item.getNickName());
        try {
            String createTime = item.getCreateTime();
            // createTime must match year-month-day hour:minute:second with dashes and colons. The
            // parsed date becomes relative text from TimesUtil plus a "published" suffix. On a
            // ParseException only the stack trace is printed and the text view is left unchanged.
            SimpleDateFormat createstype = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = createstype.parse(createTime);
            helper.setText(R.id.mycollection_autograph, TimesUtil.getTimeFormatText(date) + "发布");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //是否在线
        ImageView mycollection_online = helper.getView(R.id.mycollection_online);
        int onlineStatus = item.getOnlineStatus();
        // Status 0 hides the online indicator, and any other value shows it.
        if (onlineStatus == 0) {
            mycollection_online.setVisibility(View.GONE);
        } else {
            mycollection_online.setVisibility(View.VISIBLE);
        }

        LinearLayout mycollection_mans = helper.getView(R.id.mycollection_mans);
        LinearLayout mycollection_womans = helper.getView(R.id.mycollection_womans);
        LinearLayout mycollection_age_layout = helper.getView(R.id.mycollection_age_layout);

        TextView mycollection_womans_age = helper.getView(R.id.mycollection_womans_age);
        TextView mycollection_mans_age = helper.getView(R.id.mycollection_mans_age);

        //判断男女把对应的年龄显示
        int sex = item.getSex();
        int age = item.getAge();
        // Both gendered age texts are hidden first when age is 0. The branches below then only
        // need to show the text that applies.
        if (item.getAge() == 0) {
            mycollection_womans_age.setVisibility(View.GONE);
            mycollection_mans_age.setVisibility(View.GONE);
        }

        // Sex 1 shows the male badge, 2 the female badge, and any other value shows a neutral age
        // badge only when age is nonzero. For example, sex 2 with age 23 shows the female badge
        // with "23" and hides the male and neutral badges.
        if (sex == 1) {
            mycollection_mans.setVisibility(View.VISIBLE);
            mycollection_womans.setVisibility(View.GONE);
            mycollection_age_layout.setVisibility(View.GONE);
            if (item.getAge() != 0) {
                mycollection_mans_age.setVisibility(View.VISIBLE);
                helper.setText(R.id.mycollection_mans_age, item.getAge() + "");
            } else {
                mycollection_mans_age.setVisibility(View.GONE);
            }

        } else if (sex == 2) {
            mycollection_womans.setVisibility(View.VISIBLE);
            mycollection_age_layout.setVisibility(View.GONE);
            mycollection_mans.setVisibility(View.GONE);
            if (item.getAge() != 0) {
                mycollection_womans_age.setVisibility(View.VISIBLE);
                helper.setText(R.id.mycollection_womans_age, item.getAge() + "");
            } else {
                mycollection_womans_age.setVisibility(View.GONE);
            }

        } else {
            mycollection_mans.setVisibility(View.GONE);
            mycollection_womans.setVisibility(View.GONE);
            if (age == 0) {
                mycollection_age_layout.setVisibility(View.GONE);
            } else {
                mycollection_age_layout.setVisibility(View.VISIBLE);
                helper.setText(R.id.mycollection_age, item.getAge() + "");
            }
        }
        //地址
        LinearLayout collection_address_layout = helper.getView(R.id.collection_address_layout);
        TextView collection_address = helper.getView(R.id.collection_address);
        TextView collection_distance = helper.getView(R.id.collection_distance);
        // A null address hides the whole location row. Otherwise the address is followed by the
        // distance, so 3.5 renders as " · 3.5km".
        if (item.getAddress() == null) {
            collection_address_layout.setVisibility(View.GONE);
        } else {
            collection_address_layout.setVisibility(View.VISIBLE);
            collection_address.setText(item.getAddress() + "");
            collection_distance.setText(" · " + item.getDistance() + "km");
        }
        // Opens the nearby-posts screen with the address, latitude and longitude passed as
        // strings. The listener is set on every bind, but it can only be tapped while the layout
        // is visible, which requires a non-null address.
        collection_address_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NearbyNewsActivity.class);
                intent.putExtra("nearAdress", item.getAddress() + "");
                intent.putExtra("nearLat", item.getLat() + "");
                intent.putExtra("nearLng", item.getLng() + "");
                mContext.startActivity(intent);
            }

        });

        //文章
        mycollection_article = helper.getView(R.id.mycollection_article);
        mycollection_article.setText(item.getIntroduce());
        // The media URL, or a comma-separated list of image URLs. HomeFollowAdapter.getMimeType
        // derives the type from it, and that type selects between no media, video and images
        // below.
        String oss = item.getOss();
        //根据url地址获取类型
        String mimeType = HomeFollowAdapter.getMimeType(oss);

        vido_mycollectionlayout = helper.getView(R.id.vido_mycollectionlayout);
        reimag_mycollection = helper.getView(R.id.reimag_mycollection);
        if (mimeType == null) {
            vido_mycollectionlayout.setVisibility(View.GONE);
            reimag_mycollection.setVisibility(View.GONE);
        } else if (mimeType.equals("video/mp4")) {
            vido_mycollectionlayout.setVisibility(View.VISIBLE);
            reimag_mycollection.setVisibility(View.GONE);
            ImageView mycollection_videoimg = helper.getView(R.id.mycollection_videoimg);

            //加载视屏第一帧图片
            Glide.with(mContext)
                    .load(item.getOss())
                    .apply(options)
                    .into(mycollection_videoimg);


            // The play button passes the raw video URL to the player screen under the "videoUrl"
            // key.
            helper.getView(R.id.mycollection_playerbutton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, SimplePlayerVideoPlayerActivity.class);
                    intent.putExtra("videoUrl", item.getOss());
                    mContext.startActivity(intent);
                }
            });

        } else {
            vido_mycollectionlayout.setVisibility(View.GONE);
            reimag_mycollection.setVisibility(View.VISIBLE);
            // Two parallel lists built in the same order. The first holds the plain URLs shown in
            // the grid, and the second holds the watermarked versions used for full-screen
            // preview. Equal order keeps a grid index valid in both.
            final List<String> oss_imglist = new ArrayList<>();
            final List<String> newOssImglist = new ArrayList<>();
            NineGridView mycollection_nineGrid = helper.getView(R.id.mycollection_nineGrid);
            //多张图片切割字符串
            List<String> ossList = Arrays.asList(oss.split(","));
            // Violation holds comma-separated URLs that are flagged. Each image URL equal to one
            // of them is replaced everywhere in ossList by a fixed replacement image address. For
            // oss "a,b,c" with violation "b", the list becomes a, replacement, c.
            if (item.getViolation() != null) {
                List<String> strings = Arrays.asList(item.getViolation().split(","));
                for (int i = 0; i < ossList.size(); i++) {
                    String s = ossList.get(i);
                    //判断集合ossList里是否含有strings
                    for (int j = 0; j < strings.size(); j++) {
                        if (s.equals(strings.get(j))) {
                            String s1 = strings.get(j);
                            if (ossList.contains(s1)) {
                                //满足条件
                                Collections.replaceAll(ossList, s1, "https://oss.example/adminUrl/2021/01/07/c7a5917fb6f5449884f5f9f285f97c9b.png");
                                break;
                            }
                            break;
                        }
                    }
                }
            }
            //水印图片处理
            for (int i = 0; i < ossList.size(); i++) {
                oss_imglist.add(ossList.get(i));

                String oss_img = ossList.get(i);
                //判断是否是gif
                if (!oss_img.endsWith(".gif")) {
                    String watermarkintence = "x-oss-process=image/resize,w_1080,h_1920/watermark,image_cHVibGljL2xvZ28ucG5n";
                    newOssImglist.add(ossList.get(i) + "?" + watermarkintence);
                } else {
                    newOssImglist.add(ossList.get(i));
                }
            }


            try {
                // The grid shows the plain URLs. Its declared IOException is caught, and only the
                // stack trace is printed.
                mycollection_nineGrid.setUrls(oss_imglist);
            } catch (IOException e) {
                e.printStackTrace();
            }

            //点击图片预览
            mycollection_nineGrid.setCallback(new NineGridView.Callback() {
                @Override
                public void onClickPictureListener(int index, List<String> urls) {
                    ImagePreview
                            .getInstance()
                            .setContext(mContext)
                            .setIndex(index)
                            .setImageList(new ArrayList<String>(newOssImglist))
                            .setShowCloseButton(false)
                            .setEnableDragClose(true)
                            .setEnableUpDragClose(true)
                            .setDownIconResId(R.drawable.big_downlow)
                            .start();
                }
            });

        }

        // The menu popup layout is inflated again on every bind, and all the popup fields are
        // reassigned from it. The menu click handler later configures whatever these fields hold
        // at that moment.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.recomment_follow_pop, null);
        //灰色条
        view1 = mMenuView.findViewById(R.id.view1);
        view2 = mMenuView.findViewById(R.id.view2);
        view3 = mMenuView.findViewById(R.id.view3);
        view4 = mMenuView.findViewById(R.id.view4);
        view5 = mMenuView.findViewById(R.id.view5);
        //pop
        btn_take_photo = (TextView) mMenuView.findViewById(R.id.pop_collection);
        pop_collections = (TextView) mMenuView.findViewById(R.id.pop_collections);
        btn_pick_photo = (TextView) mMenuView.findViewById(R.id.pop_report);
        btn_cancel = (TextView) mMenuView.findViewById(R.id.pop_cancel);

        reLayout_one = mMenuView.findViewById(R.id.reLayout_one);
        reLayout_two = mMenuView.findViewById(R.id.reLayout_two);
        //不感兴趣
        pop_uninterested = mMenuView.findViewById(R.id.pop_uninterested);
        //内容差
        pop_Poorcontent = mMenuView.findViewById(R.id.pop_Poorcontent);
        //屏蔽用户
        pop_shieldUser = mMenuView.findViewById(R.id.pop_shieldUser);

        //转发次数
        int shareNumber = item.getShareNumber();
        // Each counter shows its label text when the count is 0 and the number otherwise. The
        // comment and like counters below follow the same rule.
        if (shareNumber == 0) {
            helper.setText(R.id.collection_forwardsum, "分享");
        } else {
            helper.setText(R.id.collection_forwardsum, shareNumber + "");
        }

        //评论次数
        int commentNumber = item.getCommentNumber();
        if (commentNumber == 0) {
            helper.setText(R.id.collection_commentsum, "评论");
        } else {
            helper.setText(R.id.collection_commentsum, commentNumber + "");
        }
        //点赞次数
        int likesNumber = item.getLikesNumber();
        if (likesNumber == 0) {
            helper.setText(R.id.collection_likesum, "点赞");
        } else {
            helper.setText(R.id.collection_likesum, likesNumber + "");
        }


        //多项选择
        ImageView multiple_choice = helper.getView(R.id.multiple_choice);

        final ImageView collection_imag_like = helper.getView(R.id.collection_imag_like);
        ImageView collection_like_off = helper.getView(R.id.collection_like_off);


        // isLike 1 shows collection_like_off and hides collection_imag_like. So
        // collection_imag_like is the control that sends a like, and collection_like_off is the
        // control that removes it.
        if (item.getIsLike() == 1) {
            collection_imag_like.setVisibility(View.GONE);
            collection_like_off.setVisibility(View.VISIBLE);
        } else {
            collection_imag_like.setVisibility(View.VISIBLE);
            collection_like_off.setVisibility(View.GONE);
        }

        if (item.getIsLike() == 1) {
            isLike = false;
            collection_imag_like.setVisibility(View.GONE);
            collection_like_off.setVisibility(View.VISIBLE);
        } else {
            isLike = true;
            collection_imag_like.setVisibility(View.VISIBLE);
            collection_like_off.setVisibility(View.GONE);
        }

        // Sends a like for this post. The icon swap and the count change happen only after the
        // server answers with status "0", and a failed request changes nothing on screen.
        collection_imag_like.setOnClickListener(new View.OnClickListener() {
            private String token;

            @Override
            public void onClick(View v) {

                token = SpUtils.getString(mContext, "token");
                if (token.isEmpty()) {
                    Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                    mContext.startActivity(intent);
                } else {

                    // The request runs on the IO scheduler and the response is handled on the main
                    // thread, so views can be changed directly inside accept.
                    RetrofitUtils.getIntance().create(ApiServer.class)
                            .getsaveLikes(item.getDynamicsId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<ResponseBody>() {
                                @Override
                                public void accept(ResponseBody responseBody) throws Exception {
                                    // The body is parsed as a JSON object whose "status" string
                                    // decides success. A missing key or a body that isn't JSON
                                    // makes getString or the JSONObject constructor throw out of
                                    // accept.
                                    String s = responseBody.string().toString();
                                    JSONObject jsonObject = new JSONObject(s);
                                    String status = jsonObject.getString("status");
                                    if (status.equals("0")) {
                                        // Leonids ParticleSystem plays a one-shot burst of
                                        // thumbs-up particles from the like icon. It needs
                                        // mContext to be an Activity.
                                        new ParticleSystem((Activity) mContext, 100, R.mipmap.icon_thumbs_img, 500)
                                                .setSpeedRange(0.1f, 0.25f)
                                                .setSpeedModuleAndAngleRange(0.1f, 0.2f, 0, 360)
                                                .setSpeedByComponentsRange(-0.1f, 0.1f, -0.1f, 0.02f)
                                                .setAcceleration(0f, 360)
                                                .setFadeOut(500)
                                                .oneShot(collection_imag_like, 10);
                                        isLike = false;
                                        collection_imag_like.setVisibility(View.GONE);
                                        collection_like_off.setVisibility(View.VISIBLE);
                                        // The new count and flag are written to item, so a rebind
                                        // shows them. With isLike 0 and 5 likes, liking shows 6
                                        // and unliking shows 5 again.
                                        if (item.getIsLike() == 0) {
                                            helper.setText(R.id.collection_likesum, (item.getLikesNumber() + 1) + "");
                                            item.setLikesNumber(item.getLikesNumber() + 1);
                                        } else {
                                            if (item.getLikesNumber() == 0) {
                                                helper.setText(R.id.collection_likesum, "点赞");
                                            } else {
                                                helper.setText(R.id.collection_likesum, item.getLikesNumber() + "");
                                            }
                                        }
                                        item.setIsLike(1);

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

        // Sends an unlike for this post. On status "0" it restores the like icon, decrements the
        // stored count when the item was marked liked, and sets the liked flag to 0.
        collection_like_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消点赞
                String token = SpUtils.getString(mContext, "token");
                if (token.isEmpty()) {
                    Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                    mContext.startActivity(intent);
                } else {

                    RetrofitUtils.getIntance().create(ApiServer.class)
                            .getdelLikes(item.getDynamicsId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<ResponseBody>() {
                                @Override
                                public void accept(ResponseBody responseBody) throws Exception {
                                    String s = responseBody.string().toString();
                                    JSONObject jsonObject = new JSONObject(s);
                                    String status = jsonObject.getString("status");
                                    String msg = jsonObject.getString("msg");
                                    if (status.equals("0")) {
                                        isLike = true;
                                        collection_imag_like.setVisibility(View.VISIBLE);
                                        collection_like_off.setVisibility(View.GONE);

                                        if (item.getIsLike() == 1) {
                                            // When the count minus one reaches 0, the label text is
                                            // shown instead of "0".
                                            if (item.getLikesNumber() - 1 == 0) {
                                                helper.setText(R.id.collection_likesum, "点赞");
                                            } else {
                                                helper.setText(R.id.collection_likesum, (item.getLikesNumber() - 1) + "");
                                            }

                                            item.setLikesNumber(item.getLikesNumber() - 1);
                                        } else {
                                            if (item.getLikesNumber() == 0) {
                                                helper.setText(R.id.collection_likesum, "点赞");
                                            } else {
                                                helper.setText(R.id.collection_likesum, item.getLikesNumber() + "");
                                            }

                                        }
                                        item.setIsLike(0);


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

        helper.getView(R.id.collection_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole like area picks like or unlike from this row's visible icon. The
                // responses update the same views as the icon handlers.
                if (collection_imag_like.getVisibility() == View.VISIBLE) {
                    String token = SpUtils.getString(mContext, "token");
                    if (token.isEmpty()) {
                        Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        // The same save-likes request and success handling as the
                        // collection_imag_like listener, including the particle burst and the
                        // count increment.
                        RetrofitUtils.getIntance().create(ApiServer.class)
                                .getsaveLikes(item.getDynamicsId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {
                                        String s = responseBody.string().toString();
                                        JSONObject jsonObject = new JSONObject(s);
                                        String status = jsonObject.getString("status");
                                        if (status.equals("0")) {
                                            new ParticleSystem((Activity) mContext, 100, R.mipmap.icon_thumbs_img, 500)
                                                    .setSpeedRange(0.1f, 0.25f)
                                                    .setSpeedModuleAndAngleRange(0.1f, 0.2f, 0, 360)
                                                    .setSpeedByComponentsRange(-0.1f, 0.1f, -0.1f, 0.02f)
                                                    .setAcceleration(0f, 360)
                                                    .setFadeOut(500)
                                                    .oneShot(collection_imag_like, 10);
                                            isLike = false;
                                            collection_imag_like.setVisibility(View.GONE);
                                            collection_like_off.setVisibility(View.VISIBLE);
                                            if (item.getIsLike() == 0) {
                                                helper.setText(R.id.collection_likesum, (item.getLikesNumber() + 1) + "");
                                                item.setLikesNumber(item.getLikesNumber() + 1);
                                            } else {
                                                if (item.getLikesNumber() == 0) {
                                                    helper.setText(R.id.collection_likesum, "点赞");
                                                } else {
                                                    helper.setText(R.id.collection_likesum, item.getLikesNumber() + "");
                                                }
                                            }
                                            item.setIsLike(1);

                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {

                                    }
                                });
                    }
                } else {
                    //取消点赞
                    String token = SpUtils.getString(mContext, "token");
                    if (token.isEmpty()) {
                        Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {

                        // Reached when the like icon is hidden, that is, when the post is shown as
                        // liked. It repeats the unlike request and count handling of the
                        // collection_like_off listener.
                        RetrofitUtils.getIntance().create(ApiServer.class)
                                .getdelLikes(item.getDynamicsId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {
                                        String s = responseBody.string().toString();
                                        JSONObject jsonObject = new JSONObject(s);
                                        String status = jsonObject.getString("status");
                                        String msg = jsonObject.getString("msg");
                                        if (status.equals("0")) {
                                            isLike = true;
                                            collection_imag_like.setVisibility(View.VISIBLE);
                                            collection_like_off.setVisibility(View.GONE);
                                            if (item.getIsLike() == 1) {
                                                if (item.getLikesNumber() - 1 == 0) {
                                                    helper.setText(R.id.collection_likesum, "点赞");
                                                } else {
                                                    helper.setText(R.id.collection_likesum, (item.getLikesNumber() - 1) + "");
                                                }

                                                item.setLikesNumber(item.getLikesNumber() - 1);
                                            } else {
                                                if (item.getLikesNumber() == 0) {
                                                    helper.setText(R.id.collection_likesum, "点赞");
                                                } else {
                                                    helper.setText(R.id.collection_likesum, item.getLikesNumber() + "");
                                                }

                                            }
                                            item.setIsLike(0);

                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {

                                    }
                                });
                    }

                }
            }
        });
        //弹出pop
        multiple_choice.setOnClickListener(new View.OnClickListener() {
            private String token;

            @Override
            public void onClick(View v) {

                // The post counts as the user's own when its userId, as a string, equals the
                // stored "userId". For own posts the report, block-user and not-interested entries
                // and their separators are hidden.
                if (String.valueOf(item.getUserId()).equals(SpUtils.getString(mContext, "userId"))) {
                    btn_pick_photo.setVisibility(View.GONE);
                    pop_shieldUser.setVisibility(View.GONE);
                    pop_uninterested.setVisibility(View.GONE);
                    view1.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    view3.setVisibility(View.GONE);
                    view4.setVisibility(View.GONE);

                } else {
                    view1.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.VISIBLE);
                    view3.setVisibility(View.VISIBLE);
                    view4.setVisibility(View.VISIBLE);
                    btn_pick_photo.setVisibility(View.VISIBLE);
                    pop_shieldUser.setVisibility(View.VISIBLE);
                    pop_uninterested.setVisibility(View.VISIBLE);
                }
                // The first menu panel is shown and the second hidden on every open, and the block
                // entry text is reset. This matters because the same menu views are reused across
                // opens.
                reLayout_one.setVisibility(View.VISIBLE);
                reLayout_two.setVisibility(View.GONE);
                pop_shieldUser.setText("不看此用户");
                token = SpUtils.getString(mContext, "token");
                // Without a token the menu never appears. The tap only opens the login screen.
                if (token.isEmpty()) {
                    Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                    mContext.startActivity(intent);
                } else {

                    // A fresh PopupWindow is created on every click, but it shows the shared
                    // mMenuView. The listeners below are reattached to that view each time, so
                    // they capture this row's item.
                    collectionPopupWindow = new PopupWindow(mContext);

                    // isCollect 0 offers "collect", and any other value offers "cancel
                    // collection". Only one of the two buttons is visible at a time.
                    int collectId = item.getIsCollect();
                    if (collectId == 0) {
                        btn_take_photo.setVisibility(View.VISIBLE);
                        pop_collections.setVisibility(View.GONE);
                    } else {
                        btn_take_photo.setVisibility(View.GONE);
                        pop_collections.setVisibility(View.VISIBLE);
                    }
                    //取消
                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            collectionPopupWindow.dismiss();
                        }
                    });
                    //收藏
                    btn_take_photo.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {

                            // MyFavoriteBean is serialized by Gson into the JSON request body,
                            // carrying the post id as a string.
                            Gson gson = new Gson();
                            MyFavoriteBean myFavorite = new MyFavoriteBean();
                            myFavorite.setDynamic_id(String.valueOf(item.getDynamicsId()));
                            String json = gson.toJson(myFavorite);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                            // The popup closes before the request is sent, so the success branch
                            // only updates hidden buttons and notifies the listener.
                            collectionPopupWindow.dismiss();
                            RetrofitUtils.getIntance().create(ApiServer.class).collectMyFavorite(body)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<ResponseBody>() {
                                        @Override
                                        public void accept(ResponseBody responseBody) throws Exception {
                                            String string = responseBody.string().toString();
                                            JSONObject jsonObject = new JSONObject(string);
                                            String status = jsonObject.getString("status");
                                            if (status.equals("0")) {
                                                String data = jsonObject.getString("data");
                                                btn_take_photo.setVisibility(View.GONE);
                                                pop_collections.setVisibility(View.VISIBLE);
                                                // Called only when status is "0". This is where the
                                                // fragment learns that a post was collected.
                                                OnMyCollectionItemClickLinsenter.onMyCollectionCallBack();
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                        }
                                    });
                        }
                    });

                    //取消收藏
                    pop_collections.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            Gson gson = new Gson();
                            MyFavoriteBean myFavorite = new MyFavoriteBean();
                            myFavorite.setDynamic_id(String.valueOf(item.getDynamicsId()));
                            String json = gson.toJson(myFavorite);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                            collectionPopupWindow.dismiss();
                            RetrofitUtils.getIntance().create(ApiServer.class).cancelCollection(body)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<ResponseBody>() {
                                        @Override
                                        public void accept(ResponseBody responseBody) throws Exception {
                                            String string = responseBody.string().toString();
                                            JSONObject jsonObject = new JSONObject(string);
                                            String status = jsonObject.getString("status");
                                            if (status.equals("0")) {
                                                String data = jsonObject.getString("data");
                                                btn_take_photo.setVisibility(View.VISIBLE);
                                                pop_collections.setVisibility(View.GONE);
                                                // A successful uncollect drops this row from the
                                                // adapter's data at its current adapter position. A
                                                // full refresh follows so the remaining rows rebind.
                                                remove(helper.getAdapterPosition());
                                                notifyDataSetChanged();
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                        }
                                    });

                        }
                    });

                    //举报
                    btn_pick_photo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The report screen receives a fixed category string, the author's
                            // nickname and id, the post id and the post text.
                            Intent intent = new Intent(mContext, ReportActivit.class);
                            intent.putExtra("other", "动态");
                            intent.putExtra("nickName", item.getNickName() + "");
                            intent.putExtra("nickId", item.getUserId());
                            intent.putExtra("ids", item.getDynamicsId());
                            intent.putExtra("introduce", item.getIntroduce());
                            mContext.startActivity(intent);
                            collectionPopupWindow.dismiss();
                        }
                    });
                    //不感兴趣
                    pop_uninterested.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Marks the post as not interesting. The body carries the post id as a
                            // number, unlike the string id used for collect, and the response is
                            // read as a BlackListOutBean whose status 0 means success.
                            Gson gson = new Gson();
                            MyFavoriteBean myFavorite = new MyFavoriteBean();
                            myFavorite.setDynamicId(item.getDynamicsId());
                            String json = gson.toJson(myFavorite);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                            RetrofitUtils.getIntance().create(ApiServer.class).dislikedynamics(body)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<ResponseBody>() {
                                        @Override
                                        public void accept(ResponseBody responseBody) throws Exception {
                                            String string = responseBody.string().toString();
                                            Gson gson = new Gson();
                                            BlackListOutBean blackListOutBean = gson.fromJson(string, BlackListOutBean.class);
                                            int i = blackListOutBean.getStatus();
                                            if (i == 0) {
                                                OnMyCollectionItemClickLinsenter.onMyCollectionCallBack();
                                                ToastUtil.showShort(mContext, blackListOutBean.getMsg());
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                        }
                                    });
                            // The popup closes right after the request starts without waiting for
                            // the response. The listener callback and toast arrive later only on
                            // success.
                            collectionPopupWindow.dismiss();
                        }
                    });
                    //内容差
                    pop_Poorcontent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Poor content calls the same dislikedynamics endpoint with the same
                            // post-id body as not interested, so the two entries send identical
                            // requests.
                            Gson gson = new Gson();
                            MyFavoriteBean myFavorite = new MyFavoriteBean();
                            myFavorite.setDynamicId(item.getDynamicsId());
                            String json = gson.toJson(myFavorite);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                            RetrofitUtils.getIntance().create(ApiServer.class).dislikedynamics(body)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<ResponseBody>() {
                                        @Override
                                        public void accept(ResponseBody responseBody) throws Exception {
                                            String string = responseBody.string().toString();
                                            Gson gson = new Gson();
                                            BlackListOutBean blackListOutBean = gson.fromJson(string, BlackListOutBean.class);
                                            int i = blackListOutBean.getStatus();
                                            if (i == 0) {
                                                OnMyCollectionItemClickLinsenter.onMyCollectionCallBack();
                                                ToastUtil.showShort(mContext, blackListOutBean.getMsg());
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
                    //屏蔽用户
                    pop_shieldUser.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Gson gson = new Gson();
                            MyFavoriteBean myFavorite = new MyFavoriteBean();
                            // Blocking targets the author, not the post, so the body carries the
                            // author's user id as the dislike id.
                            myFavorite.setDislikeId(item.getUserId());
                            String json = gson.toJson(myFavorite);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                            RetrofitUtils.getIntance().create(ApiServer.class).dislikeuser(body)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<ResponseBody>() {
                                                   @Override
                                                   public void accept(ResponseBody responseBody) throws Exception {
                                                       String string = responseBody.string().toString();
                                                       Gson gson = new Gson();
                                                       BlackListOutBean blackListOutBean = gson.fromJson(string, BlackListOutBean.class);
                                                       int i = blackListOutBean.getStatus();
                                                       if (i == 0) {
                                                           OnMyCollectionItemClickLinsenter.onMyCollectionCallBack();
                                                           ToastUtil.showShort(mContext, blackListOutBean.getMsg());
                                                       }
                                                   }
                                               }, new
                                                    Consumer<Throwable>() {
                                                        @Override
                                                        public void accept(Throwable throwable) throws Exception {
                                                        }
                                                    }
                                    );
                            collectionPopupWindow.dismiss();
                        }
                    });


                    // Outside touches may dismiss the popup. The window is full-screen, though, so
                    // the touch listener below handles taps in the blank area.
                    collectionPopupWindow.setOutsideTouchable(true);
                    //点击弹窗上方空白区域关闭
                    mMenuView.setOnTouchListener(new View.OnTouchListener() {

                        @Override
                        public boolean onTouch(View v, MotionEvent event) {

                            // The menu panel's top edge is the boundary: a finger lifted above it
                            // closes the popup. For example, with the panel starting at y 1200,
                            // lifting at y 400 dismisses it and lifting at y 1500 does not.
                            int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                            int y = (int) event.getY();
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                if (y < height) {
                                    collectionPopupWindow.dismiss();
                                }
                            }
                            // Returning true consumes every touch on the root view, so the taps
                            // above the panel are not passed on.
                            return true;
                        }
                    });
                    //背景变灰
                    darkenBackground(0.5f);
                    // The popup is full-screen, unclipped, focusable and has a transparent
                    // background, so only the menu layout itself is visible above the dimmed
                    // activity.
                    collectionPopupWindow.setContentView(mMenuView);
                    collectionPopupWindow.setClippingEnabled(false);
                    collectionPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    // 设置SelectPicPopupWindow弹出窗体的高
                    collectionPopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
                    // 设置SelectPicPopupWindow弹出窗体的宽
                    collectionPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                    collectionPopupWindow.setFocusable(true);
                    collectionPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.transparent));
                    // Dismissing by any route, whether a button, cancel or an outside tap,
                    // restores full window alpha, undoing the dimming applied before the popup
                    // opened.
                    collectionPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            //背景恢复常亮
                            darkenBackground(1f);
                        }

                    });
                    collectionPopupWindow.setAnimationStyle(R.style.take_photo_anim);
                    // The popup is anchored to the view with id refreshs in mContext's activity,
                    // aligned to the bottom and centered. The activity's layout must contain that
                    // id.
                    collectionPopupWindow.showAtLocation((View) ((Activity) mContext).findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        });

        //转发弹窗
        helper.getView(R.id.collection_forward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing requires a token as well. The popup receives the post text, an empty
                // second argument, the post id as a string, the oss field, violation list,
                // nickname, avatar, sex and age.
                String token = SpUtils.getString(mContext, "token");
                if (token.isEmpty()) {
                    Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                    mContext.startActivity(intent);
                } else {

                    sharePopwindow = new SharePopwindow((Activity) mContext, item.getIntroduce(), "", item.getDynamicsId() + "", oss,
                            item.getViolation(), item.getNickName(), item.getAvatarUrl(), item.getSex(), item.getAge());
                    sharePopwindow.showAtLocation((View) ((Activity) mContext).findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        });

        // Tapping anywhere else on the row opens the post detail screen with the numeric post id
        // under "dynamicsId".
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                intent.putExtra("dynamicsId", item.getDynamicsId());
                mContext.startActivity(intent);
            }
        });
    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void darkenBackground(Float bgAlpha) {
        // Sets the alpha of the activity window and adds FLAG_DIM_BEHIND. Called with 0.5 before
        // showing the menu and 1 on dismiss. The Float argument is unboxed into lp.alpha, so it
        // must not be null.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Implemented by the owner of the list to react after a post is collected, marked not
     * interesting or as poor content, or after its author is blocked.
     */
    public interface OnMyCollectionFragMentAdapter {
        void onMyCollectionCallBack();
    }


}
