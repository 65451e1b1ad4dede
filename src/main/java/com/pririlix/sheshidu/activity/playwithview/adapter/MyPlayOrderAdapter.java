/*
 * Binds each MyPlayOderBean row to an order item. convert loads the first avatar URL with a square
 * image as placeholder and error image, then copies the name, game, price, status and time text as
 * given.
 */
package com.pririlix.sheshidu.activity.playwithview.adapter;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.CustomRoundAngleImageView;
import com.pririlix.sheshidu.activity.playwithview.bean.MyPlayOderBean;

/**
 * One play-with order of the user (tabs of PlayOrderActivity): the player's avatar and name, the
 * game, the order's price in D-coins, its status text and time.
 */
public class MyPlayOrderAdapter extends BaseQuickAdapter<MyPlayOderBean.DataBean.RowsBean, BaseViewHolder> {

    private final Activity activity;

    public MyPlayOrderAdapter(Activity activity, int layoutResId) {
        super(layoutResId);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPlayOderBean.DataBean.RowsBean item) {
        // avatarUrl may hold several comma-separated URLs, and only the first is loaded; for
        // example, "a.jpg,b.jpg" loads "a.jpg". A null field becomes an empty string instead of
        // failing on split.
        String avatar = item.getAvatarUrl() == null ? "" : item.getAvatarUrl().split(",")[0];
        Glide.with(mContext).load(avatar).placeholder(R.mipmap.imag_icon_square).error(R.mipmap.imag_icon_square)
                .into((CustomRoundAngleImageView) helper.getView(R.id.myplayorder_head));
        helper.setText(R.id.myplayorder_name, item.getNickName());
        helper.setText(R.id.myplayorder_game, item.getClassifyName());
        // totalPrice is text and is shown unchanged with 币 appended, so "30" shows as "30币".
        helper.setText(R.id.myplayorder_price, item.getTotalPrice() + "币");
        helper.setText(R.id.myplayorder_status, item.getStatusName());
        helper.setText(R.id.myplayorder_time, item.getCreateTime());
    }
}
