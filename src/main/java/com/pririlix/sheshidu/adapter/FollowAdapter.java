/*
 * Shows followed circles as rows with title, notice, follower count with a trailing "+", and an
 * image loaded by Glide. The image is center-cropped with rounded corners and falls back to a
 * placeholder on error. Tapping a row opens CircleDetailsActivity for that circle.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.activity.CircleDetailsActivity;
import com.pririlix.sheshidu.bean.CircleFollowBean;

public class FollowAdapter extends BaseQuickAdapter<CircleFollowBean.DataBean.RowsBean,BaseViewHolder> {
    public FollowAdapter(int layoutResId) {
        // No data is passed in, so the list starts empty until items are set through the base
        // adapter.
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, final CircleFollowBean.DataBean.RowsBean item) {
        holder.setText(R.id.tv1_concern,item.getTitle());
        holder.setText(R.id.tv2_concern,item.getNotice());
        holder.setText(R.id.tv3_concern,item.getConcernNumber()+"+");
        // CenterCrop comes before RoundedCorners(10), so the corners, with a radius of 10 pixels,
        // are cut from the cropped image. R.mipmap.imag_icon_square is shown if loading fails.
        Glide.with(mContext).load(item.getImage()).centerCrop().error(R.mipmap.imag_icon_square).apply(new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(10)))
                .into((ImageView) holder.getView(R.id.img1_concern));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CircleDetailsActivity.class);
                // The id is sent as a String under "circleId", so the receiving screen must read a
                // string extra.
                intent.putExtra("circleId",String.valueOf(item.getId()));
                mContext.startActivity(intent);


            }
        });
    }
}
