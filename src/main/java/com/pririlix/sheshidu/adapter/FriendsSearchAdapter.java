/*
 * Binds friend search results. Each row shows the avatar loaded with Glide into a CircleImageView,
 * the nickname and the signature.
 */
package com.pririlix.sheshidu.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.bean.FriendsBean;

import java.util.List;

public class FriendsSearchAdapter extends BaseQuickAdapter<FriendsBean.DataBean.RowsBean,BaseViewHolder> {
    /**
     * The row layout and the result list are both given at construction.
     */
    public FriendsSearchAdapter(int layoutResId, List<FriendsBean.DataBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendsBean.DataBean.RowsBean item) {
        CircleImageView imageView=helper.getView(R.id.friends_user_imag);
        // No placeholder or error image is set for this load.
        Glide.with(mContext).load(item.getAvatarUrl()).into(imageView);

        helper.setText(R.id.friends_user_name,item.getNickName());
        item.getUserId();
        helper.setText(R.id.friends_user_text,item.getSignature());
    }
}
