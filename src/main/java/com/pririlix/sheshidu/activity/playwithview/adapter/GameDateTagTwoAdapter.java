/*
 * Renders tag chips whose look comes from each item's select flag. Selected items get the
 * homescreen_true_bg background and a hidden delete icon, and other items get homescreen_false_bg
 * with the icon shown. The adapter keeps no selection state of its own. A tap on the delete icon
 * sends only the position to one listener. A tap elsewhere on the row sends the position, tag
 * name, the row's views, the item and its current flag to a second listener, which is left to
 * change the item and the views.
 */
package com.pririlix.sheshidu.activity.playwithview.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.activity.playwithview.bean.GanmeDateTagTwo;

import java.util.List;

public class GameDateTagTwoAdapter extends BaseQuickAdapter<GanmeDateTagTwo.DataBean, BaseViewHolder> {

    Context mcontext;

    private OnItemBlackClickListener mOnItemfClickListener;
    private OnCheckItemBlackClickListener mCheckOnItemfClickListener;


    public GameDateTagTwoAdapter(Context context, int layoutResId, List<GanmeDateTagTwo.DataBean> data) {
        super(layoutResId, data);
        mcontext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GanmeDateTagTwo.DataBean item) {
        // Both branches set the background and the icon's visibility, so a recycled view never
        // keeps the previous item's look.
        if(item.isSelect()){
            ((LinearLayout)helper.getView(R.id.checkLL)).setBackground(mcontext.getDrawable(R.drawable.homescreen_true_bg));
            helper.getView(R.id.img_delete).setVisibility(View.GONE);
        }else{
            ((LinearLayout)helper.getView(R.id.checkLL)).setBackground(mcontext.getDrawable(R.drawable.homescreen_false_bg));
            helper.getView(R.id.img_delete).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.check_tv,item.getTagName());
        helper.getView(R.id.img_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when tapped. If the row has left the adapter, it is
                // RecyclerView.NO_POSITION (-1).
                mOnItemfClickListener.onItemClick(helper.getAdapterPosition());
            }
        });

        // A tap on the delete icon is handled by the icon's own listener, and other taps on the
        // row reach this one.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isSelect is the flag's value at tap time, before the receiver changes anything.
                mCheckOnItemfClickListener.onItemClick(helper.getAdapterPosition(),item.getTagName(), (LinearLayout) helper.getView(R.id.checkLL),(TextView) helper.getView(R.id.check_tv),
                        (ImageView) helper.getView(R.id.img_delete),item,item.isSelect());
            }
        });
    }

    public interface OnItemBlackClickListener {
        void onItemClick(int position);
    }

    /**
     * Sets the delete-icon listener. It must be set before the icon is tapped.
     */
    public void OnItemBlackClickListener(OnItemBlackClickListener onItemfClickListener) {
        mOnItemfClickListener = onItemfClickListener;
    }


    public interface OnCheckItemBlackClickListener {
        void onItemClick(int position, String tagName, LinearLayout checkLL,TextView textView,ImageView imgDelete,GanmeDateTagTwo.DataBean item,boolean isselect);
    }

    /**
     * Sets the row-tap listener. It must be set before any row is tapped.
     */
    public void OnCheckItemBlackClickListener(OnCheckItemBlackClickListener onItemfClickListener) {
        mCheckOnItemfClickListener = onItemfClickListener;
    }
}
