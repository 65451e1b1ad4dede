/*
 * Binds one blocked-user row per item and wires an unblock action. Each row gets the first avatar
 * URL, the nickname, a sex-and-age badge and the signature. Tapping the out_tv view sends
 * dislikeuser for the row's user id on an IO thread and handles the JSON reply on the main thread.
 * A status of "0" is reported through the listener set with setmOnItemClickListener, so that
 * listener must be in place before a tap can succeed. Any other status shows the server's msg as a
 * toast, and a failed request shows a generic toast.
 */
package com.pririlix.sheshidu.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.BlockListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class BlockLIstAdapter extends BaseQuickAdapter<BlockListBean.DataBean.RowsBean, BaseViewHolder> {


    /**
     * Told, with no arguments, when an unblock request returns status "0". The caller decides how
     * to refresh the list.
     */
    private BlockLIstAdapter.OnItemClickListener mOnItemClickListener;
    private OnBlockLIstClickLinsenter onBlockLIstClickLinsenter;

    public void setBlockLIstClickLinsenter(OnBlockLIstClickLinsenter onBlockLIstClickLinsenter) {
        this.onBlockLIstClickLinsenter = onBlockLIstClickLinsenter;
    }

    public interface OnBlockLIstClickLinsenter {
        void onFocusCallBack(long focusUserIds);
    }

    public BlockLIstAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, final BlockListBean.DataBean.RowsBean item) {
        CircleImageView mBlacklistimag = holder.getView(R.id.item_blacklistimag);
        // avatarUrl may hold several comma-separated URLs, and only the first is loaded. With no
        // comma, split returns the whole string as the single element, so "a.jpg" gives ["a.jpg"].
        List<String> ord = Arrays.asList(item.getAvatarUrl().split(","));
        Glide.with(mContext)
                .load(ord.get(0))
               .error(R.mipmap.icon_default_imag)
                .into(mBlacklistimag);
        holder.setText(R.id.item_blacklistname, item.getNickName());
        LinearLayout manslayout,womanslayout,agelayout;
        manslayout=holder.getView(R.id.home_mans);
        womanslayout=holder.getView(R.id.home_womans);
        agelayout=holder.getView(R.id.home_age_layout);
        //1 是男
        int Sex = item.getSex();
        TextView mBlackwomansrecord,mBlackmansrecord;
        mBlackwomansrecord = holder.getView(R.id.home_womans_age);
        //男
        mBlackmansrecord = holder.getView(R.id.home_mans_age);
        //年龄为0时不显示
        if (item.getAge() == 0) {
            mBlackwomansrecord.setVisibility(View.GONE);
            mBlackmansrecord.setVisibility(View.GONE);
        }

        // Only one badge is shown: sex 1 uses the male layout, 2 the female layout, and any other
        // value the neutral age layout, which itself stays hidden when age is 0. Each branch sets
        // all three layouts, so a recycled row never keeps an earlier row's badge.
        if (Sex == 1){
            manslayout.setVisibility(View.VISIBLE);
            womanslayout.setVisibility(View.GONE);
            agelayout.setVisibility(View.GONE);
            if (item.getAge() != 0) {
                mBlackmansrecord.setVisibility(View.VISIBLE);
                // The age is turned into text by concatenation, so 25 becomes "25". Passing the
                // int directly would pick the setText overload that takes a string resource id.
                holder.setText(R.id.home_mans_age, "" + item.getAge());
            }else {
                mBlackmansrecord.setVisibility(View.GONE);
            }

        }else if(Sex == 2){
            womanslayout.setVisibility(View.VISIBLE);
            agelayout.setVisibility(View.GONE);
            manslayout.setVisibility(View.GONE);
            if (item.getAge() != 0) {
                mBlackwomansrecord.setVisibility(View.VISIBLE);
                holder.setText(R.id.home_womans_age, "" + item.getAge());
            }else {
                mBlackwomansrecord.setVisibility(View.GONE);
            }
        }else{
            manslayout.setVisibility(View.GONE);
            womanslayout.setVisibility(View.GONE);
            if (item.getAge() == 0) {
                agelayout.setVisibility(View.GONE);
            }else {
                agelayout.setVisibility(View.VISIBLE);
                holder.setText(R.id.home_age, "" + item.getAge());
            }
        }

        // An empty or null signature falls back to a fixed placeholder line.
        if (TextUtils.isEmpty(item.getSignature())){
            holder.setText(R.id.black_autograph, "这个人很懒，什么都没留下");
        }else {
            holder.setText(R.id.black_autograph, item.getSignature());
        }

        holder.getView(R.id.out_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click listener is replaced on every bind, so it always captures the item
                // currently bound to this row.
                RetrofitUtils.getIntance().create(ApiServer.class).dislikeuser(item.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody responseBody) throws Exception {
                                // The body is read once as text and parsed as JSON. getString
                                // throws if status or msg is missing, and RxJava then routes that
                                // exception to the error consumer below.
                                String json = responseBody.string().toString();
                                JSONObject jsonObject = new JSONObject(json);
                                String status = jsonObject.getString("status");
                                String message = jsonObject.getString("msg");
                                // status is compared as a string, so only a reply whose status
                                // text is exactly "0" counts as success.
                                if (status.equals("0")) {
                                    mOnItemClickListener.onItemClick();
                                } else {
                                    ToastUtil.showShort(mContext, message);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Failures are printed, and a short failure message is shown to the user.
                                System.out.print(throwable);
                                ToastUtil.showShort(mContext, "操作失败，请稍后重试");
                            }
                        });


            }
        });

    }
    /**
     * Success-only callback for unblocking. It carries no row or id, so the receiver has to reload
     * or track rows itself.
     */
    public interface OnItemClickListener {
        void onItemClick();
    }

    public void setmOnItemClickListener(BlockLIstAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
