/*
 * Binds a list of AbandonOrderBean names into rows and passes row selection out through two
 * separate callbacks. ItemSelectedCallBack fires on every bind of a row. ItemSelectedCallBacks
 * fires when the row layout is tapped. Both receive the name, the row's selection ImageView and
 * the adapter position, so the owner decides which image shows as selected.
 */
package com.pririlix.sheshidu.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.AbandonOrderBean;

import java.util.List;

public class AbandonOrderAdapter extends BaseQuickAdapter<AbandonOrderBean, BaseViewHolder> {


    /**
     * Invoked during each bind, so the owner can restore the selection image of recycled rows. It
     * is optional because the call is null-checked.
     */
    private ItemSelectedCallBack mCallBack;

    public void setItemSelectedCallBack(ItemSelectedCallBack callBack) {
        mCallBack = callBack;
    }


    public AbandonOrderAdapter(int layoutResId, List<AbandonOrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AbandonOrderBean item) {
        helper.setText(R.id.abandonOrder_name, item.getName());

        helper.getView(R.id.abandonOrder_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap path reads mCallBacks without a null check, so setItemSelectedCallBacks
                // has to be called before any row can be tapped.
                mCallBacks.convert(item.getName(), (ImageView) helper.getView(R.id.abandonOrder_selseimg), helper.getAdapterPosition());
            }
        });
        // This runs after the click listener is attached, on every bind, including rebinds caused
        // by notifyDataSetChanged.
        if (mCallBack != null) {
            mCallBack.convert(item.getName(), (ImageView) helper.getView(R.id.abandonOrder_selseimg), helper.getAdapterPosition());
        }
    }

    public interface ItemSelectedCallBack {
        void convert(String name, ImageView Img, int pos);
    }

    public interface ItemSelectedCallBacks {
        void convert(String name, ImageView Img, int pos);
    }

    private ItemSelectedCallBacks mCallBacks;

    public void setItemSelectedCallBacks(ItemSelectedCallBacks callBacks) {
        mCallBacks = callBacks;
    }


}
