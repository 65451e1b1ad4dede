/*
 * Shows wallet entries with a title, a time and an amount whose sign and colour depend on the
 * entry type.
 */
package com.pririlix.sheshidu.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.WalletBean;

import java.util.List;

//钱包收入明细
public class WalletAdapter extends BaseQuickAdapter<WalletBean.DataBean, BaseViewHolder> {

    public WalletAdapter(int layoutResId, List<WalletBean.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, WalletBean.DataBean item) {
        helper.setText(R.id.tvRechareName, item.getTitle());
        helper.setText(R.id.tvRechareTime, item.getTime());

        // Types 1 and 4 get "+" and one colour, and types 2 and 3 get "-" and the other, e.g. type
        // 4 with money 12.5 shows "+12.5". Any other type leaves the amount view as it was, which
        // on a reused row may be an earlier entry's value.
        switch (item.getType()) {
            case 1:
            case 4:
                TextView viewById1 = helper.getView(R.id.tvRechareMoney);
                viewById1.setTextColor(Color.parseColor("#FFF1BD08"));
                helper.setText(R.id.tvRechareMoney, "+" + item.getMoney());
                break;
            case 3:
            case 2:
                TextView viewById = helper.getView(R.id.tvRechareMoney);
                viewById.setTextColor(Color.parseColor("#D9000000"));
                helper.setText(R.id.tvRechareMoney, "-" + item.getMoney());
                break;
        }
    }
}
