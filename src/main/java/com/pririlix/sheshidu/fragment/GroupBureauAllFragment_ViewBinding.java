/*
 * Looks up GroupBureauAllFragment's reshImg, recycleview and smart views in a source view and
 * assigns them to the fragment's fields; unbind clears them again.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupBureauAllFragment_ViewBinding implements Unbinder {
    private GroupBureauAllFragment target;

    public GroupBureauAllFragment_ViewBinding(GroupBureauAllFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if an id is missing or the view has
        // the wrong type, so the layout must contain all three views.
        target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        GroupBureauAllFragment target = this.target;
        // A second unbind is rejected because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reshImg = null;
        target.recycleview = null;
        target.smart = null;
    }
}
