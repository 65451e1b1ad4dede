/*
 * Shows followed users as rows with a nickname and the first avatar image. A tap stores the avatar
 * and name in shared preferences and queries the private-message setting of the row's focusUserId.
 * On the main thread, it either opens ChatActivity or shows a notice. The flow and reply handling
 * match ChooseFansAdapter, but the two ids are assigned the other way round: the person being
 * contacted is the followed user. Status 0 with data 1 opens the chat marked "true", status 0 with
 * data 0 shows a refusal notice, status 1 opens it marked "false", and other replies are ignored.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.ChatActivity;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.ChooseFansBean;
import com.pririlix.sheshidu.bean.PrivateSetBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

public class ChooseFollowAdapter extends BaseQuickAdapter<ChooseFansBean.DataBean.RowsBean,BaseViewHolder> {
    Context mcontext;
    public ChooseFollowAdapter(Context mcontext, int layoutResId) {
        super(layoutResId);
        this.mcontext = mcontext;
    }

    @Override
    protected void convert(BaseViewHolder holder, ChooseFansBean.DataBean.RowsBean item) {
        holder.setText(R.id.item_username,item.getNickName());
        // Only the first of any comma-separated avatar URLs is used, both for the image and for
        // the stored "herImg" value.
        final List<String> avatarUrlList = Arrays.asList(item.getAvatarUrl().split(","));
        // The default image stands in while loading and after a failed load.
        Glide.with(mContext).load(avatarUrlList.get(0)).
                placeholder(R.mipmap.icon_default_imag).dontAnimate().error(R.mipmap.icon_default_imag).into((CircleImageView) holder.getView(R.id.item_userimage) );
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved before the request, so these values stay in preferences whatever the reply
                // turns out to be.
                SpUtils.putString(mContext, "herImg", avatarUrlList.get(0));
                SpUtils.putString(mContext, "herName", item.getNickName());
                ApiServer apiServer = RetrofitUtils.getIntance().create(ApiServer.class);
                // The target of the setting query is the row's focusUserId, not its userId. The
                // current user's id comes from preferences and must parse as a long, or
                // Long.valueOf throws before the request is made.
                io.reactivex.Observable<PrivateSetBean> privateSetBeanObservable = apiServer.queryPrivateSet(Long.valueOf((SpUtils.getString(mContext,"userId"))), item.getFocusUserId());
                // The query runs on the io scheduler and its reply is delivered on the main
                // thread, where the activity can be started.
                privateSetBeanObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Consumer<PrivateSetBean>() {
                            @Override
                            public void accept(PrivateSetBean bean) throws Exception {
                                try {
                                    if (bean.getStatus()==0){
                                        if (bean.getData()==1){
                                            Intent intent = new Intent(mContext, ChatActivity.class);
                                            // myId takes the row's userId and herId takes its
                                            // focusUserId, the reverse of ChooseFansAdapter.
                                            intent.putExtra("myId",String.valueOf(item.getUserId()));
                                            intent.putExtra("herId",String.valueOf(item.getFocusUserId()));
                                            intent.putExtra("herName",String.valueOf(item.getNickName()));
                                            // The flag is passed as the string "true" or "false".
                                            intent.putExtra("staturs","true");
                                            mContext.startActivity(intent);
                                        }else if (bean.getData()==0){
                                            ToastUtil.showShort(mContext,"该用户拒绝您的私信");
                                        }
                                    }else if (bean.getStatus()==1){
                                        // Status 1 opens the chat without checking data, marked
                                        // "false".
                                        Intent intent = new Intent(mContext, ChatActivity.class);
                                        intent.putExtra("myId",String.valueOf(item.getUserId()));
                                        intent.putExtra("herId",String.valueOf(item.getFocusUserId()));
                                        intent.putExtra("herName",String.valueOf(item.getNickName()));
                                        intent.putExtra("staturs","false");
                                        mContext.startActivity(intent);
                                    }
                                }catch (JsonSyntaxException e){
                                    e.printStackTrace();
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Failures are printed, and the user sees a short message.
                                System.out.print(throwable);
                                ToastUtil.showShort(mContext,"网络请求失败，请稍后重试");
                            }
                        });
            }
        });
    }
}
