/*
 * Binds each post row of a BaseQuickAdapter list: avatar, nickname, text, comment and like counts,
 * and a posting time shortened for the current year. The media area is chosen from the MIME type
 * of the URL in item.getOss(): "video/mp4" shows a thumbnail with a play button, any other known
 * type shows a nine-grid of comma-separated image URLs, and an unknown type hides both. Taps open
 * a profile, the post details, the video player or an image preview. Like, unlike, collect,
 * report, dislike and block actions run as RxJava network calls, with results applied on the main
 * thread. The menu and share popups need mContext to be a CircleDetailsActivity holding
 * R.id.rl_circle, and setmOnItemClickListener must be called before any collect or uncollect
 * request succeeds.
 */
package com.pririlix.sheshidu.adapter;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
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
import com.pririlix.sheshidu.bean.CircleDetailsBean;
import com.pririlix.sheshidu.bean.MyFavoriteBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class CircleDetailsAllAdapter extends BaseQuickAdapter<CircleDetailsBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * These view fields are reassigned on every convert call, so between binds they refer to the
     * views of the row bound most recently.
     */
    private ImageView userhead;
    private TextView userautograph;
    private LinearLayout recommendcomment;
    private RelativeLayout home_vido_followlayout;
    private RelativeLayout home_imag_followlayout;
    /**
     * Holds the post id of the last like or unlike tap; it is written just before that request is
     * built.
     */
    private long id;
    private ExpandTextView article;
    /**
     * A 15 px corner radius, used only through options below.
     */
    RoundedCorners roundedCorners = new RoundedCorners(15);
    /**
     * Told after a collect or uncollect request succeeds; set through setmOnItemClickListener.
     */
    private CircleDetailsAllAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * Replaced by a new PopupWindow each time a row's menu button is tapped; the popup's own
     * listeners dismiss whichever instance this field holds at that moment.
     */
    PopupWindow collectionPopupWindow;
    /**
     * Center-crops, rounds the corners by 15 px and falls back to imag_icon_square on error;
     * applied to the video thumbnail.
     */
    RequestOptions options = new RequestOptions().centerCrop().error(R.mipmap.imag_icon_square).transform(roundedCorners);
    /**
     * The popup widgets below come from the most recently inflated R.layout.recomment_follow_pop.
     * This one is bound to R.id.pop_collection and sends the collect request, while
     * pop_collections sends the cancel request.
     */
    private TextView btn_take_photo;
    private TextView pop_collections;
    /**
     * Bound to R.id.pop_report; opens the report screen.
     */
    private TextView btn_pick_photo;
    private TextView btn_cancel;
    private View mMenuView;
    private LinearLayout reLayout_one;
    private LinearLayout reLayout_two;
    private TextView pop_uninterested;
    private TextView pop_Poorcontent;
    private TextView pop_shieldUser;
    /**
     * A new instance is built on every share tap, and this field keeps only the latest one.
     */
    private SharePopwindow sharePopwindow;

    /**
     * Passes the row layout and the backing list to BaseQuickAdapter, which calls convert once per
     * bound row.
     */
    public CircleDetailsAllAdapter(int layoutResId, List<CircleDetailsBean.DataBean.RowsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Runs each time a row is bound or rebound, so every listener set here is replaced on rebind
     * and captures this call's item and helper.
     */
    @Override
    protected void convert(BaseViewHolder helper, CircleDetailsBean.DataBean.RowsBean item) {
        // The avatar is center-cropped and then rounded to a 20 px radius, and icon_default_imag
        // shows if loading fails.
        ImageView user_head = helper.getView(R.id.user_head);
        Glide.with(mContext).
                load(item.getAvatarUrl())
                .centerCrop()
                .error(R.mipmap.icon_default_imag)
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(20)))
                .into(user_head);
        helper.setText(R.id.user_name, item.getNickName());
        article = helper.getView(R.id.article);
        article.setText(item.getIntroduce());
        // Appending "" turns the int counts into text. A bare int would pick the setText overload
        // that treats its argument as a string resource id.
        helper.setText(R.id.tv_comment, item.getComtentNumber() + "");
        helper.setText(R.id.tv_like, item.getLikesNumber() + "");
        // Same-year posts leave out the year: "MM-dd HH:mm" this year, "yyyy-MM-dd HH:mm"
        // otherwise. The test compares the current year, as text, with the formatted year of
        // createTime. HH is the 24-hour field, so the hour runs from 00 to 23.
        try {
            //        根据时间显示
            Calendar c2 = Calendar.getInstance();
            int year = c2.get(Calendar.YEAR);
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // createTime must match "yyyy-MM-dd HH:mm:ss". Otherwise parse throws ParseException,
            // the catch below only prints it, and user_autograph keeps the text it already had.
            Date date = df.parse(item.getCreateTime());
            String date_year = new SimpleDateFormat("yyyy").format(date);
            String date_month = new SimpleDateFormat("MM").format(date);
            String date_day = new SimpleDateFormat("dd").format(date);
            String date_hour = new SimpleDateFormat("HH").format(date);
            String date_minute = new SimpleDateFormat("mm").format(date);
            if (String.valueOf(year).equals(date_year)) {
                helper.setText(R.id.user_autograph, date_month + "-" + date_day + " " + date_hour + ":" + date_minute);
            } else {
                helper.setText(R.id.user_autograph, date_year + "-" + date_month + "-" + date_day + " " + date_hour + ":" + date_minute);

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The views are kept in fields so the profile and details listeners below can be attached
        // to them.
        recommendcomment = helper.getView(R.id.recommend_comment);
        userautograph = helper.getView(R.id.user_autograph);
        userhead = helper.getView(R.id.user_head);
        String url = item.getOss();
        // getMimeType maps the URL's extension to a MIME type: a URL ending in ".mp4" gives
        // "video/mp4", one ending in ".jpg" gives "image/jpeg", and a missing or unknown extension
        // gives null.
        String mime = getMimeType(url);
        home_vido_followlayout = helper.getView(R.id.home_vido_followlayout);
        home_imag_followlayout = helper.getView(R.id.home_imag_followlayout);
        if (mime == null) {
            home_vido_followlayout.setVisibility(View.GONE);
            home_imag_followlayout.setVisibility(View.GONE);
        } else {
            // Only the exact string "video/mp4" takes the video branch, so any other recognised
            // type, such as "image/png", falls through to the image grid.
            if (mime.equals("video/mp4")) {
                home_vido_followlayout.setVisibility(View.VISIBLE);
                home_imag_followlayout.setVisibility(View.GONE);
                ImageView videoalso = helper.getView(R.id.videoimg);
                // The video URL itself is given to Glide as the thumbnail source, with the
                // rounded-corner options.
                Glide.with(mContext).
                        load(item.getOss())
                        .apply(options)
                        .into(videoalso);
                helper.getView(R.id.playerbutton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击播放按钮
                        Intent intent = new Intent(mContext, SimplePlayerVideoPlayerActivity.class);
                        // The player receives the post's oss URL under the extra key "videoUrl".
                        intent.putExtra("videoUrl", item.getOss());
                        mContext.startActivity(intent);
                    }
                });

            } else {
                home_vido_followlayout.setVisibility(View.GONE);
                home_imag_followlayout.setVisibility(View.VISIBLE);
                NineGridView nineGridView = helper.getView(R.id.nineGrid);
                // setUrls declares IOException, which forces this try block.
                try {
                    // The whole oss string is passed first as a single entry, and then again split
                    // on commas, so "a.jpg,b.jpg" becomes two entries.
                    nineGridView.setUrls(Collections.singletonList(url));
                    List<String> list = Arrays.asList(item.getOss().split(","));
                    nineGridView.setUrls(list);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                nineGridView.setCallback(new NineGridView.Callback() {
                    @Override
                    public void onClickPictureListener(int pos, List<String> list) {
                        // Preview opens at the tapped index pos, over an ArrayList copy of the
                        // grid's list.
                        ImagePreview.getInstance()
                                .setContext(mContext)
                                // 设置从第几张开始看（索引从0开始）
                                .setIndex(pos)
                                .setImageList(new ArrayList<String>(list))
                                // 是否显示关闭页面按钮
                                .setShowCloseButton(false)
                                // 是否开启拖拽关闭功能
                                .setEnableDragClose(true)
                                // 是否启用上拉关闭功能
                                .setEnableUpDragClose(true)
                                // 开始预览
                                .start();
                    }
                });

            }
        }
        // A fresh popup view is inflated for every bound row, and all the popup fields are pointed
        // at it. When a menu button is tapped, the handler uses whichever inflated view the fields
        // hold at that time.
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.recomment_follow_pop, null);
        btn_take_photo = mMenuView.findViewById(R.id.pop_collection);
        pop_collections = mMenuView.findViewById(R.id.pop_collections);
        btn_pick_photo = mMenuView.findViewById(R.id.pop_report);
        btn_cancel = mMenuView.findViewById(R.id.pop_cancel);
        reLayout_one = mMenuView.findViewById(R.id.reLayout_one);
        reLayout_two = mMenuView.findViewById(R.id.reLayout_two);
        pop_uninterested = mMenuView.findViewById(R.id.pop_uninterested);
        pop_Poorcontent = mMenuView.findViewById(R.id.pop_Poorcontent);
        pop_shieldUser = mMenuView.findViewById(R.id.pop_shieldUser);
        userautograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The poster's id is sent to OthersHomeActivity under "focusUserIds". The avatar
                // and nickname listeners send the same extra.
                long userId = item.getUserId();
                Intent intent = new Intent(mContext, OthersHomeActivity.class);
                intent.putExtra("focusUserIds", userId);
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
        recommendcomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post id goes to DynamicDetailsActivity as "dynamicsId", which is the same
                // extra the whole-row click sends.
                long id = item.getId();
                Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                intent.putExtra("dynamicsId", id);
                mContext.startActivity(intent);
            }
        });
        ImageView viewById = helper.getView(R.id.multiple_choice);
        ImageView imag_like = helper.getView(R.id.imag_like);
        ImageView imag_like_off = helper.getView(R.id.imag_like_off);
        // isLikes 1 marks the post as liked. In that state imag_like_off is shown, and tapping it
        // unlikes. With any other value imag_like is shown, and tapping it likes.
        if(item.getIsLikes()==1){
            imag_like.setVisibility(View.GONE);
            imag_like_off.setVisibility(View.VISIBLE);
        }else{
            imag_like.setVisibility(View.VISIBLE);
            imag_like_off.setVisibility(View.GONE);
        }
        imag_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post id is stored in the shared field and then sent as the like request's
                // argument.
                id = item.getId();
                RetrofitUtils.getIntance().create(ApiServer.class)
                        .getsaveLikes(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody responseBody) throws Exception {
                                // The body is read as a JSON object, and a status string of "0"
                                // counts as success. A missing key makes getString throw, and
                                // RxJava then sends the exception to the empty error consumer, so
                                // the row stays as it was.
                                String string = responseBody.string().toString();
                                JSONObject jsonObject = new JSONObject(string);
                                String status = jsonObject.getString("status");
                                jsonObject.getString("msg");
                                if (status.equals("0")) {
                                    imag_like.setVisibility(View.GONE);
                                    imag_like_off.setVisibility(View.VISIBLE);
                                    // The new flag and count are written to the bound item, so
                                    // a rebind of the row shows them: with likesNumber 5 and
                                    // isLikes 0, liking shows 6 and a later unlike shows 5 again.
                                    if(item.getIsLikes()==0){
                                        helper.setText(R.id.tv_like, (item.getLikesNumber() + 1) + "");
                                        item.setLikesNumber(item.getLikesNumber() + 1);
                                    }else {
                                        // If the item was already marked liked, the count is shown
                                        // again unchanged rather than raised a second time.
                                        helper.setText(R.id.tv_like, item.getLikesNumber() + "");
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
        });
        // Mirrors the like handler. With likesNumber 6 and isLikes 1, a successful unlike shows 5,
        // stores 5 and sets isLikes to 0.
        imag_like_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                                if (status.equals("0")) {
                                    imag_like.setVisibility(View.VISIBLE);
                                    imag_like_off.setVisibility(View.GONE);
                                    if(item.getIsLikes()==1){
                                        helper.setText(R.id.tv_like, (item.getLikesNumber() - 1) + "");
                                        item.setLikesNumber(item.getLikesNumber() - 1);
                                    }else {
                                        // If the item was not marked liked, the count is
                                        // redisplayed without being lowered.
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
        // Opens a full-screen popup for this row. It always starts on reLayout_one, with one of
        // the collect or uncollect entries chosen from isCollect.
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectionPopupWindow = new PopupWindow(mContext);
                reLayout_one.setVisibility(View.VISIBLE);
                reLayout_two.setVisibility(View.GONE);
                // The block entry's label ends with this row's nickname, because the popup view
                // can be shared across rows.
                pop_shieldUser.setText("屏蔽此用户:" + item.getNickName());
                // isCollect 0 shows the collect entry. Any other value shows the entry that
                // cancels the collection.
                if (item.getIsCollect()==0) {
                   btn_take_photo.setVisibility(View.VISIBLE);
                   pop_collections.setVisibility(View.GONE);

                }else {
                       btn_take_photo.setVisibility(View.GONE);
                       pop_collections.setVisibility(View.VISIBLE);

                }

                // Every popup listener is reassigned on each open, so the actions use the item of
                // the row whose menu was just tapped.
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        collectionPopupWindow.dismiss();
                    }
                });
                btn_take_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Gson gson = new Gson();
                        MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                        // The collect request sends the post id as a string in dynamic_id,
                        // serialised by Gson into a UTF-8 JSON body.
                        myFavoriteBean.setDynamic_id(item.getId()+"");
                        String str = gson.toJson(myFavoriteBean);
                        RequestBody bodyTitle = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);
                        // The entries are swapped and the popup dismissed before the request is
                        // sent. A success response swaps them the same way again and then reports
                        // the row's adapter position to mOnItemClickListener.
                        btn_take_photo.setVisibility(View.GONE);
                        pop_collections.setVisibility(View.VISIBLE);
                        collectionPopupWindow.dismiss();
                        RetrofitUtils.getIntance().create(ApiServer.class)
                                .collectMyFavorite(bodyTitle)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {
                                        String string = responseBody.string().toString();
                                        JSONObject jsonObject = new JSONObject(string);
                                        String status = jsonObject.getString("status");
                                        jsonObject.getString("data");
                                        if (status.equals("0")) {
                                            btn_take_photo.setVisibility(View.GONE);
                                            pop_collections.setVisibility(View.VISIBLE);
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
                pop_collections.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Gson gson = new Gson();
                        MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                        myFavoriteBean.setDynamic_id(item.getId()+"");
                        String str = gson.toJson(myFavoriteBean);
                        RequestBody bodyTitle = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);
                        // Cancelling works like collecting in reverse: it shows the collect entry
                        // again right away, and on status "0" it tells the listener the same way.
                        btn_take_photo.setVisibility(View.VISIBLE);
                        pop_collections.setVisibility(View.GONE);
                        collectionPopupWindow.dismiss();
                        RetrofitUtils.getIntance().create(ApiServer.class)
                                .cancelCollection(bodyTitle)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {
                                        String string = responseBody.string().toString();
                                        JSONObject jsonObject = new JSONObject(string);
                                        String status = jsonObject.getString("status");
                                        jsonObject.getString("data");
                                        if (status.equals("0")) {
                                            btn_take_photo.setVisibility(View.VISIBLE);
                                            pop_collections.setVisibility(View.GONE);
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
                // Opens ReportActivit with the fixed label extra "other", plus the poster's
                // nickname and id, the post text and the post id, then closes the popup.
                btn_pick_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ReportActivit.class);
                        intent.putExtra("other","动态");
                        intent.putExtra("nickName",item.getNickName());
                        intent.putExtra("nickId",item.getUserId());
                        intent.putExtra("introduce",item.getIntroduce());
                        intent.putExtra("ids",item.getId());
                        mContext.startActivity(intent);
                        collectionPopupWindow.dismiss();
                    }
                });
                // Only switches the popup to reLayout_two; no request is sent from here.
                pop_uninterested.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        reLayout_two.setVisibility(View.VISIBLE);
                        reLayout_one.setVisibility(View.GONE);


                    }
                });
                pop_Poorcontent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dislike request sets the numeric dynamicId of the bean, not the
                        // string dynamic_id used for collecting.
                        Gson gson = new Gson();
                        MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                        myFavoriteBean.setDynamicId(item.getId());
                        String str = gson.toJson(myFavoriteBean);
                        RequestBody bodyTitle = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);
                        RetrofitUtils.getIntance().create(ApiServer.class).dislikedynamics(bodyTitle)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {
                                        // The reply is mapped to BlackListOutBean, and its message
                                        // is shown as a toast only when status is 0. The popup is
                                        // dismissed straight after subscribing, without waiting
                                        // for the reply.
                                        String str = responseBody.string();
                                        Gson gson=new Gson();
                                        BlackListOutBean blackListOutBean = gson.fromJson(str, BlackListOutBean.class);
                                        if (blackListOutBean.getStatus()==0){
                                            ToastUtil.showShort(mContext,blackListOutBean.getMsg());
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
                pop_shieldUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Gson gson = new Gson();
                        MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                        // Blocking sends the poster's user id in dislikeId. Its reply is handled
                        // the same way as the dislike reply above.
                        myFavoriteBean.setDislikeId(item.getUserId());
                        String str = gson.toJson(myFavoriteBean);
                        RequestBody bodyTitle = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);
                        RetrofitUtils.getIntance().create(ApiServer.class).dislikeuser(bodyTitle)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {
                                        String str = responseBody.string();
                                        Gson gson=new Gson();
                                        BlackListOutBean blackListOutBean = gson.fromJson(str, BlackListOutBean.class);
                                        if (blackListOutBean.getStatus()==0){
                                            ToastUtil.showShort(mContext,blackListOutBean.getMsg());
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
                collectionPopupWindow.setOutsideTouchable(true);
                // 点击弹窗内容以上的区域时关闭弹窗
                mMenuView.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent event) {
                        View menuView = mMenuView.findViewById(R.id.pop_layout);
                        int height = menuView.getTop();
                        int y = (int) event.getY();
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (y < height) {
                                collectionPopupWindow.dismiss();
                            }
                        }
                        return true;
                    }
                });
                // 设置弹窗的View
                collectionPopupWindow.setContentView(mMenuView);
                // With clipping off, the full-screen popup may extend past the screen edges, for
                // example under the status bar.
                collectionPopupWindow.setClippingEnabled(false);
                collectionPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                //弹窗使用高度
               collectionPopupWindow.setHeight(ActionBar.LayoutParams.MATCH_PARENT);
                collectionPopupWindow.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
                // 设置弹出窗体可点击
               collectionPopupWindow. setFocusable(true);
                // 实例化一个ColorDrawable颜色为半透明
                ColorDrawable dw = new ColorDrawable(0xB0000000);
                collectionPopupWindow.setBackgroundDrawable(dw);
                //设置弹窗弹出和关闭的动画
                collectionPopupWindow.setAnimationStyle(R.style.take_photo_anim);
                // The cast means this only works when mContext is a CircleDetailsActivity. The
                // popup is anchored to its rl_circle view at bottom center with no offset.
                collectionPopupWindow.showAtLocation((View) ((CircleDetailsActivity)mContext).findViewById(R.id.rl_circle), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        helper.getView(R.id.recommend_forward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share popup gets the post text, an empty string, the post id as text and the
                // same oss URL the media area used.
                sharePopwindow=new SharePopwindow((Activity) mContext, item.getIntroduce(),"",item.getId()+"",url);
                sharePopwindow.showAtLocation((View) ((CircleDetailsActivity)mContext).findViewById(R.id.rl_circle), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        // Tapping anywhere else on the row opens the same details screen as the comment area.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                intent.putExtra("dynamicsId", item.getId());
                mContext.startActivity(intent);
            }
        });
        helper.getView(R.id.user_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, OthersHomeActivity.class);
                intent.putExtra("focusUserIds", item.getUserId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * MimeTypeMap reads the extension after the last dot of the URL's path, so "x/clip.mp4" gives
     * "mp4" and then "video/mp4". An empty or unknown extension makes getMimeTypeFromExtension
     * return null.
     */
    public static String getMimeType(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        return extension != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) : null;
    }

    /**
     * Must be set before any collect or uncollect response arrives, because both success paths
     * call the listener.
     */
    public void setmOnItemClickListener(CircleDetailsAllAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Receives the tapped popup view and the row's adapter position after a collect or uncollect
     * succeeds.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
