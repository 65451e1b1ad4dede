/*
 * Ties WalledrawalDetailsActivity's annotated fields to views looked up by id under a root view,
 * and sends taps on the back button and both filter headers to onViewClicked through
 * DebouncingOnClickListener. The one-argument constructor uses the activity window's decor view as
 * that root. unbind undoes the work: it nulls the activity's fields and removes the three click
 * listeners, and a second call throws IllegalStateException.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalledrawalDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Kept for unbind; set to null there, which is how a repeated unbind is detected.
     */
    private WalledrawalDetailsActivity target;

    /**
     * Clickable views are held here apart from the activity's fields so unbind can remove their
     * listeners after those fields are nulled.
     */
    private View baseBackView;
    private View walledrawaderailsAllView;
    private View walledrawaderailsTimeView;

    public WalledrawalDetailsActivity_ViewBinding(WalledrawalDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WalledrawalDetailsActivity_ViewBinding(final WalledrawalDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not under source; the description names the field
        // and method for that error message.
        view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
        target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
        baseBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.walledrawaderails_All, "field 'walledrawaderailsAll' and method 'onViewClicked'");
        target.walledrawaderailsAll = Utils.castView(view, R.id.walledrawaderails_All, "field 'walledrawaderailsAll'", TextView.class);
        walledrawaderailsAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.walledrawaderails_Time, "field 'walledrawaderailsTime' and method 'onViewClicked'");
        target.walledrawaderailsTime = Utils.castView(view, R.id.walledrawaderails_Time, "field 'walledrawaderailsTime'", TextView.class);
        walledrawaderailsTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are looked up and cast in one step.
        target.walledrawaderailsBottomlinear = Utils.findRequiredViewAsType(source, R.id.walledrawaderails_bottomlinear, "field 'walledrawaderailsBottomlinear'", LinearLayout.class);
        target.walledrawaderailsReshImg = Utils.findRequiredViewAsType(source, R.id.walledrawaderails_resh_img, "field 'walledrawaderailsReshImg'", ImageView.class);
        target.walledrawaderailsRecycleview = Utils.findRequiredViewAsType(source, R.id.walledrawaderails_recycleview, "field 'walledrawaderailsRecycleview'", RecyclerView.class);
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WalledrawalDetailsActivity target = this.target;
        // Guards against a second unbind, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseBack = null;
        target.baseTitle = null;
        target.walledrawaderailsAll = null;
        target.walledrawaderailsTime = null;
        target.walledrawaderailsBottomlinear = null;
        target.walledrawaderailsReshImg = null;
        target.walledrawaderailsRecycleview = null;
        target.smart = null;

        // Removing the listeners drops their references to the activity held by the views.
        baseBackView.setOnClickListener(null);
        baseBackView = null;
        walledrawaderailsAllView.setOnClickListener(null);
        walledrawaderailsAllView = null;
        walledrawaderailsTimeView.setOnClickListener(null);
        walledrawaderailsTimeView = null;
    }
}
