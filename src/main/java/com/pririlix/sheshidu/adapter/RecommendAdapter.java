/*
 * Binds each recommended post row. A row shows the author's nickname, its comment and like counts
 * and its like state. Taps lead to the circle page, the author's home page, the post details, a
 * share popup, and a bottom menu for collecting, uncollecting or reporting the post. Each bind
 * inflates a fresh menu view into shared fields, so the menu tap handler repoints those fields at
 * its own row's menu before it builds the popup. Like and collect requests run on the io scheduler
 * and update views on the main thread, and only a status of "0" counts as success. A success
 * writes the new state back into the row's item so a later rebind agrees.
 */
package com.pririlix.sheshidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.pririlix.sheshidu.Dialog.SharePopwindow;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.CollapsibleTextView;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ShareUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.CircleDetailsActivity;
import com.pririlix.sheshidu.activity.DynamicDetailsActivity;
import com.pririlix.sheshidu.activity.OthersHomeActivity;
import com.pririlix.sheshidu.activity.ReportActivit;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.Bean;
import com.pririlix.sheshidu.bean.MyFavoriteBean;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * mContext must be an Activity that holds a view with id rl_parent, because both popups are
 * anchored there and the context is cast to Activity before use.
 */
public class RecommendAdapter extends BaseQuickAdapter<Bean.DataBean.RowsBean, BaseViewHolder> {
    RoundedCorners roundedCorners = new RoundedCorners(15);
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .error(R.mipmap.imag_icon_square)
            .transform(roundedCorners);
    /**
     * The share popup from the most recent forward tap; each forward tap replaces it with a new
     * one.
     */
    private SharePopwindow sharePopwindow;
    private CollapsibleTextView article;
    /**
     * The collect menu popup, rebuilt on every menu tap. Its cancel, collect, uncollect and report
     * entries dismiss it, and so does a tap above the menu panel.
     */
    PopupWindow collectionPopupWindow;
    /**
     * The menu view and its four entries from the latest bind of any row. All rows share these
     * fields, so a row's handler repoints them at its own menu before using them.
     */
    private View mMenuView;
    private TextView btn_take_photo, pop_collections, btn_pick_photo, btn_cancel;
    private long id;

    /**
     * 点击item按钮
     */
    private View.OnClickListener shareitemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            sharePopwindow.dismiss();

