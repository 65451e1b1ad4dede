/*
 * Stand-in for RangeSeekBar (com.jaygoo.widget). No registry serves the library. The app only finds it
 * in its layout and keeps it in a field, so it is a plain View here.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RangeSeekBar extends View {

    public RangeSeekBar(Context context) {
        super(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
