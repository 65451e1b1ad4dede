/*
 * Fills the fragment's list, refresh layout and refresh image fields from the views with matching
 * ids, and nulls them again on unbind. A view that is missing or of the wrong type makes the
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

public class CommFragment_ViewBinding implements Unbinder {
    private CommFragment target;

    public CommFragment_ViewBinding(CommFragment target, View source) {
        this.target = target;

        target.commRecycle = Utils.findRequiredViewAsType(source, R.id.comm_recycle, "field 'commRecycle'", RecyclerView.class);
        target.commSmatrefresh = Utils.findRequiredViewAsType(source, R.id.comm_smatrefresh, "field 'commSmatrefresh'", SmartRefreshLayout.class);
        target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        CommFragment target = this.target;
        // The first call sets target to null, so calling unbind a second time throws instead of
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commRecycle = null;
        target.commSmatrefresh = null;
        target.reshImg = null;
    }
}
