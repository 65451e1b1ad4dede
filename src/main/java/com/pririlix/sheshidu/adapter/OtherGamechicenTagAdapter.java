/*
 * Binds tag beans as plain text cells showing only the tag name; any count on the bean is ignored.
 * Each bind resets the typeface to normal and the background to the unselected drawable, so a
 * recycled cell always comes back in the default look whatever was set on it before.
 */
package com.pririlix.sheshidu.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.OtherGameTagDataBean;

import java.util.List;

/**
游戏列表关注对话标签适配器
 */
public class OtherGamechicenTagAdapter extends BaseQuickAdapter<OtherGameTagDataBean, BaseViewHolder> {
    public OtherGamechicenTagAdapter(int layoutResId, List<OtherGameTagDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherGameTagDataBean item) {

        TextView mTextView = (TextView) helper.getView(R.id.otherdatatag_name);
        //设置为常规字体
        mTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mTextView.setBackground(mContext.getDrawable(R.drawable.homescreen_false_bg));
        helper.setText(R.id.otherdatatag_name,item.getTagname());


    }
}
