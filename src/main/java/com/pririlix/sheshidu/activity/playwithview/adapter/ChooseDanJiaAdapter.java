/*
 * Renders priced rows and reports row events through two callbacks that share one signature. The
 * tap callback runs when a row's Rlclick area is tapped. The bind callback, if set, runs every
 * time a row is bound. Both receive the item name, its unit as a string, the row's check image and
 * its adapter position. Any check-mark state is left to the receiver.
 */
package com.pririlix.sheshidu.activity.playwithview.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.activity.playwithview.bean.ChooseDanJiaBean;

import java.util.List;

public class ChooseDanJiaAdapter extends BaseQuickAdapter<ChooseDanJiaBean.DataBean, BaseViewHolder> {
    private ItemSelectedCallBacks mCallBacks;

    public ChooseDanJiaAdapter(int layoutResId, List<ChooseDanJiaBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Optional. When set, it is called on every bind, not on taps.
     */
    private ItemSelectedCallBack mCallBack;

    @Override
    protected void convert(BaseViewHolder helper, ChooseDanJiaBean.DataBean item) {
        // Only unit 1 gets "/局"; every other unit gets "/时". For example, name "20" with unit 1
        // shows "20/局", and with unit 2 it shows "20/时".
        if(item.getUnit()==1){
            helper.setText(R.id.Tv_price,item.getName()+"/局");
        }else{
            helper.setText(R.id.Tv_price,item.getName()+"/时");
        }
        helper.getView(R.id.Rlclick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so it reflects any moves since the row was
                // bound.
                mCallBacks.convert(item.getName(),String.valueOf(item.getUnit()),(ImageView)helper.getView(R.id.imagecheck),helper.getAdapterPosition());
            }
        });
        if (mCallBack != null) {
            // Runs for each bind, including rebinding a recycled view for a different item.
            mCallBack.convert(item.getName(),String.valueOf(item.getUnit()),(ImageView)helper.getView(R.id.imagecheck),helper.getAdapterPosition());
        }
    }


    public interface ItemSelectedCallBack {
        void convert(String name,String unit,ImageView img,int position);
    }

    public void setItemSelectedCallBack(ItemSelectedCallBack callBack) {
        mCallBack = callBack;
    }


    public interface ItemSelectedCallBacks {
        void convert(String name,String unit,ImageView img,int position);
    }

    public void setItemSelectedCallBacks(ItemSelectedCallBacks callBack) {
        mCallBacks = callBack;
    }
}
