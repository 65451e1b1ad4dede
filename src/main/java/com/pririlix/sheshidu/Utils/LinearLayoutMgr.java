package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exceptions from layout and scrollToPosition are printed and dropped rather than crashing the
 * app. The list may show stale or partial items until the next layout pass.
 */
public class LinearLayoutMgr extends LinearLayoutManager {
    public LinearLayoutMgr(Context context) {
        super(context);
    }

    public LinearLayoutMgr(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public LinearLayoutMgr(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void scrollToPosition(int position) {
        try {
            super.scrollToPosition(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
