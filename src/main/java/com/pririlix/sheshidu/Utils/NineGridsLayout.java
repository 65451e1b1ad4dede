/*
 * Builds the grid in two steps. setImagesData only stores the URLs, and the screen changes only
 * when notifyDataSetChanged replaces every child with a new ImageView and passes it to the loader.
 * The loader is read during that rebuild, so it must be set before notifyDataSetChanged or the
 * cells stay empty. Measurement makes every cell a square of equal size, and layout places the
 * cells by index.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures of a comment in a grid of up to nine cells, three to a row. The pictures are loaded by
 * the one ImageLoader set for all grids (setImageLoader is static); setImagesData takes the URLs
 * and notifyDataSetChanged builds the cells. A tap reports the cell index and the URLs.
 */
public class NineGridsLayout extends ViewGroup {

    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;

    /**
     * Shared by every instance and read only inside notifyDataSetChanged. A loader set later
     * affects only grids rebuilt after that.
     */
    private static ImageLoader imageLoader;

    /**
     * Holds at most MAX_COUNT URLs. The click listener receives this list object directly.
     */
    private final List<String> imagesData = new ArrayList<>();
    private OnImageItemClickListener onImageItemClickListener;

    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);
    }

    public interface OnImageItemClickListener {
        void onImageItemClick(Context context, NineGridsLayout nineGridsLayout, int index, List<String> images);
    }

    public NineGridsLayout(Context context) {
        this(context, null);
    }

    public NineGridsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public void setImagesData(List<String> images) {
        // Does not touch the children; the old pictures stay on screen until notifyDataSetChanged
        // runs.
        imagesData.clear();
        if (images != null) {
            imagesData.addAll(images.subList(0, Math.min(images.size(), MAX_COUNT)));
        }
    }

    public void setOnImageItemClickListener(OnImageItemClickListener listener) {
        this.onImageItemClickListener = listener;
    }

    /** Rebuilds the cells from the URLs last given to setImagesData. */
    public void notifyDataSetChanged() {
        removeAllViews();
        for (int i = 0; i < imagesData.size(); i++) {
            final int index = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onImageItemClickListener != null) {
                        // NineGridsLayout.this is needed here because plain this would refer to
                        // the anonymous click listener.
                        onImageItemClickListener.onImageItemClick(getContext(), NineGridsLayout.this, index, imagesData);
                    }
                }
            });
            addView(imageView);
            if (imageLoader != null) {
                imageLoader.onDisplayImage(getContext(), imageView, imagesData.get(i));
            }
        }
        requestLayout();
    }

    private int space() {
        // A 4 dp gap in pixels. onMeasure and onLayout both use it, so their positions agree.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        int space = space();
        // For example, a 300 px inner width with 8 px gaps gives cells of (300 - 16) / 3 = 94 px.
        int cell = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - (COLUMNS - 1) * space) / COLUMNS);
        // Ceiling division: 5 pictures give 2 rows and 9 give 3.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        // For example, 5 pictures with 94 px cells and an 8 px gap give 2 × 94 + 8 = 196 px, plus
        // padding.
        setMeasuredDimension(width, rows * cell + (rows - 1) * space + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int space = space();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The column is index modulo 3 and the row is index divided by 3, so index 4 sits in
            // the middle of the second row.
            int left = getPaddingLeft() + (i % COLUMNS) * (child.getMeasuredWidth() + space);
            int top = getPaddingTop() + (i / COLUMNS) * (child.getMeasuredHeight() + space);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
