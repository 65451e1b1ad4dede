/*
 * Converts a position reported by a RecyclerView into an index in its adapter's own data by
 * removing header rows when the adapter is a WrapRecyclerViewAdapter.
 */
package com.pririlix.sheshidu.chat.emojis.recycler.util;

import androidx.recyclerview.widget.RecyclerView;

import com.pririlix.sheshidu.chat.emojis.recycler.wrap.WrapRecyclerViewAdapter;

public class RecyclerViewUtil {

    /**
     * 获取RecyclerView实际的选中项
     */
    @SuppressWarnings("rawtypes")
    public static int getRecyclerViewAdapterPosition(RecyclerView recyclerView, int position) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // With 2 headers, position 5 becomes 3; any other adapter passes the position through
        // unchanged.
        return (adapter instanceof WrapRecyclerViewAdapter) ? position - ((WrapRecyclerViewAdapter) adapter).getHeaderViewCount() : position;
    }

}
