/*
 * Connects MyCollectionTypeActivity's view fields to views found by id under a root view, and
 * gives three views click listeners that all forward to the activity's onViewClicked. The
 * constructor does all lookups and listener setup, and unbind undoes them. Unbinding nulls the
 * target first, so a second unbind throws instead of running twice.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class MyCollectionTypeActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private MyCollectionTypeActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View tvAddView;
    private View baseBackView;
    private View tvMastAddView;

    public MyCollectionTypeActivity_ViewBinding(MyCollectionTypeActivity target) {
        // With no root given, lookups run against the window's decor view, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public MyCollectionTypeActivity_ViewBinding(final MyCollectionTypeActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an error naming the quoted field if the id is absent or
        // the view has another type.
        target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
        target.RecyclerType = Utils.findRequiredViewAsType(source, R.id.Recycler_Type, "field 'RecyclerType'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.TvAdd, "field 'TvAdd' and method 'onViewClicked'");
        target.TvAdd = Utils.castView(view, R.id.TvAdd, "field 'TvAdd'", TextView.class);
        tvAddView = view;
        // Debouncing listeners drop rapid repeat clicks, so one tap cannot start the binding
        // screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.LlmastAdd = Utils.findRequiredViewAsType(source, R.id.LlmastAdd, "field 'LlmastAdd'", LinearLayout.class);
        target.TvTishi = Utils.findRequiredViewAsType(source, R.id.Tv_tishi, "field 'TvTishi'", TextView.class);
        // base_back has no field, only the click handler, so it is looked up without a type cast.
        view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
        baseBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.TvMastAdd, "method 'onViewClicked'");
        tvMastAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyCollectionTypeActivity target = this.target;
        // Reading and nulling target first makes a second call fail fast rather than touch
        // already-cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseTitle = null;
        target.RecyclerType = null;
        target.TvAdd = null;
        target.LlmastAdd = null;
        target.TvTishi = null;

        // Removing listeners stops them from keeping the activity reachable through its views.
        tvAddView.setOnClickListener(null);
        tvAddView = null;
        baseBackView.setOnClickListener(null);
        baseBackView = null;
        tvMastAddView.setOnClickListener(null);
        tvMastAddView = null;
    }
}
