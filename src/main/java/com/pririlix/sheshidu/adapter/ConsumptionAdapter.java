/*
 * Fills each row of a consumption record list with its coin type, creation time and amount
 * consumed.
 */
package com.pririlix.sheshidu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.ConsumptionBean;

public class ConsumptionAdapter extends BaseQuickAdapter<ConsumptionBean.DataBean.RowsBean, BaseViewHolder> {
    public ConsumptionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumptionBean.DataBean.RowsBean item) {
        // Each value is shown exactly as the bean returns it, with no formatting or units added.
        helper.setText(R.id.tvRechareName,item.getDcoinType());
        helper.setText(R.id.tvRechareTime,item.getCreateTime());
        helper.setText(R.id.tvRechareMoney,item.getDcoinConsume());
    }

}
