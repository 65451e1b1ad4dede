/*
 * Binds each post row of a RecyclerView feed through BaseQuickAdapter and wires every tap on it.
 * convert fills the topic tags, author avatar, name, sex and age badge, location, counters,
 * publish time and media block (video cover, one image or an image grid) from a RowsBean. Most
 * taps first read the stored "token" and open the login screen when it is empty; otherwise they
 * open another screen or send a Retrofit request whose RxJava result is handled on the main
 * thread. Like and collect results are written back into the row's bean, so a rebind shows the new
 * state. Removals, and taps on topic tags, are reported to the host through the two listener
 * interfaces.
 */
package com.pririlix.sheshidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.icu.text.SimpleDateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.pririlix.sheshidu.activity.CircleImageView;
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
 * Each row is a Beans.DataBean.RowsBean, and the row layout id is passed to the constructor. Set
 * both listeners before users tap topic tags or the menu's remove and delete actions, because
 * those handlers call them directly.
 */
public class TopicDynamicAdapter extends BaseQuickAdapter<Beans.DataBean.RowsBean, BaseViewHolder> {
    public TopicDynamicAdapter(int layoutResId, List<Beans.DataBean.RowsBean> data) {
        super(layoutResId, data);
    }
    private TagAdapter mRecordsAdapter;
    /**
     * Both fields are replaced on every bind. The tag inflater passes fl_tfl as the parent only
     * for layout parameters, since it inflates with attachToRoot false.
     */
    private TagFlowLayout fl_tfl;
    /**
     * Called after the server accepts "not interested", "poor content", blocking the author or
     * deleting the post, so the host can reload or drop the row.
     */
    private OnReCommendsItemClickLinsenter onReCommendsItemClickLinsenter;
    public void setReCommendsOnItemClickLinsenter(OnReCommendsItemClickLinsenter onReCommendsItemClickLinsenter) {
        this.onReCommendsItemClickLinsenter = onReCommendsItemClickLinsenter;
    }
    RoundedCorners roundedCorners = new RoundedCorners(40);
    RequestOptions options = new RequestOptions().centerCrop().error(R.mipmap.imag_icon_square).transform(roundedCorners);
    private ExpandTextView article;
    private View mMenuView;
    private View view1,view2,view3,view4,view5;
    /**
     * These hold views that convert finds by id in mMenuView. btn_take_photo is the pop_collection
     * entry, btn_pick_photo is pop_report and btn_cancel is pop_cancel.
     */
    private TextView btn_take_photo,pop_collections,btn_pick_photo,btn_cancel,pop_uninterested,pop_Poorcontent,pop_shieldUser,pop_delels;
     /**
      * A new PopupWindow is created each time a logged-in user opens the menu. Every menu action
      * dismisses it, as does a tap above pop_layout.
      */
     PopupWindow collectionPopupWindow;
    private SharePopwindow sharePopwindow;
    int shareCount;
    private RelativeLayout home_vido_followlayout, home_imag_followlayout;
    private LinearLayout reLayout_one;
    private LinearLayout reLayout_two;
    private LinearLayout recommendcomment;
    private TextView userautograph;
    private String token;
    private ImageView userhead;
    private boolean isLike;
    private long id;
    /**
     * Receives the tapped topic text as it was split from the post, without the "#" shown on the
     * tag.
     */
    private OnCharItemClickLinsenter onReCharItemClickLinsenter;
    public void setCharItemClickLinsenter(OnCharItemClickLinsenter onReCharItemClickLinsenter) {
        this.onReCharItemClickLinsenter = onReCharItemClickLinsenter;
    }
    /**
     * BaseQuickAdapter calls this for every row it shows, reusing holders. Each view's visibility
     * and text is therefore set for both the true and false case, and every listener is set again
     * so it captures this row's item and helper.
     */
    @Override
    protected void convert(BaseViewHolder helper, Beans.DataBean.RowsBean item) {
        fl_tfl = helper.getView(R.id.fl_tfl);
        // The topic field is a comma-separated string, and an empty string hides the tag layout.
        if (!item.getTopic().isEmpty()) {
            fl_tfl.setVisibility(View.VISIBLE);
            // For "music,travel" the tags read "#music" and "#travel", and tapping the second
            // passes "travel". String.split drops trailing empty pieces, so "music," gives a
            // single tag.
            final List list = Arrays.asList(item.getTopic().split(","));
            mRecordsAdapter = new TagAdapter<String>(list) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.iteam_topices,
                            fl_tfl, false);
                    view.setText("#" + o);
                    return view;
                }
            };
            fl_tfl.setAdapter(mRecordsAdapter);
            fl_tfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public void onTagClick(View view, int position, FlowLayout parent) {
                    // position indexes the same list the adapter was built from, so the text
                    // passed matches the tag shown.
                    onReCharItemClickLinsenter.onCharCallBack((String) list.get(position));
                }
            });
        } else {
            fl_tfl.setVisibility(View.GONE);
        }
        CircleImageView userHead = helper.getView(R.id.user_head);
        // The avatar field may hold several comma-separated URLs, and only the first is shown. The
        // share popup below reuses that same first URL.
        final List lists = Arrays.asList(item.getAvatarUrl().split(","));
        Glide.with(mContext).load((String) lists.get(0)).placeholder(R.mipmap.icon_default_imag).dontAnimate().error(R.mipmap.icon_default_imag).into(userHead);
        helper.setText(R.id.user_name, item.getNickName());
        article = helper.getView(R.id.article);
        article.setText(item.getIntroduce());
        // The location row shows only when the address is non-null. For an address "Park" with
        // distance 3.2 it reads "Park" and " • 3.2km".
        if (item.getAddress() != null) {
            helper.getView(R.id.locations_ll).setVisibility(View.VISIBLE);
            helper.setText(R.id.location_tv,item.getAddress());
            helper.setText(R.id.distance_tv," \u2022 "+item.getDistance()+"km");
        } else {
            helper.getView(R.id.locations_ll).setVisibility(View.GONE);
        }
        // Each counter shows a label instead of 0: 0 shares reads "分享" and 12 reads "12". The like
        // handlers below keep to the same rule when they change the count.
        if (item.getShareNumber() == 0) {
            helper.setText(R.id.tv_forward, "分享");
        } else {
            helper.setText(R.id.tv_forward, item.getShareNumber()+"");
        }
        if (item.getComtentNumber() == 0) {
            helper.setText(R.id.tv_comment, "评论");
        } else {
            helper.setText(R.id.tv_comment, item.getComtentNumber()+"");
        }
        if (item.getLikesNumber() == 0) {
            helper.setText(R.id.tv_like, "点赞");
        } else {
            helper.setText(R.id.tv_like, item.getLikesNumber()+"");
        }
        ImageView online = helper.getView(R.id.home_online);
        // An online status of 0 hides the indicator, and any other value shows it.
        if (item.getOnlineStatus() == 0) {
            online.setVisibility(View.GONE);
        } else {
            online.setVisibility(View.VISIBLE);
        }
        LinearLayout homeMans = helper.getView(R.id.home_mans);
        LinearLayout homeWomans = helper.getView(R.id.home_womans);
        LinearLayout homeAgeLayout = helper.getView(R.id.home_age_layout);
        TextView homeWomansAge = helper.getView(R.id.home_womans_age);
        TextView homeMansAge = helper.getView(R.id.home_mans_age);
        int sex = item.getSex();
        // Age 0 hides both age texts up front. The sex branches below then show or hide them
        // again.
        if (item.getAge() == 0) {
            homeWomansAge.setVisibility(View.GONE);
            homeMansAge.setVisibility(View.GONE);
        }
        // Sex 1 shows the male badge and 2 the female badge, with the age appended as " · 25" when
        // known. Any other value hides both badges and uses the neutral age layout, which shows
        // only when the age is not 0.
        if (sex == 1) {
            //男
            homeMans.setVisibility(View.VISIBLE);
            homeWomans.setVisibility(View.GONE);
            homeAgeLayout.setVisibility(View.GONE);
            if (item.getAge() == 0) {
                //未知
                homeMansAge.setVisibility(View.GONE);
            } else {
                homeMansAge.setVisibility(View.VISIBLE);
                helper.setText(R.id.home_mans_age, " \u00b7 " + item.getAge());
            }
        } else if (sex == 2) {
            //女
            homeWomans.setVisibility(View.VISIBLE);
            homeAgeLayout.setVisibility(View.GONE);
            homeMans.setVisibility(View.GONE);
            if (item.getAge() == 0) {
                //未知
                homeWomansAge.setVisibility(View.GONE);
            } else {
                homeWomansAge.setVisibility(View.VISIBLE);
                helper.setText(R.id.home_womans_age, " \u00b7 " + item.getAge());
            }

        } else {
            homeMans.setVisibility(View.GONE);
            homeWomans.setVisibility(View.GONE);
            if (item.getAge() == 0) {
                //不是男也不是女
                homeAgeLayout.setVisibility(View.GONE);
            } else {
                homeAgeLayout.setVisibility(View.VISIBLE);
                helper.setText(R.id.home_age, " \u00b7 " + item.getAge());
            }
        }
        recommendcomment = helper.getView(R.id.recommend_comment);
        userautograph = helper.getView(R.id.user_autograph);
        // createTime must match "yyyy-MM-dd HH:mm:ss", and the parsed date is passed to TimesUtil
        // for the relative text followed by "发布". On a ParseException only the stack trace is
        // printed and user_autograph is not set in this bind.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = formatter.parse(item.getCreateTime());
            helper.setText(R.id.user_autograph,TimesUtil.getTimeFormatText(date)+"发布");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        userhead = helper.getView(R.id.user_head);
        // The media type comes from the extension of the oss URL. MimeTypeMap reads it from the
        // last path segment, so a comma-joined list of images is typed by its last image, for
        // example "image/png".
        final String url = item.getOss();
        String mime = getMimeType(url);
        home_vido_followlayout = helper.getView(R.id.home_vido_followlayout);
        home_imag_followlayout = helper.getView(R.id.home_imag_followlayout);
        // With no known type both media blocks are hidden. "video/mp4" shows the video cover, and
        // every other type is treated as a comma-separated image list.
        if (mime == null) {
            home_vido_followlayout.setVisibility(View.GONE);
            home_imag_followlayout.setVisibility(View.GONE);
        } else if (mime.equals("video/mp4")) {
            home_vido_followlayout.setVisibility(View.VISIBLE);
            home_imag_followlayout.setVisibility(View.GONE);
            ImageView videoImg = helper.getView(R.id.videoimg);
            GlideUtil.loadRoundPicture(item.getOss(), videoImg, 20, new FitCenter());
            // Tapping play opens the post's detail screen with its id as "dynamicsId", or the
            // login screen when no token is stored.
            helper.getView(R.id.playerbutton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String token = SpUtils.getString(mContext, "token");
                    if (token.isEmpty()) {
                        Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                        intent.putExtra("dynamicsId", item.getId());
                        mContext.startActivity(intent);
                    }
                }
            });
        } else {
            try {
                home_vido_followlayout.setVisibility(View.GONE);
                home_imag_followlayout.setVisibility(View.VISIBLE);
                // ossimages is a fixed-size list backed by the split array, which
                // Collections.replaceAll can still change because it only sets elements. dataList
                // feeds the thumbnails, and ossImglist feeds the full-screen preview.
                final List ossimages = Arrays.asList(item.getOss().split(","));
                final ArrayList<String> ossImglist = new ArrayList<String>();
                final List dataList = new ArrayList();
                // The violation field lists flagged image URLs, separated by commas. Each image
                // equal to one of them is swapped for a fixed replacement image before anything is
                // shown, and the inner loop stops at the first match.
                if (item.getViolation() != null) {
                    List violation = Arrays.asList(item.getViolation().split(","));
                    for (int i = 0; i < ossimages.size(); i++) {
                        String ossimage = (String) ossimages.get(i);
                        for (int m = 0; m < violation.size(); m++) {
                            String vio = (String) violation.get(m);
                            if (ossimage.equals(vio)) {
                                if (ossimages.contains(vio)) {
                                    // For oss "a.jpg,b.jpg" and violation "b.jpg", ossimages
                                    // becomes a.jpg followed by the replacement image. replaceAll
                                    // swaps every copy of that URL at once.
                                    Collections.replaceAll(ossimages, vio, "https://media.example/adminUrl/2021/01/07/c7a5917fb6f5449884f5f9f285f97c9b.png");
                                }
                                break;
                            }
                        }
                    }
                }
                // Thumbnails use the URL unchanged. The preview copy of each non-gif URL gets an
                // image-processing query that asks for a 1080×1920 resize and a watermark, while
                // ".gif" URLs are passed as they are. So a.jpg and b.gif give a.jpg plus that
                // query, and b.gif.
                for (int i = 0; i < ossimages.size(); i++) {
                    dataList.add(ossimages.get(i));
                    if(((String) ossimages.get(i)).endsWith(".gif")){
                        ossImglist.add((String) ossimages.get(i));
                    }else{
                        ossImglist.add((String) ossimages.get(i) + "?x-oss-process=image/resize,w_1080,h_1920/watermark,image_cHVibGljL2xvZ28ucG5n");
                    }
                }
                final NineGridView imageview = helper.getView(R.id.nineGrid);
                final ImageView iv = helper.getView(R.id.iv_picture);
                // Several images use the grid and exactly one uses the single rounded ImageView,
                // each hiding the other. Both lists hold one entry per image in the same order, so
                // a grid index also indexes ossImglist.
                if (ossImglist.size() > 0) {
                    if (ossImglist.size() > 1) {
                        imageview.setVisibility(View.VISIBLE);
                        iv.setVisibility(View.GONE);
                        imageview.setUrls(dataList);
                        imageview.setCallback(new NineGridView.Callback() {
                            @Override
                            public void onClickPictureListener(int index, List<String> urls) {
                                // The preview opens at the tapped index over a fresh copy of the
                                // processed list. The close button is hidden, and dragging down or
                                // up closes it.
                                ImagePreview.getInstance()
                                        .setContext(mContext)
                                        .setIndex(index)
                                        .setImageList(new ArrayList<>(ossImglist))
                                        .setShowCloseButton(false)
                                        .setEnableDragClose(true)
                                        .setEnableUpDragClose(true)
                                        .setDownIconResId(R.drawable.big_downlow)
                                        .start();
                            }
                        });
                    } else {
                        iv.setVisibility(View.VISIBLE);
                        imageview.setVisibility(View.GONE);
                        GlideUtil.loadRoundPicture((String) dataList.get(0), iv, 25, new FitCenter());
                        iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ImagePreview.getInstance()
                                        .setContext(mContext)
                                        .setIndex(0)
                                        .setImageList(new ArrayList<>(ossImglist))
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

        // A fresh menu layout is inflated on every bind and its views are stored in the fields.
        // The menu click handler below sets up and shows whatever these fields hold when it runs.
        mMenuView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.recomment_follow_pop, null);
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
        // Tapping the time label or the avatar opens the author's home page, with the user id
        // passed as "focusUserIds". With no stored token the login screen opens instead.
        userautograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                token = SpUtils.getString(mContext, "token");
                if (token.isEmpty()) {
                    Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    long ids = item.getUserId();
                    Intent intent = new Intent(mContext, OthersHomeActivity.class);
                    intent.putExtra("focusUserIds", ids);
                    mContext.startActivity(intent);
                }
            }
        });
        userhead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                token = SpUtils.getString(mContext, "token");
                if (token.isEmpty()) {
                    Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    long ids = item.getUserId();
                    Intent intent = new Intent(mContext, OthersHomeActivity.class);
                    intent.putExtra("focusUserIds", ids);
                    mContext.startActivity(intent);
                }
            }
        });

        ImageView multipleChoiceView = helper.getView(R.id.multiple_choice);
        ImageView imaglike = helper.getView(R.id.imag_like);
        final ImageView imaglikeoff = helper.getView(R.id.imag_like_off);

        // isLikes 1 means the user already likes the post. imag_like then hides and imag_like_off
        // shows, and tapping imag_like_off sends the unlike. isLike mirrors the flag inverted.
        if (item.getIsLikes() == 1){
            isLike = false;
            imaglike.setVisibility(View.GONE);
            imaglikeoff.setVisibility(View.VISIBLE);
        }else{
            isLike = true;
            imaglike.setVisibility(View.VISIBLE);
            imaglikeoff.setVisibility(View.GONE);
        }
        // Sends a like for this post. The icons swap only when the response "status" is "0", and
        // nothing changes on a network error because the error consumer is empty.
        imaglike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                token = SpUtils.getString(mContext,"token");
                if (token.isEmpty()) {
                    Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    id = item.getId();
                    RetrofitUtils.getIntance().create(ApiServer.class).getsaveLikes(id).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<ResponseBody>() {
                                @Override
                                public void accept(ResponseBody responseBody) throws Exception {
                                    // The body is read as a JSON object, and getString throws when
                                    // "status" or "msg" is missing. RxJava sends that exception to
                                    // the empty error consumer, so the row stays as it was.
                                    String json = responseBody.string().toString();
                                    JSONObject jsonObject = new JSONObject(json);
                                    String status = jsonObject.getString("status");
                                    String msg = jsonObject.getString("msg");
                                    if (status.equals("0")) {
                                        isLike = false;
                                        imaglike.setVisibility(View.GONE);
                                        imaglikeoff.setVisibility(View.VISIBLE);
                                        // The new count and flag are written to item after a like
                                        // or unlike, so a rebind shows them. For a post with 5
                                        // likes and isLikes 0, liking shows 6.
                                        if (item.getIsLikes() == 0) {
                                            helper.setText(R.id.tv_like, (item.getLikesNumber()+1)+"");
                                            item.setLikesNumber(item.getLikesNumber() + 1);
                                        } else {
                                            if (item.getLikesNumber() == 0) {
                                                helper.setText(R.id.tv_like, "点赞");
                                            } else {
                                                helper.setText(R.id.tv_like, item.getLikesNumber()+"");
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
                }
            }
        });
        imaglikeoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                token = SpUtils.getString(mContext,"token");
                if (token.isEmpty()) {
                    Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    id = item.getId();
                    // Sends an unlike for this post. On status "0" it swaps the icons back and
                    // lowers the count, following the same rules as the like path.
                    RetrofitUtils.getIntance().create(ApiServer.class).getdelLikes(id).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<ResponseBody>() {
                                @Override
                                public void accept(ResponseBody responseBody) throws Exception {
                                    String json = responseBody.string().toString();
                                    JSONObject jsonObject = new JSONObject(json);
                                    String status = jsonObject.getString("status");
                                    String msg = jsonObject.getString("msg");
                                    if (status.equals("0")) {
                                        isLike = true;
                                        imaglike.setVisibility(View.VISIBLE);
                                        imaglikeoff.setVisibility(View.GONE);
                                        if (item.getIsLikes() == 1) {
                                            // Unliking a liked post shows one fewer. For example, 5
                                            // becomes 4, and 1 becomes the "点赞" label instead of 0.
                                            if (item.getLikesNumber() - 1 == 0) {
                                                helper.setText(R.id.tv_like, "点赞");
                                            } else {
                                                helper.setText(R.id.tv_like, (item.getLikesNumber() - 1) + "");
                                            }
                                            item.setLikesNumber(item.getLikesNumber() - 1);
                                        } else {
                                            if (item.getLikesNumber() == 0) {
                                                helper.setText(R.id.tv_like, "点赞");
                                            } else {
                                                helper.setText(R.id.tv_like, item.getLikesNumber()+"");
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
        // The whole like area toggles on which of this row's icons is visible. The two icon
        // listeners above swap them on success, so all three stay in step.
        helper.getView(R.id.recommend_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When imag_like is visible the post is not liked, so this sends the same like
                // request and update as the imag_like listener. Otherwise it sends the unlike with
                // the same update as imag_like_off.
                if (imaglike.getVisibility() == View.VISIBLE){
                    token = SpUtils.getString(mContext,"token");
                    if (token.isEmpty()) {
                        Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        RetrofitUtils.getIntance().create(ApiServer.class).getsaveLikes(item.getId()).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {
                                        String json = responseBody.string().toString();
                                        JSONObject jsonObject = new JSONObject(json);
                                        String status = jsonObject.getString("status");
                                        String msg = jsonObject.getString("msg");
                                        if (status.equals("0")) {
                                            isLike = false;
                                            imaglike.setVisibility(View.GONE);
                                            imaglikeoff.setVisibility(View.VISIBLE);
                                            if (item.getIsLikes() == 0) {
                                                helper.setText(R.id.tv_like, (item.getLikesNumber()+1)+"");
                                                item.setLikesNumber(item.getLikesNumber() + 1);
                                            } else {
                                                if (item.getLikesNumber() == 0) {
                                                    helper.setText(R.id.tv_like, "点赞");
                                                } else {
                                                    helper.setText(R.id.tv_like, item.getLikesNumber()+"");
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
                    }
                }else {
                    token = SpUtils.getString(mContext,"token");
                    if (token.isEmpty()) {
                        Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        RetrofitUtils.getIntance().create(ApiServer.class).getdelLikes(item.getId()).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {
                                        String json = responseBody.string().toString();
                                        JSONObject jsonObject = new JSONObject(json);
                                        String status = jsonObject.getString("status");
                                        String msg = jsonObject.getString("msg");
                                        if (status.equals("0")) {
                                            isLike = true;
                                            imaglike.setVisibility(View.VISIBLE);
                                            imaglikeoff.setVisibility(View.GONE);
                                            if (item.getIsLikes() == 1) {
                                                if (item.getLikesNumber() - 1 == 0) {
                                                    helper.setText(R.id.tv_like, "点赞");
                                                } else {
                                                    helper.setText(R.id.tv_like, (item.getLikesNumber() - 1) + "");
                                                }
                                                item.setLikesNumber(item.getLikesNumber() - 1);
                                            } else {
                                                if (item.getLikesNumber() == 0) {
                                                    helper.setText(R.id.tv_like, "点赞");
                                                } else {
                                                    helper.setText(R.id.tv_like, item.getLikesNumber()+"");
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
            }
        });
        multipleChoiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The author's id, as a string, is compared with the stored "userId". On the
                // user's own post only delete shows among report, block, not interested and
                // delete, and separators view1, view2 and view4 hide. On anyone else's post the
                // reverse applies.
                if (String.valueOf(item.getUserId()).equals(SpUtils.getString(mContext,"userId"))){
                    btn_pick_photo.setVisibility(View.GONE);
                    pop_shieldUser.setVisibility(View.GONE);
                    pop_uninterested.setVisibility(View.GONE);
                    pop_delels.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    view4.setVisibility(View.GONE);
                }else {
                    view1.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.VISIBLE);
                    view4.setVisibility(View.VISIBLE);
                    btn_pick_photo.setVisibility(View.VISIBLE);
                    pop_shieldUser.setVisibility(View.VISIBLE);
                    pop_uninterested.setVisibility(View.VISIBLE);
                    pop_delels.setVisibility(View.GONE);
                }
                reLayout_one.setVisibility(View.VISIBLE);
                reLayout_two.setVisibility(View.GONE);
                pop_shieldUser.setText("不看此用户");

                // The views are set before the login check, but without a token only the login
                // screen opens and no popup is shown.
                token = SpUtils.getString(mContext,"token");
                if (token.isEmpty()) {
                    Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    // A new window is built on each tap, and the handlers below close over it and
                    // over this row's item.
                    collectionPopupWindow = new PopupWindow(mContext);
                    // isCollect 0 shows the collect entry and any other value shows the
                    // cancel-collection entry.
                    if (item.getIsCollect()== 0){
                        btn_take_photo.setVisibility(View.VISIBLE);
                        pop_collections.setVisibility(View.GONE);
                    }else {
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
                        public void onClick(View view) {
                            // Both collection requests send a MyFavoriteBean serialized by Gson,
                            // holding only the post id as a string through setDynamic_id.
                            Gson gson = new Gson();
                            MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                            myFavoriteBean.setDynamic_id(String.valueOf(item.getId()));
                            String json = gson.toJson(myFavoriteBean);
                            final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                            // The menu closes before the request is sent. A successful response
                            // swaps the two entries and sets isCollect, so the next time the menu
                            // opens it shows the other entry.
                            collectionPopupWindow.dismiss();
                            RetrofitUtils.getIntance().create(ApiServer.class).collectMyFavorite(body).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<ResponseBody>() {
                                        @Override
                                        public void accept(ResponseBody responseBody) throws Exception {
                                            String json = responseBody.string().toString();
                                            JSONObject jsonObject = new JSONObject(json);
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
                            myFavoriteBean.setDynamic_id(String.valueOf(item.getId()));
                            String json = gson.toJson(myFavoriteBean);
                            final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                            collectionPopupWindow.dismiss();
                            RetrofitUtils.getIntance().create(ApiServer.class).cancelCollection(body).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<ResponseBody>() {
                                        @Override
                                        public void accept(ResponseBody responseBody) throws Exception {
                                            String json = responseBody.string().toString();
                                            JSONObject jsonObject = new JSONObject(json);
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
                                        public void accept(Throwable throwable) throws Exception {
                                        }
                                    });
                        }
                    });
                    // Opens the report screen with the type label "动态", the author's nickname and
                    // id, and the post's id and text.
                    btn_pick_photo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, ReportActivit.class);
                            intent.putExtra("other","动态");
                            intent.putExtra("nickName", item.getNickName());
                            intent.putExtra("nickId", item.getUserId());

                            intent.putExtra("ids", item.getId());
                            intent.putExtra("introduce", item.getIntroduce());
                            mContext.startActivity(intent);
                            collectionPopupWindow.dismiss();
                        }
                    });
                    pop_uninterested.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // "Not interested" sends the post id through setDynamicId to
                            // dislikedynamics. It closes the menu right after sending, without
                            // waiting for the reply, and on status 0 it notifies the host and
                            // shows the server's message.
                            Gson gson = new Gson();
                            MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                            myFavoriteBean.setDynamicId(item.getId());
                            String json = gson.toJson(myFavoriteBean);
                            final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                            RetrofitUtils.getIntance().create(ApiServer.class).dislikedynamics(body).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<ResponseBody>() {
                                        @Override
                                        public void accept(ResponseBody body) throws Exception {
                                            String json = body.string().toString();
                                           BlackListOutBean blackListOutBean = new Gson().fromJson(json,BlackListOutBean.class);
                                            if (blackListOutBean.getStatus() == 0) {
                                                onReCommendsItemClickLinsenter.onReCommendsCallBack();
                                                ToastUtil.showShort(mContext,blackListOutBean.getMsg());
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
                    // "Poor content" sends the same dislikedynamics request and body as "not
                    // interested", and handles the result the same way.
                    pop_Poorcontent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Gson gson = new Gson();
                            MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                            myFavoriteBean.setDynamicId(item.getId());
                            String json = gson.toJson(myFavoriteBean);
                            final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                            RetrofitUtils.getIntance().create(ApiServer.class).dislikedynamics(body).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<ResponseBody>() {
                                        @Override
                                        public void accept(ResponseBody body) throws Exception {
                                            String json = body.string().toString();
                                            BlackListOutBean blackListOutBean = new Gson().fromJson(json,BlackListOutBean.class);
                                            if (blackListOutBean.getStatus() == 0) {
                                                onReCommendsItemClickLinsenter.onReCommendsCallBack();
                                                ToastUtil.showShort(mContext,blackListOutBean.getMsg());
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
                    // Blocking sends the author's user id as the dislike id to dislikeuser. On
                    // status 0 the host is notified and the server's message is shown.
                    pop_shieldUser.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Gson gson = new Gson();
                            MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                            myFavoriteBean.setDislikeId(item.getUserId());
                            String json = gson.toJson(myFavoriteBean);
                            final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                            RetrofitUtils.getIntance().create(ApiServer.class).dislikeuser(body).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<ResponseBody>() {
                                        @Override
                                        public void accept(ResponseBody body) throws Exception {
                                            String json = body.string().toString();
                                            BlackListOutBean blackListOutBean = new Gson().fromJson(json,BlackListOutBean.class);
                                            if (blackListOutBean.getStatus() == 0) {
                                                onReCommendsItemClickLinsenter.onReCommendsCallBack();
                                                ToastUtil.showShort(mContext,blackListOutBean.getMsg());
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
                    pop_delels.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Deletion asks for confirmation first. Only the OK button sends
                            // deleteMyDynamics, whose reply Retrofit parses into an AddFollowBean,
                            // and the cancel button has no listener.
                            new BaseDialog(mContext, "删除动态", "您确定删除动态吗？", "确定", "取消",
                                    new BaseDialog.OnOkClickListener() {
                                        @Override
                                        public void onOkClick() {
                                            RetrofitUtils.getIntance().create(ApiServer.class).deleteMyDynamics(item.getId()).subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new Consumer<AddFollowBean>() {
                                                        @Override
                                                        public void accept(AddFollowBean addFollowBean) throws Exception {
                                                            try {
                                                                // Only status 0 notifies the host, shows the message
                                                                // and closes the menu. Otherwise the menu stays open
                                                                // behind the closed dialog.
                                                                if (addFollowBean.getStatus() == 0) {
                                                                    onReCommendsItemClickLinsenter.onReCommendsCallBack();
                                                                    ToastUtil.showShort(mContext, "" + addFollowBean.getMsg());
                                                                    collectionPopupWindow.dismiss();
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
                                    }, null).show();
                        }
                    });
                    collectionPopupWindow.setOutsideTouchable(true);
                    // The y coordinate is local to mMenuView and is compared with pop_layout's
                    // top. If that top is at 1200 px, lifting a finger at y 300 closes the menu.
                    // Returning true consumes every touch that reaches the root.
                    mMenuView.setOnTouchListener(new View.OnTouchListener(){
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                            int y=(int) event.getY();
                            if(event.getAction()== MotionEvent.ACTION_UP) {
                                if (y < height) {
                                    collectionPopupWindow.dismiss();
                                }
                            }
                            return true;
                        }
                    });
                    // The window fills the screen without clipping, and being focusable lets it
                    // take the back key and outside taps.
                    collectionPopupWindow.setContentView(mMenuView);
                    collectionPopupWindow.setClippingEnabled(false);
                    collectionPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    collectionPopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
                    collectionPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                    collectionPopupWindow.setFocusable(true);
                    // A translucent black background covers the screen behind the menu.
                    ColorDrawable dw = new ColorDrawable(0xb0000000);
                    collectionPopupWindow.setBackgroundDrawable(dw);
                    // mContext must be an Activity whose layout has a view with id refreshs,
                    // because both this popup and the share popup are anchored to it at the bottom
                    // centre.
                    collectionPopupWindow.showAtLocation((View) ((Activity) mContext).findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        });
        helper.getView(R.id.recommend_forward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                token = SpUtils.getString(mContext,"token");
                if (token.isEmpty()) {
                    Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    // The share popup gets the post text, an empty string, the id as text, the
                    // media URL, the violation list, the author's name, first avatar URL, sex and
                    // age.
                    sharePopwindow = new SharePopwindow((Activity) mContext, item.getIntroduce(),"", "" + item.getId(),url,item.getViolation(),item.getNickName(),(String) lists.get(0),item.getSex(),item.getAge());
                    sharePopwindow.showAtLocation((View) ((Activity) mContext).findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    shareCount++;
                }
            }
        });
        // Tapping anywhere else on the row opens the post's detail screen, or the login screen
        // when there is no token.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String token = SpUtils.getString(mContext, "token");
                if (token.isEmpty()) {
                    mContext.startActivity(new Intent(mContext, PhoneLoginActivity.class));
                } else {
                    Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                    intent.putExtra("dynamicsId", item.getId());
                    mContext.startActivity(intent);
                }
            }
        });
        // The comment area opens the same detail screen with "isComments" set to "true".
        recommendcomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String token = SpUtils.getString(mContext, "token");
                if (token.isEmpty()) {
                    mContext.startActivity(new Intent(mContext, PhoneLoginActivity.class));
                } else {
                    Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                    intent.putExtra("dynamicsId", item.getId());
                    intent.putExtra("isComments", "true");
                    mContext.startActivity(intent);
                }
            }
        });
        // The location row opens the nearby screen with the address, latitude and longitude as
        // strings. This row is visible only when the address is non-null.
        helper.getView(R.id.locations_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, NearbyNewsActivity.class);
                intent.putExtra("nearAdress",String.valueOf(item.getAddress()));
                intent.putExtra("nearLat",String.valueOf(item.getLat()));
                intent.putExtra("nearLng",String.valueOf(item.getLng()));
                mContext.startActivity(intent);
            }
        });
    }
    /**
     * Returns the MIME type for the URL's extension, for example "video/mp4" for "clip.mp4" and
     * "image/jpeg" for "photo.jpg". It returns null when the URL has no extension the platform map
     * knows.
     */
    public static String getMimeType(String url) {
        String mime = null;
        String ext = MimeTypeMap.getFileExtensionFromUrl(url);
        if (ext != null) {
            mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        }
        return mime;
    }

    /**
     * Ids are row positions, so a post's id changes whenever rows before it are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Implemented by the host and called with no arguments after a removing or deleting action
     * succeeds.
     */
    public interface OnReCommendsItemClickLinsenter {
        void onReCommendsCallBack();
    }
    /**
     * Implemented by the host to react to a tapped topic tag.
     */
    public interface OnCharItemClickLinsenter {
        void onCharCallBack(String topic);
    }
}
