/*
 * Shows up to nine URLs as rounded, centre-cropped pictures loaded with Glide. setUrls rebuilds
 * one RoundedImageView per URL and requests a layout. onMeasure gives every cell the same square
 * size, and onLayout places the cells in columns() columns. Four pictures use two columns and form
 * a 2 × 2 block; every other count uses three columns.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pririlix.sheshidu.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.io.IOException;
import java.util.List;

/**
 * Pictures of a feed post: up to nine square cells, three to a row (four pictures go two by two).
 * A tap on a picture reports its index and the whole list.
 */
public class NineGridView extends ViewGroup {

    private static final int MAX_COUNT = 9;

    /**
     * Every click callback receives this list object itself, not a copy.
     */
    private final List<String> urls = new ArrayList<>();
    private Callback callback;

    public interface Callback {
        void onClickPictureListener(int position, List<String> urls);
    }

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setUrls(List<String> list) throws IOException {
        urls.clear();
        if (list != null) {
            // URLs past the ninth are dropped; null gives an empty grid.
            urls.addAll(list.subList(0, Math.min(list.size(), MAX_COUNT)));
        }
        removeAllViews();
        // A 4 dp corner radius converted to pixels for this display.
        float radius = dp(4);
        for (int i = 0; i < urls.size(); i++) {
            final int position = i;
            RoundedImageView imageView = new RoundedImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setCornerRadius(radius);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onClickPictureListener(position, urls);
                    }
                }
            });
            addView(imageView);
            // Glide loads into the view just added. The default picture shows while loading and
            // stays if the load fails.
            Glide.with(getContext())
                    .load(urls.get(i))
                    .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.icon_default_imag).error(R.mipmap.icon_default_imag))
                    .into(imageView);
        }
        requestLayout();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private int columns() {
        // Depends on the child count, so it only gives the right answer after setUrls has built
        // the children.
        return getChildCount() == 4 ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        // The gap is 4 dp. For example, a 320 px inner width with 8 px gaps gives cells of (320 -
        // 16) / 3 = 101 px.
        int space = dp(4);
        // Cells are a third of the width whatever the number of columns.
        int cell = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - 2 * space) / 3);
        // Rows use the real column count: 4 children give 2 rows, 5 give 2 and 7 give 3.
        int rows = (count + columns() - 1) / columns();
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        // Height is rows of cells plus the gaps between them, plus vertical padding.
        setMeasuredDimension(width, rows * cell + (rows - 1) * space + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int space = dp(4);
        int columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Uses the same columns() as onMeasure, so for four pictures index 2 starts the second
            // row.
            int left = getPaddingLeft() + (i % columns) * (child.getMeasuredWidth() + space);
            int top = getPaddingTop() + (i / columns) * (child.getMeasuredHeight() + space);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
