package com.pririlix.sheshidu.Utils;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces fixed-width cells evenly across a grid, e.g. the seven sign-in days in four columns:
 * every row gets equal gaps left, between and right of its cells, and a short last row is centred.
 * Sizes are in dp: the row width (used until the list has its own width), the cell width and the
 * space between rows.
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int itemCount;
    private final int rowWidthDp;
    private final int itemWidthDp;
    private final int rowSpaceDp;

    public GridSpaceDecoration(int itemCount, int rowWidthDp, int itemWidthDp, int rowSpaceDp) {
        this.itemCount = itemCount;
        this.rowWidthDp = rowWidthDp;
        this.itemWidthDp = itemWidthDp;
        this.rowSpaceDp = rowSpaceDp;
    }

    private static float dp(View v, int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, v.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        int span = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int count = parent.getAdapter() != null ? Math.min(itemCount, parent.getAdapter().getItemCount()) : itemCount;
        float rowWidth = parent.getWidth() > 0 ? parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight() : dp(parent, rowWidthDp);
        float itemWidth = dp(parent, itemWidthDp);
        float gap = Math.max(0, (rowWidth - span * itemWidth) / (span + 1));
        int column = position % span;
        int row = position / span;
        float x = gap + column * (itemWidth + gap);
        int lastRow = (count - 1) / span;
        int inLastRow = count - lastRow * span;
        if (row == lastRow && inLastRow < span) {
            x += (span - inLastRow) * (itemWidth + gap) / 2;
        }
        // The grid puts each cell at column * (rowWidth / span); the left offset moves it to x.
        outRect.left = Math.round(x - column * rowWidth / span);
        outRect.right = 0;
        outRect.top = row == 0 ? 0 : Math.round(dp(parent, rowSpaceDp));
        outRect.bottom = 0;
    }
}
