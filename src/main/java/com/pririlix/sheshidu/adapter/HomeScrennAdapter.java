/*
 * Binds screening options as pills, highlighting the item at adapter position 0 and styling the
 * rest as unselected. After this default styling, an optional ItemSelectedCallBack gets the
 * holder, its layout position and the label view, so it can restyle the item.
 */
package com.pririlix.sheshidu.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.HomeScreenBean;

import java.util.List;

public class HomeScrennAdapter extends BaseQuickAdapter<HomeScreenBean.DataBean, BaseViewHolder> {

    private ItemSelectedCallBack mCallBack;

    public HomeScrennAdapter(int layoutResId, List<HomeScreenBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeScreenBean.DataBean item) {
        helper.setText(R.id.Tv_sex, item.getSex());
            // Only position 0 gets the selected background and #FFFFCC00 text; the others get the
            // plain background and #a6000000.
            if (helper.getAdapterPosition() == 0){
            helper.getView(R.id.ll_dubi).setBackground(mContext.getDrawable(R.drawable.homescreen_true_bg));
            ((TextView) helper.getView(R.id.Tv_sex)).setTextColor(Color.parseColor("#FFFFCC00"));
        }else {
            helper.getView(R.id.ll_dubi).setBackground(mContext.getDrawable(R.drawable.homescreen_false_bg));
            ((TextView) helper.getView(R.id.Tv_sex)).setTextColor(Color.parseColor("#a6000000"));
        }

            // The callback runs after the default colors, so anything it sets wins; with no
            // callback the defaults stay.
            if (mCallBack != null){
                mCallBack.convert(helper,helper.getLayoutPosition(),(TextView)(helper.getView(R.id.Tv_sex)));
            }
    }

    public interface ItemSelectedCallBack {
        void convert(BaseViewHolder helper, int position, TextView textView);
    }

    public void setItemSelectedCallBack(ItemSelectedCallBack Callback) {
        this.mCallBack = Callback;
    }
}
