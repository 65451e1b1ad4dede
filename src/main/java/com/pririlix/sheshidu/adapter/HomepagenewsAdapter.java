/*
 * Binds one feed post row per call of convert. Each row shows topic tags, an avatar, counts with
 * label fallbacks, a sex and age badge, a relative publish time, a video cover or an image grid
 * with flagged images swapped out, a location row and like or unlike actions. Listeners are
 * created on every bind and capture that bind's helper and item. Several view references also live
 * in adapter fields that each bind overwrites. Like requests run on the io scheduler and update
 * the row on the main thread. Taps that need a session check the stored token and open
 * PhoneLoginActivity when it is empty.
 */
package com.pririlix.sheshidu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.Dialog.SharePopwindow;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.ExpandTextView;
import com.pririlix.sheshidu.Utils.NineGridView;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SearchUtils.FlowLayout;
import com.pririlix.sheshidu.Utils.SearchUtils.TagAdapter;
import com.pririlix.sheshidu.Utils.SearchUtils.TagFlowLayout;
import com.pririlix.sheshidu.Utils.ShareUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.TimesUtil;
import com.pririlix.sheshidu.Utils.gsyvideoplayer.SimplePlayerVideoPlayerActivity;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.activity.DynamicByTopicActivity;
import com.pririlix.sheshidu.activity.DynamicDetailsActivity;
import com.pririlix.sheshidu.activity.NearbyNewsActivity;
import com.pririlix.sheshidu.activity.OthersHomeActivity;
import com.pririlix.sheshidu.activity.PhoneLoginActivity;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.HomepagenewsBean;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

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

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Each row is a RowsBean. The row layout id given to the constructor must contain every view id
 * that convert looks up, since getView is called for all of them on each bind.
 */
