/*
 * Binds tag beans into a list of text cells. Each cell shows the tag name, followed by its count
 * in parentheses unless the count is -1. The first adapter position gets the highlighted
 * background and every other position gets the plain one. After this default styling, an optional
 * callback set through setItemSelectedCallBack receives the holder, layout position and text view,
 * so the caller can restyle the cell over the defaults.
 */
package com.pririlix.sheshidu.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.OtherGameTagDataBean;

import java.util.List;

/*
 * 游戏列表关注对话中按分类查看
 */
public class OtherGameTagDataAdapter extends BaseQuickAdapter<OtherGameTagDataBean, BaseViewHolder> {

    public OtherGameTagDataAdapter(int layoutResId, List<OtherGameTagDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OtherGameTagDataBean item) {

        TextView mtextView = (TextView)holder.getView(R.id.otherdatatag_name);
        // A count of -1 suppresses the parentheses. For example, name "X" with sum 3 shows "X(3)",
        // while with sum -1 it shows just "X".
        if (item.getTagsum() == -1) {

            holder.setText(R.id.otherdatatag_name,item.getTagname());
        }else {

            holder.setText(R.id.otherdatatag_name,item.getTagname()+"("+item.getTagsum()+")");
        }
        // Both branches set a background on every bind, so a recycled cell never keeps the first
        // row's highlight.
        if (holder.getAdapterPosition() == 0){

            mtextView.setBackground(mContext.getDrawable(R.drawable.homescreen_true_bg));
        }else {

            mtextView.setBackground(mContext.getDrawable(R.drawable.homescreen_false_bg));
        }
        // The callback runs after the default text and background are set, so whatever it changes
        // on the view wins.
        if (mCallBack != null){

            mCallBack.convert(holder,holder.getLayoutPosition(), (TextView) holder.getView(R.id.otherdatatag_name));
        }

    }
    public interface ItemSelectedCallBack{

        void convert(BaseViewHolder helper, int position, TextView childtagchildren_name);
    }

    public void setItemSelectedCallBack(ItemSelectedCallBack itemSelectedCallBack){

        mCallBack = itemSelectedCallBack;
    }

    private ItemSelectedCallBack mCallBack;
}
