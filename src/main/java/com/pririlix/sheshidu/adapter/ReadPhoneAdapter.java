/*
 * Binds each contact from the phone list to a row showing the name, the first avatar image with
 * rounded corners, and one set of action buttons chosen by the item's registration and follow
 * state. Unregistered contacts get only an invitation button, which opens an SMS to their phone
 * with a share link built from the stored user id. Registered contacts show their nickname and
 * either a follow or an unfollow button. A click flips the item's isFollow and the visible button
 * at once, then sends a background request whose success on the main thread shows a short toast.
 */
package com.pririlix.sheshidu.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SmsUtil;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.NewPhoneListBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

public class ReadPhoneAdapter extends BaseQuickAdapter<NewPhoneListBean.DatasBean.TdataBean, BaseViewHolder> {
    /**
     * layoutResId is the row layout; it must contain every view id looked up in convert, since
     * getView and setText are called on each of them.
     */
    public ReadPhoneAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, final NewPhoneListBean.DatasBean.TdataBean item) {
        helper.setText(R.id.mailsName_tv, item.getName());
        ImageView headimg = helper.getView(R.id.mails_img);
        // avatarUrl can hold several URLs joined by commas, and only the first is loaded; for
        // example "a.jpg,b.jpg" loads a.jpg.
        List<String> readhead = Arrays.asList(item.getAvatarUrl().split(","));
        // The applied options run CenterCrop and then RoundedCorners with a radius of 20 pixels,
        // so the corners are cut from the already cropped bitmap.
        Glide.with(mContext)
                .load(readhead.get(0))
                .centerCrop()
                .error(R.mipmap.icon_default_imag)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)))
                .into(headimg);//关联一个ImageView
        // isRegister picks the row mode; a value other than 0 or 1 matches no case and leaves the
        // buttons as the recycled row last showed them.
        switch (item.getIsRegister()) {
            case 0:
                helper.getView(R.id.mailsSigin_tv).setVisibility(View.GONE);
                helper.getView(R.id.mailldelete_tv).setVisibility(View.GONE);
                helper.getView(R.id.mailladd_tv).setVisibility(View.GONE);
                helper.getView(R.id.maillinvitation_tv).setVisibility(View.VISIBLE);

                break;
            case 1:
                helper.getView(R.id.maillinvitation_tv).setVisibility(View.GONE);
                helper.getView(R.id.mailsSigin_tv).setVisibility(View.VISIBLE);
                helper.setText(R.id.mailsSigin_tv, "摄氏度：" + item.getNickName());

                // An isFollow other than 0 or 1 changes neither follow button.
                if (item.getIsFollow() == 0) {
                    helper.getView(R.id.mailldelete_tv).setVisibility(View.GONE);
                    helper.getView(R.id.mailladd_tv).setVisibility(View.VISIBLE);
                } else if (item.getIsFollow() == 1) {
                    helper.getView(R.id.mailladd_tv).setVisibility(View.GONE);
                    helper.getView(R.id.mailldelete_tv).setVisibility(View.VISIBLE);
                }
                break;
        }
        //添加好友
        helper.getView(R.id.mailladd_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buttons and item's isFollow swap at once, before the server answers, so a
                // later rebind redraws the row in the new state.
                item.setIsFollow(1);
                helper.getView(R.id.mailladd_tv).setVisibility(View.GONE);
                helper.getView(R.id.mailldelete_tv).setVisibility(View.VISIBLE);
                httpAddFollowData(item.getId());
            }
        });
        //删除好友
        helper.getView(R.id.mailldelete_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the follow click: the item and buttons change first, then the
                // unfollow request is sent for the same id.
                item.setIsFollow(0);
                helper.getView(R.id.mailldelete_tv).setVisibility(View.GONE);
                helper.getView(R.id.mailladd_tv).setVisibility(View.VISIBLE);
                httpCancelFollowData(item.getId());
            }
        });
        //给朋友发短信邀请
        helper.getView(R.id.maillinvitation_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // userId is read from SpUtils at click time, so the link carries the id stored
                // when the user taps, not when the row was bound.
                SmsUtil.sendSmsWithBody(mContext, item.getPhone(), "你的好友正在摄氏度APP里寻找属于Ta的温暖！点击链接：https://share.example/personageShare/?userId=" + SpUtils.getString(mContext, "userId") + "并下载，一起去发现你身边的温暖吧！");
            }
        });
    }

    //后台关注
    private void httpAddFollowData(long uId) {
        // Each call creates an ApiServer from the RetrofitUtils instance and passes the contact's
        // id to the follow endpoint.
        Observable<ResponseBody> answer = RetrofitUtils.getIntance().create(ApiServer.class).getanswerFocus(uId);
        // The request runs on the io scheduler and results come back on the main thread, where the
        // toast can be shown; the response body is never read, so any emitted response counts as
        // success.
        answer.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody articlesBean) throws Exception {
                                   try {
                                       ToastUtil.showShort(mContext, "关注成功");
                                   } catch (JsonSyntaxException e) {
                                       e.printStackTrace();
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // A failed request is only printed to standard output, and the
                                   // item and buttons keep the state set at the click.
                                   System.out.print(throwable);
                               }
                           }
                );
    }

    //取消关注
    private void httpCancelFollowData(long uId) {
        // Mirrors httpAddFollowData but calls the cancel-follow endpoint and shows the unfollow
        // toast.
        Observable<ResponseBody> answer = RetrofitUtils.getIntance().create(ApiServer.class).getcancelFocus(uId);
        answer.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody articlesBean) throws Exception {
                                   try {
                                       ToastUtil.showShort(mContext, "取关成功");
                                   } catch (JsonSyntaxException e) {
                                       e.printStackTrace();
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   System.out.print(throwable);
                               }
                           }
                );
    }
}
