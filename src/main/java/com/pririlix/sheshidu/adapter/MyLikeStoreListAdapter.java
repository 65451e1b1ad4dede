/*
 * Shows each followed merchant as a row with its first photo and its name. Tapping a row opens
 * MerchantDetailsActivity with the businessId as a string extra.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.CustomRoundAngleImageView;
import com.pririlix.sheshidu.activity.MerchantDetailsActivity;
import com.pririlix.sheshidu.bean.MyBuinessLikeBean;

import java.util.Arrays;
import java.util.List;

public class MyLikeStoreListAdapter extends BaseQuickAdapter<MyBuinessLikeBean.DataBean.RowsBean, BaseViewHolder> {
    public MyLikeStoreListAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, final MyBuinessLikeBean.DataBean.RowsBean item) {
        if (item.getBusinessPhoto() != null) {
            // businessPhoto holds comma-separated URLs and only the first is loaded: "a.jpg,b.jpg"
            // loads "a.jpg". An empty string splits into one empty element, so get(0) still
            // exists.
            List<String> myList = Arrays.asList(item.getBusinessPhoto().split(","));
            Glide.with(mContext).load(myList.get(0)).error(R.mipmap.imag_icon_square).into((CustomRoundAngleImageView) helper.getView(R.id.gs_img));
        } else {
            ((CustomRoundAngleImageView) helper.getView(R.id.gs_img)).setImageDrawable(mContext.getDrawable(R.mipmap.imag_icon_square));
        }
        helper.setText(R.id.gs_name, item.getBusinessName());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MerchantDetailsActivity.class);
                // The id is converted with String.valueOf, so the details screen reads it as a
                // string extra.
                intent.putExtra("businessId", String.valueOf(item.getBusinessId()));
                mContext.startActivity(intent);
            }
        });

    }

}
