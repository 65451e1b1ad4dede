/*
 * Renders orders awaiting redemption with the same row fields as the review list, but with its own
 * status label and a "查看券码" button. Tapping a row opens UserOrderDeatilsActivity and passes only
 * the order's outTradeNo as a string extra.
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
import com.pririlix.sheshidu.activity.UserOrderDeatilsActivity;
import com.pririlix.sheshidu.bean.OrderByStatusBean;

/**
 *  待核销适配器
 *
 * */
public class ToUsedAdapter extends BaseQuickAdapter<OrderByStatusBean.DataBean.RowsBean, BaseViewHolder> {

    public ToUsedAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderByStatusBean.DataBean.RowsBean item) {
        RadiuImageView all_handimg = helper.getView(R.id.allorders_handimg);

        String setmealUrls = item.getSetmealUrls();
        // Only the first comma-separated URL is shown; the square placeholder covers both loading
        // and a failed load.
        String[] setmealUrlspit = setmealUrls.split(",");
        Glide.with(mContext).load(setmealUrlspit[0]).
                placeholder(R.mipmap.imag_icon_square).
                dontAnimate().
                error(R.mipmap.imag_icon_square).
                into(all_handimg);
        helper.setText(R.id.tvsjname, item.getBusinessName());
        helper.setText(R.id.tvzjname, item.getGroupName());
        helper.setText(R.id.tvstate, "待核销");
        ((TextView) helper.getView(R.id.tvstate)).setTextColor(Color.parseColor("#FC6600"));
        // Made visible on every bind, so the button shows even if the layout hides it by default.
        helper.getView(R.id.tv_button).setVisibility(View.VISIBLE);//待核销按钮显示

        //按钮显示查看券码
        helper.setText(R.id.tv_button, "查看券码");

        helper.setText(R.id.allorders_time, item.getOrderCreateTime());
        // Type 1 shows random seating; other types show the party size, so numbers 6 gives "6人局".
        if (item.getTypes()==1){
            helper.setText(R.id.allorders_people, "随机拼座");
        }else {
            helper.setText(R.id.allorders_people, item.getNumbers()+"人局");
        }
        // The empty-string prefix turns the amount into text before setText.
        helper.setText(R.id.allorders_sum, ""+item.getAmount());
        //item条目
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The details page opens only when DontDobleClickUtils.isFastClick returns true.
                if (DontDobleClickUtils.isFastClick()){
                    Intent intent = new Intent(mContext, UserOrderDeatilsActivity.class);
                    intent.putExtra("outTradeNo",String.valueOf(item.getOutTradeNo()));
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
