/*
 * Stand-in for WheelView of Android-PickerView 3.x (com.bigkoo.pickerview.lib).
 * No registry serves the 3.x library. Here one wheel of an OptionsPickerView is the framework's
 * NumberPicker showing the item texts; DividerType is kept as the builder takes it.
 */
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {

    public enum DividerType {
        FILL, WRAP
    }

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /** Shows these texts, keeping the current index when it still fits. */
    public void setItems(String[] items, boolean cyclic) {
        int current = getValue();
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, items.length - 1));
        setDisplayedValues(items.length == 0 ? new String[]{""} : items);
        setValue(Math.min(current, Math.max(0, items.length - 1)));
        setWrapSelectorWheel(cyclic);
    }
}
