/*
 * Stand-in for RangeSeekBar (com.jaygoo.widget). No registry serves the library. The app only finds it
 * in its layout and keeps it in a field, so it is a plain View here that, like the library's bar, is
 * a thumb's height tall under wrap_content.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RangeSeekBar extends View {

    /** The library's default thumb size. */
    private static final int THUMB_DP = 26;

    public RangeSeekBar(Context context) {
        super(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int thumb = (int) (THUMB_DP * getResources().getDisplayMetrics().density);
        int height = Math.max(thumb + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }
}
