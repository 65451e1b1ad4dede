/*
 * Lists withdrawal records. Each row shows the amount, a status label and colour chosen by
 * transStatus, and a time; a tap opens WalletLookDetailsActivity for that record's id.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.activity.WalletLookDetailsActivity;
import com.pririlix.sheshidu.bean.WalledrawalDetailsListBean;

//点击所有提现的时候
public class WalledrawalDetailsListAdapter extends BaseQuickAdapter<WalledrawalDetailsListBean.DataBean.RowsBean, BaseViewHolder> {


    /**
     * Built with no rows, so rows must be supplied later through the list library's data methods.
     */
    public WalledrawalDetailsListAdapter(int layoutResId) {
        super(layoutResId);
    }



    @Override
    protected void convert(BaseViewHolder helper, final WalledrawalDetailsListBean.DataBean.RowsBean item) {
        // Statuses 1 and 2 show the real transfer time, and status 2 uses the alert colour. Status
        // 0 shows the creation time instead. Any other status sets none of the three views, so a
        // reused row keeps its earlier text.
        if (item.getTransStatus()==1){
            TextView viewById = helper.getView(R.id.Tv_Type);
            viewById.setTextColor(Color.parseColor("#D9000000"));
            helper.setText(R.id.Tv_Money,""+item.getAmount());
            helper.setText(R.id.Tv_Type,"提现成功");
            helper.setText(R.id.Tv_Time,""+item.getRealTransTime());
        }else if (item.getTransStatus()==2){
            TextView viewById = helper.getView(R.id.Tv_Type);
            viewById.setTextColor(Color.parseColor("#FFFF4D4F"));
            helper.setText(R.id.Tv_Money,""+item.getAmount());
            helper.setText(R.id.Tv_Type,"提现失败");
            helper.setText(R.id.Tv_Time,""+item.getRealTransTime());
        }else if (item.getTransStatus()==0){
            TextView viewById = helper.getView(R.id.Tv_Type);
            viewById.setTextColor(Color.parseColor("#D9000000"));
            helper.setText(R.id.Tv_Money,""+item.getAmount());
            helper.setText(R.id.Tv_Type,"提现中");
            helper.setText(R.id.Tv_Time,""+item.getCreateTime());
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap starts the details screen only when DontDobleClickUtils.isFastClick
                // returns true; the record id is passed as a String under "ItemId".
                if (DontDobleClickUtils.isFastClick()) {
                    mContext.startActivity(new Intent(mContext, WalletLookDetailsActivity.class)
                            .putExtra("ItemId",String.valueOf(item.getId())));
                }

            }
        });

    }

}
