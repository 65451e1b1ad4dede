/*
 * BaseQuickAdapter version of the keyword search row. It fills the detail address and the joined
 * province, city, district and text, and a tap on the row closes the screen.
 */
package com.pririlix.sheshidu.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.activity.PoiKeywordSearchActivity;
import com.pririlix.sheshidu.bean.PoiAddressBean;

import java.util.List;

public class PoiKeywordSearchsAdapter extends BaseQuickAdapter<PoiAddressBean, BaseViewHolder> {


    public PoiKeywordSearchsAdapter(int layoutResId, @Nullable List<PoiAddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiAddressBean item) {
        helper.setText(R.id.tv_detailAddress, item.getDetailAddress());
        helper.setText(R.id.tv_content, item.getProvince()+item.getCity()+item.getDistrict()+item.getText());
        // The base class's mContext must be a PoiKeywordSearchActivity, because the tap casts it
        // to one before calling finish.
        helper.getView(R.id.ll_item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PoiKeywordSearchActivity)mContext).finish();
            }
        });

    }
}
