/*
 * Binds one staff member's avatar, name and phone into a row.
 */
package com.pririlix.sheshidu.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.bean.StaffListBean;

/**
 * One staff member of a store: avatar, name and phone.
 */
public class StaffListAdapter extends BaseQuickAdapter<StaffListBean.DataBean.RowsBean, BaseViewHolder> {

    public StaffListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffListBean.DataBean.RowsBean item) {
        // Uses only the first of the comma-separated avatar URLs. A null field becomes an empty
        // string, so split never runs on null.
        String avatar = item.getAvatarUrl() == null ? "" : item.getAvatarUrl().split(",")[0];
        Glide.with(mContext).load(avatar).placeholder(R.mipmap.icon_default_imag).error(R.mipmap.icon_default_imag)
                .into((CircleImageView) helper.getView(R.id.staff_head));
        helper.setText(R.id.staff_name, item.getNickName());
        // The phone is shown as the bean returns it, with no formatting.
        helper.setText(R.id.staff_phone, item.getPhone());
    }
}
