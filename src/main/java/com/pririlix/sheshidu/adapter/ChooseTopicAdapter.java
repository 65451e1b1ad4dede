/*
 * Lists the topics chosen so far, each with a remove button. Tapping the button removes that row
 * from the adapter's data, redraws the list, logs the topic and then passes the holder and its
 * position to the callback.
 */
package com.pririlix.sheshidu.adapter;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.ChoosetopicBean;

import java.util.List;

public class ChooseTopicAdapter extends BaseQuickAdapter<ChoosetopicBean.DataBean, BaseViewHolder> {
    private ItemSelectedCallBack mCallBack;
    public void setItemSelectedCallBack(ItemSelectedCallBack callBack) {
        this.mCallBack = callBack;
    }
    public ChooseTopicAdapter(int layoutResId, List<ChoosetopicBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoosetopicBean.DataBean item) {
        helper.setText(R.id.choose_tv,item.getChoosetopic());
        helper.getView(R.id.choose_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is taken from the holder at tap time, so it matches the row's place
                // after any earlier removals.
                remove(helper.getPosition());
                notifyDataSetChanged();

                Log.d("choosebeanList",""+item.getChoosetopic());
                // The callback must be set through setItemSelectedCallBack before the first tap,
                // since this call has no null check.
                mCallBack.convert(helper,helper.getPosition());
            }
        });
    }

    //定义一个接口
    public interface ItemSelectedCallBack {
        //这个回调方法什么时候执行完全看前面自己怎么调用,一般情况下，都是在自定义的方法中调用该回调方法的
        void convert(BaseViewHolder helper,int postion);
    }
}
