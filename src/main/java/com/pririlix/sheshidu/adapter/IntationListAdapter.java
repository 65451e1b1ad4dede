/*
 * Binds invitation rows into an item layout with follow controls. Both follow views are hidden,
 * and each row shows the avatar, phone number and creation time.
 */
package com.pririlix.sheshidu.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.bean.IntationListBean;

import java.util.Arrays;
import java.util.List;

public class IntationListAdapter extends BaseQuickAdapter<IntationListBean.DataBean.RowsBean, BaseViewHolder> {

    public IntationListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntationListBean.DataBean.RowsBean item) {
        helper.getView(R.id.fans_user_follows).setVisibility(View.GONE);
        helper.getView(R.id.fans_user_follow).setVisibility(View.GONE);

        CircleImageView circleImageView = helper.getView(R.id.fans_user_imag);
        // A non-null avatarUrl uses its first comma-separated URL. A null one is passed to Glide
        // as is, and Glide treats the null model as a failed load, so the error image shows.
        if(item.getAvatarUrl()!=null){
            List<String> list = Arrays.asList(item.getAvatarUrl().split(","));
            Glide.with(mContext).load(list.get(0)).placeholder(R.mipmap.icon_default_imag).dontAnimate(). error(R.mipmap.icon_default_imag).into(circleImageView);
        }else{
            Glide.with(mContext).load(item.getAvatarUrl()).placeholder(R.mipmap.icon_default_imag).dontAnimate(). error(R.mipmap.icon_default_imag).into(circleImageView);
        }

        // The name slot shows the phone number.
        helper.setText(R.id.fans_user_name, item.getPhone());
        //创建时间
        helper.setText(R.id.fans_user_text,  item.getCreateTime());
    }
}
