package com.pririlix.sheshidu.Utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid for picture pickers placed inside scroll views: with a wrap_content height the list
 * measures all its rows, so the whole grid shows and the outer view does the scrolling (callers
 * turn the list's own vertical scrolling off where needed).
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        setAutoMeasureEnabled(true);
    }
}
