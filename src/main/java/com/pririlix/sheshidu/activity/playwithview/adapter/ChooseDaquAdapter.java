/*
 * Renders checkbox rows, one per item name, and lets the user tick several of them. Checked state
 * is kept in an identity set of items, so a recycled row is redrawn from its own item rather than
 * keeping the previous item's tick. Ticked names are gathered in a list that is passed to the
 * listener after every change. Checked rows are drawn selected and bold, and unchecked rows are
 * drawn normal.
 */
package com.pririlix.sheshidu.activity.playwithview.adapter;

import android.graphics.Typeface;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.activity.playwithview.bean.ChooseDaquBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * @Description: java类作用描述 大区选择列表
 */
public class ChooseDaquAdapter extends BaseQuickAdapter<ChooseDaquBean.DataBean, BaseViewHolder> {

    private OnItemBlackClickListener mOnItemfClickListener;

    public ChooseDaquAdapter(int layoutResId, List<ChooseDaquBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Holds ticked names in the order they were ticked. The same list object is handed to the
     * listener each time, so the receiver sees later changes too.
     */
    private ArrayList<String> list1 =new ArrayList<>();

    /** Rows that are currently checked, so recycled views show their own item's state. */
    private final Set<ChooseDaquBean.DataBean> checkedItems =
            Collections.newSetFromMap(new IdentityHashMap<ChooseDaquBean.DataBean, Boolean>());
        @Override
    protected void convert(BaseViewHolder helper, ChooseDaquBean.DataBean item) {
        helper.setText(R.id.check_tv,item.getName());
            CheckBox checkBox = helper.getView(R.id.check_tv);
            // The old listener is detached before setChecked. Otherwise, restoring a recycled
            // row's state would fire the listener left from the previous binding and add or remove
            // that item's name.
            checkBox.setOnCheckedChangeListener(null);
            // The lookup is by identity, so two beans with equal fields are tracked separately.
            boolean checked = checkedItems.contains(item);
            checkBox.setChecked(checked);
            checkBox.setSelected(checked);
            checkBox.setTypeface(Typeface.defaultFromStyle(checked ? Typeface.BOLD : Typeface.NORMAL));
            ((CheckBox) helper.getView(R.id.check_tv)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The list, the set and the typeface are updated together, so the next bind of
                    // this item shows the same state.
                    if (isChecked) {
                        ((CheckBox) helper.getView(R.id.check_tv)).setSelected(true);
                        list1.add(item.getName());
                        checkedItems.add(item);
                        buttonView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        ((CheckBox) helper.getView(R.id.check_tv)).setSelected(false);
                        // ArrayList.remove(Object) removes only the first matching name. If two
                        // items share a name, one entry stays after one of them is unticked.
                        list1.remove(item.getName());
                        checkedItems.remove(item);
                        buttonView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                    // The listener has to be set before the first tick, because it is called here
                    // after every change.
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
    public void OnItemBlackClickListener(OnItemBlackClickListener onItemfClickListener) {
        mOnItemfClickListener = onItemfClickListener;
    }
}
