/*
 * Binds each user in the list to a row, showing the avatar in a CircleImageView loaded by Glide
 * and the nickname as text.
 */
package com.pririlix.sheshidu.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.bean.ComprehBean;

import java.util.List;

public class ComprehAdapter extends BaseQuickAdapter<ComprehBean.DataBean.UserVoListBean, BaseViewHolder> {
    public ComprehAdapter(int layoutResId, List<ComprehBean.DataBean.UserVoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComprehBean.DataBean.UserVoListBean item) {
        CircleImageView view =  helper.getView(R.id.compreh_item_img);
        // The default image is shown when loading the avatar URL fails.
        Glide.with(mContext).load(item.getAvatarUrl()).error(R.mipmap.icon_default_imag).into(view);
        helper.setText(R.id.compreh_item_name,item.getNickName());
    }
}
