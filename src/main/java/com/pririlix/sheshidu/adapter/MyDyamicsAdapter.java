/*
 * Binds one post per call to convert, which BaseQuickAdapter runs for each new or recycled row:
 * topic tags, author, post time, sex and age badge, place, media, and the share, comment and like
 * counts. Like and cancel taps send Retrofit requests on the RxJava io scheduler. When the reply's
 * status is "0", they update both the row's views and the item model. A full-screen PopupWindow,
 * whose views are inflated on each bind into adapter fields, offers collect, report, not
 * interested, poor content, hide user and delete, and reports success to the host through
 * OnMyDyamicsFragMentAdapter. Taps that need a login open PhoneLoginActivity while the stored
 * token is empty.
 */
package com.pririlix.sheshidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Dialog.SharePopwindow;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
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
import com.pririlix.sheshidu.bean.AddFollowBean;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.MyDyamicsBean;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

//动态
public class MyDyamicsAdapter extends BaseQuickAdapter<MyDyamicsBean.DataBean.RowsBean, BaseViewHolder> {


    /**
     * Window owner for darkenBackground, which changes this activity's window attributes; the rest
     * of convert uses BaseQuickAdapter's mContext, which it also casts to Activity.
     */
    private Activity activity;
    /**
     * Host callback, null until setMyDyamicsOnItemClickLinsenter runs. The success handlers for
     * collect, uncollect, not interested, poor content, hide user and delete call it without a
     * null check, so the host must set it before those menu entries are used.
     */
    private OnMyDyamicsFragMentAdapter OnMyDyamicsItemClickLinsenter;

    /**
     * Only one field holds the callback, so a later call replaces the listener set earlier.
     */
    public void setMyDyamicsOnItemClickLinsenter(OnMyDyamicsFragMentAdapter itemonclickLinsenter) {
        this.OnMyDyamicsItemClickLinsenter = itemonclickLinsenter;
    }

    /**
     * Passes the row layout id to BaseQuickAdapter, which inflates it for each view holder, and
     * keeps the activity for dimming the window behind the popup.
     */
    public MyDyamicsAdapter(Activity mcontext, int mydyamicsfragment_item) {
        super(mydyamicsfragment_item);
        activity = mcontext;
    }

