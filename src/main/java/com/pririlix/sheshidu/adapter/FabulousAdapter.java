/*
 * Fills one row per liked post in a list of MyLikesBean entries with the author's details, topic
 * tags, text, media, location, post time and counters, and connects each control to a screen or to
 * a server request. BaseQuickAdapter calls convert for every row shown. convert looks up the row's
 * views and keeps several of them in fields, then inflates a new more-actions menu whose views
 * also go into fields, so after each bind those fields hold the views of the row bound last.
 * Requests go through RetrofitUtils and ApiServer on the io scheduler and are handled on the main
 * thread. When an unlike, collect, uncollect, dislike or block succeeds, the host listener is
 * called so the host can reload the list.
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
import com.pririlix.sheshidu.activity.OthersHomeActivity;
import com.pririlix.sheshidu.activity.PhoneLoginActivity;
import com.pririlix.sheshidu.activity.ReportActivit;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.MyFavoriteBean;
import com.pririlix.sheshidu.bean.MyLikesBean;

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

/**
 * Each row's like button only removes a like, through getdelLikes. The hosting context must be an
 * Activity that contains a view with id refreshs, because both popups are anchored to that view.
 */
public class FabulousAdapter extends BaseQuickAdapter<MyLikesBean.DataBean.MyDynamicsVOListBean, BaseViewHolder> {

    /**
     * Corner radius of 30 for the video thumbnail. Glide applies it after centerCrop through the
     * options below.
     */
    RoundedCorners roundedCorners = new RoundedCorners(30);
    /**
     * Used only for the video thumbnail. If that load fails, imag_icon_square is shown instead.
     */
    RequestOptions options = new RequestOptions().centerCrop().error(R.mipmap.imag_icon_square).transform(roundedCorners);
    private boolean isLike;

    /**
     * The row-view fields below are overwritten on every convert call. Listeners that read a field
     * when they run see the view from the latest bind, not the one that was current when the
     * listener was set.
     */
    private ExpandTextView fabulous_article;
    private CircleImageView fabulous_head;
    private LinearLayout fabulous_comment;
    private TextView fabulousautograph;
    private ImageView fabulous_choice;
    private RelativeLayout fabulous_vido_followlayout;
    private RelativeLayout fabulous_imag_followlayout;

    private Activity activity;
    /**
     * A new SharePopwindow is built on each share click, and this field keeps the one built last.
     */
    private SharePopwindow sharePopwindow;

    /**
     * The tag layout and its adapter are replaced for every row that has topics.
     */
    private TagFlowLayout fl_tfl;
    private TagAdapter mRecordsAdapter;

    /**
     * The activity is used only by darkenBackground to change window alpha. The layout id is
     * passed to BaseQuickAdapter as the row layout.
     */
    public FabulousAdapter(Activity activity, int recomment_follow_layout) {
        super(recomment_follow_layout);
        this.activity = activity;
    }

    /**
     * The success handlers call this listener directly, with no null check. The host has to
     * register it before any like, collect, dislike or block request can succeed. If it is
     * missing, the call throws inside the success handler, and RxJava sends that error to the
     * error consumer.
     */
    private OnlikeitfollowItemClickLinsenter onlikeitfollowItemClickLinsenter;

    /**
     * Replaces any listener set before; only one host callback is kept.
     */
    public void setlikeitfollowOnItemClickLinsenter(OnlikeitfollowItemClickLinsenter onlikeitfollowItemClickLinsenter){
        this.onlikeitfollowItemClickLinsenter = onlikeitfollowItemClickLinsenter;
    }

    /**
     * Has no arguments, so the host learns only that something changed and has to reload the data
     * itself.
     */
    public interface OnlikeitfollowItemClickLinsenter {
        public void onlikeitfollowCallBack();
    }

