/*
 * Shows merchant-side order rows and sends a tap to one of four detail screens chosen by order
 * status. convert first sets a status label, then the group name, trade number, time, amount and
 * purchase count. Last, it attaches a click listener that reads the status again when tapped.
 * Every screen gets the trade number as a String under "outTradeNo", so all the receiving
 * activities read the same key.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.activity.OrderMangerComentAndNotComentActivity;
import com.pririlix.sheshidu.activity.OrderMangerOverTimeAndCancleActivity;
import com.pririlix.sheshidu.activity.OrderMangerPendingAndPayActivity;
import com.pririlix.sheshidu.activity.OrderMangerRefundErrorAndPendingActivity;
import com.pririlix.sheshidu.bean.OrderManagerBean;

public class OrderMangerAdapter extends BaseQuickAdapter<OrderManagerBean.DataBean.RowsBean, BaseViewHolder> {
    public OrderMangerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderManagerBean.DataBean.RowsBean item) {
        // Codes 0 to 7 use the same labels as the order list adapter. Any other value leaves the
        // label untouched.
        switch (item.getOrderStatus()) {
            case 0:
                helper.setText(R.id.tv_type, "待支付");
                break;
            case 1:
                helper.setText(R.id.tv_type, "已取消");

                break;
            case 2:
                helper.setText(R.id.tv_type, "待使用");
                break;
            case 3:
                helper.setText(R.id.tv_type, "待评价");
                break;
            case 4:
                helper.setText(R.id.tv_type, "已评价");
                break;
            case 5:
                helper.setText(R.id.tv_type, "退款中");
                break;
            case 6:
                helper.setText(R.id.tv_type, "已退款");
                break;
            case 7:
                helper.setText(R.id.tv_type, "退款失败");
                break;
        }
        helper.setText(R.id.tv_name, item.getGroupName());
        helper.setText(R.id.tv_orderid, "订单编号：" + item.getOutTradeNo());
        helper.setText(R.id.tv_times, "下单时间：" + item.getOrderCreateTime());
        helper.setText(R.id.tv_money, item.getTotalAmount());
        helper.setText(R.id.tv_remake, "购买数量：" + item.getAmount());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routing groups statuses by screen: 0 and 2 share the pending/pay screen, 1 goes
                // to the cancel screen, 3 and 4 to the comment screen, and 5 to 7 to the refund
                // screen. A status outside 0 to 7 opens nothing. For example, status 6 opens
                // OrderMangerRefundErrorAndPendingActivity.
                if (DontDobleClickUtils.isFastClick()) {
                    switch (item.getOrderStatus()) {
                        case 0:
                        case 2:
                            // String.valueOf makes the extra a String whatever type the trade
                            // number has, so each detail screen must read it as a String.
                            mContext.startActivity(new Intent(mContext, OrderMangerPendingAndPayActivity.class).putExtra("outTradeNo", String.valueOf(item.getOutTradeNo())));
                            break;
                        case 1:
                            mContext.startActivity(new Intent(mContext, OrderMangerOverTimeAndCancleActivity.class).putExtra("outTradeNo", String.valueOf(item.getOutTradeNo())));
                            break;
                        case 3:
                        case 4:
                            mContext.startActivity(new Intent(mContext, OrderMangerComentAndNotComentActivity.class).putExtra("outTradeNo", String.valueOf(item.getOutTradeNo())));

                            break;
                        case 5:
                        case 6:
                        case 7:
                            mContext.startActivity(new Intent(mContext, OrderMangerRefundErrorAndPendingActivity.class).putExtra("outTradeNo", String.valueOf(item.getOutTradeNo())));

                            break;

                    }
                }
            }
        });
    }
}
