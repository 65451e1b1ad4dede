/*
 * Shows each visited community as a title with a rounded image. Tapping a row opens
 * CircleDetailsActivity and passes the row's circle id as a string extra named "circleId".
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
import com.pririlix.sheshidu.bean.VisititamBean;

public class VisitAdapter extends BaseQuickAdapter<VisititamBean.DataBean.RowsBean, BaseViewHolder> {

    public VisitAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder holder, VisititamBean.DataBean.RowsBean item) {
        holder.setText(R.id.tv_visit, item.getTitle());


        // Uses a corner radius of 20, larger than the 10 used by the other community adapters. A
        // failed load shows imag_icon_square.
        Glide.with(mContext)
                .load(item.getImage())
                .centerCrop()
                .error(R.mipmap.imag_icon_square)
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(20)))
                .into((ImageView) holder.getView(R.id.img_visit));



        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, CircleDetailsActivity.class);
                // The id is converted to text, so a circleId of 7 is passed as "7".
                intent.putExtra("circleId", String.valueOf(item.getCircleId()));
                mContext.startActivity(intent);
            }
        });

    }


}
