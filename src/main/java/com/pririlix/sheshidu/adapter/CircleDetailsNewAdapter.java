/*
 * Binds each post row of a circle's feed: the author's avatar and name, the text, a timestamp
 * label, the comment and like counts, and a media area picked by the MIME type of the post's oss
 * URL (either an mp4 video thumbnail or an image grid). Taps on the row open the author's profile,
 * the post details, the video player, a full-screen image preview or a share popup. Like and
 * unlike call the API and patch both the row and the bound item in place. A popup menu, inflated
 * on every bind and held in fields, offers collect, uncollect, report, "not interested" and
 * block-user actions. Collect results go back to the host through OnItemClickListener, and both
 * popups need the adapter's context to be a CircleDetailsActivity.
 */
package com.pririlix.sheshidu.adapter;

import java.io.IOException;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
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

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.pririlix.sheshidu.Dialog.SharePopwindow;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.ExpandTextView;
import com.pririlix.sheshidu.Utils.NineGridView;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.gsyvideoplayer.SimplePlayerVideoPlayerActivity;
import com.pririlix.sheshidu.activity.CircleDetailsActivity;
import com.pririlix.sheshidu.activity.DynamicDetailsActivity;
import com.pririlix.sheshidu.activity.OthersHomeActivity;
import com.pririlix.sheshidu.activity.ReportActivit;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.CircleNewBean;
import com.pririlix.sheshidu.bean.MyFavoriteBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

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
 * Adapter over the feed rows, built on BaseQuickAdapter, so convert runs once per bind with the
 * row's holder and item, and mContext is the adapter's host context.
 */
public class CircleDetailsNewAdapter extends BaseQuickAdapter<CircleNewBean.DataBean.RowsBean, BaseViewHolder> {
    /**
     * The row views below are overwritten on every bind, so each one only refers to the most
     * recently bound row. The listeners set in convert capture these views at bind time, which
     * keeps each listener tied to its own row.
     */
    private LinearLayout recommendcomment;
    private TextView userautograph;
    private ImageView userhead;
    private ExpandTextView article;
    private RelativeLayout home_imag_followlayout;
    private RelativeLayout home_vido_followlayout;
    /**
     * Host callback, run after a collect or uncollect request succeeds. It is set through
     * setmOnItemClickListener.
     */
    private OnItemClickListener mOnItemClickListener;


    /**
     * layoutResId must inflate a row layout that contains every view id looked up in convert, or
     * getView returns null and the calls on the result fail.
     */
    public CircleDetailsNewAdapter(int layoutResId, List<CircleNewBean.DataBean.RowsBean> data) {
        super(layoutResId, data);

    }

    /**
     * Corner radius for video thumbnails only. The avatar builds its own 20-pixel rounded
     * transform inside convert.
     */
    RoundedCorners roundedCorners = new RoundedCorners(15);
    /**
     * Shared Glide options for video thumbnails: center-crop, rounded corners, and the square
     * placeholder image when loading fails.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .error(R.mipmap.imag_icon_square)
            .transform(roundedCorners);

    /**
     * Post id of the last like or unlike tap in any row. Each tap writes it before it sends its
     * request.
     */
    private long id;

