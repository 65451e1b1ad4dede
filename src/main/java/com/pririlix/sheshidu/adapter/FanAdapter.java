/*
 * Binds follower rows. Each RowsBean sets the name colour, the first avatar URL, the nickname and
 * createTime, and the row shows one of two buttons depending on focusOnEachOther. The follow-back
 * and unfollow buttons call ApiServer on an io thread and parse the JSON reply on the main thread.
 * On status "0" they update item, swap the buttons and show a toast; request errors show a failure
 * toast. Tapping the avatar or the row opens OthersHomeActivity for that user. Every bind sets new
 * listeners that capture that bind's item and views.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DrawableCenterTextView;
import com.pririlix.sheshidu.Utils.DueDateTime;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.activity.OthersHomeActivity;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.FansBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class FanAdapter extends BaseQuickAdapter<FansBean.DataBean.RowsBean,BaseViewHolder> {

    public FanAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FansBean.DataBean.RowsBean item) {
        // A custom colour is used only for a member with both a colour and an end time, and only
        // while DueDateTime.dateCompares(endTime) returns false. Every other path sets the same
        // fallback colour, which is needed because a recycled holder would otherwise keep the
        // previous row's colour.
        if (item.getIsMember()==1) {
            if ((item.getColorfulName()!=null)&&(item.getEndTime()!=null)) {
                try {
                    if (!DueDateTime.dateCompares(item.getEndTime())){
                        ((TextView)helper.getView(R.id.fans_user_name)).setTextColor(Color.parseColor(item.getColorfulName()));
                    }else {
                        ((TextView)helper.getView(R.id.fans_user_name)).setTextColor(Color.parseColor("#D9000000"));
                    }
                } catch (Exception e) {
                    // If the colour string fails to parse, the name falls back to #D9000000.
                    e.printStackTrace();
                    ((TextView)helper.getView(R.id.fans_user_name)).setTextColor(Color.parseColor("#D9000000"));
                }
            }else {
                ((TextView)helper.getView(R.id.fans_user_name)).setTextColor(Color.parseColor("#D9000000"));
            }
        }else {
            ((TextView)helper.getView(R.id.fans_user_name)).setTextColor(Color.parseColor("#D9000000"));
        }
        final CircleImageView    view =   helper.getView(R.id.fans_user_imag);
        final TextView fans_user_follow=helper.getView(R.id.fans_user_follow);
        final DrawableCenterTextView fans_user_follows=helper.getView(R.id.fans_user_follows);
        // The avatar field may hold several comma-separated URLs, and only the first is loaded; a
        // string with no comma is used whole.
        List<String> imageUrls = Arrays.asList(item.getAvatarUrl().split(","));
        Glide.with(mContext)
                .load(imageUrls.get(0))
                .placeholder(R.mipmap.icon_default_imag) //占位图
                .dontAnimate()
                .error(R.mipmap.icon_default_imag)//设置错误图片
                .into((CircleImageView) helper.getView(R.id.fans_user_imag));
        helper.setText(R.id.fans_user_name,item.getNickName());
        // Captured as a final local, so the click handlers send the id of the item bound at that
        // time.
        final long userId=item.getUserId();
        helper.setText(R.id.fans_user_text,item.getCreateTime());
        // A value of 0 shows fans_user_follows and hides fans_user_follow, and any other value
        // does the opposite, so exactly one button is visible after each bind.
        if (item.getFocusOnEachOther()==0){
            fans_user_follow.setVisibility(View.GONE);
            fans_user_follows.setVisibility(View.VISIBLE);
        }else {
            fans_user_follow.setVisibility(View.VISIBLE);
            fans_user_follows.setVisibility(View.GONE);
        }
        fans_user_follows.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On success item's focusOnEachOther is set with the views, so a later rebind
                // keeps the followed-back state.
                RetrofitUtils.getIntance().create(ApiServer.class)
                        .getanswerFocus(userId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The body is read as a string and parsed as JSON. A reply that is not
                        // JSON, or one with no status key, throws inside accept, and RxJava passes
                        // that to the error consumer, which shows the failure toast.
                        String responseBodyString = responseBody.string().toString();
                        JSONObject jsonObject = new JSONObject(responseBodyString);
                        String status = jsonObject.getString("status");
                        // Any other status leaves item, buttons and toast untouched.
                        if (status.equals("0")) {
                            item.setFocusOnEachOther(1);
                            fans_user_follow.setVisibility(View.VISIBLE);
                            fans_user_follows.setVisibility(View.GONE);

                            ToastUtil.showShort(mContext,"回关成功");
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Request errors show a short message; the buttons stay as they were.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showShort(mContext,"操作失败");
                    }
                });
            }
        });
        fans_user_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unfollow mirrors follow-back: on status "0" item and the buttons swap back.
                RetrofitUtils.getIntance().create(ApiServer.class)
                        .getcancelFocus(userId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String responseBodyString = responseBody.string().toString();
                        JSONObject jsonObject = new JSONObject(responseBodyString);
                        String status = jsonObject.getString("status");
                        // Resetting the field to 0 makes later binds of this row show the
                        // follow-back button again.
                        if (status.equals("0")) {
                            item.setFocusOnEachOther(0);
                            fans_user_follow.setVisibility(View.GONE);
                            fans_user_follows.setVisibility(View.VISIBLE);

                            ToastUtil.showShort(mContext,"取关成功");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The same failure toast as follow-back; the buttons are not changed.
                        ToastUtil.showShort(mContext,"操作失败");
                    }
                });
            }
        });

        // The avatar opens OthersHomeActivity with the row's user id under the extra focusUserIds.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, OthersHomeActivity.class);
                intent.putExtra("focusUserIds",item.getUserId());
                mContext.startActivity(intent);
            }
        });

        // Set on itemView, so a tap elsewhere in the row does the same as the avatar, while the
        // avatar and the buttons handle their own taps.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, OthersHomeActivity.class);
                intent.putExtra("focusUserIds",item.getUserId());
                mContext.startActivity(intent);
            }
        });
    }
}
