/*
 * Draws a divider after every list item except the last. getItemOffsets reserves the divider's
 * intrinsic height (vertical) or width (horizontal) after each item, and onDraw paints the divider
 * into that reserved strip. The drawable is the theme's listDivider until setDrawable replaces it;
 * with no drawable nothing is reserved or drawn.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider between the rows (or columns) of a list, drawn with the drawable given to setDrawable.
 * Unlike DividerItemDecoration it draws nothing after the last item.
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL = LinearLayoutManager.VERTICAL;

    private final Rect bounds = new Rect();
    /**
     * Only VERTICAL is tested; any other value takes the horizontal branch in both onDraw and
     * getItemOffsets.
     */
    private final int orientation;
    private Drawable divider;

    public MyItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    public void setDrawable(@NonNull Drawable drawable) {
        divider = drawable;
    }

    private boolean isLast(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        // With no adapter every item counts as last, so no space is reserved and no divider is
        // drawn.
        return parent.getAdapter() == null || position == parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null || parent.getLayoutManager() == null) {
            return;
        }
        c.save();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            // Decorated bounds include the offsets set in getItemOffsets and the margins, so their
            // bottom or right edge is the end of the reserved strip, and the divider is drawn
            // ending there.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            if (orientation == VERTICAL) {
                // Adding the translation keeps the divider attached to a row that is moving in an
                // animation.
                int bottom = bounds.bottom + Math.round(child.getTranslationY());
                divider.setBounds(parent.getPaddingLeft(), bottom - divider.getIntrinsicHeight(),
                        parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                int right = bounds.right + Math.round(child.getTranslationX());
                divider.setBounds(right - divider.getIntrinsicWidth(), parent.getPaddingTop(),
                        right, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
        c.restore();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null || isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == VERTICAL) {
            // Math.max turns the -1 that a drawable without an intrinsic size reports into 0, so
            // no negative offset is set.
            outRect.set(0, 0, 0, Math.max(divider.getIntrinsicHeight(), 0));
        } else {
            outRect.set(0, 0, Math.max(divider.getIntrinsicWidth(), 0), 0);
        }
    }
}
