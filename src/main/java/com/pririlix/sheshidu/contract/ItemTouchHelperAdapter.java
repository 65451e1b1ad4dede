package com.pririlix.sheshidu.contract;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchHelperAdapter {

    /**
     * When an item has been dragged far enough to trigger a move. This is called every time
     * an item shifts position.
     *
     * @param fromPosition The holder of the moved item.
     * @param toPosition   The holder at the target position.
     */
    void onItemMove(RecyclerView.ViewHolder fromPosition,RecyclerView.ViewHolder toPosition);

    /**
     * When an item has been dragged far enough to trigger a dismissal.
     *
     * @param position The holder of the item dismissed.
     */
    void onItemDissmiss(RecyclerView.ViewHolder position);

    /**
     * Takes the holder, not a position; its adapter position can be NO_POSITION once the item is
     * gone.
     */
    void onItemClear(RecyclerView.ViewHolder position);

    /**
     * Like the other methods here, this receives the holder rather than an index.
     */
    void onItemSelect(RecyclerView.ViewHolder position);
}
