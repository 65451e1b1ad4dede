/*
 * Binds each post in a list of another user's posts to a row view: topic tags, avatar, name, text,
 * counters, location, sex and age badge, relative post time, and either a video thumbnail or a
 * nine-image grid. Taps on the row send like, unlike, collect, uncollect and delete requests
 * through RetrofitUtils on an io thread and handle the JSON reply on the main thread, writing like
 * state back into the bound item. A shared bottom popup for collect, delete and report, and a
 * share panel, are shown over the host Activity's R.id.refreshs view while darkenBackground dims
 * the window. Several views and the like flag are adapter fields, so they hold whatever the most
 * recent convert call stored. mContext is cast to Activity in several handlers, and the host's
 * OnotherfollowItemClickLinsenter is called to reload the list after an unlike, collect, uncollect
 * or delete succeeds.
 */
package com.pririlix.sheshidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Dialog.SharePopwindow;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.NineGridView;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SearchUtils.FlowLayout;
import com.pririlix.sheshidu.Utils.SearchUtils.TagAdapter;
import com.pririlix.sheshidu.Utils.SearchUtils.TagFlowLayout;
import com.pririlix.sheshidu.Utils.ShareUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.TimesUtil;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.gsyvideoplayer.SimplePlayerVideoPlayerActivity;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.activity.DynamicByTopicActivity;
import com.pririlix.sheshidu.activity.DynamicDetailsActivity;
import com.pririlix.sheshidu.activity.PhoneLoginActivity;
import com.pririlix.sheshidu.activity.ReportActivit;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.AddFollowBean;
import com.pririlix.sheshidu.bean.MyFavoriteBean;
import com.pririlix.sheshidu.bean.OtherDynamicBean;
import com.plattysoft.leonids.ParticleSystem;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class OtherDynamicAdapter extends BaseQuickAdapter<OtherDynamicBean.DataBean.RowsBean, BaseViewHolder> {
    /**
     * Corner radius of 15 pixels applied by Glide; used only for the video thumbnail load further
     * down.
     */
    RoundedCorners roundedCorners = new RoundedCorners(15);
    /**
     * Crops to fill the target, then rounds the corners; a failed load shows imag_icon_square
     * instead.
     */
    RequestOptions options = new RequestOptions().centerCrop().error(R.mipmap.imag_icon_square).transform(roundedCorners);

    /**
     * The Activity is kept only for darkenBackground; every other handler works on mContext from
     * the base adapter.
     */
    public OtherDynamicAdapter(Activity countent, int layoutResId) {
        super(layoutResId);
        this.countent = countent;
    }

    /**
     * Form used by the older OtherDynamicFragment, which passes no Activity: the window dimming of
     * the share panel then uses mContext as its host.
     */
    public OtherDynamicAdapter(int layoutResId) {
        this(null, layoutResId);
    }

    /**
     * 进来判断是否点赞
     */
    private boolean isLike;

    /**
     * 分享弹框
     */
    private SharePopwindow sharePopwindow;

    /**
     * 列表刷新接口
     */
    public interface OnotherfollowItemClickLinsenter {
        /**
         * Called after a successful unlike, collect, uncollect or delete, so the host can reload
         * the list; a successful like does not call it.
         */
        void onotherfollowCallBack();
    }

    /**
     * Stays null until the setter runs, and the success handlers call it directly, so a host that
     * lets users trigger those actions sets it first.
     */
    private OnotherfollowItemClickLinsenter onotherfollowItemClickLinsenter;

    public void setotherfollowOnItemClickLinsenter(OnotherfollowItemClickLinsenter onotherfollowItemClickLinsenter) {
        this.onotherfollowItemClickLinsenter = onotherfollowItemClickLinsenter;
    }

    /**
     * Null when the single-argument constructor was used; read only by darkenBackground.
     */
    private Activity countent;

    @Override
    public long getItemId(int position) {
        // Returns the base adapter's id unchanged; no id is derived from the post.
        return super.getItemId(position);
    }

    /**
     * These three fields are overwritten on every bind, so after scrolling they refer to the last
     * row bound, not to a particular post.
     */
    private TagFlowLayout fl_tfl;
    private TagAdapter mRecordsAdapter;
    private LinearLayout other_comment;

    @Override
    protected void convert(BaseViewHolder helper, OtherDynamicBean.DataBean.RowsBean item) {
        fl_tfl = (TagFlowLayout) helper.getView(R.id.fl_tfl);
        // getTopic is a comma-separated list; an empty string hides the tag strip, so a recycled
        // row does not keep the previous post's tags.
        if (!item.getTopic().isEmpty()) {
            fl_tfl.setVisibility(View.VISIBLE);
            // Example: "travel,food" gives two tags shown as "#travel" and "#food"; the list index
            // equals the tag position passed to onTagClick.
            List<String> contents = Arrays.asList(item.getTopic().split(","));
            mRecordsAdapter = new TagAdapter<String>(contents) {
                @Override
                public View getView(FlowLayout parent, int position, String contents) {
                    // fl_tfl is passed only as the parent for layout parameters; attachToRoot is
                    // false, so TagFlowLayout adds the view itself.
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.iteam_topices, fl_tfl, false);
                    tv.setText("#" + contents);
                    return tv;
                }
            };
            fl_tfl.setAdapter(mRecordsAdapter);

            // Topic taps need a saved token: with an empty token the login screen opens, otherwise
            // DynamicByTopicActivity gets the tapped topic under "topicnames".
            fl_tfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public void onTagClick(View view, int position, FlowLayout parent) {
                    if (SpUtils.getString(mContext, "token").isEmpty()) {
                        Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, DynamicByTopicActivity.class);
                        intent.putExtra("topicnames", contents.get(position));
                        mContext.startActivity(intent);
                    }
                }

            });
        } else {
            fl_tfl.setVisibility(View.GONE);
        }

        CircleImageView imageView = helper.getView(R.id.other_dynamic_head);
        ImageView choiceView = helper.getView(R.id.other_dynamic_choice);

        // avatarUrl may hold several comma-separated URLs; only the first is loaded, so
        // "a.jpg,b.jpg" shows a.jpg.
        String avatarUrl = item.getAvatarUrl();
        List<String> datas = Arrays.asList(avatarUrl.split(","));
        // The same default image covers loading and failure, and dontAnimate stops Glide's
        // transition so a recycled avatar is swapped at once.
        RequestBuilder<Drawable> apply = Glide.with(mContext).load(datas.get(0)).placeholder(R.mipmap.icon_default_imag).dontAnimate().error(R.mipmap.icon_default_imag);
        apply.into(imageView);
        helper.setText(R.id.other_dynamic_name, item.getNickName());
        helper.setText(R.id.other_dynamic_article, item.getIntroduce());
        // These two counts are written again by the zero checks below, which replace a 0 with a
        // word label.
        helper.setText(R.id.other_tvcomment, item.getCommentNumber() + "");
        helper.setText(R.id.other_tv_like, item.getLikesNumber() + "");

        // A null address hides the location row; otherwise the distance is shown with a leading
        // dot and a "km" suffix, e.g. distance 3.5 becomes "·3.5km".
        if (item.getAddress() != null) {
            helper.getView(R.id.other_locations_ll).setVisibility(View.VISIBLE);
            helper.setText(R.id.other_location_tv, item.getAddress());
            helper.setText(R.id.other_distance_tv, "·" + item.getDistance()+"km");
        } else {
            helper.getView(R.id.other_locations_ll).setVisibility(View.GONE);
        }

        // Each counter shows its label text instead of "0"; e.g. shareNumber 0 shows "分享" and 12
        // shows "12".
        if (item.getShareNumber() == 0) {
            helper.setText(R.id.other_forward, "分享");
        } else {
            helper.setText(R.id.other_forward, item.getShareNumber() + "");
        }
        if (item.getCommentNumber() == 0) {
            helper.setText(R.id.other_tvcomment, "评论");
        } else {
            helper.setText(R.id.other_tvcomment, item.getCommentNumber() + "");
        }
        if (item.getLikesNumber() == 0) {
            helper.setText(R.id.other_tv_like, "点赞");
        } else {
            helper.setText(R.id.other_tv_like, item.getLikesNumber() + "");
        }
        ImageView online = helper.getView(R.id.other_home_online);
        // Only onlineStatus 0 hides the online marker; any other value shows it.
        if (item.getOnlineStatus() == 0) {
            online.setVisibility(View.GONE);
        } else {
            online.setVisibility(View.VISIBLE);
        }
        /**
         * 男1,女2
         */
        LinearLayout man = helper.getView(R.id.other_home_mans);
        LinearLayout woman = helper.getView(R.id.other_home_womans);
        LinearLayout wangzhong = helper.getView(R.id.other_age_layout);
        TextView tvwoman = (TextView) helper.getView(R.id.other_womans_age);
        TextView tvman = (TextView) helper.getView(R.id.other_mans_age);

        // Sex 1 and 2 each pick their own badge with the age inside it; any other value uses the
        // neutral age layout, which is hidden entirely when age is 0.
        int sex = item.getSex();

        // Clears both age labels first; the sex branches below set them again, so this only
        // matters for a sex value other than 1 or 2, where neither label is touched later.
        if (item.getAge() == 0) {
            tvwoman.setVisibility(View.GONE);
            tvman.setVisibility(View.GONE);
        }
        // Example: sex 1 with age 23 shows the male badge reading "23"; sex 1 with age 0 shows the
        // badge with no number.
        if (sex == 1) {
            man.setVisibility(View.VISIBLE);
            woman.setVisibility(View.GONE);
            wangzhong.setVisibility(View.GONE);
            if (item.getAge() != 0) {
                tvman.setVisibility(View.VISIBLE);
                helper.setText(R.id.other_mans_age, item.getAge() + "");
            } else {
                tvman.setVisibility(View.GONE);
            }

        } else if (sex == 2) {
            woman.setVisibility(View.VISIBLE);
            wangzhong.setVisibility(View.GONE);
            man.setVisibility(View.GONE);
            if (item.getAge() != 0) {
                tvwoman.setVisibility(View.VISIBLE);
                helper.setText(R.id.other_womans_age, item.getAge() + "");
            } else {
                tvwoman.setVisibility(View.GONE);
            }
        } else {
            man.setVisibility(View.GONE);
            woman.setVisibility(View.GONE);
            // With no sex badge and age 0, nothing of the badge area stays visible.
            if (item.getAge() == 0) {
                wangzhong.setVisibility(View.GONE);
            } else {
                wangzhong.setVisibility(View.VISIBLE);
                helper.setText(R.id.other_age, item.getAge() + "");
            }
        }

        // createTime must match "yyyy-MM-dd HH:mm:ss"; TimesUtil turns the parsed Date into
        // relative text and "发布" is appended.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = sdf.parse(item.getCreateTime());
            String time = TimesUtil.getTimeFormatText(date);
            helper.setText(R.id.other_autograph, time + "发布");

        } catch (ParseException e) {
            // On a parse failure the time label is not set in this bind, so it keeps whatever text
            // the view already had.
            e.printStackTrace();
        }
        // Stored in a field, but the comment click listener further down is attached in this same
        // bind, so it lands on this row's view.
        other_comment = (LinearLayout) helper.getView(R.id.other_comment);
        /**
         * 视频地址
         */

        String oss = item.getOss();
        /**
         * 获取类型
         */
        String mimeType = HomeFollowAdapter.getMimeType(oss);
        other_vido_followlayout = (RelativeLayout) helper.getView(R.id.other_vido_followlayout);
        other_imag_followlayout = (RelativeLayout) helper.getView(R.id.other_imag_followlayout);
        // getMimeType comes from HomeFollowAdapter; a null result means no media, and both media
        // layouts are hidden.
        if (mimeType == null) {
            other_vido_followlayout.setVisibility(View.GONE);
            other_imag_followlayout.setVisibility(View.GONE);

        } else {
            // Only the exact type "video/mp4" takes the video path; every other non-null type is
            // treated as a list of images.
            if (mimeType.equals("video/mp4")) {
                other_vido_followlayout.setVisibility(View.VISIBLE);
                other_imag_followlayout.setVisibility(View.GONE);
                ImageView other_dynamic_videoimg = helper.getView(R.id.other_dynamic_videoimg);

                // The video URL itself is given to Glide as the thumbnail source, using the
                // rounded options above.
                Glide.with(mContext).load(item.getOss()).apply(options).into(other_dynamic_videoimg);
                /**
                 * 跳转视频
                 */
                helper.getView(R.id.other_dynamic_playerbutton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // No token check here: the player opens with the URL under "videoUrl" even
                        // when logged out.
                        Intent intent = new Intent(mContext, SimplePlayerVideoPlayerActivity.class);
                        intent.putExtra("videoUrl", item.getOss());
                        mContext.startActivity(intent);
                    }
                });
            } else {
                other_vido_followlayout.setVisibility(View.GONE);
                other_imag_followlayout.setVisibility(View.VISIBLE);
                /**
                 *这个ArrayList放的是图片的地址
                 */

                List<String> Lists = new ArrayList<>();
                NineGridView other_dynamic_nineGrid = (NineGridView) helper.getView(R.id.other_dynamic_nineGrid);
                // getOss holds the image URLs separated by commas, in display order.
                List<String> datass = Arrays.asList(item.getOss().split(","));
                /**
                 * 处理违规图片
                 */
                if (item.getViolation() != null) {
                    // Every image URL that equals an entry in the comma-separated violation list
                    // is swapped for one fixed replacement image. Example: oss "a,b,c" with
                    // violation "b" gives "a,<replacement>,c".
                    List<String> listWeifa = Arrays.asList(item.getViolation().split(","));
                    for (int b = 0; b < datass.size(); b++) {
                        String replace = datass.get(b);
                        for (int s = 0; s < listWeifa.size(); s++) {
                            if (replace.equals(listWeifa.get(s))) {
                                String s1 = listWeifa.get(s);
                                // Collections.replaceAll only sets elements, which the fixed-size
                                // list from Arrays.asList allows; it also replaces any later
                                // copies of the same URL.
                                if (datass.contains(s1)) {
                                    Collections.replaceAll(datass, s1, "https://media.app.example/adminUrl/2021/01/07/c7a5917fb6f5449884f5f9f285f97c9b.png");
                                }
                                // One match is enough for this URL, so the inner loop stops.
                                break;
                            }
                        }
                    }
                }
                for (int r = 0; r < datass.size(); r++) {

                    // Each URL gets a resize query asking for a 164 wide by 206 high fill crop,
                    // e.g. "a.jpg" becomes
                    // "a.jpg?x-oss-process=image/resize,m_fill,h_206,w_164,limit_0".
                    Lists.add(datass.get(r) + "?x-oss-process=image/resize,m_fill,h_206,w_164,limit_0");
                }

                try {

                    // setUrls declares IOException; it is caught and ignored, so the grid keeps
                    // what it showed before.
                    other_dynamic_nineGrid.setUrls(Lists);
                } catch (IOException e) {
                }

                other_dynamic_nineGrid.setCallback(new NineGridView.Callback() {
                    @Override
                    public void onClickPictureListener(int position, List<String> lists) {
                        // Any picture tap opens this post's details, or the login screen without a
                        // token; the tapped position is not passed on.
                        if (SpUtils.getString(mContext, "token").isEmpty()) {
                            Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                            intent.putExtra("dynamicsId", item.getDynamicsId());
                            mContext.startActivity(intent);
                        }

                    }
                });
            }

        }
        /**
         * 收藏和举报popwindow
         */

        mMenuView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.take_pop, null);
        /**
         * 按钮
         */
        /**
         * 收藏
         */
        btn_take_photo = (TextView) mMenuView.findViewById(R.id.pop_collection);

        /**
         * 取消收藏
         */
        pop_collections = (TextView) mMenuView.findViewById(R.id.pop_collections);

        /**
         * 删除动态
         */
        btn_pick_photo = (TextView) mMenuView.findViewById(R.id.pop_delel);
        // These menu views come from a take_pop layout inflated anew on each bind and stored in
        // fields, so the popup handler later works on the menu from the most recent bind.
        pop_report = (TextView) mMenuView.findViewById(R.id.pop_report);
        btn_cancel = (TextView) mMenuView.findViewById(R.id.pop_cancel);

        String mine = SpUtils.getString(mContext, "userId");
        // The report entry is hidden on the user's own posts: the stored "userId" string is parsed
        // to a Long and compared with the post's author id, e.g. "42" against 42 hides it.
        if (!mine.equals(" ") && mine != null) {
            Long aLong = Long.valueOf(mine);
            if (item.getUserId() == (aLong)) {
                pop_report.setVisibility(View.GONE);
            } else {
                pop_report.setVisibility(View.VISIBLE);
            }
        }
        /**
         * 点赞
         */
        ImageView other_imag_like = (ImageView) helper.getView(R.id.other_imag_like);
        ImageView other_like_off = helper.getView(R.id.other_like_off);
        // isLike 1 from the server means already liked: other_like_off is shown and tapping it
        // unlikes; otherwise other_imag_like is shown and tapping it likes. The isLike field holds
        // the opposite, true when not yet liked, and is shared by all rows.
        int like = item.getIsLike();
        if (like == 1) {
            isLike = false;
            other_imag_like.setVisibility(View.GONE);
            other_like_off.setVisibility(View.VISIBLE);
        } else {
            isLike = true;
            other_imag_like.setVisibility(View.VISIBLE);
            other_like_off.setVisibility(View.GONE);
        }
        /**
         * 显示和隐藏删除动态
         */
        long userId = item.getUserId();
        String UserId = String.valueOf(userId);
        String userNumber = SpUtils.getString(mContext, "userId");
        if (UserId.equals(userNumber)) {
            mMenuView.findViewById(R.id.pop_delel).setVisibility(View.VISIBLE);
        } else {
            mMenuView.findViewById(R.id.pop_delel).setVisibility(View.GONE);
        }
        /**
         * 赞接口
         */
        other_imag_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The like request; status "0" in the JSON reply means success, any other status
                // leaves the row as it is, and a network error reaches the empty error consumer.
                RetrofitUtils.getIntance().create(ApiServer.class).getsaveLikes(item.getDynamicsId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody responseBody) throws Exception {
                                // The body is read once; if the reply lacks "status" or "msg",
                                // getString throws and RxJava passes the exception to the empty
                                // error consumer, so the row stays unchanged.
                                String string = responseBody.string().toString();
                                JSONObject jsonObject = new JSONObject(string);
                                String status = jsonObject.getString("status");
                                String msg = jsonObject.getString("msg");
                                if (status.equals("0")) {
                                    // Leonids burst: at most 100 thumb particles that live 500 ms,
                                    // emitted once as 10 particles from the like icon; the cast
                                    // needs mContext to be an Activity.
                                    ParticleSystem ps = new ParticleSystem(((Activity) mContext), 100, R.mipmap.icon_thumbs_img, 500);
                                    ps.setSpeedRange(0.1f, 0.25f)
                                            .setSpeedModuleAndAngleRange(0.1f, 0.2f, 0, 360)
                                            .setSpeedByComponentsRange(-0.1f, 0.1f, -0.1f, 0.02f)
                                            .setAcceleration(0.0f, 360)
                                            .setFadeOut(500)
                                            .oneShot(other_imag_like, 10);

                                    isLike = false;

                                    other_imag_like.setVisibility(View.GONE);
                                    other_like_off.setVisibility(View.VISIBLE);

                                    // The new count and flag are written to item, so a rebind
                                    // shows them. If the post is not liked, show count + 1 (4
                                    // becomes 5). If it was liked already, the count already
                                    // includes this like and is shown as is.
                                    if (item.getIsLike() == 0) {
                                        int i = item.getLikesNumber();
                                        int s = i + 1;
                                        helper.setText(R.id.other_tv_like, s + "");

                                        item.setLikesNumber(item.getLikesNumber() + 1);
                                    } else {

                                        if (item.getLikesNumber() == 0) {
                                            helper.setText(R.id.other_tv_like, "点赞");
                                        } else {
                                            helper.setText(R.id.other_tv_like, item.getLikesNumber() + "");
                                        }


                                    }
                                    // Written after the count logic so the check above still sees
                                    // the flag from before the request.
                                    item.setIsLike(1);
                                }


                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        });
            }
        });
        /**
         * 取消赞接口
         */
        other_like_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The unlike request, with the same status "0" rule and reply parsing as the like
                // request.
                RetrofitUtils.getIntance().create(ApiServer.class).getdelLikes(item.getDynamicsId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody responseBody) throws Exception {
                                String string = responseBody.string().toString();
                                JSONObject jsonObject = new JSONObject(string);
                                String status = jsonObject.getString("status");
                                String msg = jsonObject.getString("msg");
                                if (status.equals("0")) {
                                    isLike = true;
                                    other_imag_like.setVisibility(View.VISIBLE);
                                    other_like_off.setVisibility(View.GONE);


                                    // This mirrors the like branch. A liked post shows count − 1,
                                    // so 1 becomes 0 and the "点赞" label appears. A post not liked
                                    // shows its count unchanged.
                                    if (item.getIsLike() == 1) {
                                        int s = item.getLikesNumber() - 1;
                                        if (s == 0) {
                                            helper.setText(R.id.other_tv_like, "点赞");
                                        } else {
                                            helper.setText(R.id.other_tv_like, s + "");
                                        }

                                        item.setLikesNumber(item.getLikesNumber() - 1);
                                    } else {

                                        if (item.getLikesNumber() == 0) {
                                            helper.setText(R.id.other_tv_like, "点赞");
                                        } else {
                                            helper.setText(R.id.other_tv_like, item.getLikesNumber() + "");
                                        }


                                    }
                                    item.setIsLike(0);

                                    // After the local update the host is asked to reload; the like
                                    // path does not do this.
                                    onotherfollowItemClickLinsenter.onotherfollowCallBack();

                                }


                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });

            }
        });
        /**
         * 赞
         */
        helper.getView(R.id.other_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole like area picks the request from which of this row's icons is showing.
                // The icon listeners above swap them on success, so it follows the last successful
                // like or unlike.
                if (other_imag_like.getVisibility() == View.VISIBLE){
                    // Same request and success handling as the like icon's listener above,
                    // including the particle burst and count update.
                    RetrofitUtils.getIntance().create(ApiServer.class).getsaveLikes(item.getDynamicsId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<ResponseBody>() {
                                @Override
                                public void accept(ResponseBody responseBody) throws Exception {
                                    String string = responseBody.string().toString();
                                    JSONObject jsonObject = new JSONObject(string);
                                    String status = jsonObject.getString("status");
                                    String msg = jsonObject.getString("msg");
                                    if (status.equals("0")) {
                                        ParticleSystem ps = new ParticleSystem(((Activity) mContext), 100, R.mipmap.icon_thumbs_img, 500);
                                        ps.setSpeedRange(0.1f, 0.25f)
                                                .setSpeedModuleAndAngleRange(0.1f, 0.2f, 0, 360)
                                                .setSpeedByComponentsRange(-0.1f, 0.1f, -0.1f, 0.02f)
                                                .setAcceleration(0.0f, 360)
                                                .setFadeOut(500)
                                                .oneShot(other_imag_like, 10);

                                        isLike = false;

                                        other_imag_like.setVisibility(View.GONE);
                                        other_like_off.setVisibility(View.VISIBLE);

                                        // Same count rule as the like icon: a post not yet liked
                                        // shows its count plus one and stores it in item.
                                        if (item.getIsLike() == 0) {
                                            int i = item.getLikesNumber();
                                            int s = i + 1;
                                            helper.setText(R.id.other_tv_like, s + "");

                                            item.setLikesNumber(item.getLikesNumber() + 1);
                                        } else {

                                            if (item.getLikesNumber() == 0) {
                                                helper.setText(R.id.other_tv_like, "点赞");
                                            } else {
                                                helper.setText(R.id.other_tv_like, item.getLikesNumber() + "");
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
                }else{
                    // Same unlike request and handling as the off icon's listener, including the
                    // host reload.
                    RetrofitUtils.getIntance().create(ApiServer.class).getdelLikes(item.getDynamicsId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<ResponseBody>() {
                                @Override
                                public void accept(ResponseBody responseBody) throws Exception {
                                    String string = responseBody.string().toString();
                                    JSONObject jsonObject = new JSONObject(string);
                                    String status = jsonObject.getString("status");
                                    String msg = jsonObject.getString("msg");
                                    if (status.equals("0")) {
                                        isLike = true;
                                        other_imag_like.setVisibility(View.VISIBLE);
                                        other_like_off.setVisibility(View.GONE);


                                        if (item.getIsLike() == 1) {
                                            int s = item.getLikesNumber() - 1;
                                            if (s == 0) {
                                                helper.setText(R.id.other_tv_like, "点赞");
                                            } else {
                                                helper.setText(R.id.other_tv_like, s + "");
                                            }

                                            item.setLikesNumber(item.getLikesNumber() - 1);
                                        } else {

                                            if (item.getLikesNumber() == 0) {
                                                helper.setText(R.id.other_tv_like, "点赞");
                                            } else {
                                                helper.setText(R.id.other_tv_like, item.getLikesNumber() + "");
                                            }


                                        }
                                        item.setIsLike(0);

                                        onotherfollowItemClickLinsenter.onotherfollowCallBack();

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

        /**
         * 点击显示收藏和举报
         */
        choiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new PopupWindow is made on every tap, but it shows the shared mMenuView, so
                // each tap first re-applies this row's entry visibility and rebinds every menu
                // listener to this row's item.
                collectionPopupWindow = new PopupWindow(mContext);
                // Same own-post rules as at bind time: delete only for the author, report only for
                // others.
                btn_pick_photo.setVisibility(UserId.equals(userNumber) ? View.VISIBLE : View.GONE);
                if (!mine.equals(" ") && mine != null) {
                    pop_report.setVisibility(item.getUserId() == Long.valueOf(mine) ? View.GONE : View.VISIBLE);
                }
                // isCollect 0 offers collect; any other value offers uncollect.
                if (item.getIsCollect() == 0) {
                    btn_take_photo.setVisibility(View.VISIBLE);
                    pop_collections.setVisibility(View.GONE);
                } else {
                    btn_take_photo.setVisibility(View.GONE);
                    pop_collections.setVisibility(View.VISIBLE);
                }

                btn_cancel.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        // Dismissing runs the onDismiss listener below, which restores the window
                        // alpha to 1.
                        collectionPopupWindow.dismiss();
                    }
                });
                /**
                 *收藏点击
                 */
                btn_take_photo.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {


                        Gson gson = new Gson();
                        MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                        // The post id is sent as a string inside a JSON body that Gson builds from
                        // MyFavoriteBean, e.g. id 77 becomes "77".
                        myFavoriteBean.setDynamic_id(item.getDynamicsId() + "");
                        String toJson = gson.toJson(myFavoriteBean);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), toJson);
                        // The popup closes before the request is sent, so the reply handler only
                        // swaps the two menu entries and notifies the host.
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
                                        // Status "0" means the post was collected; the entries
                                        // swap so the menu offers uncollect, and the host is told
                                        // to reload.
                                        if (status.equals("0")) {
                                            String data = jsonObject.getString("data");
                                            btn_take_photo.setVisibility(View.GONE);
                                            pop_collections.setVisibility(View.VISIBLE);
                                            onotherfollowItemClickLinsenter.onotherfollowCallBack();


                                        }


                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {

                                    }
                                });
                    }
                });
                /**
                 * 取消收藏点击
                 */
                pop_collections.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {


                        Gson gson = new Gson();
                        MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                        myFavoriteBean.setDynamic_id(item.getDynamicsId() + "");
                        String toJson = gson.toJson(myFavoriteBean);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), toJson);
                        // Same body and order as collect, sent to cancelCollection instead.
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

                                        // On status "0" the entries swap back to collect and the
                                        // host is told to reload.
                                        if (status.equals("0")) {
                                            String data = jsonObject.getString("data");

                                            btn_take_photo.setVisibility(View.VISIBLE);
                                            pop_collections.setVisibility(View.GONE);
                                            onotherfollowItemClickLinsenter.onotherfollowCallBack();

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
                    public void onClick(View v) {

                        // The delete request runs only from the confirm action of this dialog.
                        BaseDialog baseDialog = new BaseDialog(mContext, "删除动态", "您确定删除动态吗？", "确定", "取消",new BaseDialog.OnOkClickListener(){

                            @Override
                            public void onOkClick() {
                                RetrofitUtils.getIntance().create(ApiServer.class).deleteMyDynamics(item.getDynamicsId())

                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<AddFollowBean>() {
                                            @Override
                                            public void accept(AddFollowBean addFollowBean) throws Exception {
                                                try {
                                                    // Only status 0 acts; any other status closes
                                                    // nothing and shows nothing.
                                                    if (addFollowBean.getStatus() == 0) {
                                                        // The "ifComment" string goes out on the default
                                                        // EventBus for any subscriber; the server message is
                                                        // then shown as a toast.
                                                        EventBus.getDefault().post("ifComment");
                                                        ToastUtil.showShort(mContext, addFollowBean.getMsg() + "");

                                                        collectionPopupWindow.dismiss();
                                                        onotherfollowItemClickLinsenter.onotherfollowCallBack();
                                                    }
                                                } catch (JsonSyntaxException e) {
                                                    e.printStackTrace();
                                                }


                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                // A failed delete request is only printed to
                                                // standard output.
                                                System.out.print(throwable);

                                            }
                                        });
                            }
                        },null);
                        baseDialog.show();
                    }
                });
                /**
                 * 举报
                 */
                pop_report.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The report screen receives the label "动态" under "other", plus the
                        // author's name and id, the post text and the post id.
                        Intent intent = new Intent(mContext, ReportActivit.class);
                        intent.putExtra("other", "动态");
                        intent.putExtra("nickName", item.getNickName());
                        intent.putExtra("nickId", item.getUserId());
                        intent.putExtra("introduce", item.getIntroduce());
                        intent.putExtra("ids", item.getDynamicsId());
                        mContext.startActivity(intent);

                        // Dismissed after starting the report screen, which also restores the
                        // window alpha.
                        collectionPopupWindow.dismiss();
                    }
                });

                collectionPopupWindow.setOutsideTouchable(true);
                // The menu view fills the screen, so a release above the top of pop_layout counts
                // as outside: on ACTION_UP with y less than that top the popup closes. Example:
                // pop_layout top 1500, release at y 300 closes it, release at y 1600 does not.
                mMenuView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // 这里如果返回true的话，touch事件将被拦截
                        // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                        int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                        int y = (int) event.getY();
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (y < height) {
                                collectionPopupWindow.dismiss();
                            }
                        }
                        // Returning true consumes every touch that reaches this listener, whether
                        // or not it closed the popup.
                        return true;
                    }
                });
                // Dims before showing; the onDismiss listener undoes it with alpha 1.
                darkenBackground(0.5f);
                collectionPopupWindow.setContentView(mMenuView);
                // With clipping off the popup may extend past the screen edges, so the full-size
                // content is not cut to the usable area.
                collectionPopupWindow.setClippingEnabled(false);
                //弹出键盘时挤压
                collectionPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                // Full-screen and transparent, so the dimmed Activity shows through and
                // pop_layout's place inside take_pop decides where the panel appears.
                collectionPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                collectionPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                // Focusable so the popup takes key input, which lets the back key close it.
                collectionPopupWindow.setFocusable(true);
                collectionPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.transparent));
                collectionPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Every dismiss path, including outside taps and the back key, ends here
                        // and restores full opacity.
                        darkenBackground(1f);
                    }
                });
                collectionPopupWindow.setAnimationStyle(R.style.take_photo_anim);
                // Anchored at the bottom of the host Activity's R.id.refreshs view; the cast and
                // the lookup need mContext to be an Activity whose layout contains that view.
                collectionPopupWindow.showAtLocation((View) ((Activity) mContext).findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            }
        });
        // The comment area opens the post details with no login check, passing dynamicsId as a
        // long.
        other_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long dynamicsId = item.getDynamicsId();
                Intent it = new Intent(mContext, DynamicDetailsActivity.class);
                it.putExtra("dynamicsId", dynamicsId);
                mContext.startActivity(it);
            }
        });
        /**
         * 跳转详情页
         */
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The avatar tap opens the same post details as the comment area, with no login
                // check.
                long dynamicsId = item.getDynamicsId();
                Intent it = new Intent(mContext, DynamicDetailsActivity.class);
                it.putExtra("dynamicsId", dynamicsId);
                mContext.startActivity(it);
            }
        });
        /**
         * 点击分享
         */
        helper.getView(R.id.other_dynamic_forward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing needs a saved token; without it the login screen opens instead.
                if (SpUtils.getString(mContext, "token").isEmpty()) {
                    Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    // A new share panel is built on each tap from this row's text, id as a string,
                    // raw media string, violation list, author name, avatar, sex and age; empty
                    // strings fill the second and third arguments.
                    sharePopwindow = new SharePopwindow((Activity) mContext, item.getIntroduce(), "", "" + item.getDynamicsId(), oss, item.getViolation(), item.getNickName(), item.getAvatarUrl(), item.getSex(), item.getAge());
                    // Shown at the same anchor as the collect popup.
                    sharePopwindow.showAtLocation((View) ((Activity) mContext).findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }


            }
        });


    }

    /**
     * Popup views shared by all rows; each bind replaces them with views from a newly inflated
     * take_pop layout.
     */
    private TextView btn_cancel;
    private TextView btn_pick_photo;
    private TextView btn_take_photo;
    private TextView pop_collections;
    private TextView pop_report;
    private View mMenuView;
    /**
     * Recreated on each menu tap; the menu's listeners dismiss whichever window this field holds
     * when they run.
     */
    PopupWindow collectionPopupWindow;
    /**
     * The two media containers, likewise overwritten on each bind.
     */
    private RelativeLayout other_vido_followlayout;
    private RelativeLayout other_imag_followlayout;
    int p;

    /**
     * All three callbacks are empty, so a share result, error or cancel has no effect.
     */
    private class ShareUiListeners implements IUiListener {

        @Override
        public void onComplete(Object o) {

        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }

    }

    private View.OnClickListener otheritemsOnClick = new View.OnClickListener() {

        // sharePopwindow is assigned only by the share button handler, so this listener needs a
        // share panel to have been opened first; the panel closes before the chosen target runs.
        public void onClick(View v) {

            //隐藏弹出窗口
            sharePopwindow.dismiss();
            switch (v.getId()) {
                case R.id.share_qq:
                    // Parameters for MyApp.instance.shareToQQ, carrying a fixed title, summary,
                    // link, image and app name.
                    final Bundle params = new Bundle();
                    params.putInt("req_type", 1);
                    params.putString("title", "快递给发你"); //分享的标题
                    params.putString("summary", "不管在实现的过程中是怎样的艰辛，只要达到预期效果，就不算辜负自己的付出"); //分享的描述
                    params.putString("targetUrl", "http://www.app.example/"); //分享的点击链接
                    params.putString("imageUrl", "https://avatar.app.example/share.jpg"); //分享的图片地址
                    params.putString("appName", "测试分享"); //分享的name

                    MyApp.instance.shareToQQ((Activity) mContext, params, new ShareUiListeners());
                    break;
                case R.id.share_wx:

                    // The app logo resource is decoded to a bitmap and passed with the app id
                    // string, a link and two fixed texts to ShareUtils.sharesWeb.
                    Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.logo, null);
                    ShareUtils.sharesWeb(mContext, "WX_APP_ID_PLACEHOLDER", "http://www.app.example/", "对方可适当放宽", "十多年开放基金", bitmap);

                    break;
                default:
                    break;
            }
        }

    };
    /**
     * This works on the Activity passed to the constructor, or on mContext when none was passed. FLAG_DIM_BEHIND is
     * added each time and never cleared, so only the alpha value changes between open and close.
     */
    private void darkenBackground(Float bgcolor) {
        Activity host = countent != null ? countent : (Activity) mContext;
        WindowManager.LayoutParams lp = host.getWindow().getAttributes();
        // lp.alpha is the opacity of the whole Activity window: 0.5 while a popup is open, 1 after
        // it closes.
        lp.alpha = bgcolor;
        host.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        host.getWindow().setAttributes(lp);
    }

}
