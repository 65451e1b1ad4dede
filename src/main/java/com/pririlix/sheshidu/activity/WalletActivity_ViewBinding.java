/*
 * Ties WalletActivity's annotated fields to views looked up by id under a root view, and sends
 * taps on five views to onViewClicked through DebouncingOnClickListener. Three of those clickable
 * views are also stored in activity fields; sendPhone and LlKeTiXian are only given a listener and
 * have no field. The one-argument constructor uses the activity window's decor view as the root.
 * unbind nulls the ten activity fields, removes all five listeners, and throws
 * IllegalStateException if called again.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null to mark the binding cleared.
     */
    private WalletActivity target;

    /**
     * Each clickable view is kept here, including the two without an activity field, so unbind can
     * remove its listener.
     */
    private View baseBackView;
    private View baseRightView;
    private View chongzhiView;
    private View sendPhoneView;
    private View llKeTiXianView;

    public WalletActivity_ViewBinding(WalletActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WalletActivity_ViewBinding(final WalletActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing under source, naming the field and method
        // in its message.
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
        view = Utils.findRequiredView(source, R.id.base_right, "field 'baseRight' and method 'onViewClicked'");
        target.baseRight = Utils.castView(view, R.id.base_right, "field 'baseRight'", TextView.class);
        baseRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are found and cast to their field type in one step, with no listener.
        target.tvMyDubi = Utils.findRequiredViewAsType(source, R.id.tvMyDubi, "field 'tvMyDubi'", TextView.class);
        target.recycleDetails = Utils.findRequiredViewAsType(source, R.id.recycleDetails, "field 'recycleDetails'", RecyclerView.class);
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
        target.TvShouRu = Utils.findRequiredViewAsType(source, R.id.TvShouRu, "field 'TvShouRu'", TextView.class);
        target.TvYiTiXian = Utils.findRequiredViewAsType(source, R.id.TvYiTiXian, "field 'TvYiTiXian'", TextView.class);
        target.TvKeTiXian = Utils.findRequiredViewAsType(source, R.id.TvKeTiXian, "field 'TvKeTiXian'", TextView.class);
        view = Utils.findRequiredView(source, R.id.chongzhi, "field 'chongzhi' and method 'onViewClicked'");
        target.chongzhi = Utils.castView(view, R.id.chongzhi, "field 'chongzhi'", TextView.class);
        chongzhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view and LlKeTiXian only route clicks to onViewClicked; the activity gets no
        // reference to either.
        view = Utils.findRequiredView(source, R.id.sendPhone, "method 'onViewClicked'");
        sendPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.LlKeTiXian, "method 'onViewClicked'");
        llKeTiXianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WalletActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseBack = null;
        target.baseTitle = null;
        target.baseRight = null;
        target.tvMyDubi = null;
        target.recycleDetails = null;
        target.smart = null;
        target.TvShouRu = null;
        target.TvYiTiXian = null;
        target.TvKeTiXian = null;
        target.chongzhi = null;

        // Listeners are removed from all five views so they no longer hold references to the
        // activity.
        baseBackView.setOnClickListener(null);
        baseBackView = null;
        baseRightView.setOnClickListener(null);
        baseRightView = null;
        chongzhiView.setOnClickListener(null);
        chongzhiView = null;
        sendPhoneView.setOnClickListener(null);
        sendPhoneView = null;
        llKeTiXianView.setOnClickListener(null);
        llKeTiXianView = null;
    }
}
