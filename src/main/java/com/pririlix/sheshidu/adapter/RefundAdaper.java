/*
 * Binds order rows for the refund list. Each row shows the first set-meal image, the business and
 * group names, the creation time, the seat mode and the amount, plus a status label and a button
 * for refund states 5, 6 and 7. Tapping a row opens MyOrderDetailsActivity with the order status
 * and trade number, but only for those three states. The whole binding sits inside a catch that
 * prints the stack trace, so a failure leaves the row partly bound instead of crashing.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.saveimage.RadiuImageView;
import com.pririlix.sheshidu.activity.MyOrderDetailsActivity;
import com.pririlix.sheshidu.bean.OrderByStatusBean;

public class RefundAdaper extends BaseQuickAdapter<OrderByStatusBean.DataBean.RowsBean, BaseViewHolder> {
    public RefundAdaper(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderByStatusBean.DataBean.RowsBean item) {
        try {
            RadiuImageView allorders_handimg = helper.getView(R.id.allorders_handimg);
            String setmealUrls = item.getSetmealUrls();
            // Only the first URL of the comma-separated list is shown, e.g. "a.jpg,b.jpg" loads
            // "a.jpg"; a null value is still handed to Glide with the same placeholder and error
            // image.
            if (setmealUrls != null) {
                String[] split = setmealUrls.split(",");
                setmealUrls = split[0];
                Glide.with(mContext).load(setmealUrls).placeholder(R.mipmap.imag_icon_square).dontAnimate().error(R.mipmap.imag_icon_square).into(allorders_handimg);
            } else {
                Glide.with(mContext).load(setmealUrls).placeholder(R.mipmap.imag_icon_square).dontAnimate().error(R.mipmap.imag_icon_square).into(allorders_handimg);
            }
            helper.setText(R.id.tvsjname, item.getBusinessName());
            helper.setText(R.id.tvzjname, item.getGroupName());
            // Only codes 5, 6 and 7 set the state text and show the button; any other code leaves
            // these views as a recycled row had them.
            switch (item.getOrderStatus()) {
                case 5:
                    helper.setText(R.id.tvstate, "退款中");
                    ((TextView) helper.getView(R.id.tvstate)).setTextColor(Color.parseColor("#D9000000"));
                    helper.getView(R.id.tv_button).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_button, "退款详情");

                    break;

                case 6:
                    helper.setText(R.id.tvstate, "已退款");
                    ((TextView) helper.getView(R.id.tvstate)).setTextColor(Color.parseColor("#D9000000"));
                    helper.getView(R.id.tv_button).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_button, "退款详情");

                    break;

                case 7:
                    helper.setText(R.id.tvstate, "退款失败");
                    ((TextView) helper.getView(R.id.tvstate)).setTextColor(Color.parseColor("#D9000000"));
                    helper.getView(R.id.tv_button).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_button, "退款详情");

                    break;
            }


            helper.setText(R.id.allorders_time, item.getOrderCreateTime());
            // Type 1 shows random seating; any other value shows the head count, e.g. 4 becomes
            // "4人局".
            if (item.getTypes() == 1) {
                helper.setText(R.id.allorders_people, "随机拼座");
            } else {
                helper.setText(R.id.allorders_people, item.getNumbers() + "人局");
            }
            // Appending an empty string turns the amount into text, so the CharSequence overload
            // of setText is used.
            helper.setText(R.id.allorders_sum, item.getAmount() + "");

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activity starts only when isFastClick returns true, and the status
                    // switch below then limits it to states 5, 6 and 7.
                    if (DontDobleClickUtils.isFastClick()) {
                        Intent intent = new Intent(mContext, MyOrderDetailsActivity.class);
                        intent.putExtra("orderStatus", String.valueOf(item.getOrderStatus()));
                        intent.putExtra("outTradeNo", String.valueOf(item.getOutTradeNo()));

                        switch (item.getOrderStatus()) {
                            case 5:
                                mContext.startActivity(intent);
                                break;
                            case 6:
                                mContext.startActivity(intent);
                                break;
                            case 7:
                                mContext.startActivity(intent);
                                break;
                        }


                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
