/*
 * Builds one grid cell in code: a full-size, centre-cropped ImageView with an 18 dp round,
 * translucent "×" TextView stacked in its top-end corner. The owner loads the picture through
 * getImageView and attaches the delete action through getDeleteView. The container handles no
 * clicks itself.
 */
package com.pririlix.sheshidu.Utils.NineGridImage.ninegrild;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One cell of a NineGridView: the picture, and in edit mode a small "×" in its corner that deletes
 * it.
 */
public class NineGirdImageContainer extends FrameLayout {

    private final ImageView imageView;
    private final TextView deleteView;

    public NineGirdImageContainer(Context context) {
        this(context, null);
    }

    public NineGirdImageContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGirdImageContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added first, so the delete mark added after it is drawn on top.
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // 18 dp converted to pixels for this display. The mark is a square of this size, so its
        // oval background draws as a circle.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
        deleteView = new TextView(context);
        deleteView.setText("×");
        deleteView.setTextColor(Color.WHITE);
        deleteView.setGravity(Gravity.CENTER);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        // Black at about 60% alpha, which keeps the white "×" readable over any picture.
        circle.setColor(Color.parseColor("#99000000"));
        deleteView.setBackground(circle);
        // Hidden when created; only setIsDeleteMode(true) shows it.
        deleteView.setVisibility(GONE);
        addView(deleteView, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getDeleteView() {
        return deleteView;
    }

    public void setIsDeleteMode(boolean deleteMode) {
        deleteView.setVisibility(deleteMode ? VISIBLE : GONE);
    }
}
