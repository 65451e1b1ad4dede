/*
 * Binds one membership plan row: its month count with a unit suffix, its price with a currency
 * sign, and a struck-through second price view. The row at adapter position 0 always gets a
 * distinct background and every other row gets the standard one. After this default binding, an
 * optional callback gets the holder and its layout position, so it can override any view, for
 * example to mark a selection.
 */
package com.pririlix.sheshidu.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.VipBean;

import java.util.List;

public class VipDataAdapter extends BaseQuickAdapter<VipBean, BaseViewHolder> {

    private  VipItemSelectedCallBack VipmCallBack;
    public VipDataAdapter(int layoutResId, List<VipBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipBean item) {
        helper.setText(R.id.vip_item_month,item.getMouth()+"个月");
        TextView tv=helper.getView(R.id.text_price);
        // setFlags replaces all of the paint's flags, leaving only strike-through and
        // anti-aliasing on this text view.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        helper.setText(R.id.vip_item_money,"¥"+item.getMoney());
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.vip_layout).setBackground(mContext.getDrawable(R.drawable.jjjjjjj));
        } else {
            helper.getView(R.id.vip_layout).setBackground(mContext.getDrawable(R.drawable.wallet_item_bg));
        }
        // The callback runs last, so its changes win over the backgrounds set above. It is skipped
        // while no callback is registered.
        if(VipmCallBack!=null){
            VipmCallBack.convert(helper,helper.getLayoutPosition());
        }
    }

    public void setItemSelectedCallBack(VipItemSelectedCallBack VipmCallBack) {
        this.VipmCallBack = VipmCallBack;
    }

    public interface VipItemSelectedCallBack {
        void convert(BaseViewHolder helper, int position);
    }
}
