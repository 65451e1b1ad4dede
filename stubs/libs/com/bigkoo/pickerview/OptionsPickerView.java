/*
 * Stand-in for OptionsPickerView of Android-PickerView 3.x (com.bigkoo.pickerview).
 * No registry serves the 3.x library (4.x moved the classes). This small replacement keeps the members
 * the app calls: the Builder (custom layout, cyclic wheels, styling), setPicker with one to three linked
 * lists, show/dismiss, and returnData, which hands the chosen indexes to the OnOptionsSelectListener.
 * Each wheel is a NumberPicker (lib.WheelView) placed under the custom layout, or under a cancel/confirm
 * bar when no custom layout is given.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.model.IPickerViewData;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final Builder builder;
    private final WheelView[] wheels = new WheelView[3];
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    private OptionsPickerView(Builder builder, LinearLayout root) {
        super(builder.context, root, builder.isDialog, builder.outSideCancelable);
        this.builder = builder;
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(builder.context).inflate(builder.layoutRes, root, false);
            root.addView(custom);
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        } else {
            root.addView(createTopBar());
        }
        LinearLayout wheelRow = new LinearLayout(builder.context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        wheelRow.setGravity(Gravity.CENTER);
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = new WheelView(builder.context);
            wheel.setVisibility(View.GONE);
            // NumberPicker accepts a text size and color only from API 29 on, so on older versions
            // the builder's content text size and center color have no effect here, while the
            // library's own wheel applies them on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize,
                        builder.context.getResources().getDisplayMetrics()));
                if (builder.textColorCenter != 0) {
                    wheel.setTextColor(builder.textColorCenter);
                }
            }
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            wheels[i] = wheel;
        }
        wheels[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showSecond();
            }
        });
        wheels[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showThird();
            }
        });
        root.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private View createTopBar() {
        Context context = builder.context;
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setPadding(pad, pad, pad, pad);
        submit.setGravity(Gravity.END);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(v);
                dismiss();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return bar;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        show(0, options1Items, builder.cyclic1);
        showSecond();
    }

    private void showSecond() {
        int i1 = wheels[0].getValue();
        if (options2Items == null || i1 >= options2Items.size()) {
            wheels[1].setVisibility(View.GONE);
            wheels[2].setVisibility(View.GONE);
            return;
        }
        show(1, options2Items.get(i1), builder.cyclic2);
        showThird();
    }

    private void showThird() {
        int i1 = wheels[0].getValue();
        int i2 = wheels[1].getValue();
        if (options3Items == null || i1 >= options3Items.size() || options3Items.get(i1) == null
                || i2 >= options3Items.get(i1).size()) {
            wheels[2].setVisibility(View.GONE);
            return;
        }
        show(2, options3Items.get(i1).get(i2), builder.cyclic3);
    }

    private void show(int index, List<T> items, boolean cyclic) {
        WheelView wheel = wheels[index];
        if (items == null) {
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setItems(texts, cyclic);
        wheel.setVisibility(View.VISIBLE);
    }

    /** Hands the wheels' current indexes to the OnOptionsSelectListener. */
    public void returnData() {
        returnData(null);
    }

    private void returnData(View clickView) {
        if (builder.optionsSelectListener != null) {
            int o1 = wheels[0].getVisibility() == View.VISIBLE ? wheels[0].getValue() : 0;
            int o2 = wheels[1].getVisibility() == View.VISIBLE ? wheels[1].getValue() : 0;
            int o3 = wheels[2].getVisibility() == View.VISIBLE ? wheels[2].getValue() : 0;
            builder.optionsSelectListener.onOptionsSelect(o1, o2, o3, clickView);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;
        private int layoutRes;
        private CustomListener customListener;
        private boolean isDialog;
        private boolean outSideCancelable = true;
        private boolean cyclic1;
        private boolean cyclic2;
        private boolean cyclic3;
        private int contentTextSize = 18;
        private int textColorCenter;
        private int dividerColor;
        private WheelView.DividerType dividerType = WheelView.DividerType.FILL;
        private float lineSpacingMultiplier = 1.6f;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener listener) {
            this.layoutRes = res;
            this.customListener = listener;
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            this.cyclic1 = cyclic1;
            this.cyclic2 = cyclic2;
            this.cyclic3 = cyclic3;
            return this;
        }

        /** Text size of the wheels, in sp. */
        public Builder setContentTextSize(int size) {
            this.contentTextSize = size;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            this.textColorCenter = color;
            return this;
        }

        /** Kept for the caller; NumberPicker draws its own dividers. */
        public Builder setDividerColor(int color) {
            this.dividerColor = color;
            return this;
        }

        /** Kept for the caller; NumberPicker draws its own dividers. */
        public Builder setDividerType(WheelView.DividerType type) {
            this.dividerType = type;
            return this;
        }

        /** Kept for the caller; NumberPicker spaces its own rows. */
        public Builder setLineSpacingMultiplier(float multiplier) {
            this.lineSpacingMultiplier = multiplier;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            return new OptionsPickerView<T>(this, root);
        }
    }
}
