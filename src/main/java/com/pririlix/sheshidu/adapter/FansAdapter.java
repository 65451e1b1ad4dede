/*
 * Binds follower rows that show a signature line. Each RowsBean sets the name colour, the first
 * avatar URL, the nickname and the signature or a fixed filler text, and the row shows one of two
 * buttons depending on focusOnEachOther. The follow-back and unfollow buttons call ApiServer on an
 * io thread, parse the JSON reply on the main thread and, on status "0", swap the buttons, show a
 * toast and post the string 关注取关 on the default EventBus. Request errors change nothing. Tapping
 * the avatar or the row opens OthersHomeActivity for that user.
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class FansAdapter extends BaseQuickAdapter<FansBean.DataBean.RowsBean,BaseViewHolder> {

    public FansAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FansBean.DataBean.RowsBean item) {
        // A custom colour is used only for a member with both a colour and an end time, and only
        // while DueDateTime.dateCompares(endTime) returns false. Every other path resets the
        // fallback colour so a recycled holder does not keep the last row's colour.
        if (item.getIsMember()==1) {
            if ((item.getColorfulName()!=null)&&(item.getEndTime()!=null)) {
                try {
                    if (!DueDateTime.dateCompares(item.getEndTime())){
                        ((TextView)helper.getView(R.id.fans_user_name)).setTextColor(Color.parseColor(item.getColorfulName()));
                    }else {
                        ((TextView)helper.getView(R.id.fans_user_name)).setTextColor(Color.parseColor("#D9000000"));
                    }
                } catch (Exception e) {
                    // If the colour string fails to parse, the name uses the default colour.
                    ((TextView)helper.getView(R.id.fans_user_name)).setTextColor(Color.parseColor("#D9000000"));
                    e.printStackTrace();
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
        // Only the first of any comma-separated avatar URLs is loaded; a value with no comma is
        // used whole.
        List<String> imageUrls = Arrays.asList(item.getAvatarUrl().split(","));
        Glide.with(mContext)
                .load(imageUrls.get(0))
                .placeholder(R.mipmap.icon_default_imag) //占位图
                .dontAnimate()
                .error(R.mipmap.icon_default_imag)//设置错误图片
                .into((CircleImageView) helper.getView(R.id.fans_user_imag));
        helper.setText(R.id.fans_user_name,item.getNickName());
        // Captured as a final local, so both request handlers use the id of the item bound at that
        // time.
        final long userId=item.getUserId();
        // A non-empty signature is shown as is; an empty one is replaced by the fixed filler text.
        if (!item.getSignature().isEmpty()){
            helper.setText(R.id.fans_user_text,item.getSignature());
        }else {
            helper.setText(R.id.fans_user_text,"这个人很懒什么都没有留下！");
        }
        // A value of 0 shows fans_user_follows and any other value shows fans_user_follow. This
        // field is read again on every bind.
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
                RetrofitUtils.getIntance().create(ApiServer.class)
                        .getanswerFocus(userId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // Text that is not JSON, or JSON with no status key, makes accept throw,
                        // and RxJava sends that to the error consumer below.
                        String responseBodyString = responseBody.string().toString();
                        JSONObject jsonObject = new JSONObject(responseBodyString);
                        String status = jsonObject.getString("status");
                        if (status.equals("0")) {
                            // Only the views change here; item keeps its focusOnEachOther, and the
                            // next bind of this row picks the button from that stored value.
                            fans_user_follow.setVisibility(View.VISIBLE);
                            fans_user_follows.setVisibility(View.GONE);

                            ToastUtil.showShort(mContext,"回关成功");

                            // Posted as a sticky event, so a subscriber that registers later still
                            // gets the latest one. The unfollow path posts the same string as a
                            // normal event, which reaches only the subscribers registered at that
                            // moment.
                            EventBus.getDefault().postSticky("关注取关");
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Request errors are swallowed with no toast and no change to the buttons.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
            }
        });
        fans_user_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RetrofitUtils.getIntance().create(ApiServer.class)
                        .getcancelFocus(userId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String responseBodyString = responseBody.string().toString();
                        JSONObject jsonObject = new JSONObject(responseBodyString);
                        String status = jsonObject.getString("status");
                        // Any other status leaves the buttons as they were and posts no event.
                        if (status.equals("0")) {
                            fans_user_follow.setVisibility(View.GONE);
                            fans_user_follows.setVisibility(View.VISIBLE);

                            ToastUtil.showShort(mContext,"取关成功");

                            EventBus.getDefault().post("关注取关");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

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

        // Set on itemView, so a tap elsewhere in the row opens the same page as the avatar.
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
