/*
 * Fills a popup's list of sex options, one label per row. The first row gets the highlighted
 * background and the others the plain one. An optional callback then gets the holder, its layout
 * position and the Tv_sex view.
 */
package com.pririlix.sheshidu.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.PopSexDataBean;

import java.util.List;

public class PopSexAdapter extends BaseQuickAdapter<PopSexDataBean, BaseViewHolder> {


    private ItemSelectedCallBack mCallBack;


    public PopSexAdapter(int layoutResId, @Nullable List<PopSexDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopSexDataBean item) {

        helper.setText(R.id.item_popsex, item.getSex());
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.item_popsex).setBackground(mContext.getDrawable(R.drawable.homescreen_true_bg));
        } else {
            helper.getView(R.id.item_popsex).setBackground(mContext.getDrawable(R.drawable.homescreen_false_bg));
        }
        // The callback runs after the default backgrounds are set, so whatever it changes wins for
        // that bind.
        if (mCallBack != null) {
            mCallBack.convert(helper,helper.getLayoutPosition(), helper.getView(R.id.Tv_sex));
        }
    }

    public void setItemSelectedCallBack(ItemSelectedCallBack callBack) {
        mCallBack =  callBack;
    }

    public interface ItemSelectedCallBack {
        void convert(BaseViewHolder helper, int position, TextView view);
    }
}
