/*
 * Binds MyOrderCommentActivity's views from a root view into the activity's fields and sends
 * clicks on the back and commit buttons to its onViewClicked. The constructor looks up each
 * required view by ID and casts it. unbind later nulls those fields and detaches both click
 * listeners, so it should run once after binding; a second call throws.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.StarRatingView;
import com.pririlix.sheshidu.Utils.aiteView.RichEdittext;

public class MyOrderCommentActivity_ViewBinding implements Unbinder {
    private MyOrderCommentActivity target;
    private View view7f080100;
    private View view7f08012c;

    /**
     * Uses the activity window's decor view as the search root, so the activity's content view
     * must already be set when this runs.
     */
    public MyOrderCommentActivity_ViewBinding(MyOrderCommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyOrderCommentActivity_ViewBinding(final MyOrderCommentActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails if the ID is absent under source or the view is not of the
        // given class; the quoted text names the field in that error.
        target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", RichEdittext.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.srv = Utils.findRequiredViewAsType(source, R.id.srv, "field 'srv'", StarRatingView.class);
        target.tvFuwu = Utils.findRequiredViewAsType(source, R.id.tv_fuwu, "field 'tvFuwu'", TextView.class);
        target.srv1 = Utils.findRequiredViewAsType(source, R.id.srv1, "field 'srv1'", StarRatingView.class);
        target.tvXingjia = Utils.findRequiredViewAsType(source, R.id.tv_xingjia, "field 'tvXingjia'", TextView.class);
        target.srv2 = Utils.findRequiredViewAsType(source, R.id.srv2, "field 'srv2'", StarRatingView.class);
        target.tvHj = Utils.findRequiredViewAsType(source, R.id.tv_hj, "field 'tvHj'", TextView.class);
        // The back view is kept in a field so unbind can later remove its listener.
        View view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
        this.view7f080100 = view;
        // The debouncing listener filters rapid repeated taps before forwarding a click to
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Both buttons call the same onViewClicked, so the activity must tell them apart by the
        // clicked view.
        View commitView = Utils.findRequiredView(source, R.id.btnCommit, "method 'onViewClicked'");
        this.view7f08012c = commitView;
        commitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MyOrderCommentActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.baseTitle = null;
        target.etContent = null;
        target.recyclerView = null;
        target.srv = null;
        target.tvFuwu = null;
        target.srv1 = null;
        target.tvXingjia = null;
        target.srv2 = null;
        target.tvHj = null;
        // Removing the listeners drops the views' references to the anonymous listeners, which
        // capture the activity.
        this.view7f080100.setOnClickListener(null);
        this.view7f080100 = null;
        this.view7f08012c.setOnClickListener(null);
        this.view7f08012c = null;
    }
}
