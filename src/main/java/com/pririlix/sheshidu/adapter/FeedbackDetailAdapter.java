/*
 * Adapter over feedback detail entries, with a layout chosen by the caller. convert is empty, so
 * each row shows its layout as inflated, with no item data bound.
 */
package com.pririlix.sheshidu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.bean.FeedbackDetailBean;

import java.util.List;

public class FeedbackDetailAdapter extends BaseQuickAdapter<FeedbackDetailBean.DataBean, BaseViewHolder> {
    public FeedbackDetailAdapter(int layoutResId, List<FeedbackDetailBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackDetailBean.DataBean item) {

    }
}
