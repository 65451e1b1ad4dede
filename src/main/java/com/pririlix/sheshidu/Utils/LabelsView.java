/*
 * A flowing set of tappable text labels. labels holds each item's data by position, and selected
 * holds the chosen positions in the order they were picked. Each TextView's selected flag mirrors
 * that list and drives its colours. setLabels rebuilds all views and clears the selection. A tap
 * goes through onLabelTapped, which applies the select type and limits. Every change passes
 * through setSelect, which keeps the list, the view flag and the change listener in step.
 * setSelectType clears the current selection.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.pririlix.sheshidu.Utils.SearchUtils.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Selectable labels that flow over several lines (the registration tags). Each item becomes a
 * TextView whose text comes from the LabelTextProvider. A tap toggles the selection within the
 * select type and the min / max counts, reports the change and then the click.
 */
public class LabelsView extends FlowLayout {

    public enum SelectType {
        /** labels cannot be selected */
        NONE,
        /** one label at a time, may be cleared */
        SINGLE,
        /** one label at a time, always one */
        SINGLE_IRREVOCABLY,
        /** several labels, within min and max */
        MULTI
    }

    /**
     * Supplies the text for each item. It receives the newly built TextView before the text is set
     * on it.
     */
    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    /**
     * Called after every tap, whether or not the selection changed, with the item's data from
     * setLabels.
     */
    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    /**
     * Called once for each label whose selected state changes. This includes deselections made
     * when a SINGLE choice moves or when setSelectType clears the selection.
     */
    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    private final List<Object> labels = new ArrayList<>();
    /**
     * Child indices of the selected labels. Each appears at most once, because setSelect adds a
     * position only for a label that was not selected.
     */
    private final List<Integer> selected = new ArrayList<>();
    private SelectType selectType = SelectType.NONE;
    private int maxSelect;
    private int minSelect;
    private OnLabelClickListener onLabelClickListener;
    private OnLabelSelectChangeListener onLabelSelectChangeListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Views are created in data order, so child index, list index and position all match;
     * onLabelTapped and setSelectType rely on getChildAt(position). A null list leaves the view
     * empty.
     */
    public <T> void setLabels(List<T> data, LabelTextProvider<T> provider) {
        removeAllViews();
        labels.clear();
        selected.clear();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            TextView label = newLabel(i);
            label.setText(provider.getLabelText(label, i, data.get(i)));
            labels.add(data.get(i));
            addView(label);
        }
    }

    private int dp(float value) {
        // Truncates to int. At density 2.75, 12 dp gives 33 px and 15 dp gives 41 px (41.25
        // truncated).
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private TextView newLabel(final int position) {
        TextView label = new TextView(getContext());
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        label.setPadding(dp(12), dp(5), dp(12), dp(5));
        // White text when selected, grey otherwise. The selected entry comes first because the
        // first matching state set wins, and the empty set matches any state.
        label.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.WHITE, Color.parseColor("#666666")}));
        StateListDrawable background = new StateListDrawable();
        // The selected background is added before the empty catch-all for the same reason.
        background.addState(new int[]{android.R.attr.state_selected}, roundRect(Color.parseColor("#FF6A8E")));
        background.addState(new int[]{}, roundRect(Color.parseColor("#F2F2F2")));
        label.setBackground(background);
        MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, dp(10), dp(10));
        label.setLayoutParams(lp);
        label.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed when the label is made. It stays valid because setLabels
                // always rebuilds every label.
                onLabelTapped((TextView) v, position);
            }
        });
        return label;
    }

    private GradientDrawable roundRect(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(dp(15));
        return d;
    }

    /**
     * Example in MULTI with minSelect 1 and maxSelect 3: tapping the only selected label keeps it
     * selected. Tapping an unselected label adds it unless three are already selected. With NONE,
     * only the click is reported.
     */
    private void onLabelTapped(TextView label, int position) {
        if (selectType != SelectType.NONE) {
            if (label.isSelected()) {
                // SINGLE_IRREVOCABLY never lets a tap clear the chosen label. MULTI keeps it when
                // the count is already at or below minSelect.
                boolean mustKeep = selectType == SelectType.SINGLE_IRREVOCABLY
                        || (selectType == SelectType.MULTI && selected.size() <= minSelect);
                if (!mustKeep) {
                    setSelect(label, position, false);
                }
            } else if (selectType == SelectType.SINGLE || selectType == SelectType.SINGLE_IRREVOCABLY) {
                // Iterates over a copy, because setSelect removes items from selected during the
                // loop. The old choice is cleared before the new one is added, so the change
                // listener sees the deselect first.
                for (Integer other : new ArrayList<>(selected)) {
                    setSelect((TextView) getChildAt(other), other, false);
                }
                setSelect(label, position, true);
            } else if (maxSelect <= 0 || selected.size() < maxSelect) {
                setSelect(label, position, true);
            }
        }
        // The click is reported even for NONE or a refused tap, after any select-change events.
        if (onLabelClickListener != null) {
            onLabelClickListener.onLabelClick(label, labels.get(position), position);
        }
    }

    private void setSelect(TextView label, int position, boolean select) {
        label.setSelected(select);
        if (select) {
            selected.add(position);
        } else {
            // Integer.valueOf makes this remove the value, not the element at that index.
            selected.remove(Integer.valueOf(position));
        }
        if (onLabelSelectChangeListener != null) {
            onLabelSelectChangeListener.onLabelSelectChange(label, labels.get(position), select, position);
        }
    }

    /** Positions of the selected labels, in the order they were selected. */
    public List<Integer> getSelectLabels() {
        return new ArrayList<>(selected);
    }

    public void setSelectType(SelectType selectType) {
        this.selectType = selectType;
        // Every existing selection is cleared through setSelect, each one reported to the change
        // listener, whatever the new type.
        for (Integer position : new ArrayList<>(selected)) {
            setSelect((TextView) getChildAt(position), position, false);
        }
    }

    /** Most labels selectable at once in MULTI mode; 0 or less means no limit. */
    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    /** Fewest labels that must stay selected in MULTI mode. */
    public void setMinSelect(int minSelect) {
        this.minSelect = minSelect;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.onLabelClickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        this.onLabelSelectChangeListener = listener;
    }
}
