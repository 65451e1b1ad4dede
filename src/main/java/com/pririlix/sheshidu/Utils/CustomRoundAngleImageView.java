/*
 * An image view that centre-crops into its bounds and sets an 8 dp corner radius once at
 * construction.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Image with rounded corners (8 dp), used for game covers and group chat avatars.
 */
public class CustomRoundAngleImageView extends RoundedImageView {

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
        // The radius is converted from dp to pixels, for example 24 px at density 3.
        setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
    }
}
