/*
 * Binds fan rows: a circular avatar loaded with Glide, plus the nickname and signature texts. The
 * avatar field may hold several comma-separated URLs, and only the first one is loaded. The
 * default icon serves as both placeholder and error image, and animation is turned off.
 */
package com.pririlix.sheshidu.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.bean.OtherFansBean;

/**
 粉丝列表
 */
public class OtherfansdataAdapter extends BaseQuickAdapter<OtherFansBean.DataBean.RowsBean, BaseViewHolder> {
    public OtherfansdataAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherFansBean.DataBean.RowsBean item) {

        CircleImageView mImageView = (CircleImageView)helper.getView(R.id.Otherfans_user_imag);

        String[] imag = null;

        // A null URL skips the split and is handed to Glide as null, so the request ends on one of
        // the default-icon drawables set on it.
        if (item.getAvatarUrl() != null){
              // For example, "a.jpg,b.jpg" splits into two entries and only "a.jpg" is shown; a
              // string with no comma yields itself as the single entry.
              imag= item.getAvatarUrl().split(",");
              Glide.with(mContext).load(imag[0]).placeholder(R.mipmap.icon_default_imag).dontAnimate().error(R.mipmap.icon_default_imag).into(mImageView);
        }else {

            Glide.with(mContext).load(item.getAvatarUrl()).placeholder(R.mipmap.icon_default_imag).dontAnimate().error(R.mipmap.icon_default_imag).into(mImageView);
        }

        helper.setText(R.id.Otherfans_user_name,item.getNickName());
        helper.setText(R.id.Otherfans_user_text,item.getSignature());
    }
}