public class HomepagenewsAdapter extends BaseQuickAdapter<HomepagenewsBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * Corner radius 15 goes to Glide's RoundedCorners transform. The options below use it, and
     * only the video cover load applies those options.
     */
    RoundedCorners roundedCorners = new RoundedCorners(15);

    /**
     * Crops to fill the target, rounds the corners, and shows the square placeholder icon when
     * loading fails.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .error(R.mipmap.imag_icon_square)
            .transform(roundedCorners);

    /**
     * These view fields are reassigned on every convert call, so between binds they point at the
     * views of the row bound last, not at any particular row.
     */
    private RelativeLayout dynamic_vido_followlayout;
    private RelativeLayout dynamic_imag_followlayout;
    private LinearLayout recommendcomment;
    private TextView userautograph;
    private RelativeLayout dynamic_layout;
    private CircleImageView dynamic_user_head;
    private TextView dynamic_user_autograph;
    private ExpandTextView dynamic_article;
    /**
     * Holds the id of the post bound last, or of the post whose like icon was tapped last; it is
     * rewritten before each like request.
     */
    private long id;
    private View mMenuView;
    /**
     * Set by a share tap in convert and dismissed by shareitemsOnClick, so that listener needs a
     * share tap to have happened first.
     */
    private SharePopwindow sharePopwindow;
    private TagFlowLayout fl_tfl;
    private TagAdapter mRecordsAdapter;


    /**
     * Passes the row layout and backing list straight to BaseQuickAdapter, which calls convert for
     * each visible position.
     */
    public HomepagenewsAdapter(int layoutResId, List<HomepagenewsBean.DataBean.RowsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Recycled rows arrive with the previous item's view state, so each branch below sets
     * visibility both ways instead of only showing views.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomepagenewsBean.DataBean.RowsBean item) {
        //标签
        fl_tfl = helper.getView(R.id.fl_tfl);
        // An empty topic string hides the tag area. Otherwise the comma-separated topics become
        // tags, so "a,b" shows "#a" and "#b".
        if (!item.getTopic().isEmpty()) {
            fl_tfl.setVisibility(View.VISIBLE);
            //列表转换成标签
            List<String> topices = Arrays.asList(item.getTopic().split(","));
            mRecordsAdapter = new TagAdapter<String>(topices) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Inflated against the tag layout for layout params but not attached, because
                    // the flow layout adds each returned view itself.
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.iteam_topices, fl_tfl, false);
                    tv.setText("#" + s);
                    return tv;
                }
            };
            fl_tfl.setAdapter(mRecordsAdapter);

            fl_tfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public void onTagClick(View view, int position, FlowLayout parent) {

                    // Opening a topic page needs a stored token; with none, the login screen opens
                    // instead and no topic is passed.
                    String token = SpUtils.getString(mContext, "token");
                    if (token.isEmpty()) {
                        Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, DynamicByTopicActivity.class);
                        intent.putExtra("topicnames", topices.get(position));
                        mContext.startActivity(intent);
                    }
                }
            });
        } else {
            fl_tfl.setVisibility(View.GONE);
        }

        //用户头像
        List<String> items = Arrays.asList(item.getAvatarUrl().split(","));

        // The avatar field may hold several comma-separated URLs and only the first is loaded, so
        // "a.jpg,b.jpg" loads a.jpg. The default icon shows while loading and on failure.
        RequestBuilder<Drawable> builder = Glide.with(mContext).load(items.get(0)).placeholder(R.mipmap.icon_default_imag).dontAnimate().error(R.mipmap.icon_default_imag);
        builder.into((CircleImageView) helper.getView(R.id.dynamic_user_head));

        //用户昵称
        helper.setText(R.id.dynamic_user_name, item.getNickName());


        //评论数量
        helper.setText(R.id.dynamic_tv_comment, item.getComtentNumber() + "");

        //点赞数量
        helper.setText(R.id.dynamic_tv_like, item.getLikesNumber() + "");

        //动态的发布时间
        helper.setText(R.id.dynamic_user_autograph, item.getCreateTime());


        // Comment and like counts and the time text were already set above, but the blocks below
        // overwrite them with label fallbacks and a relative time.
        recommendcomment = helper.getView(R.id.dynamic_recommend_comment);

        userautograph = helper.getView(R.id.dynamic_user_autograph);

        dynamic_layout = helper.getView(R.id.dynamic_layout);
        dynamic_user_head = helper.getView(R.id.dynamic_user_head);
        dynamic_article = helper.getView(R.id.dynamic_article);

        //动态的文字
        dynamic_article.setText(item.getIntroduce());

        //分享数量
        if (item.getShareNumber() == 0) {
            // A share count of 0 shows the "分享" label instead of a number, so 0 shows the label
            // and 3 shows "3".
            helper.setText(R.id.dynamic_forward_sum, "分享");
        } else {
            helper.setText(R.id.dynamic_forward_sum, item.getShareNumber() + "");

        }

        // Same rule as shares: a comment count of 0 shows "评论", any other count shows the number.
        if (item.getComtentNumber() == 0) {
            helper.setText(R.id.dynamic_tv_comment, "评论");
        } else {
            helper.setText(R.id.dynamic_tv_comment, item.getComtentNumber() + "");

        }
        //点赞数量，为0时显示默认文字
        if (item.getLikesNumber() == 0) {
            helper.setText(R.id.dynamic_tv_like, "点赞");
        } else {
            helper.setText(R.id.dynamic_tv_like, item.getLikesNumber() + "");

        }
        //是否在线
        ImageView dynamic_imaonline = helper.getView(R.id.dynamic_imaonline);
        // An online status of 0 hides the indicator and any other value shows it.
        if (item.getOnlineStatus() == 0) {
            dynamic_imaonline.setVisibility(View.GONE);
        } else {
            dynamic_imaonline.setVisibility(View.VISIBLE);
        }


        //性别
        LinearLayout dynamic_mans = helper.getView(R.id.dynamic_mans);
        // Male and female badges each carry their own age text; the separate age layout is used
        // only when sex is neither 1 nor 2.
        LinearLayout dynamic_womans = helper.getView(R.id.dynamic_womans);
        LinearLayout dynamic_age_layout = helper.getView(R.id.dynamic_age_layout);

        TextView dynamic_womans_age = helper.getView(R.id.dynamic_womans_age);
        TextView dynamic_mans_age = helper.getView(R.id.dynamic_mans_age);
        //0未知  1男 2女

        int sex = item.getSex();


        //男女角标
        //年龄
        if (item.getAge() == 0) {
            // Age 0 hides both badge age texts before the sex branches run; those branches repeat
            // the same check for the badge they show.
            dynamic_womans_age.setVisibility(View.GONE);
            dynamic_mans_age.setVisibility(View.GONE);
        }

        // Male branch: with age 25 the male badge shows " · 25"; the neutral age layout stays
        // hidden because the badge carries the age.
        if (sex == 1) {
            dynamic_mans.setVisibility(View.VISIBLE);
            dynamic_womans.setVisibility(View.GONE);
            dynamic_age_layout.setVisibility(View.GONE);
            //年龄
            if (item.getAge() != 0) {
                dynamic_mans_age.setVisibility(View.VISIBLE);
                helper.setText(R.id.dynamic_mans_age, " · " + item.getAge());
            } else {
                dynamic_mans_age.setVisibility(View.GONE);
            }
        } else if (sex == 2) {
            dynamic_womans.setVisibility(View.VISIBLE);
            dynamic_age_layout.setVisibility(View.GONE);
            dynamic_mans.setVisibility(View.GONE);
            //年龄
            if (item.getAge() != 0) {
                dynamic_womans_age.setVisibility(View.VISIBLE);
                helper.setText(R.id.dynamic_womans_age, " · " + item.getAge());
            } else {
                dynamic_womans_age.setVisibility(View.GONE);
            }
        } else {
            // Unknown sex hides both badges and shows the neutral age layout only for a nonzero
            // age.
            dynamic_mans.setVisibility(View.GONE);
            dynamic_womans.setVisibility(View.GONE);
            if (item.getAge() == 0) {
                dynamic_age_layout.setVisibility(View.GONE);
            } else {
                dynamic_age_layout.setVisibility(View.VISIBLE);
                helper.setText(R.id.dynamic_age, " · " + item.getAge());
            }
        }

        //发布动态时间
        try {
            // Parses createTime in the "yyyy-MM-dd HH:mm:ss" pattern and shows TimesUtil's text
            // followed by "发布". If parsing fails, the exception is only logged and the raw
            // createTime set earlier stays visible.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = simpleDateFormat.parse(item.getCreateTime());
            String time = TimesUtil.getTimeFormatText(date);
            helper.setText(R.id.dynamic_user_autograph, time + "发布");

        } catch (ParseException e) {
            e.printStackTrace();
        }
        id = item.getId();

        // The media kind is chosen from the file extension of the oss string through getMimeType,
        // not from any field in the item.
        String path = item.getOss();
        String extName = getMimeType(path);


        dynamic_vido_followlayout = helper.getView(R.id.dynamic_vido_followlayout);
        dynamic_imag_followlayout = helper.getView(R.id.dynamic_imag_followlayout);
        //动态的图片或视频
        if (extName == null) {
            dynamic_vido_followlayout.setVisibility(View.GONE);
            dynamic_imag_followlayout.setVisibility(View.GONE);
        } else if (extName.equals("video/mp4")) {
            dynamic_vido_followlayout.setVisibility(View.VISIBLE);
            dynamic_imag_followlayout.setVisibility(View.GONE);

            ImageView dynamic_videoimg = helper.getView(R.id.dynamic_videoimg);


            // The cover is loaded from the video URL itself with the rounded, center-cropped
            // options, and falls back to the square icon on failure.
            Glide.with(mContext).load(item.getOss()).apply(options).into(dynamic_videoimg);

            // The play button hands the same oss URL to the player screen under the "videoUrl"
            // extra.
            helper.getView(R.id.dynamic_playerbutton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, SimplePlayerVideoPlayerActivity.class);
                    intent.putExtra("videoUrl", item.getOss());
                    mContext.startActivity(intent);
                }
            });
        } else {
            dynamic_vido_followlayout.setVisibility(View.GONE);
            dynamic_imag_followlayout.setVisibility(View.VISIBLE);

            NineGridView nineGridView = helper.getView(R.id.dynamic_nineGrid);

            // Arrays.asList returns a fixed-size view, which is enough here because the
            // replacement below only sets elements and never adds or removes any.
            List<String> list = Arrays.asList(item.getOss().split(","));

            //if条件内为判断违禁图片替换相应的图片
            if (item.getViolation() != null) {
                // Each image URL that equals an entry in the comma-separated violation list is
                // replaced with a fixed placeholder image. For oss "a,b,c" and violation "b", the
                // grid gets a, the placeholder, c. Collections.replaceAll swaps every copy of a
                // match, and the inner loop stops at the first matching violation entry.
                List<String> list_violation = Arrays.asList(item.getViolation().split(","));
                for (int i = 0; i < list.size(); i++) {
                    String ossimg = list.get(i);
                    for (int j = 0; j < list_violation.size(); j++) {
                        if (ossimg.equals(list_violation.get(j))) {
                            String oos = list_violation.get(j);
                            if (list.contains(oos)) {
                                Collections.replaceAll(list, oos, "https://media.example/adminUrl/2021/01/07/c7a5917fb6f5449884f5f9f285f97c9b.png");
                            }
                            break;
                        }

                    }
                }
            }

            try {
                // setUrls declares IOException; on failure it is only logged and the grid is left
                // as setUrls leaves it.
                nineGridView.setUrls(list);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Tapping a grid image opens the previewer at the tapped index over a copy of the
            // grid's URLs. The close button is hidden, and dragging down or up closes the preview.
            nineGridView.setCallback(new NineGridView.Callback() {
                @Override
                public void onClickPictureListener(int position, List<String> urls) {
                    ImagePreview.getInstance()
                            .setContext(mContext)
                            .setIndex(position)
                            .setImageList(new ArrayList<>(urls))
                            .setShowCloseButton(false)
                            .setEnableDragClose(true)
                            .setEnableUpDragClose(true)
                            .setDownIconResId(R.drawable.big_downlow)
                            .start();
                }
            });

        }

        //地址与地址距离

        if (item.getAddress() != null) {
            // A non-null address shows the location row with the distance appended, so a distance
            // of 12.3 shows " • 12.3km". A null address hides the row.
            helper.getView(R.id.dynamic_ll).setVisibility(View.VISIBLE);
            helper.setText(R.id.dynamic_location_tv, item.getAddress());
            helper.setText(R.id.dynamic_distance_tv, " • " + item.getDistance() + "km");
        } else {
            helper.getView(R.id.dynamic_ll).setVisibility(View.GONE);
        }

        //跳转附近动态页面
        helper.getView(R.id.dynamic_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Address, latitude and longitude go to the nearby screen as strings built by
                // concatenation; for example a latitude of 30.5 is passed as "30.5".
                Intent intent = new Intent(mContext, NearbyNewsActivity.class);
                intent.putExtra("nearAdress", item.getAddress() + "");
                intent.putExtra("nearLat", item.getLat() + "");
                intent.putExtra("nearLng", item.getLng() + "");
                mContext.startActivity(intent);

            }
        });


        // Tapping the header area opens the poster's home page, passing the long user id under
        // "focusUserIds".
        dynamic_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //他人状态下的主页
                long userId = item.getUserId();
                Intent intent = new Intent(mContext, OthersHomeActivity.class);
                intent.putExtra("focusUserIds", userId);
                mContext.startActivity(intent);

            }
        });
        // Tapping the comment area opens the post detail screen, passing the post id under
        // "dynamicsId".
        recommendcomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long dynamicsId = item.getId();
                Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                intent.putExtra("dynamicsId", dynamicsId);
                mContext.startActivity(intent);

            }
        });


        ImageView dynamic_imag_like = helper.getView(R.id.dynamic_imag_like);
        ImageView dynamic_imag_like_off = helper.getView(R.id.dynamic_imag_like_off);
        // Tags the row view with this item under the like icon's id. Every like response compares
        // the tag to its item by identity, so a response that arrives after the row was rebound to
        // another post changes neither the views nor the item.
        helper.itemView.setTag(R.id.dynamic_imag_like, item);

        // isLikes 1 means the post is already liked. In that case the "like" icon is hidden and
        // the "liked" icon is shown, so the next row tap will unlike. isLike
        // is one field for the whole adapter, set here for the row being bound and again in each
        // request callback.
        if (item.getIsLikes() == 1) {
            isLike = false;
            dynamic_imag_like.setVisibility(View.GONE);
            dynamic_imag_like_off.setVisibility(View.VISIBLE);
        } else {
            isLike = true;
            dynamic_imag_like.setVisibility(View.VISIBLE);
            dynamic_imag_like_off.setVisibility(View.GONE);
        }
        // The like icon shows only while the post is not liked, so a tap sends a save request for
        // this post's id.
        dynamic_imag_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String token = SpUtils.getString(mContext, "token");
                if (token.isEmpty()) {
                    Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    id = item.getId();
                    // The request runs on the io scheduler and its result is handled on the main
                    // thread, which the view updates require. The error consumer is empty, so a
                    // failed request leaves the row and item unchanged.
                    RetrofitUtils.getIntance().create(ApiServer.class)
                            .getsaveLikes(id)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<ResponseBody>() {
                                @Override
                                public void accept(ResponseBody responseBody) throws Exception {

                                    // The body is read as a string and parsed as JSON, and status
                                    // "0" means success. If "status" or "msg" is missing,
                                    // getString throws inside accept, and RxJava routes that to
                                    // the empty error consumer.
                                    String string = responseBody.string().toString();

                                    JSONObject jsonObject = new JSONObject(string);
                                    String status = jsonObject.getString("status");
                                    jsonObject.getString("msg");

                                    if (status.equals("0") && helper.itemView.getTag(R.id.dynamic_imag_like) == item) {
                                        isLike = false;
                                        dynamic_imag_like.setVisibility(View.GONE);
                                        dynamic_imag_like_off.setVisibility(View.VISIBLE);
                                        // The new count and flag are written to item, so a rebind
                                        // shows them. With likesNumber 4 and isLikes 0, liking
                                        // shows 5. If item is liked already, its count already
                                        // includes this like and is shown as is.
                                        if (item.getIsLikes() == 0) {
                                            helper.setText(R.id.dynamic_tv_like, "" + (item.getLikesNumber() + 1));
                                            item.setLikesNumber(item.getLikesNumber() + 1);
                                        } else if (item.getLikesNumber() == 0) {
                                            helper.setText(R.id.dynamic_tv_like, "点赞");
                                        } else {
                                            helper.setText(R.id.dynamic_tv_like, item.getLikesNumber() + "");

                                        }
                                        // Marking the item liked means a later unlike on this item
                                        // decrements the count, and a rebind shows the liked icon.
                                        item.setIsLikes(1);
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



        // The liked icon shows only while the post is liked, so a tap sends a delete request for
        // this post's id.
        dynamic_imag_like_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String token = SpUtils.getString(mContext, "token");
                if (token.isEmpty()) {
                    Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    id = item.getId();
                    // Uses the same thread handling and empty error consumer as the save request
                    // above.
                    RetrofitUtils.getIntance().create(ApiServer.class)
                            .getdelLikes(id)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<ResponseBody>() {
                                @Override
                                public void accept(ResponseBody responseBody) throws Exception {

                                    String string = responseBody.string().toString();

                                    JSONObject jsonObject = new JSONObject(string);
                                    String status = jsonObject.getString("status");
                                    jsonObject.getString("msg");

                                    // Success rules match the save response: status "0" and the
                                    // row must still be tagged with this item.
                                    if (status.equals("0") && helper.itemView.getTag(R.id.dynamic_imag_like) == item) {
                                        isLike = true;
                                        dynamic_imag_like.setVisibility(View.VISIBLE);
                                        dynamic_imag_like_off.setVisibility(View.GONE);


                                        // If item is liked, one is taken off its count. For
                                        // example, 5 shows 4, and 1 drops to 0 and shows the
                                        // "点赞" label.
                                        if (item.getIsLikes() == 1) {
                                            if (item.getLikesNumber() - 1 == 0) {
                                                helper.setText(R.id.dynamic_tv_like, "点赞");
                                            } else {
                                                helper.setText(R.id.dynamic_tv_like, "" + (item.getLikesNumber() - 1));
                                            }
                                            // The lowered count is written back, so a rebind shows
                                            // it; the label check above only affects what is
                                            // displayed now.
                                            item.setLikesNumber(item.getLikesNumber() - 1);
                                        } else if (item.getLikesNumber() == 0) {
                                            helper.setText(R.id.dynamic_tv_like, "点赞");
                                        } else {
                                            helper.setText(R.id.dynamic_tv_like, item.getLikesNumber() + "");

                                        }
                                        // Marking the item not liked means a later like on this
                                        // item increments the count again.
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


        // The whole like area toggles on which like icon this row shows. It calls the same save and delete requests as the
        // two icons and applies the same count rules.
        helper.getView(R.id.dynamic_recommend_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The visible icon decides the action: the like icon visible means not yet liked
                // and sends a save; otherwise a delete is sent.
                if (dynamic_imag_like.getVisibility() == View.VISIBLE) {
                    String token = SpUtils.getString(mContext, "token");
                    if (token.isEmpty()) {
                        Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        id = item.getId();
                        RetrofitUtils.getIntance().create(ApiServer.class)
                                .getsaveLikes(id)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {

                                        String string = responseBody.string().toString();

                                        JSONObject jsonObject = new JSONObject(string);
                                        String status = jsonObject.getString("status");
                                        jsonObject.getString("msg");

                                        if (status.equals("0") && helper.itemView.getTag(R.id.dynamic_imag_like) == item) {
                                            isLike = false;
                                            dynamic_imag_like.setVisibility(View.GONE);
                                            dynamic_imag_like_off.setVisibility(View.VISIBLE);
                                            if (item.getIsLikes() == 0) {
                                                helper.setText(R.id.dynamic_tv_like, "" + (item.getLikesNumber() + 1));
                                                item.setLikesNumber(item.getLikesNumber() + 1);
                                            } else if (item.getLikesNumber() == 0) {
                                                helper.setText(R.id.dynamic_tv_like, "点赞");
                                            } else {
                                                helper.setText(R.id.dynamic_tv_like, item.getLikesNumber() + "");

                                            }
                                            item.setIsLikes(1);
                                        }


                                    }

                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {

                                    }
                                });


                    }

                } else {
                    String token = SpUtils.getString(mContext, "token");
                    if (token.isEmpty()) {
                        Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                        mContext.startActivity(intent);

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

                                        JSONObject jsonObject = new JSONObject(string);
                                        String status = jsonObject.getString("status");
                                        jsonObject.getString("msg");

                                        // Same success check, icon switch and count rules as the
                                        // liked icon's own tap handler.
                                        if (status.equals("0") && helper.itemView.getTag(R.id.dynamic_imag_like) == item) {
                                            isLike = true;
                                            dynamic_imag_like.setVisibility(View.VISIBLE);
                                            dynamic_imag_like_off.setVisibility(View.GONE);

                                            if (item.getIsLikes() == 1) {
                                                if (item.getLikesNumber() - 1 == 0) {
                                                    helper.setText(R.id.dynamic_tv_like, "点赞");
                                                } else {
                                                    helper.setText(R.id.dynamic_tv_like, "" + (item.getLikesNumber() - 1));
                                                }
                                                item.setLikesNumber(item.getLikesNumber() - 1);
                                            } else if (item.getLikesNumber() == 0) {
                                                helper.setText(R.id.dynamic_tv_like, "点赞");
                                            } else {
                                                helper.setText(R.id.dynamic_tv_like, item.getLikesNumber() + "");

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
            }
        });

        // Sharing needs a stored token. With one, a share popup is built from the post's text, id,
        // media path, violation list and the poster's name, avatar, sex and age.
        helper.getView(R.id.dynamic_recommend_forward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String token = SpUtils.getString(mContext, "token");
                if (token.isEmpty()) {
                    Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                    mContext.startActivity(intent);

                } else {
                    // The second argument is an empty string, and the id is passed as text. The
                    // share count shown in the row is not changed here.
                    sharePopwindow = new SharePopwindow((Activity) mContext, item.getIntroduce(), "", item.getId() + "", path, item.getViolation(),item.getNickName(),item.getAvatarUrl(),item.getSex(),item.getAge());

                }
            }
        });


    }

    /**
     * Written on each bind and by each successful like or unlike response, so it reflects
     * whichever row was handled last rather than one row.
     */
    private boolean isLike;
    PopupWindow collectionPopupWindow;
    private ImageView multiplechoice;


    /*
     *自动获取文件类型
     * @param path String
     * @return String
     */
    public static String getMimeType(String path) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }


    /**
     * Result callback for the share call in shareitemsOnClick; all three methods are empty, so
     * completion, cancel and errors are ignored.
     */
    private class ShareUiListeners implements IUiListener {

        @Override
        public void onCancel() {
        }

        @Override
        public void onComplete(Object response) {

        }

        @Override
        public void onError(UiError e) {
        }
    }

    /**
     * Handles taps on the share popup's items. It dismisses the popup first, then branches on the
     * tapped view's id; ids other than the two share items only dismiss.
     */
    private View.OnClickListener shareitemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //隐藏弹出窗口
            sharePopwindow.dismiss();
            int id = v.getId();
            if (id == R.id.share_qq) {
                // The bundle keys are the ones the share call reads. Title, summary, link, image
                // and app name are fixed values, not taken from the tapped post.
                Bundle params = new Bundle();
                //分享类型
                params.putInt("req_type", 1);
                //分享的标题
                params.putString("title", "快递给发你");
                //分享的消息摘要
                params.putString("summary", "不管在实现的过程中是怎样的艰辛，只要达到预期效果，就不算辜负自己的付出");
                //目标Url，这里是要点击消息后要跳转的链接
                params.putString("targetUrl", "http://www.share-site.example/");
                //分享的图片地址
                params.putString("imageUrl", "https://images.example/share_icon.jpg");
                //我们应用程序名称
                params.putString("appName", "测试分享");
                // Shares through the application instance from the adapter's context, which must
                // be an Activity for this cast to succeed.
                MyApp.instance.shareToQQ((Activity) mContext, params, new ShareUiListeners());

            } else if (id == R.id.share_wx) {//微信

                // Decodes the launcher logo resource into a bitmap that ShareUtils uses as the web
                // share thumbnail, along with a fixed link, title and description.
                Bitmap create2DCode = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.logo, null);

                ShareUtils.sharesWeb(mContext, "YOUR_WECHAT_APP_ID", "http://www.share-site.example/", "对方可适当放宽", "十多年开放基金", create2DCode);

            }

        }
    };

}
