/*
 * Binds community list rows, showing an image, a title, a notice and follower and post counts for
 * each CommBean row.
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
import com.pririlix.sheshidu.bean.CommBean;

import java.util.List;

public class CommAdapter extends BaseQuickAdapter<CommBean.DataBean.RowsBean, BaseViewHolder> {

    public CommAdapter(int layoutResId, List<CommBean.DataBean.RowsBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CommBean.DataBean.RowsBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.item_comm_imag);
        // Image is centre-cropped and then given corners of radius 20, with the square placeholder
        // when loading fails.
        Glide.with(mContext).load(item.getImage()).centerCrop().error(R.mipmap.imag_icon_square).apply(new RequestOptions()
                .transforms(
                        new CenterCrop(),
                        new RoundedCorners(20)
                )).into(imageView);
        helper.setText(R.id.item_comm_title,item.getTitle());
        helper.setText(R.id.item_comm_text,item.getNotice());
        // Counts are joined to fixed suffixes, so a concernNumber of 12 shows "12人关注" and a
        // dynamicNumber of 5 shows "5帖子".
        helper.setText(R.id.item_comm_follow,item.getConcernNumber()+"人关注");
        helper.setText(R.id.item_comm_context,item.getDynamicNumber()+"帖子");
    }
}
