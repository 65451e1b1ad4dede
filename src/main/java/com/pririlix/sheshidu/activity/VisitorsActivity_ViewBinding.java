/*
 * Binds VisitorsActivity's back image, back view, title, recycler and refresh layout to its
 * fields. Clicks on the back view are routed to the no-argument onViewClicked(). Only that one
 * view is kept, so unbind() can remove its listener after clearing the fields.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VisitorsActivity_ViewBinding implements Unbinder {
    private VisitorsActivity target;

    /**
     * Kept only so unbind() can detach the back view's click listener.
     */
    private View view7f0a0278;

    @UiThread
    public VisitorsActivity_ViewBinding(VisitorsActivity target) {
        // The decor view is the root, so the whole window is searched for each id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VisitorsActivity_ViewBinding(final VisitorsActivity target, View source) {
        this.target = target;

        View view;
        // The back image is bound as a field only and takes no clicks here. The activity swaps its
        // drawable in initView.
        target.baseBackimg = Utils.findRequiredViewAsType(source, R.id.base_backimg, "field 'baseBackimg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
        target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
        view7f0a0278 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no arguments, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
        target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
        target.recentvisitorsRecycle = Utils.findRequiredViewAsType(source, R.id.recentvisitors_recycle, "field 'recentvisitorsRecycle'", RecyclerView.class);
        // The field named swipeLayout is bound to the recentvisitors_smart id. A wrong view type
        // there throws during binding.
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.recentvisitors_smart, "field 'swipeLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VisitorsActivity target = this.target;
        // A second unbind() throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseBackimg = null;
        target.baseBack = null;
        target.baseTitle = null;
        target.recentvisitorsRecycle = null;
        target.swipeLayout = null;

        // The listener is removed after the fields are cleared, so the back view no longer refers
        // to the activity.
        view7f0a0278.setOnClickListener(null);
        view7f0a0278 = null;
    }
}
