/*
 * Fills a popup's list of StateDataBean states, one label from getState() per row. Position 0 gets
 * the highlighted background and later rows the plain one.
 */
package com.pririlix.sheshidu.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.StateDataBean;

import java.util.List;

public class PopStateAdapter extends BaseQuickAdapter<StateDataBean, BaseViewHolder> {

    private PopStateAdapter.ItemSelectedCallBack mCallBack;


    public PopStateAdapter(int layoutResId, @Nullable List<StateDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StateDataBean item) {
        helper.setText(R.id.item_popstate, item.getState());
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.item_popstate).setBackground(mContext.getDrawable(R.drawable.homescreen_true_bg));
        } else {
            helper.getView(R.id.item_popstate).setBackground(mContext.getDrawable(R.drawable.homescreen_false_bg));
        }
        // Running last, the optional callback can restyle the row. It receives the layout position
        // and the view with id Tv_sex, which is looked up in this row's layout as well.
        if (mCallBack != null) {
            mCallBack.convert(helper,helper.getLayoutPosition(), helper.getView(R.id.Tv_sex));
        }

    }
    public void setItemSelectedCallBack(PopStateAdapter.ItemSelectedCallBack callBack) {
        mCallBack = callBack;
    }

    public interface ItemSelectedCallBack {
        void convert(BaseViewHolder helper, int position, TextView view);
    }
}