    /**
     * Every view state set here has to be set on both branches of each condition, because a
     * recycled row keeps whatever the previous item left in it. The method also reassigns the
     * adapter fields for the tag row, article, media layouts and popup views, so those fields
     * always point at the row bound most recently. Local finals such as item and helper keep each
     * listener tied to its own row.
     */
    @Override
    protected void convert(BaseViewHolder helper, MyDyamicsBean.DataBean.RowsBean item) {

        fl_tfl = helper.getView(R.id.fl_tfl);
        // An empty topic string hides the tag row; otherwise each comma-separated topic becomes
        // one tag.
        if (!item.getTopic().isEmpty()) {
            fl_tfl.setVisibility(View.VISIBLE);
            // Splitting "travel,food" gives two tags shown as "#travel" and "#food"; the click
            // listener below looks names up in this list by position.
            final List<String> topic = Arrays.asList(item.getTopic().split(","));
            mRecordsAdapter = new TagAdapter<String>(topic) {
                @Override
                public View getView(FlowLayout parent, int position, String str) {
                    // Inflating with fl_tfl as parent and attachToRoot false builds the tag's
                    // layout params for that parent without attaching it here.
                    TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.iteam_topices, fl_tfl, false);
                    textView.setText("#" + str);
                    return textView;
                }
            };
            fl_tfl.setAdapter(mRecordsAdapter);
            fl_tfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public void onTagClick(View view, int position, FlowLayout parent) {
                    // Topic browsing needs a login: with no stored token the tap only opens the
                    // login screen and the topic is dropped.
                    if (SpUtils.getString(mContext, "token").isEmpty()) {
                        Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, DynamicByTopicActivity.class);
                        // Passes the bare topic, without the "#" added for display.
                        intent.putExtra("topicnames", topic.get(position));
                        mContext.startActivity(intent);
                    }
                }
            });
        } else {
            fl_tfl.setVisibility(View.GONE);
        }

        CircleImageView head = helper.getView(R.id.mydyamics_head);
        // Only the first comma-separated entry is loaded, so "a.png,b.png" shows a.png; a string
        // with no comma loads as is.
        final List<String> avatarUrlstr = Arrays.asList(item.getAvatarUrl().split(","));
        // The default image covers both the loading time and a failed load, and dontAnimate turns
        // off Glide's transition for this load.
        Glide.with(mContext).load(avatarUrlstr.get(0)).placeholder(R.mipmap.icon_default_imag).dontAnimate().error(R.mipmap.icon_default_imag).into(head);

        helper.setText(R.id.mydyamics_name, item.getNickName() + "");
        ImageView online = helper.getView(R.id.mydyamics_online);
        // Only status 0 hides the online dot; any other value shows it.
        if (item.getOnlineStatus() == 0) {
            online.setVisibility(View.GONE);
        } else {
            online.setVisibility(View.VISIBLE);
        }
        mydyamics_article = helper.getView(R.id.mydyamics_article);
        mydyamics_article.setText(item.getIntroduce());
        // The post time must match "yyyy-MM-dd HH:mm:ss"; this android.icu SimpleDateFormat needs
        // API level 24 or higher.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//格式化器
        try {
            Date date = sf.parse(item.getCreateTime());//转换时间
            // TimesUtil turns the parsed date into relative text, to which "发布" is appended.
            String times = TimesUtil.getTimeFormatText(date);//时间复制给字符串
            helper.setText(R.id.mydyamics_autograph, "" + times + "发布");//把一段时间段给TextView
        } catch (ParseException e) {
            e.printStackTrace();
        }
        LinearLayout imagmans = helper.getView(R.id.mydyamics_mans);
        LinearLayout imagwomans = helper.getView(R.id.mydyamics_womans);
        LinearLayout age_layout = helper.getView(R.id.mydyamics_age_layout);

        TextView womansage = helper.getView(R.id.mydyamics_womans_age);
        TextView mansage = helper.getView(R.id.mydyamics_mans_age);

        int i = item.getSex();
        // Age 0 first hides every age view; the sex branches below run afterwards and can show one
        // of them again.
        if (item.getAge() == 0) {
            womansage.setVisibility(View.GONE);
            mansage.setVisibility(View.GONE);
            age_layout.setVisibility(View.GONE);

        }
        // Sex 1 and 2 pick the male or female badge, which carries the age when it is non-zero.
        // For example, sex 2 with age 23 shows the female badge with "23" and hides the neutral
        // age layout.
        if (i == 1) {
            imagmans.setVisibility(View.VISIBLE);
            imagwomans.setVisibility(View.GONE);
            age_layout.setVisibility(View.GONE);
            if (item.getAge() == 0) {
            } else {
                mansage.setVisibility(View.VISIBLE);
                helper.setText(R.id.mydyamics_mans_age, "" + item.getAge());
            }

        } else if (i == 2) {
            imagwomans.setVisibility(View.VISIBLE);
            age_layout.setVisibility(View.GONE);
            imagmans.setVisibility(View.GONE);
            if (item.getAge() == 0) {
            } else {
                womansage.setVisibility(View.VISIBLE);
                helper.setText(R.id.mydyamics_womans_age, "" + item.getAge());
            }
        } else {
            // Any other sex value shows the neutral age layout with the number. Because this runs
            // after the age-0 check, sex 0 with age 0 shows that layout with "0".
            imagmans.setVisibility(View.GONE);
            imagwomans.setVisibility(View.GONE);
            age_layout.setVisibility(View.VISIBLE);
            helper.setText(R.id.mydyamics_age, "" + item.getAge());
        }


        LinearLayout address_layout = helper.getView(R.id.mydyamics_address_layout);
        TextView address = helper.getView(R.id.mydyamics_address);
        TextView distance = helper.getView(R.id.mydyamics_distance);

        // Only a null address hides the place row; an empty string still shows it, together with
        // the distance.
        if (item.getAddress() == null) {
            address_layout.setVisibility(View.GONE);
        } else {
            address_layout.setVisibility(View.VISIBLE);
            address.setText(item.getAddress() + "");
            // The distance gets a separator and a unit, e.g. 2.5 becomes " · 2.5km".
            distance.setText(" · " + item.getDistance() + "km");
        }
        // Set on every bind, but it can fire only while the row is visible, that is while the
        // address is non-null. Lat and lng travel as string extras, so NearbyNewsActivity has to
        // read them with getStringExtra.
        address_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NearbyNewsActivity.class);
                intent.putExtra("nearAdress", String.valueOf(item.getAddress()));
                intent.putExtra("nearLat", String.valueOf(item.getLat()));
                intent.putExtra("nearLng", String.valueOf(item.getLng()));
                mContext.startActivity(intent);
            }
        });

        mydyamics_relayout = helper.getView(R.id.mydyamics_relayout);
        String oss = item.getOss();
        // HomeFollowAdapter.getMimeType picks the media block. Null shows neither layout,
        // "video/mp4" shows the video cover, and any other type is treated as a comma-separated
        // list of image URLs.
        String mediaType = HomeFollowAdapter.getMimeType(oss);
        vido_mydyamicslayout = helper.getView(R.id.vido_mydyamicslayout);
        imag_mydyamicslayout = helper.getView(R.id.imag_mydyamicslayout);
        if (mediaType == null) {
            vido_mydyamicslayout.setVisibility(View.GONE);
            imag_mydyamicslayout.setVisibility(View.GONE);
        } else if (mediaType.equals("video/mp4")) {
            vido_mydyamicslayout.setVisibility(View.VISIBLE);
            imag_mydyamicslayout.setVisibility(View.GONE);
            ImageView videoimg = helper.getView(R.id.mydyamics_videoimg);
            // Glide receives the video URL itself to draw the cover.
            Glide.with(mContext).load(item.getOss()).into(videoimg);

            //视频播放
            helper.getView(R.id.mydyamics_playerbutton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The player gets the whole oss string as its videoUrl extra.
                    Intent intent = new Intent(mContext, SimplePlayerVideoPlayerActivity.class);
                    intent.putExtra("videoUrl", item.getOss());
                    mContext.startActivity(intent);
                }
            });

        } else {
            vido_mydyamicslayout.setVisibility(View.GONE);
            imag_mydyamicslayout.setVisibility(View.VISIBLE);
            // oosImgs feeds the grid and newOssImglist feeds the full-screen preview. Both get one
            // entry per URL in the same order, so a grid position is also a preview index.
            final ArrayList<String> newOssImglist = new ArrayList<>();
            final ArrayList<String> oosImgs = new ArrayList<String>();

            NineGridView nineGridView = helper.getView(R.id.mydyamics_nineGrid);
            // Arrays.asList gives a fixed-size list backed by the array. set, and so
            // Collections.replaceAll, works on it, but add or remove would throw
            // UnsupportedOperationException.
            List<String> ossstr = Arrays.asList(item.getOss().split(","));

            if (item.getViolation() != null) {
                //判断哪些图片是涉黄  输出过度
                final List<String> yellow = Arrays.asList(item.getViolation().split(","));
                // Each URL that equals an entry of the violation list is swapped for one fixed
                // replacement image; e.g. oss "a,b,c" with violation "b" becomes a, replacement,
                // c. replaceAll swaps every equal entry at once, so a URL listed twice is handled
                // at its first match.
                for (int i1 = 0; i1 < ossstr.size(); i1++) {
                    String oss_img1 = ossstr.get(i1);
                    for (int j = 0; j < yellow.size(); j++) {
                        if (oss_img1.equals(yellow.get(j))) {
                            String oss_img2 = yellow.get(j);
                            if (ossstr.contains(oss_img2)) {
                                Collections.replaceAll(ossstr, oss_img2, "https://oss.example/adminUrl/2021/01/07/c7a5917fb6f5449884f5f9f285f97c9b.png");
                            }
                            // Ends the inner scan after the first match, since this URL has
                            // already been replaced.
                            break;
                        }
                    }
                }
            }


            // GIF URLs go to the preview unchanged. Every other URL gets the fixed image
            // processing query appended, e.g. "p.jpg" becomes "p.jpg?" plus that query, in the
            // preview list only.
            for (int i3 = 0; i3 < ossstr.size(); i3++) {
                oosImgs.add(ossstr.get(i3));
                if (ossstr.get(i3).endsWith(".gif")) {
                    newOssImglist.add(ossstr.get(i3));
                } else {
                    newOssImglist.add(ossstr.get(i3) + "?x-oss-process=image/resize,w_1080,h_1920/watermark,image_cHVibGljL2xvZ28ucG5n");
                }

            }

            try {
                // The grid shows the URLs without the query. An IOException from setUrls is only
                // printed, and the rest of the row still binds.
                nineGridView.setUrls(oosImgs);
            } catch (IOException e) {
                e.printStackTrace();
            }
            //点击图片预览
            nineGridView.setCallback(new NineGridView.Callback() {
                @Override
                public void onClickPictureListener(int postion, List<String> list) {
                    // Opens the preview at the tapped position over a copy of newOssImglist, so
                    // the preview shows the processed URLs; the list the grid passes in is not
                    // read.
                    ImagePreview.getInstance()
                            .setContext(mContext)
                            .setIndex(postion)
                            .setImageList(new ArrayList<String>(newOssImglist))
                            .setShowCloseButton(false)
                            .setEnableDragClose(true)
                            .setEnableUpDragClose(true)
                            .setDownIconResId(R.drawable.big_downlow)
                            .start();
                }
            });

        }
        // The menu is inflated again on each bind with a null root. Since the views land in
        // fields, a popup opened from any row uses the most recently inflated menu. The click
        // handler rewires its buttons with the tapped row's item each time, so the actions still
        // apply to the tapped post.
        mMenuView = ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.recomment_follow_pop, null);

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
        pop_uninterested = (TextView) mMenuView.findViewById(R.id.pop_uninterested);
        pop_Poorcontent = (TextView) mMenuView.findViewById(R.id.pop_Poorcontent);
        pop_shieldUser = (TextView) mMenuView.findViewById(R.id.pop_shieldUser);
        pop_delels = (TextView) mMenuView.findViewById(R.id.pop_delels);
        // The delete entry is switched on for every row here; the owner check in the menu handler
        // does not hide it.
        pop_delels.setVisibility(View.VISIBLE);

        // A count of 0 shows the action's label instead of a number, and the like handlers follow
        // the same rule when the count changes.
        if (item.getShareNumber() == 0) {
            helper.setText(R.id.mydyamics_forwardsum, "分享");
        } else {
            helper.setText(R.id.mydyamics_forwardsum, "" + item.getShareNumber());
        }

        if (item.getCommentNumber() == 0) {
            helper.setText(R.id.mydyamics_commentsum, "评论");
        } else {
            helper.setText(R.id.mydyamics_commentsum, "" + item.getCommentNumber());
        }

        if (item.getLikesNumber() == 0) {
            helper.setText(R.id.mydyamics_likesum, "点赞");
        } else {
            helper.setText(R.id.mydyamics_likesum, "" + item.getLikesNumber());
        }

        //点赞取消点赞
        ImageView mydyamics_choice = helper.getView(R.id.mydyamics_choice);
        ImageView mydyamics_imag_like = helper.getView(R.id.mydyamics_imag_like);
        ImageView mydyamics_like_off = helper.getView(R.id.mydyamics_like_off);

        // isLike 1 means the user already liked the post: the plain icon hides and
        // mydyamics_like_off shows, and tapping that icon cancels the like. Any other value shows
        // the plain icon, whose tap sends a like.
        if (item.getIsLike() == 1) {
            isLike = false;
            mydyamics_imag_like.setVisibility(View.GONE);
            mydyamics_like_off.setVisibility(View.VISIBLE);
        } else {
            isLike = true;
            mydyamics_imag_like.setVisibility(View.VISIBLE);
            mydyamics_like_off.setVisibility(View.GONE);
        }

        //点赞
        mydyamics_imag_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read again on each tap, so a login made after the row was bound
                // takes effect without a rebind.
                token = SpUtils.getString(mContext, "token");
                if (token.isEmpty()) {
                    Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    // The like request carries only the post id. observeOn moves the reply to the
                    // main thread, where the view changes in accept must run.
                    RetrofitUtils.getIntance().create(ApiServer.class)
                            .getsaveLikes(item.getDynamicsId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<ResponseBody>() {
                                @Override
                                public void accept(ResponseBody responseBody) throws Exception {
                                    // string() reads the whole body once. The reply must be JSON
                                    // with both "status" and "msg", since getString throws
                                    // JSONException when either key is missing.
                                    String value = responseBody.string().toString();
                                    JSONObject jsonObject = new JSONObject(value);
                                    String status = jsonObject.getString("status");
                                    String msg = jsonObject.getString("msg");

                                    // Only status "0" counts as success; any other status leaves
                                    // the icons, the count and item unchanged.
                                    if (status.equals("0")) {
                                        // Up to 100 particles of the thumbs-up image, each living
                                        // 500 ms, with a fade-out of the same length.
                                        ParticleSystem ps = new ParticleSystem((Activity) mContext, 100, R.mipmap.icon_thumbs_img, 500);
                                        ps.setSpeedRange(0.1f, 0.25f); // 初始化速度范围
                                        ps.setSpeedModuleAndAngleRange(0.1f, 0.2f, 0, 360);   //初始化速度和角度
                                        ps.setSpeedByComponentsRange(-0.1f, 0.1f, -0.1f, 0.02f); //初始化速度x和y
                                        ps.setAcceleration(0f, 360); //初始化加速度，角度为正右方
                                        ps.setFadeOut(500); //爆炸结束后渐变消失持续时间
                                        // Emits 10 particles using the like icon's place on
                                        // screen, before the next lines hide that icon.
                                        ps.oneShot(mydyamics_imag_like, 10);
                                        isLike = false;
                                        mydyamics_imag_like.setVisibility(View.GONE);
                                        mydyamics_like_off.setVisibility(View.VISIBLE);
                                        // The new count and flag are written to item, so a rebind
                                        // shows them. With 5 likes and isLike 0, a like shows 6,
                                        // and a cancel afterwards shows 5 again.
                                        if (item.getIsLike() == 0) {
                                            helper.setText(R.id.mydyamics_likesum, "" + (item.getLikesNumber() + 1));
                                            item.setLikesNumber(item.getLikesNumber() + 1);
                                        } else {
                                            // Here item already says liked, so the count stays as
                                            // it is, shown as "点赞" when it is 0.
                                            if (item.getLikesNumber() == 0) {
                                                helper.setText(R.id.mydyamics_likesum, "点赞");
                                            } else {
                                                helper.setText(R.id.mydyamics_likesum, "" + item.getLikesNumber());
                                            }
                                        }
                                        // The flag is set last, so the branch above still sees the
                                        // value from before this like.
                                        item.setIsLike(1);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                // Network and server errors are ignored. In RxJava 2, an exception
                                // thrown by the success consumer, such as a JSONException, also
                                // ends here, so the row just stays as it was.
                                @Override
                                public void accept(Throwable throwable) throws Exception {

                                }
                            });
                }
            }
        });

        //取消点赞
        mydyamics_like_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SpUtils.getString(mContext, "token").isEmpty()) {
                    Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    // Cancel mirrors the like request, using getdelLikes and the same status "0"
                    // rule but no particle burst.
                    RetrofitUtils.getIntance().create(ApiServer.class)
                            .getdelLikes(item.getDynamicsId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<ResponseBody>() {
                                @Override
                                public void accept(ResponseBody responseBody) throws Exception {
                                    String value = responseBody.string().toString();
                                    JSONObject jsonObject = new JSONObject(value);
                                    String status = jsonObject.getString("status");
                                    String msg = jsonObject.getString("msg");
                                    if (status.equals("0")) {
                                        isLike = true;
                                        mydyamics_imag_like.setVisibility(View.VISIBLE);
                                        mydyamics_like_off.setVisibility(View.GONE);
                                        // With 1 like and isLike 1, a cancel gives 0 and shows
                                        // "点赞".
                                        if (item.getIsLike() == 1) {
                                            if (item.getLikesNumber() - 1 == 0) {
                                                helper.setText(R.id.mydyamics_likesum, "点赞");
                                            } else {
                                                helper.setText(R.id.mydyamics_likesum, "" + (item.getLikesNumber() - 1));
                                            }
                                            // The stored count drops by one only when item was
                                            // marked liked, e.g. 3 becomes 2.
                                            item.setLikesNumber(item.getLikesNumber() - 1);
                                        } else {
                                            // When item already says not liked, the count is shown
                                            // unchanged.
                                            if (item.getLikesNumber() == 0) {
                                                helper.setText(R.id.mydyamics_likesum, "点赞");
                                            } else {
                                                helper.setText(R.id.mydyamics_likesum, "" + item.getLikesNumber());
                                            }
                                        }
                                        // Cleared last, so the check above reads the value from
                                        // before this cancel.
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
        // This wrapper area chooses between the like and cancel requests from which of this row's
        // icons is showing. The branches repeat the icon handlers above and must stay in step with them.
        helper.getView(R.id.mydyamics_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visible icon decides the request at tap time. A success handler swaps the
                // icons, so a second tap after a finished like sends a cancel.
                if (mydyamics_imag_like.getVisibility() == View.VISIBLE) {
                    //点赞
                    token = SpUtils.getString(mContext, "token");
                    if (token.isEmpty()) {
                        Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        RetrofitUtils.getIntance().create(ApiServer.class)
                                .getsaveLikes(item.getDynamicsId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {
                                        String value = responseBody.string().toString();
                                        JSONObject jsonObject = new JSONObject(value);
                                        String status = jsonObject.getString("status");
                                        String msg = jsonObject.getString("msg");

                                        if (status.equals("0")) {
                                            ParticleSystem ps = new ParticleSystem((Activity) mContext, 100, R.mipmap.icon_thumbs_img, 500);
                                            ps.setSpeedRange(0.1f, 0.25f); // 初始化速度范围
                                            ps.setSpeedModuleAndAngleRange(0.1f, 0.2f, 0, 360);   //初始化速度和角度
                                            ps.setSpeedByComponentsRange(-0.1f, 0.1f, -0.1f, 0.02f); //初始化速度x和y
                                            ps.setAcceleration(0f, 360); //初始化加速度，角度为正右方
                                            ps.setFadeOut(500); //爆炸结束后渐变消失持续时间
                                            ps.oneShot(mydyamics_imag_like, 10);
                                            isLike = false;
                                            mydyamics_imag_like.setVisibility(View.GONE);
                                            mydyamics_like_off.setVisibility(View.VISIBLE);
                                            if (item.getIsLike() == 0) {
                                                helper.setText(R.id.mydyamics_likesum, "" + (item.getLikesNumber() + 1));
                                                item.setLikesNumber(item.getLikesNumber() + 1);
                                            } else {
                                                if (item.getLikesNumber() == 0) {
                                                    helper.setText(R.id.mydyamics_likesum, "点赞");
                                                } else {
                                                    helper.setText(R.id.mydyamics_likesum, "" + item.getLikesNumber());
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
                    if (SpUtils.getString(mContext, "token").isEmpty()) {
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
                                        String value = responseBody.string().toString();
                                        JSONObject jsonObject = new JSONObject(value);
                                        String status = jsonObject.getString("status");
                                        String msg = jsonObject.getString("msg");
                                        if (status.equals("0")) {
                                            isLike = true;
                                            mydyamics_imag_like.setVisibility(View.VISIBLE);
                                            mydyamics_like_off.setVisibility(View.GONE);
                                            if (item.getIsLike() == 1) {
                                                if (item.getLikesNumber() - 1 == 0) {
                                                    helper.setText(R.id.mydyamics_likesum, "点赞");
                                                } else {
                                                    helper.setText(R.id.mydyamics_likesum, "" + (item.getLikesNumber() - 1));
                                                }
                                                item.setLikesNumber(item.getLikesNumber() - 1);
                                            } else {
                                                if (item.getLikesNumber() == 0) {
                                                    helper.setText(R.id.mydyamics_likesum, "点赞");
                                                } else {
                                                    helper.setText(R.id.mydyamics_likesum, "" + item.getLikesNumber());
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


        //弹窗
        mydyamics_choice.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The numeric user id is compared as text with the "userId" string saved in
                // SpUtils. On a match, report, hide user, not interested and three dividers are
                // hidden for the owner's own post.
                if (String.valueOf(item.getUserId()).equals(SpUtils.getString(mContext, "userId"))) {
                    btn_pick_photo.setVisibility(View.GONE);
                    pop_shieldUser.setVisibility(View.GONE);
                    pop_uninterested.setVisibility(View.GONE);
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
                }
                // Each opening starts on the first menu panel and restores the hide-user label,
                // since the same menu view can be opened again.
                reLayout_one.setVisibility(View.VISIBLE);
                reLayout_two.setVisibility(View.GONE);
                pop_shieldUser.setText("不看此用户");

                token = SpUtils.getString(mContext, "token");
                // Menu visibility is set before this check, but without a token only the login
                // screen opens and no popup is built.
                if (token.isEmpty()) {
                    Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    // A new PopupWindow is created on every tap and stored in the shared field;
                    // each dismiss in the listeners below acts on the window held in that field.
                    collectionPopupWindow = new PopupWindow(mContext);
                    // isCollect 0 shows the collect entry; any other value shows the uncollect
                    // entry.
                    if (item.getIsCollect() == 0) {
                        btn_take_photo.setVisibility(View.VISIBLE);
                        pop_collections.setVisibility(View.GONE);
                    } else {
                        btn_take_photo.setVisibility(View.GONE);
                        pop_collections.setVisibility(View.VISIBLE);
                    }
                    //取消按钮
                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            collectionPopupWindow.dismiss();
                        }
                    });

                    //收藏
                    btn_take_photo.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // The body is the Gson JSON of a MyFavoriteBean holding the post id as
                            // a string, sent with a UTF-8 JSON media type.
                            Gson gson = new Gson();
                            MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                            myFavoriteBean.setDynamic_id(String.valueOf(item.getDynamicsId()));
                            String s = gson.toJson(myFavoriteBean);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                            // The popup closes before the request is made. item's isCollect is not
                            // changed, and each opening sets the two entries from it again.
                            collectionPopupWindow.dismiss();
                            RetrofitUtils.getIntance().create(ApiServer.class)
                                    .collectMyFavorite(body)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<ResponseBody>() {
                                        @Override
                                        public void accept(ResponseBody responseBody) throws Exception {
                                            String value = responseBody.string().toString();
                                            JSONObject jsonObject = new JSONObject(value);
                                            String status = jsonObject.getString("status");
                                            // Only status "0" swaps the entries and calls the
                                            // host; other replies and errors are dropped without
                                            // notice.
                                            if (status.equals("0")) {
                                                String data = jsonObject.getString("data");
                                                btn_take_photo.setVisibility(View.GONE);
                                                pop_collections.setVisibility(View.VISIBLE);
                                                OnMyDyamicsItemClickLinsenter.onMyDyamicsCallBack();
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {

                                        }
                                    });
                        }
                    });

                    // Uncollect sends the same body to cancelCollection and, on status "0", swaps
                    // the entries back.
                    pop_collections.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Gson gson = new Gson();
                            MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                            myFavoriteBean.setDynamic_id(String.valueOf(item.getDynamicsId()));
                            String s = gson.toJson(myFavoriteBean);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                            collectionPopupWindow.dismiss();
                            RetrofitUtils.getIntance().create(ApiServer.class)
                                    .cancelCollection(body)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<ResponseBody>() {
                                        @Override
                                        public void accept(ResponseBody responseBody) throws Exception {
                                            String value = responseBody.string().toString();
                                            JSONObject jsonObject = new JSONObject(value);
                                            String status = jsonObject.getString("status");
                                            if (status.equals("0")) {
                                                String data = jsonObject.getString("data");
                                                btn_take_photo.setVisibility(View.VISIBLE);
                                                pop_collections.setVisibility(View.GONE);
                                                OnMyDyamicsItemClickLinsenter.onMyDyamicsCallBack();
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
                        // The report screen gets the kind label, the author's name and id, the
                        // post id and the text; the popup closes after the activity is started.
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
                    //不感兴趣
                    pop_uninterested.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This body goes through setDynamicId with the numeric id, unlike
                            // collect, which uses setDynamic_id with a string.
                            Gson gson = new Gson();
                            MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                            myFavoriteBean.setDynamicId(item.getDynamicsId());
                            String s = gson.toJson(myFavoriteBean);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                            RetrofitUtils.getIntance().create(ApiServer.class)
                                    .dislikedynamics(body)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<ResponseBody>() {
                                        @Override
                                        public void accept(ResponseBody responseBody) throws Exception {
                                            String value = responseBody.string().toString();
                                            // The reply is parsed into BlackListOutBean; status 0
                                            // notifies the host and shows the server's msg as a
                                            // toast.
                                            BlackListOutBean haveCollectOutBean = new Gson().fromJson(value, BlackListOutBean.class);
                                            if (haveCollectOutBean.getStatus() == 0) {
                                                OnMyDyamicsItemClickLinsenter.onMyDyamicsCallBack();
                                                ToastUtil.showShort(mContext, haveCollectOutBean.getMsg());
                                            }

                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {

                                        }
                                    });
                            // Dismissed right after subscribing, without waiting for the reply.
                            collectionPopupWindow.dismiss();
                        }
                    });
                    //质量差
                    pop_Poorcontent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Poor content sends the same request as not interested: the post id
                            // to dislikedynamics.
                            Gson gson = new Gson();
                            MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                            myFavoriteBean.setDynamicId(item.getDynamicsId());
                            String s = gson.toJson(myFavoriteBean);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                            RetrofitUtils.getIntance().create(ApiServer.class)
                                    .dislikedynamics(body)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<ResponseBody>() {
                                        @Override
                                        public void accept(ResponseBody responseBody) throws Exception {
                                            String value = responseBody.string().toString();
                                            BlackListOutBean haveCollectOutBean = new Gson().fromJson(value, BlackListOutBean.class);
                                            if (haveCollectOutBean.getStatus() == 0) {
                                                OnMyDyamicsItemClickLinsenter.onMyDyamicsCallBack();
                                                ToastUtil.showShort(mContext, haveCollectOutBean.getMsg());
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

                    //不看此用户
                    pop_shieldUser.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Gson gson = new Gson();
                            MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                            // Hide user sends the author's user id, not the post id, to
                            // dislikeuser.
                            myFavoriteBean.setDislikeId(item.getUserId());
                            String s = gson.toJson(myFavoriteBean);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                            RetrofitUtils.getIntance().create(ApiServer.class)
                                    .dislikeuser(body)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<ResponseBody>() {
                                        @Override
                                        public void accept(ResponseBody responseBody) throws Exception {
                                            String value = responseBody.string().toString();
                                            BlackListOutBean haveCollectOutBean = new Gson().fromJson(value, BlackListOutBean.class);
                                            if (haveCollectOutBean.getStatus() == 0) {
                                                OnMyDyamicsItemClickLinsenter.onMyDyamicsCallBack();
                                                ToastUtil.showShort(mContext, haveCollectOutBean.getMsg());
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
                    //删除动态
                    pop_delels.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deletion runs only from BaseDialog's confirm callback.
                            new BaseDialog(mContext, "删除动态", "您确定删除动态吗？", "确定", "取消", new BaseDialog.OnOkClickListener() {
                                @Override
                                public void onOkClick() {
                                    // deleteMyDynamics yields an AddFollowBean already parsed by
                                    // the Retrofit converter, unlike the raw bodies read above.
                                    RetrofitUtils.getIntance().create(ApiServer.class)
                                            .deleteMyDynamics(item.getDynamicsId())
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Consumer<AddFollowBean>() {
                                                @Override
                                                public void accept(AddFollowBean addFollowBean) throws Exception {
                                                    try {
                                                        if (addFollowBean.getStatus() == 0) {
                                                            // getAdapterPosition is read when the reply arrives,
                                                            // and BaseQuickAdapter's remove drops that entry
                                                            // from the data and notifies the RecyclerView.
                                                            remove(helper.getAdapterPosition());
                                                            OnMyDyamicsItemClickLinsenter.onMyDyamicsCallBack();
                                                            // Posts the plain string "DelDynamics" on the
                                                            // default EventBus, which reaches subscribers that
                                                            // take a String event.
                                                            EventBus.getDefault().post("DelDynamics");
                                                            ToastUtil.showShort(mContext, "" + addFollowBean.getMsg());
                                                            // The popup closes only on success, so a failed
                                                            // delete leaves it open.
                                                            collectionPopupWindow.dismiss();
                                                        }
                                                    } catch (JsonSyntaxException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }, new Consumer<Throwable>() {
                                                @Override
                                                public void accept(Throwable throwable) throws Exception {
                                                    // Errors are only printed to standard output.
                                                    System.out.print(throwable);
                                                }
                                            });
                                }
                            }, null
                            ).show();

                        }
                    });

                    // Dims the activity window to half opacity; the dismiss listener below sets it
                    // back to 1.
                    darkenBackground(0.5f);
                    collectionPopupWindow.setOutsideTouchable(true);
                    // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
                    mMenuView.setOnTouchListener(new View.OnTouchListener() {

                        public boolean onTouch(View v, MotionEvent event) {

                            // The popup fills the screen, so a tap above the panel lands on
                            // mMenuView itself. The panel's top edge is compared with the y of the
                            // release. With the top at 1200, a release at y 300 closes the popup
                            // and a release at 1500 does not.
                            int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                            int y = (int) event.getY();
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                if (y < height) {
                                    collectionPopupWindow.dismiss();
                                }
                            }
                            // Returning true consumes every touch that reaches the menu root;
                            // buttons with click listeners still handle their own taps first.
                            return true;
                        }
                    });

                    collectionPopupWindow.setContentView(mMenuView);
                    // With clipping off, the window may reach past the screen edges, and the
                    // match-parent size below makes it cover the whole activity.
                    collectionPopupWindow.setClippingEnabled(false);
                    collectionPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    collectionPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    collectionPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    // A focusable popup takes input focus, so the back key dismisses it.
                    collectionPopupWindow.setFocusable(true);

                    collectionPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.transparent));
                    collectionPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        // 在dismiss中恢复透明度
                        public void onDismiss() {
                            darkenBackground(1f);
                        }
                    });
                    // Uses the take_photo_anim style for the popup's enter and exit animation.
                    collectionPopupWindow.setAnimationStyle(R.style.take_photo_anim);
                    // Anchored at the bottom centre through the activity's view R.id.refreshs. The
                    // host layout must contain that id, and mContext must be an Activity for this
                    // cast.
                    collectionPopupWindow.showAtLocation((View) ((Activity) mContext).findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        });

        //转发分享
        helper.getView(R.id.mydyamics_forward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                token = SpUtils.getString(mContext, "token");
                if (token.isEmpty()) {
                    Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    // Sharing needs a login too. The share window receives the raw oss string and
                    // the violation list, not the swapped image list built above.
                    sharePopwindow = new SharePopwindow((Activity) mContext, item.getIntroduce(), "", "" + item.getDynamicsId(), oss, item.getViolation(), item.getNickName(), item.getAvatarUrl(), item.getSex(), item.getAge());
                    sharePopwindow.showAtLocation((View) ((Activity) mContext).findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        });


        //跳去详情
        mydyamics_relayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row body opens details without a login check, passing the id as a
                // long extra that the receiver must read with getLongExtra.
                long dynamicsId = item.getDynamicsId();
                Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                intent.putExtra("dynamicsId", dynamicsId);
                mContext.startActivity(intent);
            }

        });

    }

    //外部监听
    public interface OnMyDyamicsFragMentAdapter {
        /**
         * Called after collect, uncollect, not interested, poor content, hide user and delete
         * succeed. It carries no arguments, so the host only learns that something changed.
         */
        void onMyDyamicsCallBack();
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void darkenBackground(Float bgAlpha) {
        // Changing alpha fades the whole activity window, and setAttributes has to be called for
        // the edited attributes to take effect; the boxed Float is unboxed on assignment.
        WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Filled from SpUtils at the start of several click handlers, so it holds the value read on
     * the latest such tap.
     */
    private String token;
    /**
     * Shared by every row and replaced each time a menu is opened.
     */
    PopupWindow collectionPopupWindow;
    /**
     * Views of the menu from the latest inflate in convert; view1, view2 and view4 are hidden for
     * the owner's own post.
     */
    private View mMenuView, view1, view2, view3, view4, view5;
    private TextView btn_take_photo, pop_collections, btn_pick_photo, btn_cancel,
            pop_uninterested, pop_Poorcontent, pop_shieldUser, pop_delels;
    private ExpandTextView mydyamics_article;
    private RelativeLayout vido_mydyamicslayout, imag_mydyamicslayout;
    private LinearLayout mydyamics_relayout, reLayout_one, reLayout_two;
    private boolean isLike;
    private SharePopwindow sharePopwindow;
    /**
     * Tag row and tag adapter of the row bound most recently.
     */
    private TagFlowLayout fl_tfl;
    private TagAdapter mRecordsAdapter;
}
