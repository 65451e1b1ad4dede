/*
 * Binds one search-result row per post. Each row shows the author's avatar, name, post text,
 * comment and like counts, and a posting time shortened when it falls in the current year. It also
 * shows a video preview, an image grid or no media, chosen from the MIME type of the oss string.
 * Each bind replaces the row's click handlers: profile and detail screens, like and unlike
 * requests that update both the row and the item, a share popup, and a full-screen popup for
 * collecting, uncollecting or reporting the post. Requests run on an io thread and answer on the
 * main thread, where a JSON status of "0" means success; the popups are anchored to rl_parent of a
 * CircleSearchActivity, so the adapter's context must be that activity.
 */
package com.pririlix.sheshidu.adapter;

import java.io.IOException;
import android.app.Activity;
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
import com.pririlix.sheshidu.Utils.gsyvideoplayer.SimplePlayerVideoPlayerActivity;
import com.pririlix.sheshidu.activity.CircleSearchActivity;
import com.pririlix.sheshidu.activity.DynamicDetailsActivity;
import com.pririlix.sheshidu.activity.OthersHomeActivity;
import com.pririlix.sheshidu.activity.ReportActivit;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.CircleSearchBean;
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

public class CircleSearchsAdapter extends BaseQuickAdapter<CircleSearchBean.DataBean.RowsBean, BaseViewHolder> {
    /**
     * Rounded corners of radius 15 plus centerCrop, with the square placeholder when loading
     * fails; these options are used only for the video thumbnail, while the avatar builds its own
     * radius-20 transforms.
     */
    RoundedCorners roundedCorners = new RoundedCorners(15);
    RequestOptions options =
            new RequestOptions().centerCrop()
                    .error(R.mipmap.imag_icon_square)
                    .transform(roundedCorners);

    /**
     * These view fields are reassigned on every convert call, so they hold the views of the row
     * bound most recently; they are used right away within that same call.
     */
    private TextView userautograph;
    private ExpandTextView article;
    private ImageView userhead;
    private LinearLayout recommendcomment;
    private ImageView multiplechoice;
    /**
     * A fresh take_pop view is inflated on every bind, so each row owns its own popup content even
     * though this field keeps only the latest one.
     */
    private View mMenuView;
    private TextView btn_take_photo, btn_pick_photo, btn_cancel,pop_collections;
    PopupWindow collectionPopupWindow;
    /**
     * Post id of the latest like or unlike tap, written just before the request that sends it.
     */
    private long id;
    private SharePopwindow sharePopwindow;
    private RelativeLayout home_vido_followlayout,home_imag_followlayout;


