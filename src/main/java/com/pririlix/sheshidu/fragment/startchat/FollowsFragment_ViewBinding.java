/*
 * Binds FollowsFragment's three view fields from the inflated layout by id, and clears them again
 * on unbind.
 */
package com.pririlix.sheshidu.fragment.startchat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FollowsFragment_ViewBinding implements Unbinder {
    private FollowsFragment target;

    public FollowsFragment_ViewBinding(FollowsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type.
        target.recommendRecyview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recommendRecyview'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
        target.follownumb = Utils.findRequiredViewAsType(source, R.id.follownumb, "field 'follownumb'", TextView.class);
    }

    @Override
    public void unbind() {
        FollowsFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's error handler checks these fields for null, relying on this step.
        target.recommendRecyview = null;
        target.swipeLayout = null;
        target.follownumb = null;
    }
}
