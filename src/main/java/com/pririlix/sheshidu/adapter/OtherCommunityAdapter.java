/*
 * Binds community rows with a cover image, the title, the notice text and the follower count.
 * Glide loads the cover with the adapter's context, crops it to fill the view and rounds its
 * corners, and falls back to the square icon if loading fails.
 */
package com.pririlix.sheshidu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.OtherCommunityBean;

/**
 * 初始化适配器
 */
public class OtherCommunityAdapter extends BaseQuickAdapter<OtherCommunityBean.DataBean.RowsBean, BaseViewHolder> {
    public OtherCommunityAdapter(int resource) {
        super(resource);
    }


    @Override
    protected void convert(BaseViewHolder helper, OtherCommunityBean.DataBean.RowsBean item) {
        ImageView siv = helper.getView(R.id.otnercomm_item_img);
        // The applied options crop the image to the view first and then round its corners by 20
        // pixels; if the load fails, the square icon is shown instead.
        Glide.with(mContext).load(item.getImage()).centerCrop()
                .error(R.mipmap.imag_icon_square)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)))
                .into(siv);
        helper.setText(R.id.otnercomm_item_title, item.getTitle());
        helper.setText(R.id.otnercomm_item_text, item.getNotice());
        // Appending "" turns the number into text, so setText takes the string overload rather
        // than treating the number as a string resource id.
        helper.setText(R.id.otnercomm_item_mansum, item.getConcernNumber() + "");

    }
}
