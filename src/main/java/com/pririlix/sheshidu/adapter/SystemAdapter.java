/*
 * Copies a notification's title, content and creation time into a row.
 */
package com.pririlix.sheshidu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.SystemBean;

/**
 * One system notification: title, text and time.
 */
public class SystemAdapter extends BaseQuickAdapter<SystemBean.DataBean, BaseViewHolder> {

    public SystemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemBean.DataBean item) {
        helper.setText(R.id.system_title, item.getTitle());
        helper.setText(R.id.system_content, item.getContent());
        // The time is shown as the bean's string, not reformatted.
        helper.setText(R.id.system_time, item.getCreateTime());
    }
}
