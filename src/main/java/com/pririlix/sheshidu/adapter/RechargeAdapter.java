/*
 * Binds each recharge order row to its goods name, pay time and order amount, with
 * BaseQuickAdapter creating the rows from the layout id passed to the constructor.
 */
package com.pririlix.sheshidu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.RechargeBean;

public class RechargeAdapter extends BaseQuickAdapter<RechargeBean.DataBean.RowsBean, BaseViewHolder> {

    public RechargeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeBean.DataBean.RowsBean item) {
            helper.setText(R.id.tvRechareName, item.getGoodsName());
            helper.setText(R.id.tvRechareTime, item.getOrderPayTime());
            helper.setText(R.id.tvRechareMoney, item.getOrderAmount());
    }
}
