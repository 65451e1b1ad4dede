/*
 * Binds users another user follows to rows that show the first avatar URL, the nickname and the
 * signature, with no click handling or state.
 */
package com.pririlix.sheshidu.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.bean.OtherFocusUserBean;

import java.util.List;

public class OtherFollowAdapter extends BaseQuickAdapter<OtherFocusUserBean.DataBean.RowsBean, BaseViewHolder> {

    public OtherFollowAdapter(int layoutResId, List<OtherFocusUserBean.DataBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherFocusUserBean.DataBean.RowsBean item) {
        CircleImageView account_image = helper.getView(R.id.Otherfollow_user_imag);
        // Splitting "a.png,b.png" gives a.png. A value with no comma is loaded whole.
        String url = item.getAvatarUrl().split(",")[0];
        Glide.with(mContext).load(url).into(account_image);
        helper.setText(R.id.Otherfollow_user_name,item.getNickName());
        helper.setText(R.id.Otherfollow_user_text,item.getSignature());
    }
}
