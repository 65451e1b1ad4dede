/*
 * Binds one bill row with its description, creation time as text, and coin amount plus a unit
 * suffix, colored gold when positive and semi-opaque black when zero or negative.
 */
package com.pririlix.sheshidu.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.NewBillsBean;

public class NewBillsAdapter extends BaseQuickAdapter<NewBillsBean.DataBean.RowsBean,BaseViewHolder> {

    public NewBillsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewBillsBean.DataBean.RowsBean item) {
        helper.setText(R.id.tvRechareName,item.getBillDescribe());
        helper.setText(R.id.tvRechareTime,""+item.getCreateTime());
        // Both branches set the color because rows are recycled; without the else branch, a row
        // that once showed a positive amount would keep the gold color.
        if (item.getDcoin()>0){
            TextView moneyTextView = helper.getView(R.id.tvRechareMoney);
            moneyTextView.setTextColor(Color.parseColor("#FFF1BD08") ); //十六进制颜色编码
            helper.setText(R.id.tvRechareMoney, item.getDcoin()+"度币");
        }else{
            TextView moneyTextView = helper.getView(R.id.tvRechareMoney);
            moneyTextView.setTextColor(Color.parseColor("#D9000000"));
            helper.setText(R.id.tvRechareMoney, item.getDcoin()+"度币");
        }


    }
}
