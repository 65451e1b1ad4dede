/*
 * Binds user rows: a name view, an article view and a head image loaded with Glide. Glide uses the
 * context passed to the constructor rather than the adapter's own.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.LoadMoreBean;

/**
 * 初始化适配器
 */
public class LoadMoreAdapter extends BaseQuickAdapter<LoadMoreBean.DataBean.RowsBean, BaseViewHolder> {
    Context mcontext;

    public LoadMoreAdapter(Context context, int resource) {
        super(resource);
        mcontext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, LoadMoreBean.DataBean.RowsBean item) {
        // The user name view is filled from the user id, and the article view below is filled from
        // the nickname.
        helper.setText(R.id.user_name, item.getUserId());
        helper.setText(R.id.article, item.getNickName());
        Glide.with(mcontext).load(item.getImage()).into((ImageView) helper.getView(R.id.user_head));
    }
}
