/*
 * Renders checkbox rows labelled by tag name. One list of ticked tag names is both the selection
 * result and the source of each row's checked state. On bind, a row is checked, selected and bold
 * exactly when its tag name is in that list. Ticking adds the name, unticking removes it, and the
 * whole list goes to the listener after every change.
 */
package com.pririlix.sheshidu.activity.playwithview.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.activity.playwithview.bean.ChooseZhouQiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: java类作用描述 选择 周期adapter
 */
public class ChooseZhouQiAdapter extends BaseQuickAdapter<ChooseZhouQiBean.DataBean, BaseViewHolder> {

    Context mcontext;

    private OnItemBlackClickListener mOnItemfClickListener;

    public ChooseZhouQiAdapter(Context context, int layoutResId, List<ChooseZhouQiBean.DataBean> data) {
        super(layoutResId, data);
        mcontext=context;
    }

    /**
     * State is keyed by tag name, so rows with equal names show the same checked state.
     */
    private ArrayList<String> list1 =new ArrayList<>();
        @Override
    protected void convert(BaseViewHolder helper, ChooseZhouQiBean.DataBean item) {
        helper.setText(R.id.check_tv,item.getTagName());
        CheckBox checkBox = (CheckBox) helper.getView(R.id.check_tv);
        // Detaching first keeps setChecked from firing the listener left by this view's previous
        // binding.
        checkBox.setOnCheckedChangeListener(null);
        // For example, after "A" is ticked, list1 is ["A"]. A view rebound for "A" comes up
        // checked and bold, and one rebound for "B" comes up unchecked.
        boolean checked = list1.contains(item.getTagName());
        checkBox.setChecked(checked);
        checkBox.setSelected(checked);
        checkBox.setTypeface(Typeface.defaultFromStyle(checked ? Typeface.BOLD : Typeface.NORMAL));

            ((CheckBox) helper.getView(R.id.check_tv)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        ((CheckBox) helper.getView(R.id.check_tv)).setSelected(true);
                        list1.add(item.getTagName());
                        buttonView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        ((CheckBox) helper.getView(R.id.check_tv)).setSelected(false);
                        // Removes one occurrence of the name, matched with equals.
                        list1.remove(item.getTagName());
                        buttonView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                    // The same list object is passed every time, and the listener must already be
                    // set when the first tick happens.
                    mOnItemfClickListener.onItemClick(list1);
                }
            });
    }

    public interface OnItemBlackClickListener{
        void onItemClick(ArrayList<String> list2);
    }

    /**
     * Named like the interface, this method stores the listener.
     */
    public void OnItemBlackClickListener(ChooseZhouQiAdapter.OnItemBlackClickListener onItemfClickListener) {
        mOnItemfClickListener = onItemfClickListener;
    }
}
