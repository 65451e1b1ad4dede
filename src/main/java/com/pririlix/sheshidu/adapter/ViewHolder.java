/*
 * Looks up a child view of an item view by id and caches it in a SparseArray stored in that view's
 * tag. findViewById then runs only on the first lookup of each id. The tag must be unset or
 * already hold such a SparseArray, otherwise the cast throws.
 */
package com.pririlix.sheshidu.adapter;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {
    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
