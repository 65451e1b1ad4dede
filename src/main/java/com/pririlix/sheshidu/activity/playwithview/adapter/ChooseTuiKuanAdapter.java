/*
 * Renders one row per item showing its name, and reports events through two callbacks that take a
 * name, a unit, the row's check image and its adapter position. The unit argument is always the
 * literal "1" here, not a value from the item. The tap callback runs when a row's Rlclick area is
 * tapped. The bind callback runs on every bind when it is set.
 */
package com.pririlix.sheshidu.activity.playwithview.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.activity.playwithview.bean.ChooseTuiKuanBean;

import java.util.List;

public class ChooseTuiKuanAdapter extends BaseQuickAdapter<ChooseTuiKuanBean.DataBean, BaseViewHolder> {
    private ItemSelectedCallBacks mCallBacks;

    public ChooseTuiKuanAdapter(int layoutResId, List<ChooseTuiKuanBean.DataBean> data) {
        super(layoutResId, data);
    }

    private ItemSelectedCallBack mCallBack;

    @Override
    protected void convert(BaseViewHolder helper, ChooseTuiKuanBean.DataBean item) {
        helper.setText(R.id.Tv_price,item.getName());
        helper.getView(R.id.Rlclick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is looked up when the tap happens, not captured at bind time.
                mCallBacks.convert(item.getName(),"1",(ImageView)helper.getView(R.id.imagecheck),helper.getAdapterPosition());
            }
        });
        // Optional, and skipped when no bind callback has been set. Because it runs on each bind,
        // it also runs for recycled views.
        if (mCallBack != null) {
            mCallBack.convert(item.getName(),"1",(ImageView)helper.getView(R.id.imagecheck),helper.getAdapterPosition());
        }
    }


    public interface ItemSelectedCallBack {
        void convert(String name,String unit,ImageView img,int position);
    }


    /**
     * Sets the callback that is called during binding.
     */
    public void setItemSelectedCallBack(ItemSelectedCallBack callBack) {
        mCallBack = callBack;
    }


    public interface ItemSelectedCallBacks {
        void convert(String name,String unit,ImageView img,int position);
    }

    /**
     * Sets the callback that is called on taps.
     */
    public void setItemSelectedCallBacks(ItemSelectedCallBacks callBack) {
        mCallBacks = callBack;
    }
}