            switch (v.getId()) {

                case R.id.share_qq:
                    //QQ分享
                    Bundle params = new Bundle();
                    params.putInt("req_type", 1);
                    params.putString("title", "快递给发你");
                    params.putString("summary", "不管在实现的过程中是怎样的艰辛，只要达到预期效果，就不算辜负自己的付出");
                    params.putString("targetUrl", "http://www.share.example/");
                    params.putString("imageUrl", "https://images.example/share_icon.jpg");
                    params.putString("appName", "测试分享");

                    MyApp.instance.shareToQQ((Activity) mContext, params, new ShareUiListener());
                    break;

                case R.id.share_wx:
                    //微信好友
                    Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.logo,null);
                    ShareUtils.sharesWeb(mContext, "YOUR_WX_APP_ID", "http://www.share.example/", "对方可适当放宽", "十多年开放基金", bmp);
                    break;

            }


        }
    };

    public RecommendAdapter(List<Bean.DataBean.RowsBean> data) {
        super(data);

    }

    @Override
    protected void convert(BaseViewHolder helper, Bean.DataBean.RowsBean item) {
        if (item == null) {
            return;
        }
        mMenuView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.take_pop, null);
        btn_take_photo = (TextView) mMenuView.findViewById(R.id.pop_collection);
        pop_collections = (TextView) mMenuView.findViewById(R.id.pop_collections);
        btn_pick_photo = (TextView) mMenuView.findViewById(R.id.pop_report);
        btn_cancel = (TextView) mMenuView.findViewById(R.id.pop_cancel);

        // isCollect 0 means not collected, so the collect entry shows. Any other value, e.g. 1,
        // shows the uncollect entry instead.
        if (item.getIsCollect() == 0) {
            btn_take_photo.setVisibility(View.VISIBLE);
            pop_collections.setVisibility(View.GONE);
        } else {
            btn_take_photo.setVisibility(View.GONE);
            pop_collections.setVisibility(View.VISIBLE);
        }

        /*收藏*/
        final View rowMenuView = mMenuView;
        // rowMenuView, captured just above, keeps this row's own menu for its handlers even after
        // later binds overwrite mMenuView. The multiple_choice view opens that menu.
        ImageView multiple_choice = helper.getView(R.id.multiple_choice);
        /*评论*/
        LinearLayout recommend_comment = helper.getView(R.id.recommend_comment);
        /*点赞*/
        LinearLayout likeview = helper.getView(R.id.recommend_like);
        //评论 点赞数量
        int comtentNumber = item.getComtentNumber();
        int likesNumber = item.getLikesNumber();
        int isLikes = item.getIsLikes();
        TextView tvComment = helper.getView(R.id.tv_comment);
        TextView tvLike = helper.getView(R.id.tv_like);
        TextView user_autographname = helper.getView(R.id.user_autographname);
        ImageView imag_like_off = helper.getView(R.id.imag_like_off);
        ImageView imag_like = helper.getView(R.id.imag_like);
        // Counts are shown as plain decimal text, e.g. 12 becomes "12", with no cap or
        // abbreviation.
        tvComment.setText(comtentNumber + "");
        tvLike.setText(likesNumber + "");
        user_autographname.setText(item.getNickName());
        // Any isLikes other than 0 counts as liked, so imag_like_off shows and a tap on it removes
        // the like.
        if (isLikes == 0) {//没点赞
            imag_like.setVisibility(View.VISIBLE);
            imag_like_off.setVisibility(View.GONE);
        } else {//1已点赞
            imag_like.setVisibility(View.GONE);
            imag_like_off.setVisibility(View.VISIBLE);
        }
        //跳转社区详情页  用户头像
        helper.getView(R.id.user_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The avatar and the name both open the circle page, sending the circle id as a
                // string extra.
                Intent intent = new Intent(mContext, CircleDetailsActivity.class);
                intent.putExtra("circleId", String.valueOf(item.getCircleId()));
                mContext.startActivity(intent);
            }
        });
        //跳转社区详情页   头像后面文字
        helper.getView(R.id.user_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CircleDetailsActivity.class);
                intent.putExtra("circleId", String.valueOf(item.getCircleId()));
                mContext.startActivity(intent);
            }
        });
        helper.getView(R.id.fabull).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fabull opens the author's home page, passing the user id under the key
                // focusUserIds.
                Intent intent = new Intent(mContext, OthersHomeActivity.class);
                intent.putExtra("focusUserIds", item.getUserId());
                mContext.startActivity(intent);
            }
        });
        /*点赞功能*/
        imag_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点赞接口
                // Sends a like for the post id, and the reply body is parsed as JSON with required
                // status and msg fields. A missing field or a non-JSON body makes this consumer
                // throw, and RxJava routes that to the empty error consumer, so the icons stay as
                // they were. A status other than "0" also changes nothing and shows no toast.
                RetrofitUtils.getIntance().create(ApiServer.class).getsaveLikes(item.getId()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody responseBody) throws Exception {
                                String s = responseBody.string().toString();
                                JSONObject jsonObject = new JSONObject(s);
                                String statuss = jsonObject.getString("status");
                                String msg = jsonObject.getString("msg");
                                if (statuss.equals("0")) {
                                    imag_like.setVisibility(View.GONE);
                                    imag_like_off.setVisibility(View.VISIBLE);
                                    // The shown count is the item's count plus one if it was not liked,
                                    // e.g. 7 shows "8". The new count and flag are written to the item,
                                    // so a rebind shows them.
                                    helper.setText(R.id.tv_like, (item.getLikesNumber() + (item.getIsLikes() == 0 ? 1 : 0)) + "");
                                    item.setLikesNumber(item.getLikesNumber() + (item.getIsLikes() == 0 ? 1 : 0));
                                    item.setIsLikes(1);
                                    ToastUtil.showLong(mContext, msg + "");
                                }
                            }
                        }, new Consumer<Throwable>() {
                            // Network and parse errors end here and are dropped without any
                            // message, leaving the icons and count untouched.
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
            }
        });

        imag_like_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Removes the like for the post id, using the same parsing and the same "0"
                // success rule as the like tap.
                RetrofitUtils.getIntance().create(ApiServer.class).getdelLikes(item.getId()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody responseBody) throws Exception {
                                String s = responseBody.string().toString();
                                JSONObject jsonObject = new JSONObject(s);
                                String statuss = jsonObject.getString("status");
                                String msg = jsonObject.getString("msg");
                                if (statuss.equals("0")) {
                                    imag_like.setVisibility(View.VISIBLE);
                                    imag_like_off.setVisibility(View.GONE);
                                    // The item's count drops by one if it was liked, e.g. 7 shows "6".
                                    helper.setText(R.id.tv_like, (item.getLikesNumber() - (item.getIsLikes() == 0 ? 0 : 1)) + "");
                                    item.setLikesNumber(item.getLikesNumber() - (item.getIsLikes() == 0 ? 0 : 1));
                                    item.setIsLikes(0);
                                    ToastUtil.showLong(mContext, msg + "");
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
            }
        });

        /*收藏*/
        multiple_choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repoints the shared menu fields at this row's menu, since a later bind may have
                // replaced them. The entry handlers below read these fields when they are tapped.
                mMenuView = rowMenuView;
                btn_take_photo = (TextView) mMenuView.findViewById(R.id.pop_collection);
                pop_collections = (TextView) mMenuView.findViewById(R.id.pop_collections);
                btn_pick_photo = (TextView) mMenuView.findViewById(R.id.pop_report);
                btn_cancel = (TextView) mMenuView.findViewById(R.id.pop_cancel);
                // A new popup is made per tap and stored in the shared field that every entry
                // handler dismisses.
                collectionPopupWindow = new PopupWindow(mContext);
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        collectionPopupWindow.dismiss();
                    }
                });
                btn_take_photo.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The request body is a MyFavoriteBean serialized to JSON with the post id
                        // as a string, e.g. id 42 sends dynamic_id "42".
                        Gson gson = new Gson();
                        MyFavoriteBean bean = new MyFavoriteBean();
                        bean.setDynamic_id(item.getId() + "");
                        String json = gson.toJson(bean);
                        RequestBody mBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                                , json);
                        // The entries swap and the popup closes before the request is sent.
                        // Success repeats the same swap. A failure undoes it.
                        btn_take_photo.setVisibility(View.GONE);
                        pop_collections.setVisibility(View.VISIBLE);
                        collectionPopupWindow.dismiss();

                        ApiServer apiServer = RetrofitUtils.getIntance().create(ApiServer.class);
                        apiServer.collectMyFavorite(mBody)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {

                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {
                                        String s = responseBody.string().toString();
                                        JSONObject jsonObject = new JSONObject(s);
                                        String status = jsonObject.getString("status");
                                        // data is read only so that a reply without it throws.
                                        // That throw reaches the error consumer below, which rolls
                                        // the menu back and shows the exception message.
                                        jsonObject.getString("data");
                                        if (status.equals("0")) {
                                            btn_take_photo.setVisibility(View.GONE);
                                            pop_collections.setVisibility(View.VISIBLE);
                                            // Written to the item, so a rebind's menu shows it.
                                            item.setIsCollect(1);
                                        }

                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // Rolls back through rowMenuView rather than the shared
                                        // fields, so it restores this row's menu even if the
                                        // fields now point at another row.
                                        rowMenuView.findViewById(R.id.pop_collection).setVisibility(View.VISIBLE);
                                        rowMenuView.findViewById(R.id.pop_collections).setVisibility(View.GONE);
                                        ToastUtil.showLong(mContext, throwable.getMessage() + "");
                                    }
                                });
                    }
                });
                pop_collections.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Gson gson = new Gson();
                        MyFavoriteBean bean = new MyFavoriteBean();
                        bean.setDynamic_id(item.getId() + "");
                        String json = gson.toJson(bean);
                        RequestBody mBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                                , json);
                        // Mirror of collect: the entries swap back before the request, and a
                        // failure rolls this back.
                        btn_take_photo.setVisibility(View.VISIBLE);
                        pop_collections.setVisibility(View.GONE);
                        collectionPopupWindow.dismiss();

                        ApiServer apiServer = RetrofitUtils.getIntance().create(ApiServer.class);
                        apiServer.cancelCollection(mBody)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {

                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {
                                        String s = responseBody.string().toString();
                                        JSONObject jsonObject = new JSONObject(s);
                                        String status = jsonObject.getString("status");
                                        // As with collect, a reply missing data throws into the
                                        // error consumer, which restores the uncollect entry.
                                        jsonObject.getString("data");
                                        if (status.equals("0")) {
                                            btn_take_photo.setVisibility(View.VISIBLE);
                                            pop_collections.setVisibility(View.GONE);
                                            item.setIsCollect(0);
                                        }

                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        rowMenuView.findViewById(R.id.pop_collection).setVisibility(View.GONE);
                                        rowMenuView.findViewById(R.id.pop_collections).setVisibility(View.VISIBLE);
                                        ToastUtil.showLong(mContext, throwable.getMessage() + "");
                                    }
                                });
                    }
                });
                //举报
                btn_pick_photo.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The report page gets the fixed type "动态", the author's name and id,
                        // the post id and the post text, and the popup then closes.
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
                // The popup is full-screen (set below), so taps on the dimmed area land on the
                // menu root and are handled by its touch listener.
                collectionPopupWindow.setOutsideTouchable(true);
                mMenuView.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        // pop_layout's top is the upper edge of the menu panel inside the
                        // full-screen root. A finger lifted above it dismisses the popup, e.g. y
                        // 300 with a top of 900. Touches that reach the root are always consumed,
                        // so a tap below that edge does nothing.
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

                // The content is this row's menu. The popup fills the screen, takes focus, draws
                // the translucent dark background behind the panel, and opens at the bottom of
                // rl_parent.
                collectionPopupWindow.setContentView(mMenuView);
                collectionPopupWindow.setClippingEnabled(false);
                collectionPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                collectionPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                collectionPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                collectionPopupWindow.setFocusable(true);
                ColorDrawable dw = new ColorDrawable(0xb0000000);
                collectionPopupWindow.setBackgroundDrawable(dw);
                collectionPopupWindow.setAnimationStyle(R.style.take_photo_anim);
                collectionPopupWindow.showAtLocation((View) ((Activity) mContext).findViewById(R.id.rl_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


            }
        });

        /*转发*/
        helper.getView(R.id.recommend_forward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each forward tap builds a new share popup from the post text, the post id as a
                // string and item.getOss(), replacing the stored one.
                sharePopwindow = new SharePopwindow((Activity) mContext, item.getIntroduce(), "", item.getId() + "", item.getOss());

                // 显示窗口
                sharePopwindow.showAtLocation((View) ((Activity) mContext).findViewById(R.id.rl_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
            }
        });
        /*评论*/
        recommend_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment area and the whole row both open the post details, passing the post
                // id as dynamicsId.
                Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                intent.putExtra("dynamicsId", item.getId());
                mContext.startActivity(intent);
            }
        });

        //跳详情
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                intent.putExtra("dynamicsId", item.getId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * The listener given to the QQ share; all three callbacks are empty, so completion, error and
     * cancel are ignored.
     */
    private class ShareUiListener implements IUiListener {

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
}
