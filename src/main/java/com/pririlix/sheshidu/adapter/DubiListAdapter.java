/*
 * Binds coin packages to rows, each with its coin count and price. Outside code can adjust each
 * row through an optional callback after the adapter has bound it.
 */
package com.pririlix.sheshidu.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.bean.DuBiBean;

import java.util.List;

public class DubiListAdapter extends BaseQuickAdapter<DuBiBean.DataBean, BaseViewHolder> {
    private ItemSelectedCallBack mCallBack;

    public DubiListAdapter(int layoutResId, @Nullable List<DuBiBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DuBiBean.DataBean item) {
        // The bonus line is only written when the isNewUser preference equals "1". Otherwise
        // number_newtv is not set in this bind.
        if (SpUtils.getString(mContext,"isNewUser").equals("1")){
            helper.setText(R.id.number_newtv,"赠送"+item.getNewdubinumber()+"个度币");
        }
        helper.setText(R.id.number_tv, item.getDubinumber());
        helper.setText(R.id.number_money, "¥ " + item.getDubimoney());
        // Position 0 gets the jjjjjjj background, and every other row gets wallet_item_bg.
        if (helper.getAdapterPosition()==0){
            helper.getView(R.id.ll_dubi).setBackground(mContext.getDrawable(R.drawable.jjjjjjj));
        }else {
            helper.getView(R.id.ll_dubi).setBackground(mContext.getDrawable(R.drawable.wallet_item_bg));

        }
        // The callback runs last, so it can override anything set above, and it receives the
        // layout position.
        if (mCallBack != null)
            mCallBack.convert(helper, helper.getLayoutPosition());
    }

    public void setItemSelectedCallBack(ItemSelectedCallBack itemSelectedCallBack) {
        mCallBack = itemSelectedCallBack;
    }

    public interface ItemSelectedCallBack {
        void convert(BaseViewHolder baseViewHolder, int position);
    }


}
