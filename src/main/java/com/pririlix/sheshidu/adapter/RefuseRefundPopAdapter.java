/*
 * Lists refund refusal reasons by name, each row with a selection image. It uses two separate
 * callbacks: ItemSelectedCallBack runs on every bind, so the caller can set each row's image, and
 * ItemSelectedCallBacks runs when a row's layout is tapped. Both receive the name, the image view
 * and the adapter position.
 */
package com.pririlix.sheshidu.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.RefuseRefundBean;

import java.util.List;

public class RefuseRefundPopAdapter extends BaseQuickAdapter<RefuseRefundBean, BaseViewHolder> {

    private ItemSelectedCallBack mCallBack;

    private ItemSelectedCallBacks mCallBacks;



    public RefuseRefundPopAdapter(int layoutResId, List<RefuseRefundBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefuseRefundBean item) {
        helper.setText(R.id.abandonOrder_name,item.getName());
        helper.getView(R.id.abandonOrder_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This call is made without a check, so setItemSelectedCallBacks must be set
                // before any row is tapped.
                mCallBacks.convert(item.getName(), (ImageView) helper.getView(R.id.abandonOrder_selseimg),helper.getAdapterPosition());

            }
        });

        // The bind callback is optional and runs after the name text is set.
        if(null!=mCallBack){
            mCallBack.convert(item.getName(), (ImageView) helper.getView(R.id.abandonOrder_selseimg),helper.getAdapterPosition());}




    }

    public void setItemSelectedCallBack(ItemSelectedCallBack callBack) {
        this.mCallBack = callBack;
    }

    public interface ItemSelectedCallBack {
        void convert(String name, ImageView abandonOrder_selseimg,int position);

    }

    public void setItemSelectedCallBacks(ItemSelectedCallBacks callBack) {
        this.mCallBacks = callBack;
    }

    public interface ItemSelectedCallBacks {
        void convert( String name, ImageView abandonOrder_selseimg,int position);

    }




}
