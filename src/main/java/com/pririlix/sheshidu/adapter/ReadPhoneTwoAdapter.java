/*
 * Binds the second kind of phone-list entry to the same row layout and buttons as the first
 * adapter, with one difference: the avatar URL is loaded whole rather than split on commas.
 * isRegister chooses between an SMS invitation button and the nickname with a follow or unfollow
 * button, and isFollow chooses which of those two is visible. Follow clicks update the bound item
 * and swap the buttons before calling the follow or cancel endpoint on the io scheduler. Toasts
 * for success are posted on the main thread.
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

import okhttp3.ResponseBody;

/**
 * Items are YdataBean entries; data is not passed to the constructor, so it must be supplied
 * through the base adapter before rows appear.
 */
public class ReadPhoneTwoAdapter extends BaseQuickAdapter<NewPhoneListBean.DatasBean.YdataBean, BaseViewHolder> {
    public ReadPhoneTwoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewPhoneListBean.DatasBean.YdataBean item) {
        helper.setText(R.id.mailsName_tv, item.getName());
        ImageView headimg = helper.getView(R.id.mails_img);
        // avatarUrl is used as a single URL; a comma-joined value would be passed to Glide
        // unchanged.
        Glide.with(mContext)
                .load(item.getAvatarUrl())
                .centerCrop()
                .error(R.mipmap.icon_default_imag)
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(),
                                new RoundedCorners(20)))
                .into(headimg);//关联一个ImageView
        // Values other than 0 and 1 hit no case, so a recycled row keeps whatever buttons it
        // showed for its previous item.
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

                // isFollow 0 shows the follow button and 1 shows unfollow; any other value changes
                // neither.
                if (item.getIsFollow()==0) {
                    helper.getView(R.id.mailldelete_tv).setVisibility(View.GONE);
                    helper.getView(R.id.mailladd_tv).setVisibility(View.VISIBLE);
                } else if (item.getIsFollow()==1) {
                    helper.getView(R.id.mailladd_tv).setVisibility(View.GONE);
                    helper.getView(R.id.mailldelete_tv).setVisibility(View.VISIBLE);
                }
                break;
        }
        //添加好友
        helper.getView(R.id.mailladd_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buttons and item's isFollow swap before the server answers, so rebinding
                // the row keeps the new state.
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
                // Resetting isFollow to 0 here means the next bind of this item shows the follow
                // button again.
                item.setIsFollow(0);
                helper.getView(R.id.mailldelete_tv).setVisibility(View.GONE);
                helper.getView(R.id.mailladd_tv).setVisibility(View.VISIBLE);
                httpCancelFollowData(item.getId());
            }
        });
        // Only shown for unregistered contacts, so the SMS always targets a number that has no
        // account in the list data.
        helper.getView(R.id.maillinvitation_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored userId is fetched when the button is tapped and appended to the share
                // link in the message body.
                SmsUtil.sendSmsWithBody(mContext, item.getPhone(), "你的好友正在摄氏度APP里寻找属于Ta的温暖！点击链接：https://invite.example/personageShare/?userId=" + SpUtils.getString(mContext, "userId") + "并下载，一起去发现你身边的温暖吧！");
            }
        });
    }

    //后台关注
    private void httpAddFollowData(long uId) {
        // A new ApiServer proxy is created per call from the shared RetrofitUtils instance, with
        // the contact id as the only argument.
        Observable<ResponseBody> answer = RetrofitUtils.getIntance().create(ApiServer.class).getanswerFocus(uId);
        // Network work happens on Schedulers.io and the toast on the main thread; the ResponseBody
        // is ignored, so any response that arrives counts as success.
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
                                   // Errors are written to standard output only; the row keeps the
                                   // follow state set by the click.
                                   System.out.print(throwable);
                               }
                           }
                );
    }

    //取消关注
    private void httpCancelFollowData(long uId) {
        // Same flow as httpAddFollowData against the cancel-follow endpoint, with its own success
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
