/*
 * Every constructor ends in the three-argument one, which sets centre-crop scaling and converts
 * the corner radius from dp to pixels for the screen density, so layouts need no attributes for
 * either.
 */
package com.pririlix.sheshidu.Utils.saveimage;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Image with rounded corners (6 dp), used for photos, shop pictures and chat backgrounds.
 */
public class RadiuImageView extends RoundedImageView {

    public RadiuImageView(Context context) {
        this(context, null);
    }

    public RadiuImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiuImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
        setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()));
    }
}
