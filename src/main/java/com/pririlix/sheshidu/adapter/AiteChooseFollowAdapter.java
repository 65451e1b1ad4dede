/*
 * Fills a BaseQuickAdapter list from ChooseFansBean rows, putting each nickname into item_username
 * and loading the avatar URL into item_userimage with Glide.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.ChooseFansBean;

public class AiteChooseFollowAdapter extends BaseQuickAdapter<ChooseFansBean.DataBean.RowsBean, BaseViewHolder> {
    Context mcontext;
    public AiteChooseFollowAdapter(Context mcontext, int layoutResId) {
        super(layoutResId);
        this.mcontext=mcontext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseFansBean.DataBean.RowsBean item) {
        helper.setText(R.id.item_username,item.getNickName());
        // If the avatar fails to load, Glide shows icon_default_imag; the constructor's context
        // scopes the request.
        Glide.with(mcontext).load(item.getAvatarUrl()).error(R.mipmap.icon_default_imag).into((ImageView) helper.getView(R.id.item_userimage));
    }
}
