/*
 * Image view that crops its picture to fill its bounds and rounds its corners by 5 dp. The shorter
 * constructors forward to the three-argument one, so each way of creating the view gets both
 * settings.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Small image with rounded corners (5 dp), used for the member heads of a group.
 */
public class RoundImageView extends RoundedImageView {

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
        // 5 dp is converted to pixels for the screen density, for example 15 px at density 3.
        setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
    }
}
