/*
 * Binds store search results to rows that show the store's first photo and its name, and opens the
 * merchant detail screen on tap, passing the business id as a string extra.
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
import com.pririlix.sheshidu.bean.GoodStoreListBean;

import java.util.Arrays;
import java.util.List;

public class SearchGoodStoreListAdapter extends BaseQuickAdapter<GoodStoreListBean.DataBean.RowsBean, BaseViewHolder> {
    public SearchGoodStoreListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodStoreListBean.DataBean.RowsBean item) {
        // businessPhoto may list several comma-separated URLs, and only the first is loaded. A
        // null value sets the placeholder drawable directly, which also replaces any image left
        // over from a recycled row.
        if (item.getBusinessPhoto() != null) {
            List<String> photo = Arrays.asList(item.getBusinessPhoto().split(","));
            Glide.with(mContext).load(photo.get(0)).placeholder(R.mipmap.imag_icon_square).dontAnimate().error(R.mipmap.imag_icon_square).into((CustomRoundAngleImageView) helper.getView(R.id.img));
        } else {
            ((CustomRoundAngleImageView) helper.getView(R.id.img)).setImageDrawable(mContext.getDrawable(R.mipmap.imag_icon_square));
        }

        helper.setText(R.id.tv_Name, item.getBusinessName());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MerchantDetailsActivity.class);
                // The id is converted with String.valueOf, so the receiving screen reads a String
                // extra under businessId.
                intent.putExtra("businessId", String.valueOf(item.getBusinessId()));
                mContext.startActivity(intent);

            }
        });

    }
}