    /**
     * layoutResId must name a row layout that holds every view id convert looks up, including the
     * media layouts, the like icons and the menu and forward buttons.
     */
    public CircleSearchsAdapter(int layoutResId, List<CircleSearchBean.DataBean.RowsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Resets the recycled row from item and replaces all of its click listeners, so state from a
     * previous item carries over only where a step is skipped, as with an unparsable time.
     */
    @Override
    protected void convert(BaseViewHolder helper, CircleSearchBean.DataBean.RowsBean item) {
        // Avatar is centre-cropped and then given corners of radius 20; the square placeholder
        // shows when loading fails.
        ImageView imageView = (ImageView) helper.getView(R.id.user_head);
        Glide.with(mContext).load(item.getAvatarUrl()).centerCrop().error(R.mipmap.imag_icon_square).apply(new RequestOptions()
                .transforms(
                        new CenterCrop(),
                        new RoundedCorners(20)
                )).into(imageView);
        helper.setText(R.id.user_name, item.getNickName());
        article = helper.getView(R.id.article);
        article.setText(item.getIntroduce());
        // Counts are made into text with "" + so that setText receives a string and does not read
        // the int as a string resource id.
        helper.setText(R.id.tv_comment, "" + item.getComtentNumber());
        helper.setText(R.id.tv_like, "" + item.getLikesNumber());
        //时间的转换
        try {
            // The device's current year decides the short form; createTime must match yyyy-MM-dd
            // HH:mm:ss, and the year, month, day, hour and minute are then formatted separately
            // from the parsed Date.
            Calendar cal = Calendar.getInstance();
            // 当前年份
            int year = cal.get(Calendar.YEAR);
            String str = item.getCreateTime();
            SimpleDateFormat sdt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = sdt.parse(str);
            SimpleDateFormat Y = new SimpleDateFormat("yyyy");
            String format = Y.format(date);
            SimpleDateFormat M = new SimpleDateFormat("MM");
            String format1 = M.format(date);
            SimpleDateFormat f = new SimpleDateFormat("dd");
            String format2 = f.format(date);

            SimpleDateFormat h = new SimpleDateFormat("HH");
            String format3 = h.format(date);
            SimpleDateFormat m = new SimpleDateFormat("mm");
            String format4 = m.format(date);

            // A post from the current year shows only month-day and hour:minute; any other year
            // keeps the four-digit year in front. Seconds are dropped in both forms.
            if (String.valueOf(year).equals(format)) {
                helper.setText(R.id.user_autograph, format1 + "-" + format2 + " " + format3 + ":" + format4);
            } else {
                helper.setText(R.id.user_autograph, format + "-" + format1 + "-" + format2 + " " + format3 + ":" + format4);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        recommendcomment = helper.getView(R.id.recommend_comment);
        userautograph = helper.getView(R.id.user_autograph);
        userhead = helper.getView(R.id.user_head);
        multiplechoice = helper.getView(R.id.multiple_choice);

        //动态加载图片
        String oss = item.getOss();
        // MimeTypeMap maps the extension at the end of the oss string; when the extension is empty
        // or unknown the result is null.
        String mimeType = getMimeType(oss);
        home_vido_followlayout = helper.getView(R.id.home_vido_followlayout);
        home_imag_followlayout = helper.getView(R.id.home_imag_followlayout);
        // With no known type, both media sections are hidden and the row shows text only.
        if(mimeType==null ){
            home_vido_followlayout.setVisibility(View.GONE);
            home_imag_followlayout.setVisibility(View.GONE);
        }
        else if (mimeType.equals("video/mp4")) {
            // Only "video/mp4" gets the video layout; every other known type, image or not, falls
            // through to the image grid.
            home_vido_followlayout.setVisibility(View.VISIBLE);
            home_imag_followlayout.setVisibility(View.GONE);
            ImageView videoimg = helper.getView(R.id.videoimg);
            // The thumbnail is loaded by Glide straight from the video URL, using the shared
            // rounded options.
            Glide.with(mContext).load(item.getOss()).apply(options).into(videoimg);
            // The play button passes the whole oss string to the player screen as "videoUrl".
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
            NineGridView imaged = helper.getView(R.id.nineGrid);
            try {
                imaged.setUrls(Collections.singletonList(oss));
                // oss may hold several URLs joined by commas, and splitting gives one grid cell
                // per URL, so "a.jpg,b.jpg" fills two cells. An IOException from setUrls is only
                // logged.
                imaged.setUrls(Arrays.asList(item.getOss().split(",")));
            } catch (IOException e) {
                e.printStackTrace();
            }
            imaged.setCallback(new NineGridView.Callback() {
                @Override
                public void onClickPictureListener(int index, List<String> urls) {
                    // The preview opens at the tapped index over a copy of the grid's URL list.
                    ImagePreview.getInstance()
                            //上下文
                            .setContext(mContext)
                            //从第几张图片开始
                            .setIndex(index)
                            //加载的图片集合
                            .setImageList(new ArrayList<>(urls))
                            //不显示关闭预览的按钮
                            .setShowCloseButton(false)
                            //开启预览拖动关闭的功能
                            .setEnableDragClose(true)
                            //开启预览上拉关闭的功能
                            .setEnableUpDragClose(true)
                            //开启预览
                            .start();
                }
            });
        }

        // Inflates this row's popup content and looks up its collect, cancel-collection, report
        // and cancel buttons.
        mMenuView = ((LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.take_pop, null);
        btn_take_photo = mMenuView.findViewById(R.id.pop_collection);
        pop_collections = mMenuView.findViewById(R.id.pop_collections);
        btn_pick_photo = mMenuView.findViewById(R.id.pop_report);
        btn_cancel = mMenuView.findViewById(R.id.pop_cancel);
        // Final copies pin this row's popup views, so the handlers set later on a menu tap act on
        // them even after later binds overwrite the fields.
        final View menuView = mMenuView;
        final TextView collectView = btn_take_photo, cancelCollectView = pop_collections, reportView = btn_pick_photo, cancelView = btn_cancel;

        // isCollect 0 shows the collect button; any other value shows the cancel-collection button
        // instead.
        if (item.getIsCollect()==0){
            btn_take_photo.setVisibility(View.VISIBLE);
            pop_collections.setVisibility(View.GONE);

        }else {
            btn_take_photo.setVisibility(View.GONE);
            pop_collections.setVisibility(View.VISIBLE);


        }
        // The time label, the avatar and the name each open OthersHomeActivity with the author's
        // user id under "focusUserIds".
        userautograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long ids= item.getUserId();
                Intent intent = new Intent(mContext, OthersHomeActivity.class);
                intent.putExtra("focusUserIds",ids);
                mContext.startActivity(intent);
            }
        });
        userhead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OthersHomeActivity.class);
                intent.putExtra("focusUserIds",item.getUserId());
                mContext.startActivity(intent);
            }
        });
        // The comment area and the whole row both open DynamicDetailsActivity with the post id
        // under "dynamicsId".
        recommendcomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long   dynamicsId=item.getId();
                Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                intent.putExtra("dynamicsId",dynamicsId);
                mContext.startActivity(intent);
            }
        });
        ImageView imageView1 = (ImageView) helper.getView(R.id.multiple_choice);

        ImageView imag_like = (ImageView) helper.getView(R.id.imag_like);
        ImageView imag_like_off = (ImageView) helper.getView(R.id.imag_like_off);
        // isLikes 1 shows imag_like_off as the liked state; any other value shows imag_like.
        // Tapping the icon that is visible sends the opposite request.
        if(item.getIsLikes()==1){
            imag_like.setVisibility(View.GONE);
            imag_like_off.setVisibility(View.VISIBLE);
        }else{
            imag_like.setVisibility(View.VISIBLE);
            imag_like_off.setVisibility(View.GONE);
        }
        // Like sends getsaveLikes with the post id. The error consumer is empty, so a failed
        // request leaves the icons and the count as they were.
        imag_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CircleSearchsAdapter.this.id=item.getId();
                RetrofitUtils
                        .getIntance()
                        .create(ApiServer.class)
                        .getsaveLikes(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody responseBody) throws Exception {
                                String result = "";

                                // The body is read as text and parsed as JSON. Both "status" and
                                // "msg" must be present, or the exception goes to the empty error
                                // consumer and the row stays unchanged.
                                result = responseBody.string().toString();
                                JSONObject jsonObject = new JSONObject(result);
                                String status = jsonObject.getString("status");
                                String msg = jsonObject.getString("msg");


                                // Only status "0" counts as success. The new count and flag are
                                // written back to the item, so a rebind keeps them. With 7 likes
                                // and isLikes 0 it shows 8; if the item was already liked it
                                // shows 7 again.
                                if (status.equals("0")) {
                                    imag_like.setVisibility(View.GONE);
                                    imag_like_off.setVisibility(View.VISIBLE);

                                    if (item.getIsLikes()==0){
                                        int likesNumber = item.getLikesNumber();
                                        helper.setText(R.id.tv_like, "" + (likesNumber+1));

                                        item.setLikesNumber(item.getLikesNumber() + 1);
                                    }else {
                                        helper.setText(R.id.tv_like, "" + (item.getLikesNumber()));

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
        // Unlike follows the same flow through getdelLikes and has the same parsing rules and
        // empty error consumer.
        imag_like_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CircleSearchsAdapter.this.id=item.getId();
                RetrofitUtils
                        .getIntance()
                        .create(ApiServer.class)
                        .getdelLikes(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody responseBody) throws Exception {
                                String result = "";

                                result = responseBody.string().toString();
                                JSONObject jsonObject = new JSONObject(result);
                                String status = jsonObject.getString("status");
                                String msg = jsonObject.getString("msg");


                                // On status "0" the icons swap back. The count drops only when the
                                // item was marked as liked, so 8 likes with isLikes 1 shows 7 and
                                // is stored as 7, while with isLikes 0 it stays 8. isLikes is then
                                // set to 0, so a rebind shows the unliked icon.
                                if (status.equals("0")) {
                                    imag_like.setVisibility(View.VISIBLE);
                                    imag_like_off.setVisibility(View.GONE);

                                    if (item.getIsLikes()==1){
                                        int likesNumber = item.getLikesNumber();
                                        helper.setText(R.id.tv_like, "" + (likesNumber-1));

                                        item.setLikesNumber(item.getLikesNumber() - 1);
                                    }else {
                                        helper.setText(R.id.tv_like, "" + (item.getLikesNumber()));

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
        // Each menu tap builds a new PopupWindow and rebinds the popup buttons of this row to it,
        // so every dismiss call below closes the window opened by this tap.
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectionPopupWindow = new PopupWindow(mContext);
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        collectionPopupWindow.dismiss();
                    }
                });
                collectView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request body is a JSON-serialized MyFavoriteBean that carries only
                        // the post id as a string.
                        Gson gson = new Gson();
                        MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                        myFavoriteBean.setDynamic_id("" + item.getId());
                        String json = gson.toJson(myFavoriteBean);
                        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                        RequestBody bodys = RequestBody.create(JSON, json);
                        // The buttons swap and the popup closes before the request returns. A
                        // failed request, or a status other than "0", swaps them back.
                        collectView.setVisibility(View.GONE);
                        cancelCollectView.setVisibility(View.VISIBLE);
                        collectionPopupWindow.dismiss();
                        RetrofitUtils
                                .getIntance()
                                .create(ApiServer.class)
                                .collectMyFavorite(bodys)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {

                                        String result = "";
                                        // This response must contain both "status" and "data".
                                        // Without them the exception goes to the error
                                        // consumer, which swaps the buttons back.
                                        result = responseBody.string().toString();
                                        JSONObject jsonObject = new JSONObject(result);
                                        String status = jsonObject.getString("status");
                                        String data = jsonObject.getString("data");
                                        if (status.equals("0")) {
                                            collectView.setVisibility(View.GONE);
                                            cancelCollectView.setVisibility(View.VISIBLE);
                                        } else {
                                            collectView.setVisibility(View.VISIBLE);
                                            cancelCollectView.setVisibility(View.GONE);
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        collectView.setVisibility(View.VISIBLE);
                                        cancelCollectView.setVisibility(View.GONE);
                                    }
                                });
                    }


                });
                // Cancel collection swaps the buttons and closes the popup before sending. Status
                // "0" confirms that state; the error consumer is empty, so a failed request leaves
                // the swapped buttons as they are.
                cancelCollectView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Gson gson = new Gson();
                        MyFavoriteBean myFavoriteBean = new MyFavoriteBean();
                        myFavoriteBean.setDynamic_id("" + item.getId());
                        String json = gson.toJson(myFavoriteBean);
                        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                        RequestBody bodys = RequestBody.create(JSON, json);
                        collectView.setVisibility(View.VISIBLE);
                        cancelCollectView.setVisibility(View.GONE);
                        collectionPopupWindow.dismiss();
                        RetrofitUtils
                                .getIntance()
                                .create(ApiServer.class)
                                .cancelCollection(bodys)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {

                                        String result = "";
                                        result = responseBody.string().toString();
                                        JSONObject jsonObject = new JSONObject(result);
                                        String status = jsonObject.getString("status");
                                        String data = jsonObject.getString("data");
                                        if (status.equals("0")) {
                                            collectView.setVisibility(View.VISIBLE);
                                            cancelCollectView.setVisibility(View.GONE);
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                    }
                                });
                    }
                });
                // Report opens ReportActivit with a fixed label under "other", together with the
                // author's name and id and the post id and text, then closes the popup.
                reportView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ReportActivit.class);
                        intent.putExtra("other", "动态");
                        intent.putExtra("nickName", item.getNickName());
                        intent.putExtra("nickId", item.getUserId());
                        intent.putExtra("ids", item.getId());
                        intent.putExtra("introduce", item.getIntroduce());
                        mContext.startActivity(intent);
                        collectionPopupWindow.dismiss();

                    }
                });
                collectionPopupWindow.setOutsideTouchable(true);
                // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
                menuView.setOnTouchListener(new View.OnTouchListener() {

                    // On ACTION_UP, a release above the top of pop_layout closes the popup. If
                    // pop_layout starts at y 1200, a release at y 300 dismisses it and one at y
                    // 1500 does not. Returning true consumes every touch on the menu view.
                    public boolean onTouch(View v, MotionEvent event) {
                        final int bottom = menuView.findViewById(R.id.pop_layout).getTop();
                        final int y = (int) event.getY();
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (y < bottom) {
                                collectionPopupWindow.dismiss();
                            }
                        }
                        return true;
                    }
                });
                // The popup covers the whole screen behind a translucent background, takes focus
                // and resizes for the soft keyboard.
                collectionPopupWindow.setContentView(menuView);
                collectionPopupWindow.setClippingEnabled(false);
                collectionPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // 设置SelectPicPopupWindow弹出窗体的高
                collectionPopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
                // 设置SelectPicPopupWindow弹出窗体的宽
                collectionPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                // 设置SelectPicPopupWindow弹出窗体可点击
                collectionPopupWindow.setFocusable(true);
                // 实例化一个ColorDrawable颜色为半透明
                ColorDrawable dw = new ColorDrawable(0xb0000000);
                // 设置SelectPicPopupWindow弹出窗体的背景
                collectionPopupWindow.setBackgroundDrawable(dw);
                // 设置SelectPicPopupWindow弹出窗体动画效果
                collectionPopupWindow.setAnimationStyle(R.style.take_photo_anim);
                // Anchored at the bottom centre of rl_parent, which is found by casting mContext
                // to CircleSearchActivity; any other context type throws ClassCastException at
                // this point.
                collectionPopupWindow.showAtLocation((View) ((CircleSearchActivity) mContext).findViewById(R.id.rl_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
     helper.getView(R.id.recommend_forward).setOnClickListener(new View.OnClickListener() {
        @Override
    public void onClick(View v) {
            // Share builds a SharePopwindow from the post text, an empty second field, the post id
            // as text and the oss string, and shows it in the same place as the menu popup.
            sharePopwindow=new SharePopwindow((Activity) mContext, item.getIntroduce(),"",""+item.getId(),oss);
            sharePopwindow.showAtLocation((View) ((CircleSearchActivity) mContext).findViewById(R.id.rl_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }
});

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long ids= item.getId();
                Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                intent.putExtra("dynamicsId",  ids);
                mContext.startActivity(intent);
            }
        });

        helper.getView(R.id.user_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OthersHomeActivity.class);
                intent.putExtra("focusUserIds",item.getUserId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Returns the MIME type registered for url's extension, or null when MimeTypeMap knows none; a
     * path ending in .mp4 gives "video/mp4", which convert treats as video.
     */
    public static String getMimeType(String url) {
        String suffix = MimeTypeMap.getFileExtensionFromUrl(url);
        String type = null;
        if (suffix != null) {
            type = MimeTypeMap
                    .getSingleton()
                    .getMimeTypeFromExtension(suffix);
        }
        return type;
    }


}
