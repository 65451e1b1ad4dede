/*
 * Gives the CalendarView parent a list of industry names and maps the index it reports in
 * onSelected back to the industry bean. setData fills the beans and the names in the same order,
 * so index i refers to the bean whose name is at row i. A null list hands the parent an empty name
 * list. Selections are dropped while no listener is set.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.util.AttributeSet;

import com.pririlix.sheshidu.bean.IndustrBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Scroll wheel of industries: the wheel of CalendarView showing each industry's name and reporting
 * the industry itself once the wheel settles on it.
 */
public class PickerScrollSView extends CalendarView {

    private final List<IndustrBean.DataBean> industries = new ArrayList<>();
    private onSelectListener listener;

    public interface onSelectListener {
        void onSelect(IndustrBean.DataBean dataBean);
    }

    public PickerScrollSView(Context context) {
        super(context);
    }

    public PickerScrollSView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PickerScrollSView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Clears the old industries rather than appending, so repeated calls don't mix old and new
     * rows.
     */
    public void setData(List<IndustrBean.DataBean> data) {
        industries.clear();
        List<String> names = new ArrayList<>();
        if (data != null) {
            industries.addAll(data);
            for (IndustrBean.DataBean bean : data) {
                names.add(bean.getIndustry());
            }
        }
        setItems(names);
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSelected(int index) {
        if (listener != null) {
            listener.onSelect(industries.get(index));
        }
    }
}