    /**
     * Fills one row from item and re-attaches every listener, because recycled holders still carry
     * listeners that captured an earlier item. Each listener reads the item captured here when it
     * fires, so a tap always acts on the post this row was last bound to.
     */
    @Override
    protected void convert(BaseViewHolder helper, CircleNewBean.DataBean.RowsBean item) {
        ImageView user_head = helper.getView(R.id.user_head);
        Glide.with(mContext).load(item.getAvatarUrl()).centerCrop().error(R.mipmap.icon_default_imag).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))).into(user_head);
        helper.setText(R.id.user_name, item.getNickName());
        article = helper.getView(R.id.article);
        article.setText(item.getIntroduce());
        // The counts are turned into strings because setText with a bare int would treat the
        // number as a string resource id.
        helper.setText(R.id.tv_comment, item.getComtentNumber() + "");
        helper.setText(R.id.tv_like, item.getLikesNumber() + "");
        // The label shows "MM-dd HH:mm" for posts from the device's current year, and the year is
        // put in front otherwise. If createTime cannot be parsed, the label keeps whatever text it
        // had before.
        try {
            int year = Calendar.getInstance().get(Calendar.YEAR);
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Parsing needs createTime in the exact "yyyy-MM-dd HH:mm:ss" form. A null value or
            // any other layout ends in the catch below, and the label keeps its old text.
            Date Date2 = sdf2.parse(item.getCreateTime());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
            String strYear = sdf.format(Date2);
            SimpleDateFormat sdf1 = new SimpleDateFormat("MM");
            String strMonth = sdf1.format(Date2);
            SimpleDateFormat sdf3 = new SimpleDateFormat("dd");
            String strDay = sdf3.format(Date2);
            SimpleDateFormat sdf5 = new SimpleDateFormat("HH");
            String strHour = sdf5.format(Date2);
            SimpleDateFormat sdf6 = new SimpleDateFormat("mm");
            String strMie = sdf6.format(Date2);
            // The device's current year is turned into a string and compared with the four-digit
            // year formatted from the post, so only the year decides between the short and the
            // long label.
            if ((year + "").equals(strYear)) {
                helper.setText(R.id.user_autograph, strMonth + "-" + strDay + " " + strHour + ":" + strMie);
            } else {
                helper.setText(R.id.user_autograph, strYear + "-" + strMonth + "-" + strDay + " " + strHour + ":" + strMie);


            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // These lookups feed the profile and details listeners below. userhead is the same view as
        // user_head above.
        recommendcomment = helper.getView(R.id.recommend_comment);
        userautograph = helper.getView(R.id.user_autograph);
        userhead = helper.getView(R.id.user_head);


        // oss is treated as one video URL when its extension maps to video/mp4, and as a
        // comma-separated list of image URLs otherwise.
        String imgUrl = item.getOss();

        // The type comes only from the URL's file extension (see getMimeType), not from the
        // content the server sends.
        String strTypeFour = getMimeType(imgUrl);
        home_vido_followlayout = helper.getView(R.id.home_vido_followlayout);
        home_imag_followlayout = helper.getView(R.id.home_imag_followlayout);
        // No recognised extension means the post has no media area: both layouts are hidden, so a
        // recycled row never shows an earlier post's media.
        if (strTypeFour == null) {

            home_vido_followlayout.setVisibility(View.GONE);
            home_imag_followlayout.setVisibility(View.GONE);


        } else {

            // Only the exact type "video/mp4" takes the video path. Any other non-null type,
            // including other video types, goes to the image grid.
            if (strTypeFour.equals("video/mp4")) {
                home_vido_followlayout.setVisibility(View.VISIBLE);
                home_imag_followlayout.setVisibility(View.GONE);
                ImageView imag = helper.getView(R.id.videoimg);
                // The oss URL itself is handed to Glide as the thumbnail source, using the shared
                // rounded options. The play button then passes the same URL to the player as
                // "videoUrl".
                Glide.with(mContext).load(item.getOss()).apply(options).into(imag);
                helper.getView(R.id.playerbutton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, SimplePlayerVideoPlayerActivity.class);
                        intent.putExtra("videoUrl", item.getOss());
                        mContext.startActivity(intent);

                    }
                });
            } else {

                home_vido_followlayout.setVisibility(View.GONE);
                home_imag_followlayout.setVisibility(View.VISIBLE);
                // NineGridView lays out the image URLs and reports taps through its Callback. Its
                // setUrls declares IOException, which is why the calls sit in a try block.
                NineGridView nineGrid = helper.getView(R.id.nineGrid);
                List<String> urls = Collections.singletonList(imgUrl);
                try {
                    nineGrid.setUrls(urls);
                    // Splitting on commas gives one entry per image. For example, "a.jpg,b.jpg"
                    // becomes two URLs, and a URL without a comma stays one entry.
                    urls = Arrays.asList(item.getOss().split(","));

                    nineGrid.setUrls(urls);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                nineGrid.setCallback(new NineGridView.Callback() {
                    @Override
                    public void onClickPictureListener(int index, List<String> dataLists) {

                        // The preview opens at the tapped index and gets its own ArrayList built
                        // from the grid's list. It has no close button; drag gestures in either
                        // direction dismiss it.
                        ImagePreview
                                .getInstance()
                                .setContext(mContext)
                                // 设置从第几张开始看（索引从0开始）
                                .setIndex(index)
                                // 需要预览的图片地址的list
                                .setImageList(new ArrayList<>(dataLists))
                                .setShowCloseButton(false)
                                .setEnableDragClose(true)
                                .setEnableUpDragClose(true)
                                .start();
                    }
                });
            }
        }
        // The menu layout is inflated again on every bind and stored in fields, so a menu tap
        // shows the view from the most recent bind. The menu listeners are attached again on each
        // tap, using the tapped row's item.
        mMenuView = LayoutInflater.from(mContext).inflate(R.layout.recomment_follow_pop, null);
        btn_take_photo = (TextView) mMenuView.findViewById(R.id.pop_collection);
        pop_collections = (TextView) mMenuView.findViewById(R.id.pop_collections);
        btn_pick_photo = (TextView) mMenuView.findViewById(R.id.pop_report);
        btn_cancel = (TextView) mMenuView.findViewById(R.id.pop_cancel);
        reLayout_one = (LinearLayout) mMenuView.findViewById(R.id.reLayout_one);
        reLayout_two = (LinearLayout) mMenuView.findViewById(R.id.reLayout_two);
        pop_uninterested = (TextView) mMenuView.findViewById(R.id.pop_uninterested);
        pop_Poorcontent = (TextView) mMenuView.findViewById(R.id.pop_Poorcontent);
        pop_shieldUser = (TextView) mMenuView.findViewById(R.id.pop_shieldUser);
        // Tapping the timestamp label opens the author's profile, passing the user id as a long
        // extra named "focusUserIds", the same key the avatar and name taps use.
        userautograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long focusUserIds = item.getUserId();
                Intent intent = new Intent(mContext, OthersHomeActivity.class);
                intent.putExtra("focusUserIds", focusUserIds);
                mContext.startActivity(intent);
            }
        });
        userhead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OthersHomeActivity.class);
                intent.putExtra("focusUserIds", item.getUserId());
                mContext.startActivity(intent);
            }
        });
        // The comment area and the whole row both open the post details, with the post id as the
        // long extra "dynamicsId".
        recommendcomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long dynamicsId = item.getId();

                Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                intent.putExtra("dynamicsId", dynamicsId);
                mContext.startActivity(intent);
            }
        });
        //点赞
        ImageView imag_like = helper.getView(R.id.imag_like);
        ImageView imag_like_off = helper.getView(R.id.imag_like_off);
        ImageView multiple_choice = helper.getView(R.id.multiple_choice);
        // isLikes 1 means the current user already likes the post. In that case imag_like_off, the
        // unlike control, is shown; otherwise imag_like is shown. Exactly one of the two is
        // visible after each bind.
        if (item.getIsLikes() == 1) {
            imag_like.setVisibility(View.GONE);
            imag_like_off.setVisibility(View.VISIBLE);

        } else {
            imag_like.setVisibility(View.VISIBLE);
            imag_like_off.setVisibility(View.GONE);

        }
        //点赞
        imag_like.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                // The request always sends this row's post id. The field is only written here and
                // in the unlike handler.
                id = item.getId();

                RetrofitUtils.getIntance()
                        .create(ApiServer.class)
                        .getsaveLikes(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody responseBody) throws Exception {
                                // The body is read as JSON with "status" and "msg". A missing key
                                // or non-JSON text throws, RxJava hands the error to the empty
                                // error consumer, and the row stays unchanged.
                                String sb = responseBody.string().toString();

                                JSONObject jsonObject = new JSONObject(sb);
                                String status = jsonObject.getString("status");
                                String msg = jsonObject.getString("msg");
                                // Status "0" counts as success. Any other status leaves the icons,
                                // the count and the item untouched.
                                if (status.equals("0")) {
                                    imag_like.setVisibility(View.GONE);
                                    imag_like_off.setVisibility(View.VISIBLE);
                                    // The count is raised only if the item was not liked before,
                                    // so a repeated success on an already-liked item does not
                                    // raise it twice.
                                    if (item.getIsLikes() == 0) {
                                        // The new count and flag are written to item, so a rebind
                                        // shows them. Bound with 5 likes and not liked: liking
                                        // shows 6, and unliking afterwards shows 5 again.
                                        helper.setText(R.id.tv_like, item.getLikesNumber() + 1 + "");
                                        item.setLikesNumber(item.getLikesNumber() + 1);
                                    } else {
                                        helper.setText(R.id.tv_like, item.getLikesNumber() + "");
                                    }
                                    // Setting the flag after the count check keeps the next like
                                    // or unlike success consistent with what the row shows.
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
        //取消点赞
        imag_like_off.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                // Mirrors the like handler: same shared id field, the delete-likes endpoint, and
                // the same status "0" success rule.
                id = item.getId();

                RetrofitUtils.getIntance()
                        .create(ApiServer.class)
                        .getdelLikes(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody responseBody) throws Exception {
                                String sb = responseBody.string().toString();

                                JSONObject jsonObject = new JSONObject(sb);
                                String status = jsonObject.getString("status");
                                String msg = jsonObject.getString("msg");
                                if (status.equals("0")) {
                                    imag_like.setVisibility(View.VISIBLE);
                                    imag_like_off.setVisibility(View.GONE);
                                    // The count drops only when the item was liked. Bound with 6
                                    // likes and liked, a successful unlike shows 5 and stores 5. A
                                    // second success then finds isLikes 0 and shows 5 again.
                                    if (item.getIsLikes() == 1) {
                                        helper.setText(R.id.tv_like, item.getLikesNumber() - 1 + "");
                                        item.setLikesNumber(item.getLikesNumber() - 1);
                                    } else {
                                        helper.setText(R.id.tv_like, item.getLikesNumber() + "");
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
        });


        // The menu button builds a new PopupWindow around the stored menu view on each tap. It
        // anchors to the rl_circle view found by casting mContext to CircleDetailsActivity, so any
        // other host context makes this cast throw.
        multiple_choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectionPopupWindow = new PopupWindow(mContext);

                // Each opening resets the menu to the first panel, because "not interested"
                // switches the shared menu view to the second panel and that state would otherwise
                // remain.
                reLayout_one.setVisibility(View.VISIBLE);
                reLayout_two.setVisibility(View.GONE);
                pop_shieldUser.setText("屏蔽此用户:" + item.getNickName());
                // isCollect 0 shows the add-to-favourites entry; any other value shows the cancel
                // entry.
                if (item.getIsCollect() == 0) {
                    btn_take_photo.setVisibility(View.VISIBLE);
                    pop_collections.setVisibility(View.GONE);

                } else {
                    btn_take_photo.setVisibility(View.GONE);
                    pop_collections.setVisibility(View.VISIBLE);

                }
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // 销毁弹出框
                        collectionPopupWindow.dismiss();
                    }
                });
                //添加收藏
                btn_take_photo.setOnClickListener(new View.OnClickListener() {

                    @SuppressLint("CheckResult")
                    @Override
                    public void onClick(View v) {
                        // The request body is the Gson JSON of a MyFavoriteBean that carries only
                        // the post id, set here as a string. The dislike request below sets it
                        // through setDynamicId instead.
                        Gson gson = new Gson();
                        MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                        myFavoriteBean.setDynamic_id(item.getId() + "");
                        String json = gson.toJson(myFavoriteBean);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                        // The entries are swapped and the popup closed before the request runs, so
                        // the UI changes even if the request fails. It is not rolled back on
                        // failure.
                        btn_take_photo.setVisibility(View.GONE);
                        pop_collections.setVisibility(View.VISIBLE);
                        collectionPopupWindow.dismiss();
                        RetrofitUtils.getIntance()
                                .create(ApiServer.class)
                                .collectMyFavorite(body)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {
                                    @SuppressLint("CheckResult")
                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {
                                        String sb = responseBody.string().toString();

                                        JSONObject jsonObject = new JSONObject(sb);
                                        String status = jsonObject.getString("status");
                                        String data = jsonObject.getString("data");
                                        if (status.equals("0")) {
                                            btn_take_photo.setVisibility(View.GONE);
                                            pop_collections.setVisibility(View.VISIBLE);
                                            // On success the host is told with the tapped entry
                                            // view and the row's adapter position. That position
                                            // can be RecyclerView.NO_POSITION (-1) if the row left
                                            // the list before the response arrived. The item's own
                                            // collect flag is not changed here.
                                            mOnItemClickListener.onItemClick(v, helper.getAdapterPosition());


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

                    @SuppressLint("CheckResult")
                    @Override
                    public void onClick(View v) {
                        // Same body as the collect request, sent to the cancel-collection
                        // endpoint. The entries swap back and the popup closes before the response
                        // comes in.
                        Gson gson = new Gson();
                        MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                        myFavoriteBean.setDynamic_id(item.getId() + "");
                        String json = gson.toJson(myFavoriteBean);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                        btn_take_photo.setVisibility(View.VISIBLE);
                        pop_collections.setVisibility(View.GONE);
                        collectionPopupWindow.dismiss();
                        RetrofitUtils.getIntance()
                                .create(ApiServer.class)
                                .cancelCollection(body)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {
                                    @SuppressLint("CheckResult")
                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {
                                        String sb = responseBody.string().toString();

                                        JSONObject jsonObject = new JSONObject(sb);
                                        String status = jsonObject.getString("status");
                                        String data = jsonObject.getString("data");
                                        if (status.equals("0")) {
                                            btn_take_photo.setVisibility(View.VISIBLE);
                                            pop_collections.setVisibility(View.GONE);
                                            // The host gets the same kind of notice as after a
                                            // collect success, so one listener handles both
                                            // directions.
                                            mOnItemClickListener.onItemClick(v, helper.getAdapterPosition());
                                        }


                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                    }
                                });

                    }
                });
                // The report screen gets the post's author name, the author's user id, the text
                // and the post id, plus a fixed "other" label.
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
                    }
                });

                // This entry only switches the popup from the first panel to the second. It sends
                // no request, and the popup stays open.
                pop_uninterested.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reLayout_two.setVisibility(View.VISIBLE);
                        reLayout_one.setVisibility(View.GONE);

                    }
                });
                //内容较差
                pop_Poorcontent.setOnClickListener(new View.OnClickListener() {

                    @SuppressLint("CheckResult")
                    @Override
                    public void onClick(View v) {
                        // Marks this post as disliked. The body carries the post id as a number
                        // through setDynamicId.
                        Gson gson = new Gson();
                        MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                        myFavoriteBean.setDynamicId(item.getId());
                        String json = gson.toJson(myFavoriteBean);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);


                        RetrofitUtils.getIntance()
                                .create(ApiServer.class)
                                .dislikedynamics(body)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {
                                        String s = responseBody.string().toString();

                                        // The reply is mapped onto BlackListOutBean. A status of 0
                                        // shows the server's msg as a short toast; other statuses
                                        // show nothing.
                                        BlackListOutBean blackListOutBean = new Gson().fromJson(s, BlackListOutBean.class);


                                        if (blackListOutBean.getStatus() == 0) {
                                            ToastUtil.showShort(mContext, blackListOutBean.getMsg());
                                        }


                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {

                                    }
                                });
                        // The popup is dismissed right after the request is subscribed, without
                        // waiting for the reply. The toast, if any, appears after the popup has
                        // closed.
                        collectionPopupWindow.dismiss();

                    }
                });
                //屏蔽此用户
                pop_shieldUser.setOnClickListener(new View.OnClickListener() {

                    @SuppressLint("CheckResult")
                    @Override
                    public void onClick(View v) {

                        Gson gson = new Gson();
                        MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                        // Blocking sends the author's user id, not the post id, as the dislike id.
                        myFavoriteBean.setDislikeId(item.getUserId());
                        String json = gson.toJson(myFavoriteBean);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);


                        RetrofitUtils.getIntance()
                                .create(ApiServer.class)
                                .dislikeuser(body)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {
                                        String s = responseBody.string().toString();

                                        BlackListOutBean blackListOutBean = new Gson().fromJson(s, BlackListOutBean.class);


                                        if (blackListOutBean.getStatus() == 0) {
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

                // 点击其他地方消失
                collectionPopupWindow.setOutsideTouchable(true);
                // Tracks touches on the full-screen menu view: an ACTION_UP above the top of
                // pop_layout closes the popup. For example, with pop_layout's top at 1200 px, a
                // release at y = 300 closes it and a release at y = 1500 does not. Returning true
                // consumes every touch that reaches this view.
                mMenuView.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent event) {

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
                // The popup fills the parent in both directions and has clipping turned off, so it
                // covers the screen, and the dimmed background shows around the menu panel.
                collectionPopupWindow.setContentView(mMenuView);
                collectionPopupWindow.setClippingEnabled(false);
                collectionPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // 设置弹出窗体的宽和高
                collectionPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                collectionPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                // 设置弹出窗体可点击
                collectionPopupWindow.setFocusable(true);
                // 实例化一个ColorDrawable颜色为半透明
                ColorDrawable dw = new ColorDrawable(0xB0000000);
                // A background drawable is set here, which outside touches need before they can
                // dismiss the popup on older platform versions.
                collectionPopupWindow.setBackgroundDrawable(dw);
                // 设置弹出窗体动画效果
                collectionPopupWindow.setAnimationStyle(R.style.take_photo_anim);
                // 设置弹出窗体显示的位置
                collectionPopupWindow.showAtLocation((View) ((CircleDetailsActivity) mContext).findViewById(R.id.rl_circle), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        // Sharing builds a new SharePopwindow on each tap from the post text, its id as a string
        // and the raw oss value. It is anchored like the menu, which again needs mContext to be a
        // CircleDetailsActivity.
        helper.getView(R.id.recommend_forward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 实例化SharePopwindow
                sharePopwindow = new SharePopwindow((Activity) mContext, item.getIntroduce(), "", item.getId() + "", imgUrl);
                // 显示窗口
                sharePopwindow.showAtLocation((View) ((CircleDetailsActivity) mContext).findViewById(R.id.rl_circle), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
            }
        });
        // Any tap on the row that no child view handles opens the post details, just like the
        // comment area.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                intent.putExtra("dynamicsId", item.getId());
                mContext.startActivity(intent);
            }
        });
        // The name, the avatar and the timestamp all open the same profile screen with the same
        // "focusUserIds" extra.
        helper.getView(R.id.user_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OthersHomeActivity.class);
                intent.putExtra("focusUserIds", item.getUserId());
                mContext.startActivity(intent);
            }
        });


    }

    /**
     * The popup is created anew on each menu tap. The menu handlers reach it through this field to
     * dismiss it, so they close the most recently opened popup.
     */
    PopupWindow collectionPopupWindow;
    private SharePopwindow sharePopwindow;
    private LinearLayout reLayout_one;
    private LinearLayout reLayout_two;
    private TextView pop_uninterested;
    private TextView pop_Poorcontent;
    private TextView pop_shieldUser;
    /**
     * Root of the popup menu layout, inflated again on every bind. All the TextView and
     * LinearLayout fields around it are lookups inside it, refreshed together with it.
     */
    private View mMenuView;
    private TextView btn_cancel;
    private TextView btn_take_photo;
    private TextView pop_collections;
    private TextView btn_pick_photo;

    /**
     * Host callback run after a collect or uncollect request succeeds, with the tapped menu entry
     * and the row's adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Maps a URL to a MIME type through Android's MimeTypeMap, using only the extension after the
     * last dot of the path. For example, ".../clip.mp4" gives "video/mp4" and ".../pic.jpg" gives
     * "image/jpeg". An extension the map does not know, or none at all, gives null, and convert
     * then hides both media layouts.
     */
    public static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /**
     * Must be called before any collect or uncollect request can succeed, because both success
     * handlers call the listener without a null check.
     */
    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
