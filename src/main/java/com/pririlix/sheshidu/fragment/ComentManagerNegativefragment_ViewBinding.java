/*
 * Fills the fragment's refresh image, list and refresh layout fields from the views with matching
 * ids, and nulls those fields again on unbind. A view that is missing or of another type makes the
 * lookup throw, with the field named in the message.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ComentManagerNegativefragment_ViewBinding implements Unbinder {
    private ComentManagerNegativefragment target;

    public ComentManagerNegativefragment_ViewBinding(ComentManagerNegativefragment target, View source) {
        this.target = target;

        target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ComentManagerNegativefragment target = this.target;
        // Since the first call sets target to null, a second unbind throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reshImg = null;
        target.recycleview = null;
        target.smart = null;
    }
}
