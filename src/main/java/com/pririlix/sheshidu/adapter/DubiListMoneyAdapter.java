/*
 * Binds each DuBiBean.DataBean to a row that shows its coin count with a 度币 suffix and its price
 * with a 元 suffix, gives the first row the jjjjjjj background, and then lets an optional
 * ItemSelectedCallBack adjust each bound row.
 */
package com.pririlix.sheshidu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.DuBiBean;

import java.util.List;

public class DubiListMoneyAdapter extends BaseQuickAdapter<DuBiBean.DataBean, BaseViewHolder> {


    public DubiListMoneyAdapter(int layoutResId, List<DuBiBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DuBiBean.DataBean item) {


        helper.setText(R.id.number_tv, item.getDubinumber() + "度币");

        helper.setText(R.id.number_money, item.getDubimoney() + "元");
        // Both branches set a background, so a recycled holder does not carry the first row's
        // background to another position.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.ll_dubi).setBackground(mContext.getDrawable(R.drawable.jjjjjjj));
        } else {
            helper.getView(R.id.ll_dubi).setBackground(mContext.getDrawable(R.drawable.wallet_item_bg));
        }
        // This runs after the backgrounds are set, so anything the callback applies to the holder
        // wins; it receives the layout position.
        if (mCallBack != null) {
            mCallBack.convert(helper, helper.getLayoutPosition());
        }
    }


    private ItemSelectedCallBack mCallBack;

    public interface ItemSelectedCallBack {
        void convert(BaseViewHolder helper, int position);
    }

    public void setItemSelectedCallBack(ItemSelectedCallBack callBack) {
        this.mCallBack = callBack;
    }
}
