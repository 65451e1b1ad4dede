/*
 * Fills each order row with its trade number, nickname, total amount, creation time and a status
 * label, mapping codes 0 to 7 to labels that run from unpaid through refund failed. The adapter
 * keeps no state of its own.
 */
package com.pririlix.sheshidu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.GroupOrderListBean;

public class OrderListAdapter extends BaseQuickAdapter<GroupOrderListBean.DataBean.RowsBean, BaseViewHolder> {
    public OrderListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupOrderListBean.DataBean.RowsBean item) {
         helper.setText(R.id.item_order_number, "订单编号：" + item.getOutTradeNo());
         helper.setText(R.id.item_order_name, "用户昵称：" + item.getNickName());
         // The empty-string prefix turns the amount into text before it reaches setText.
         helper.setText(R.id.item_order_money, "" + item.getTotalAmount());
         helper.setText(R.id.item_order_time, "下单时间：" + item.getOrderCreateTime());
        // A status outside 0 to 7 sets no label, so a reused view keeps the text it last showed.
        // The labels match those in OrderMangerAdapter.
        if (item.getOrderStatus() == 0) {
            helper.setText(R.id.item_order_type, "待支付");
        } else if (item.getOrderStatus() == 1) {
            helper.setText(R.id.item_order_type, "已取消");

        } else if (item.getOrderStatus() == 2) {
            helper.setText(R.id.item_order_type, "待使用");
        } else if (item.getOrderStatus() == 3) {
            helper.setText(R.id.item_order_type, "待评价");
        } else if (item.getOrderStatus() == 4) {
            helper.setText(R.id.item_order_type, "已评价");
        } else if (item.getOrderStatus() == 5) {
            helper.setText(R.id.item_order_type, "退款中");
        } else if (item.getOrderStatus() == 6) {
            helper.setText(R.id.item_order_type, "已退款");
        } else if (item.getOrderStatus() == 7) {
            helper.setText(R.id.item_order_type, "退款失败");
        }

    }
}
