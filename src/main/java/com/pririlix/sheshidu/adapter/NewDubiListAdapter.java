/*
 * Binds coin recharge packages, showing the coin amount, the price cut to two decimals, a bonus
 * badge for new users and a distinct background for the first row. After its own binding it calls
 * an optional ItemSelectedCallBack with the row's layout position, so the caller can restyle the
 * row, for example as selected, over the defaults set here.
 */
package com.pririlix.sheshidu.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.bean.SelectDuBiBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NewDubiListAdapter  extends BaseQuickAdapter<SelectDuBiBean.DataBean,BaseViewHolder>{
    private ItemSelectedCallBack mCallBack;
    public NewDubiListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, SelectDuBiBean.DataBean item) {
        // Bonus views are touched only when the stored isNewUser flag is "1"; otherwise they keep
        // whatever the layout or an earlier binding left. INVISIBLE keeps their space so rows stay
        // aligned.
        if(SpUtils.getString(mContext,"isNewUser").equals("1")) {
            if (item.getGiveAmount() > 0) {
                helper.getView(R.id.ll_fuli).setVisibility(View.VISIBLE);
                helper.getView(R.id.Ll_Tv).setVisibility(View.VISIBLE);
                helper.setText(R.id.number_newtv, "赠送" + item.getGiveAmount() + "个度币");
            } else {
                helper.getView(R.id.ll_fuli).setVisibility(View.INVISIBLE);
                helper.getView(R.id.Ll_Tv).setVisibility(View.INVISIBLE);
            }
        }
        helper.setText(R.id.number_tv,""+item.getDcoinAmount());
        String priecmoney=""+item.getPrice();
        String StringRechatgeMoney=truncateToTwoDecimals(priecmoney);
        helper.setText(R.id.number_money,"¥ "+StringRechatgeMoney);
        // Every row other than the first resets to the normal background, so a recycled first-row
        // view does not keep the special one.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.ll_dubi).setBackground(mContext.getDrawable(R.drawable.jjjjjjj));
        } else {
            helper.getView(R.id.ll_dubi).setBackground(mContext.getDrawable(R.drawable.wallet_item_bg));
        }
        if (mCallBack != null)
            mCallBack.convert(helper, helper.getLayoutPosition());

    }

    public void setItemSelectedCallBack(ItemSelectedCallBack callBack) {
        this.mCallBack = callBack;
    }
    /**
     * Rounds toward zero to two places and prints exactly two decimals, so "6.999" becomes "6.99"
     * and "6.0" becomes "6.00". The input must parse as a BigDecimal.
     */
    private static String truncateToTwoDecimals(String value) {
        BigDecimal bd = new BigDecimal(value).setScale(2, BigDecimal.ROUND_DOWN);
        DecimalFormat df = new DecimalFormat("0.00#");
        return df.format(bd);
    }
    public interface  ItemSelectedCallBack {
        void convert(BaseViewHolder helper, int position);
    }


}
