/*
 * Binds coin recharge options: each row shows a coin count, a price and, for new users, an extra
 * bonus count, and the first row gets its own background. After this default binding, an optional
 * callback receives the holder and its position, so the caller can adjust the row, for example to
 * mark the chosen option.
 */
package com.pririlix.sheshidu.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.bean.RechargeCoinBean;

import java.util.List;

public class RechargeCoinAdapter extends BaseQuickAdapter<RechargeCoinBean, BaseViewHolder> {
    private ItemcoinSelectedCallBack mCallBack;
    public RechargeCoinAdapter(int layoutResId, List<RechargeCoinBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeCoinBean item) {
        // The bonus label appears only when the stored "isNewUser" value is exactly "1"; otherwise
        // it is hidden explicitly, so a recycled row doesn't keep it.
        if (SpUtils.getString(mContext, "isNewUser").equals("1")){
            helper.getView(R.id.number_newtv).setVisibility(View.VISIBLE);
            helper.setText(R.id.number_newtv, "+" + item.getNewdubinumber());
            helper.setText(R.id.recharge_coin, item.getCoinnumber());
        }else {
            helper.getView(R.id.number_newtv).setVisibility(View.GONE);
            helper.setText(R.id.recharge_coin, item.getCoinnumber());
        }
        // A literal "0" is appended to the price text, so a value of 6.0 shows as "¥ 6.00".
        helper.setText(R.id.recharge_money, "¥ " + item.getCoinmoney() + "0");
        if (helper.getAdapterPosition() == 0) {

            helper.getView(R.id.recharge_dubi).setBackground(mContext.getDrawable(R.drawable.jjjjjjj));
        } else {

            helper.getView(R.id.recharge_dubi).setBackground(mContext.getDrawable(R.drawable.recharge_bg));
        }

        // The callback runs last, so anything it sets overrides the defaults above.
        if (null != mCallBack){

            mCallBack.convert(helper, helper.getLayoutPosition());

        }

    }
    public void setItemcoinSelectedCallBack(ItemcoinSelectedCallBack callBack){
        this.mCallBack=callBack;
    }
    public interface  ItemcoinSelectedCallBack {
        void convert(BaseViewHolder helper, int position);


    }
}
