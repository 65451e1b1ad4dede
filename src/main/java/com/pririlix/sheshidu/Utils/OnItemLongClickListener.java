/*
 * Callback for a long press on a list item. It passes the item's holder, its position and the
 * pressed view.
 */
package com.pririlix.sheshidu.Utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 图片列表条目的长按（拖动排序、删除）。
 */
public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v);
}
