/*
 * Stand-in for MultiItemEntity of BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.entity).
 * No registry serves the 2.x library; rows of a BaseMultiItemQuickAdapter implement this to name their type.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