    /**
     * Row views are recycled, so every optional element is explicitly set to visible or gone on
     * each call. A value left over from an earlier item would otherwise still show.
     */
    @Override
    protected void convert(BaseViewHolder helper, MyLikesBean.DataBean.MyDynamicsVOListBean item) {
        // The name is shown in the member color only when isMember is 1, colorfulName and endTime
        // are both set, and dateCompares(endTime) returns false. Otherwise it is black, also when
        // anything in the try throws, such as a color string Color.parseColor cannot read.
        if (item.getIsMember() == 1) {
            // A member who has no colorfulName or no endTime gets the default black name.
            if (item.getColorfulName() != null && item.getEndTime() != null) {
                try {
                    if (DueDateTime.dateCompares(item.getEndTime())) {
                        ((TextView) helper.getView(R.id.fabulous_name)).setTextColor(Color.parseColor("#000000"));
                    } else {
                        ((TextView) helper.getView(R.id.fabulous_name)).setTextColor(Color.parseColor(item.getColorfulName()));
                    }
                }catch (Exception e){
                    // Falls back to black so a recycled row never keeps a member color from an
                    // earlier item.
                    e.printStackTrace();
                    ((TextView) helper.getView(R.id.fabulous_name)).setTextColor(Color.parseColor("#000000"));
                }
            } else {
                ((TextView) helper.getView(R.id.fabulous_name)).setTextColor(Color.parseColor("#000000"));
            }
        } else {
            ((TextView) helper.getView(R.id.fabulous_name)).setTextColor(Color.parseColor("#000000"));
        }
        //话题
        fl_tfl = helper.getView(R.id.fl_tfl);
        // The topic string holds comma-separated names. For "food,travel" the layout gets two
        // tags, "#food" and "#travel". An empty string hides the tag area.
        if (!item.getTopic().isEmpty()) {
            fl_tfl.setVisibility(View.VISIBLE);
            // Made final because the tag click listener reads it to find the clicked topic's name.
            final List<String> topics = Arrays.asList(item.getTopic().split(","));
            mRecordsAdapter = new TagAdapter<String>(topics) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    // The view is inflated with fl_tfl as parent but not attached to it, so it
                    // gets layout params from that parent while the flow layout adds the view
                    // itself.
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.iteam_topices,
                            fl_tfl, false);
                    tv.setText("#" + o);
                    return tv;
                }
            };
            fl_tfl.setAdapter(mRecordsAdapter);
            // The click index refers to the same split list, so for "food,travel" a click at
            // position 1 opens the topic "travel".
            fl_tfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public void onTagClick(View view, int position, FlowLayout parent) {
                    // An empty stored token means the user is not logged in, so the login screen
                    // opens instead of the topic feed.
                    if (SpUtils.getString(mContext, "token").isEmpty()) {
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

        fabulous_article = helper.getView(R.id.fabulous_article);
        fabulous_head = helper.getView(R.id.fabulous_head);
        // The avatar field may hold several comma-separated URLs; only the first is loaded.
        // dontAnimate keeps a recycled avatar from fading in over the old one.
        List<String> head = Arrays.asList(item.getAvatarUrl().split(","));
        Glide.with(mContext).load(head.get(0)).
                placeholder(R.mipmap.icon_default_imag).dontAnimate().
                error(R.mipmap.icon_default_imag).into(fabulous_head);
        helper.setText(R.id.fabulous_name, item.getNickName());
        fabulous_article.setText(item.getIntroduce());

        // The comment count written here is replaced further down by the comment label when the
        // count is 0.
        helper.setText(R.id.fabulous_tv_comment, "" + item.getCommentNumber() + "");
        helper.setText(R.id.fabulous_tv_like, "" + item.getLikesNumber() + "");

        fabulous_comment = helper.getView(R.id.fabulous_comment);
        fabulousautograph = helper.getView(R.id.fabulous_autograph);
        fabulous_choice = helper.getView(R.id.fabulous_choice);

        String oss = item.getOss();
        // Decides how the media area is laid out. null hides both the video and image areas,
        // "video/mp4" shows the video area only, and any other value shows the image grid.
        String mimeType = HomeFollowAdapter.getMimeType(oss);

        fabulous_vido_followlayout = helper.getView(R.id.fabulous_vido_followlayout);
        fabulous_imag_followlayout = helper.getView(R.id.fabulous_imag_followlayout);

        if (mimeType == null) {
            fabulous_vido_followlayout.setVisibility(View.GONE);
            fabulous_imag_followlayout.setVisibility(View.GONE);
        } else {
            if (mimeType.equals("video/mp4")) {
                fabulous_vido_followlayout.setVisibility(View.VISIBLE);
                fabulous_imag_followlayout.setVisibility(View.GONE);
                ImageView bgImg = helper.getView(R.id.fabulous_videoimg);
                // The thumbnail is requested from the same oss URL as the video, using the
                // rounded, center-cropped options.
                Glide.with(mContext).load(item.getOss()).apply(options).into(bgImg);
                helper.getView(R.id.fabulous_playerbutton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, SimplePlayerVideoPlayerActivity.class);
                        // The player screen gets the full oss string as its videoUrl extra.
                        intent.putExtra("videoUrl", item.getOss());
                        mContext.startActivity(intent);
                    }
                });
            } else {
                fabulous_vido_followlayout.setVisibility(View.GONE);
                fabulous_imag_followlayout.setVisibility(View.VISIBLE);

                // The two lists run in parallel with the same order and size. ossList feeds the
                // grid thumbnails, and newOssImglist feeds the full-screen preview, so the grid's
                // click index also points at the right preview URL.
                final List<String> ossList = new ArrayList<String>();
                final List<String> newOssImglist = new ArrayList<String>();

                NineGridView nineGrid = helper.getView(R.id.fabulous_nineGrid);
                // Arrays.asList returns a fixed-size list backed by the split array. Elements can
                // be replaced in place, which is all the violation pass below does.
                List<String> imgs = Arrays.asList(item.getOss().split(","));
                // Any image URL that exactly matches an entry in the comma-separated violation
                // list is swapped for one fixed placeholder image. For oss "a.jpg,b.jpg" and
                // violation "b.jpg", imgs becomes "a.jpg" and then the placeholder. Both the grid
                // and the preview show the placeholder.
                if (item.getViolation() != null) {
                    //违规图片
                    List<String> violations = Arrays.asList(item.getViolation().split(","));

                    for (int i = 0; i < imgs.size(); i++) {
                        String ii = imgs.get(i);
                        for (int j = 0; j < violations.size(); j++) {
                            if (ii.equals(violations.get(j))) {
                                String s = violations.get(j);
                                if (imgs.contains(s)) {
                                    // replaceAll swaps every equal entry, so a URL listed twice is
                                    // replaced in both places. The inner break then moves on to
                                    // the next image.
                                    Collections.replaceAll(imgs, s, "https://jiuinttest.oss-cn-hangzhou.aliyuncs.com/adminUrl/2021/01/07/c7a5917fb6f5449884f5f9f285f97c9b.png");
                                }
                                break;
                            }
                        }
                    }
                }

                //普通图片显示
                for (int i = 0; i < imgs.size(); i++) {
                    ossList.add(imgs.get(i));
                    //将gif过滤
                    if (imgs.get(i).endsWith(".gif")) {
                        newOssImglist.add(imgs.get(i));
                    } else {
                        newOssImglist.add(imgs.get(i) + "?x-oss-process=image/resize,w_1080,h_1920/watermark,image_cHVibGljL2xvZ28ucG5n");
                    }
                }
                // setUrls declares IOException. If it is thrown, the stack trace is printed and
                // the grid keeps whatever it showed before.
                try {
                    nineGrid.setUrls(ossList);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                nineGrid.setCallback(new NineGridView.Callback() {
                    @Override
                    public void onClickPictureListener(int idx, List<String> urls) {
                        // A new copy of newOssImglist is passed each time, so the preview never
                        // shares the list that this row's closure keeps.
                        ImagePreview
                                .getInstance()
                                // 上下文
                                .setContext(mContext)
                                // 设置从第几张开始看（索引从0开始）
                                .setIndex(idx)
                                // 设置图片url
                                .setImageList(new ArrayList<>(newOssImglist))

                                // 是否显示返回键
                                .setShowCloseButton(false)
                                // 启用下拉关闭
                                .setEnableDragClose(true)
                                // 启用上拉关闭
                                .setEnableUpDragClose(true)
                                // 设置下载按钮图标id
                                .setDownIconResId(R.drawable.big_downlow)

                                .start();
                    }
                });

            }
        }

        LinearLayout fabulous_address_layout = helper.getView(R.id.fabulous_address_layout);
        TextView fabulous_address = helper.getView(R.id.fabulous_address);
        TextView fabulous_distance = helper.getView(R.id.fabulous_distance);

        // A null address hides the whole location line. Otherwise the line reads the address
        // followed by " · " and the distance in km, so a distance of 1.5 shows " · 1.5km".
        if (item.getAddress() == null) {
            fabulous_address_layout.setVisibility(View.GONE);
        } else {
            fabulous_address_layout.setVisibility(View.VISIBLE);
            fabulous_address.setText(item.getAddress() + "");
            fabulous_distance.setText(" · " + item.getDistance() + "km");
        }

        ImageView fabulous_online = helper.getView(R.id.fabulous_online);
        // Only 0 hides the online dot; any other status shows it.
        if (item.getOnlineStatus() == 0) {
            fabulous_online.setVisibility(View.GONE);
        } else {
            fabulous_online.setVisibility(View.VISIBLE);
        }

        // createTime has to match "yyyy-MM-dd HH:mm:ss". If parsing fails, the stack trace is
        // printed and the time text is not set, so a recycled row can keep the previous item's
        // text.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = formatter.parse(item.getCreateTime());
            // TimesUtil turns the parsed date into relative text, and the published suffix is
            // appended to it.
            helper.setText(R.id.fabulous_autograph, TimesUtil.getTimeFormatText(date) + "发布");
        } catch (ParseException e) {
            e.printStackTrace();
        }


        LinearLayout fabulous_mans = helper.getView(R.id.myfabulous_mans);//男性
        LinearLayout fabulous_womans = helper.getView(R.id.myfabulous_womans);//女
        LinearLayout fabulous_age_layout = helper.getView(R.id.myfabulous_age_layout);
        TextView fabulous_womans_age = helper.getView(R.id.myfabulous_womans_age);
        TextView fabulous_mans_age = helper.getView(R.id.myfabulous_mans_age);
        //1 男 2 女
        int sex = item.getSex();
        //如果年龄为0 取消显示
        if (item.getAge() == 0) {
            fabulous_womans_age.setVisibility(View.GONE);
            fabulous_mans_age.setVisibility(View.GONE);
        }
        // Sex 1 shows only the male badge, 2 only the female badge, and any other value only the
        // neutral age layout. For sex 2 and age 25, the female badge shows "25". With age 0, no
        // age number appears in any branch.
        if (sex == 1) {
            fabulous_mans.setVisibility(View.VISIBLE);
            fabulous_womans.setVisibility(View.GONE);
            fabulous_age_layout.setVisibility(View.GONE);
            if (item.getAge() == 0) {
                fabulous_mans_age.setVisibility(View.GONE);
            } else {
                fabulous_mans_age.setVisibility(View.VISIBLE);
                helper.setText(R.id.myfabulous_mans_age, item.getAge() + "");
            }

        } else if (sex == 2) {
            fabulous_womans.setVisibility(View.VISIBLE);
            fabulous_age_layout.setVisibility(View.GONE);
            fabulous_mans.setVisibility(View.GONE);
            if (item.getAge() == 0) {
                fabulous_womans_age.setVisibility(View.GONE);
            } else {
                fabulous_womans_age.setVisibility(View.VISIBLE);
                helper.setText(R.id.myfabulous_womans_age, item.getAge() + "");
            }

        } else {
            fabulous_mans.setVisibility(View.GONE);
            fabulous_womans.setVisibility(View.GONE);
            if (item.getAge() == 0) {
                fabulous_age_layout.setVisibility(View.GONE);
            } else {
                fabulous_age_layout.setVisibility(View.VISIBLE);
                helper.setText(R.id.myfabulous_age, item.getAge() + "");
            }
        }

        // A share count of 0 shows the share label in place of a number; otherwise the count is
        // shown.
        if (item.getShareNumber() == 0) {
            helper.setText(R.id.fabulous_forward_text, "分享");
        } else {
            helper.setText(R.id.fabulous_forward_text, "" + item.getShareNumber() + "");
        }

        // A comment count of 0 shows the comment label in place of a number, replacing the value
        // set earlier in this method.
        if (item.getCommentNumber() == 0) {
            helper.setText(R.id.fabulous_tv_comment, "评论");
        } else {
            helper.setText(R.id.fabulous_tv_comment, "" + item.getCommentNumber() + "");
        }

        //点击文章内容去评论页
        helper.getView(R.id.fabulous_article).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the post detail screen with this row's dynamicsId. The comment button and
                // a tap on the row open the same screen with the same extra.
                long id = item.getDynamicsId();
                Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                intent.putExtra("dynamicsId", id);
                mContext.startActivity(intent);
            }
        });

        //点击查看ta的动态

        fabulousautograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the post time text opens the author's profile, the same as tapping the
                // avatar.
                long userId = item.getUserId();
                Intent intent = new Intent(mContext, OthersHomeActivity.class);
                intent.putExtra("focusUserIds", userId);
                mContext.startActivity(intent);
            }
        });
        fabulous_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long userId = item.getUserId();
                Intent intent = new Intent(mContext, OthersHomeActivity.class);
                intent.putExtra("focusUserIds", userId);
                mContext.startActivity(intent);
            }
        });

        fabulous_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same detail screen as a tap on the text, where the comments are.
                long id = item.getDynamicsId();
                Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                intent.putExtra("dynamicsId", id);
                mContext.startActivity(intent);
            }
        });

        ImageView fabulous_imaglike_off = helper.getView(R.id.fabulous_imaglike_off);

        //取消点赞
        helper.getView(R.id.fabulous_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes this like on the server. Only status "0" calls back to the host and
                // shows the server message. Any other status is ignored without feedback, while a
                // network or parse error shows a failure message.
                RetrofitUtils.getIntance().create(ApiServer.class).getdelLikes(item.getDynamicsId())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody responseBody) throws Exception {
                                // If status or msg is missing, getString throws. RxJava then sends
                                // that error to the error consumer, which shows the network
                                // failure message.
                                String jsonData = responseBody.string().toString();
                                JSONObject jsonObject = new JSONObject(jsonData);
                                String status = jsonObject.getString("status");
                                String msg = jsonObject.getString("msg");
                                if (status.equals("0")) {
                                    // The host callback runs before the toast, so the host can
                                    // drop or reload this row at once.
                                    onlikeitfollowItemClickLinsenter.onlikeitfollowCallBack();
                                    ToastUtil.showShort(mContext, msg + "");
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtil.showShort(mContext, "操作失败，请检查网络后重试");
                            }
                        });
            }
        });

        //更多操作弹窗
        mMenuView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.recomment_follow_pop, null);

        // A new menu is inflated for every bound row, and its views replace the menu fields. The
        // more-actions click handler reads these fields when it runs.
        view1 = mMenuView.findViewById(R.id.view1);
        view2 = mMenuView.findViewById(R.id.view2);
        view3 = mMenuView.findViewById(R.id.view3);
        view4 = mMenuView.findViewById(R.id.view4);
        view5 = mMenuView.findViewById(R.id.view5);
        btn_take_photo = (TextView) mMenuView.findViewById(R.id.pop_collection);
        pop_collections = (TextView) mMenuView.findViewById(R.id.pop_collections);
        btn_pick_photo = (TextView) mMenuView.findViewById(R.id.pop_report);
        btn_cancel = (TextView) mMenuView.findViewById(R.id.pop_cancel);
        reLayout_one = (LinearLayout) mMenuView.findViewById(R.id.reLayout_one);
        reLayout_two = (LinearLayout) mMenuView.findViewById(R.id.reLayout_two);
        pop_uninterested = (TextView) mMenuView.findViewById(R.id.pop_uninterested);
        pop_Poorcontent = (TextView) mMenuView.findViewById(R.id.pop_Poorcontent);
        pop_shieldUser = (TextView) mMenuView.findViewById(R.id.pop_shieldUser);
        //判断是否收藏
        if (item.getIsCollect() == 0) {
            // isCollect 0 shows the collect button; any other value shows the uncollect button.
            // The more-actions click sets this again before showing the menu.
            btn_take_photo.setVisibility(View.VISIBLE);
            pop_collections.setVisibility(View.GONE);
        } else {
            btn_take_photo.setVisibility(View.GONE);
            pop_collections.setVisibility(View.VISIBLE);
        }

        //分享
        helper.getView(R.id.fabulous_forward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share popup gets the intro text, an empty second argument, the id as a
                // string, the media string, the violation list, and the author's name, avatar, sex
                // and age.
                sharePopwindow = new SharePopwindow((Activity) mContext, item.getIntroduce(), "", item.getDynamicsId() + "", oss, item.getViolation(), item.getNickName(), item.getAvatarUrl(), item.getSex(), item.getAge());
                // Needs the hosting activity to contain a view with id refreshs; the popup is
                // placed at the bottom centre of the window using it.
                sharePopwindow.showAtLocation((View) ((Activity) mContext).findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置

            }
        });

        //位置跳转
        helper.getView(R.id.fabulous_address_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lat, lng and address are sent as strings with String.valueOf, so a null address
                // arrives as the text "null".
                Intent intent = new Intent(mContext, NearbyNewsActivity.class);
                intent.putExtra("nearAdress", String.valueOf(item.getAddress()));
                intent.putExtra("nearLat", String.valueOf(item.getLat()));
                intent.putExtra("nearLng", String.valueOf(item.getLng()));
                mContext.startActivity(intent);
            }
        });

        //点击内容跳转单个动态评论界面
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere else on the row opens the same detail screen as a tap on the
                // text.
                Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                intent.putExtra("dynamicsId", item.getDynamicsId());
                mContext.startActivity(intent);
            }
        });
        //三个点击弹出
        fabulous_choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post counts as the user's own when its userId, as a string, equals the
                // stored "userId". For own posts, report, block user, not interested and the
                // dividers view1 to view4 are hidden. Collect, poor content and cancel stay
                // visible.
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


                // Each time the menu opens it is reset to the first panel, and the block label is
                // reset to its default text.
                reLayout_one.setVisibility(View.VISIBLE);
                reLayout_two.setVisibility(View.GONE);
                pop_shieldUser.setText("不看此用户");

                // Without a token the login screen opens and no popup is shown. The visibility
                // changes above have already been made to the menu view by then.
                if (SpUtils.getString(mContext, "token").isEmpty()) {
                    Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    // A new PopupWindow is built on every click. The button listeners below are
                    // set again each time, so they close the window from this click.
                    collectionPopupWindow = new PopupWindow(mContext);
                    if (item.getIsCollect() == 0) {
                        btn_take_photo.setVisibility(View.VISIBLE);
                        pop_collections.setVisibility(View.GONE);
                    } else {
                        btn_take_photo.setVisibility(View.GONE);
                        pop_collections.setVisibility(View.VISIBLE);
                    }

                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            collectionPopupWindow.dismiss();
                        }
                    });
                    // Sends this post's dynamicsId in a JSON body to collectMyFavorite. The popup
                    // closes at once, before any reply arrives.
                    btn_take_photo.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            Gson gson = new Gson();
                            MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                            myFavoriteBean.setDynamic_id(String.valueOf(item.getDynamicsId()));
                            String s = gson.toJson(myFavoriteBean);
                            // The body is the JSON that Gson writes for MyFavoriteBean with only
                            // dynamic_id set.
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                            collectionPopupWindow.dismiss();
                            RetrofitUtils.getIntance().create(ApiServer.class).collectMyFavorite(body)
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<ResponseBody>() {
                                        @Override
                                        public void accept(ResponseBody responseBody) throws Exception {
                                            String jsondata = responseBody.string().toString();
                                            JSONObject jsonObject = new JSONObject(jsondata);
                                            String statue = jsonObject.getString("status");
                                            // On status "0" the collect and uncollect buttons swap
                                            // in the menu view. Any other status does nothing.
                                            if (statue.equals("0")) {
                                                String datas = jsonObject.getString("data");
                                                btn_take_photo.setVisibility(View.GONE);
                                                pop_collections.setVisibility(View.VISIBLE);
                                                onlikeitfollowItemClickLinsenter.onlikeitfollowCallBack();

                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            ToastUtil.showShort(mContext, "操作失败，请检查网络后重试");
                                        }
                                    });

                        }
                    });

                    pop_collections.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Gson gson = new Gson();
                            MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                            myFavoriteBean.setDynamic_id(String.valueOf(item.getDynamicsId()));
                            String s = gson.toJson(myFavoriteBean);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                            // The mirror of collect: on status "0" the buttons swap back, and a
                            // failure shows a failure message.
                            collectionPopupWindow.dismiss();
                            RetrofitUtils.getIntance().create(ApiServer.class).cancelCollection(body)
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<ResponseBody>() {
                                        @Override
                                        public void accept(ResponseBody responseBody) throws Exception {
                                            String jsondata = responseBody.string().toString();
                                            JSONObject jsonObject = new JSONObject(jsondata);
                                            String statue = jsonObject.getString("status");
                                            if (statue.equals("0")) {
                                                String datas = jsonObject.getString("data");
                                                btn_take_photo.setVisibility(View.VISIBLE);
                                                pop_collections.setVisibility(View.GONE);
                                                onlikeitfollowItemClickLinsenter.onlikeitfollowCallBack();

                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            ToastUtil.showShort(mContext, "操作失败，请检查网络后重试");
                                        }
                                    });
                        }
                    });

                    // Opens the report screen with the author's name and id, the post id, the
                    // intro text, and a fixed label naming the reported type. The popup closes
                    // after the screen starts.
                    btn_pick_photo.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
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

                    // Sends the post id, through setDynamicId, to dislikedynamics. Network errors
                    // are ignored without any message, and the popup closes right after the
                    // request is sent.
                    pop_uninterested.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Gson gson = new Gson();
                            MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                            myFavoriteBean.setDynamicId(item.getDynamicsId());
                            String json = gson.toJson(myFavoriteBean);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                            RetrofitUtils.getIntance().create(ApiServer.class).dislikedynamics(body)
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<ResponseBody>() {
                                        @Override
                                        public void accept(ResponseBody responseBody) throws Exception {

                                            String jsonData = responseBody.string().toString();
                                            BlackListOutBean blackListOutBean = new Gson().fromJson(jsonData, BlackListOutBean.class);
                                            // A status other than 0 is ignored with no feedback.
                                            if (blackListOutBean.getStatus() == 0) {
                                                onlikeitfollowItemClickLinsenter.onlikeitfollowCallBack();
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
                    // Sends the same dislikedynamics request with the same body as the not
                    // interested option, so the server receives the same call from both options.
                    pop_Poorcontent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Gson gson = new Gson();
                            MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                            myFavoriteBean.setDynamicId(item.getDynamicsId());
                            String json = gson.toJson(myFavoriteBean);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                            RetrofitUtils.getIntance().create(ApiServer.class).dislikedynamics(body)
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<ResponseBody>() {
                                        @Override
                                        public void accept(ResponseBody responseBody) throws Exception {

                                            String jsonData = responseBody.string().toString();
                                            BlackListOutBean blackListOutBean = new Gson().fromJson(jsonData, BlackListOutBean.class);
                                            if (blackListOutBean.getStatus() == 0) {
                                                onlikeitfollowItemClickLinsenter.onlikeitfollowCallBack();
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
                    // Blocks the author, not just the post: MyFavoriteBean carries the author's
                    // userId through setDislikeId and is sent to dislikeuser.
                    pop_shieldUser.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Gson gson = new Gson();
                            MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                            myFavoriteBean.setDislikeId(item.getUserId());
                            String json = gson.toJson(myFavoriteBean);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                            RetrofitUtils.getIntance().create(ApiServer.class).dislikeuser(body)
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<ResponseBody>() {
                                        @Override
                                        public void accept(ResponseBody responseBody) throws Exception {

                                            String jsonData = responseBody.string().toString();
                                            BlackListOutBean blackListOutBean = new Gson().fromJson(jsonData, BlackListOutBean.class);
                                            if (blackListOutBean.getStatus() == 0) {
                                                onlikeitfollowItemClickLinsenter.onlikeitfollowCallBack();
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

                    // Dims the activity window to half alpha before showing the popup. The dismiss
                    // listener sets it back to 1.
                    darkenBackground(0.5f);
                    //设置弹出窗体外部可点击
                    collectionPopupWindow.setOutsideTouchable(true);

                    // 点击弹窗内容上方区域时关闭
                    mMenuView.setOnTouchListener(new View.OnTouchListener() {
                        public boolean onTouch(View v, MotionEvent event) {
                            // The popup fills the screen and its background is transparent, so the
                            // area above pop_layout belongs to the menu view. Lifting a finger at
                            // a y above the panel's top closes the menu. The listener returns
                            // true, so the menu view consumes every touch it receives.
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

                    collectionPopupWindow.setContentView(mMenuView);
                    // With clipping turned off, the full-screen popup may extend past the screen
                    // edges, so the dimmed area covers the whole window.
                    collectionPopupWindow.setClippingEnabled(false);
                    collectionPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    collectionPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    collectionPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    // Focusable, so the back key and outside touches reach the popup and not the
                    // list underneath.
                    collectionPopupWindow.setFocusable(true);
                    collectionPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.transparent));  // 设置弹出窗体的背景
                    // Every way of closing the popup runs this listener, which restores full
                    // window alpha.
                    collectionPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            darkenBackground(1f);
                        }
                    });
                    collectionPopupWindow.setAnimationStyle(R.style.take_photo_anim);  //设置动画
                    collectionPopupWindow.showAtLocation((View) ((Activity) mContext).findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置

                }

            }
        });

    }

    /**
     * Sets the alpha of the host activity's window: 0.5 while the menu is open, 1 after it closes.
     * FLAG_DIM_BEHIND is added on each call and never cleared.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgcolor;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Views of the latest inflated more-actions menu. They are replaced on every convert call and
     * read by the more-actions click handler when it runs.
     */
    private View mMenuView;
    private LinearLayout reLayout_one;
    private LinearLayout reLayout_two;
    /**
     * Despite its name, this is the collect button (pop_collection), shown while the post is not
     * collected.
     */
    private TextView btn_take_photo;
    /**
     * Despite its name, this is the report button (pop_report). It is hidden for the user's own
     * posts.
     */
    private TextView btn_pick_photo;
    private TextView pop_collections;
    private TextView btn_cancel;
    private TextView pop_uninterested;
    private TextView pop_Poorcontent;
    private TextView pop_shieldUser;
    /**
     * Replaced with a new window on each more-actions click. The menu buttons close whichever
     * window is stored here when they are tapped.
     */
    PopupWindow collectionPopupWindow;
    private View view1, view2, view3, view4, view5;

}
