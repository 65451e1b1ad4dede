/*
 * Binds child-tag beans into a list by writing each bean's tag name into the item layout's text
 * view; no click handling or other state is set here.
 */
package com.pririlix.sheshidu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.OtherChildtagBean;

import java.util.List;

/**
游戏列表标签适配器
 */
public class OtherHomeChildtagAdapter extends BaseQuickAdapter<OtherChildtagBean, BaseViewHolder> {
    public OtherHomeChildtagAdapter(int layoutResId, List<OtherChildtagBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherChildtagBean item) {
        helper.setText(R.id.childtagchildren_name,item.getTagname());

    }


}
