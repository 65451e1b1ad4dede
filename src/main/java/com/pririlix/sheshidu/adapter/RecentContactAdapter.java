/*
 * Lists recent chat contacts, showing each nickname and avatar. The avatar is loaded with Glide
 * using the context given to the constructor, and falls back to the default icon when the image
 * can't be loaded.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.ChatListBean;

/**
 * 初始化适配器
 */
public class RecentContactAdapter extends BaseQuickAdapter<ChatListBean.DataBean.RowsBean, BaseViewHolder> {
    Context mcontext;

    public RecentContactAdapter(Context context, int layoutResId) {
        super(layoutResId);
        mcontext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatListBean.DataBean.RowsBean item) {
        helper.setText(R.id.item_username, item.getNickName());
        // The error drawable is used only when the load fails; no placeholder is set, so the view
        // shows nothing while the image loads.
        Glide.with(mcontext)
                .load(item.getAvatarUrl())
                .error(R.mipmap.icon_default_imag)
                .into((ImageView) helper.getView(R.id.item_userimage));


    }
}
