/*
 * Shows business income details. Income type 1 is a settlement, shown in gold with a "+" sign.
 * Type 2 is a withdrawal, shown in dark text with a "-" sign. The amount arrives as a string and
 * is cut, not rounded, to two decimal places before display.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.BillDetailsBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class BillDetailsAdapter extends BaseQuickAdapter<BillDetailsBean.DataBean.BusinessIncomeDetailListBean, BaseViewHolder> {

    Context mcontext;

    public BillDetailsAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.mcontext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BillDetailsBean.DataBean.BusinessIncomeDetailListBean item) {

        // Only types 1 and 2 set the label and amount. Other types leave both views as they were,
        // and only the time is updated.
        if (item.getIncomeType() == 1) {
            helper.setText(R.id.Tvtype, "商家结算");
            ((TextView) helper.getView(R.id.Tvomney)).setTextColor(Color.parseColor("#FFF1BD08"));
            helper.setText(R.id.Tvomney, "+" + truncateToTwoDecimals(item.getAmount()));
        } else if (item.getIncomeType() == 2) {
            helper.setText(R.id.Tvtype, "提现");
            ((TextView) helper.getView(R.id.Tvomney)).setTextColor(Color.parseColor("#D9000000"));
            helper.setText(R.id.Tvomney, "-" + truncateToTwoDecimals(item.getAmount()));
        }

        helper.setText(R.id.Tvtime, item.getCreateTime());
    }

    /**
     * Example: "12.349" becomes 12.34 after setScale with ROUND_DOWN, and "5" becomes "5.00".
     * Negative values move toward zero, so "-1.239" becomes -1.23. The optional # digit never
     * shows because the scale is already 2. A non-numeric string makes the BigDecimal constructor
     * throw NumberFormatException.
     */
    private static String truncateToTwoDecimals(String amount) {
        BigDecimal data1 = new BigDecimal(amount);
        BigDecimal vv= data1.setScale(2, BigDecimal.ROUND_DOWN);
        DecimalFormat decimalFormat = new DecimalFormat("0.00#");
        return decimalFormat.format(vv);
    }
}
