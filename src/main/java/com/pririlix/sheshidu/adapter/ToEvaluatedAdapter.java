/*
 * Renders orders awaiting a review. Each row shows the first package image, the business and group
 * names, a fixed status label, a visible "评价" button, the order time, the party type and the
 * amount. Tapping the row opens MyOrderCommentActivity with the business, group and order ids
 * passed as string extras.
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
import com.pririlix.sheshidu.activity.MyOrderCommentActivity;
import com.pririlix.sheshidu.bean.OrderByStatusBean;

/**
 *  待评价适配器
 * */

public class ToEvaluatedAdapter extends BaseQuickAdapter<OrderByStatusBean.DataBean.RowsBean, BaseViewHolder> {

    public ToEvaluatedAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderByStatusBean.DataBean.RowsBean item) {
        RadiuImageView all_handimg = helper.getView(R.id.allorders_handimg);

        String setmealUrls = item.getSetmealUrls();
        // Only the first comma-separated URL is loaded; the square image shows while loading and
        // again on failure, and dontAnimate skips the transition.
        String[] setmealUrlspit = setmealUrls.split(",");
        Glide.with(mContext).load(setmealUrlspit[0]).
                placeholder(R.mipmap.imag_icon_square).
                dontAnimate().
                error(R.mipmap.imag_icon_square).
                into(all_handimg);
        helper.setText(R.id.tvsjname, item.getBusinessName());
        helper.setText(R.id.tvzjname, item.getGroupName());
        helper.setText(R.id.tvstate, "待评价");
        ((TextView) helper.getView(R.id.tvstate)).setTextColor(Color.parseColor("#D9000000"));
        helper.getView(R.id.tv_button).setVisibility(View.VISIBLE);//待评价按钮显示

        //待评价按钮显示评价
        helper.setText(R.id.tv_button, "评价");
        helper.setText(R.id.allorders_time, item.getOrderCreateTime());
        // Type 1 shows random seating; any other type shows the party size, so numbers 4 gives
        // "4人局".
        if (item.getTypes()==1){
            helper.setText(R.id.allorders_people, "随机拼座");
        }else {
            helper.setText(R.id.allorders_people, item.getNumbers()+"人局");
        }
        // Concatenating with "" turns the amount into text, so setText is given a string.
        helper.setText(R.id.allorders_sum, ""+item.getAmount());
        //item条目
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page opens only when DontDobleClickUtils.isFastClick returns true for this
                // tap.
                if (DontDobleClickUtils.isFastClick()){
                    Intent intent = new Intent(mContext, MyOrderCommentActivity.class);
                    intent.putExtra("businessId",String.valueOf(item.getBusinessId()));
                    intent.putExtra("groupId",String.valueOf(item.getGroupId()));
                    // The "orderId" extra is filled from the outTradeNo field.
                    intent.putExtra("orderId",String.valueOf(item.getOutTradeNo()));
                    mContext.startActivity(intent);
                }
            }
        });


    }
}
