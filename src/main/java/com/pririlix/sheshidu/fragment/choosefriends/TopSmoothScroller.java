/*
 * A smooth scroller that ends a scroll with the target item aligned to the start edge of the list,
 * both vertically and horizontally.
 */
package com.pririlix.sheshidu.fragment.choosefriends;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopSmoothScroller extends LinearSmoothScroller {
   public TopSmoothScroller(Context context) {
        super(context);
    }
    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }
    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
