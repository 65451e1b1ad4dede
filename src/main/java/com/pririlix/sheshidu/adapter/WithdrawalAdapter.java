/*
 * Lists withdrawal records with a minus-prefixed amount, the creation time, and a status label
 * whose text and colour come from transStatus. A tap opens WithdrawalLookDetailsActivity for that
 * record. The colours come from colour resources rather than inline strings.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.activity.WithdrawalLookDetailsActivity;
import com.pririlix.sheshidu.bean.WithdrawalDataBean;

//提现记录
public class WithdrawalAdapter extends BaseQuickAdapter<WithdrawalDataBean.DataBean.RowsBean, BaseViewHolder> {

    Context mcontext;

    /**
     * Starts with no rows; the list library's data methods fill it later.
     */
    public WithdrawalAdapter(Context mcontext, int layoutResId) {
        super(layoutResId);
        this.mcontext = mcontext;
    }


    @Override
    protected void convert(BaseViewHolder helper, final WithdrawalDataBean.DataBean.RowsBean item) {
        // Every amount gets a minus sign whatever its status, e.g. amount 50 shows "-50"; the "" +
        // concatenation turns the time into text.
        helper.setText(R.id.withdrawal_money_text, "-" + item.getAmount());
        helper.setText(R.id.withdrawal_time, "" + item.getCreateTime());
        // Statuses 0 and 1 share the black_text colour and status 2 uses withdcolor; any other
        // value leaves the label untouched.
        if (item.getTransStatus() == 0) {
            helper.setText(R.id.withdrawal_text, "提现中");
            helper.setTextColor(R.id.withdrawal_text, mContext.getResources().getColor(R.color.black_text));
        } else if (item.getTransStatus() == 1) {
            helper.setText(R.id.withdrawal_text, "提现成功");
            helper.setTextColor(R.id.withdrawal_text, mContext.getResources().getColor(R.color.black_text));

        } else if (item.getTransStatus() == 2) {
            helper.setText(R.id.withdrawal_text, "提现失败");
            helper.setTextColor(R.id.withdrawal_text, mContext.getResources().getColor(R.color.withdcolor));

        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a true result from DontDobleClickUtils.isFastClick starts the screen; the
                // record id goes under "OrderId" in whatever type getId returns.
                if (DontDobleClickUtils.isFastClick()) {
                    Intent intent = new Intent(mContext, WithdrawalLookDetailsActivity.class);

                    intent.putExtra("OrderId", item.getId());
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
