/*
 * convert binds each store row. It sets the name, loads the first of the comma-separated photos
 * with a square image as placeholder and error image, and sets an item click. That click starts
 * MerchantDetailsActivity with the store's id as the String extra "businessId".
 */
package com.pririlix.sheshidu.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.activity.MerchantDetailsActivity;
import com.pririlix.sheshidu.bean.GoodStoreListBean;

/**
 * One store of the "好店" list: first shop photo and name; a tap opens the store's page.
 */
public class GoodStoreListAdapter extends BaseQuickAdapter<GoodStoreListBean.DataBean.RowsBean, BaseViewHolder> {

    public GoodStoreListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodStoreListBean.DataBean.RowsBean item) {
        helper.setText(R.id.goodstores_name, item.getBusinessName());
        // For "a.jpg,b.jpg" the first entry "a.jpg" is loaded. A null field becomes an empty
        // string instead of failing on split.
        String photo = item.getBusinessPhoto() == null ? "" : item.getBusinessPhoto().split(",")[0];
        Glide.with(mContext).load(photo).placeholder(R.mipmap.imag_icon_square).error(R.mipmap.imag_icon_square)
                .into((ImageView) helper.getView(R.id.goodstores_img));
        // The listener is set again on every bind, so a recycled row opens the store it now shows.
        // Because item is final, each listener captures its own row's store.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MerchantDetailsActivity.class);
                // String.valueOf makes the id a String extra, so the receiving screen must read it
                // with getStringExtra.
                intent.putExtra("businessId", String.valueOf(item.getBusinessId()));
                mContext.startActivity(intent);
            }
        });
    }
}
