package com.pririlix.sheshidu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.BananaBean;

import java.util.List;

/**
 * Banner rows show each item's image, cropped and with rounded corners.
 */
public class BannerAdapter extends BaseQuickAdapter<BananaBean.DataBean, BaseViewHolder> {
    public BannerAdapter(int layoutResId, List<BananaBean.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, BananaBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.banner_imag);
//设置图片圆角角度
        // CenterCrop runs before RoundedCorners, so the 20-pixel radius rounds the corners of the
        // cropped image rather than the source. The poster image is shown when loading fails.
        Glide.with(mContext)
                .load(item.getImg())
                .centerCrop()
                .error(R.mipmap.imag_icon_poster).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))).into(imageView);
    }
}
