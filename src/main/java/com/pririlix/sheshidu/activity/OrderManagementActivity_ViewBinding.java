/*
 * Connects OrderManagementActivity's tab layout and pager fields, and its follow_black back
 * button, to views found under a source view; the one-argument form uses the window's decor view.
 * Clicks go to onViewClicked through a debouncing listener. unbind clears the fields and the
 * listener, and it throws if called twice.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pririlix.sheshidu.R;

public class OrderManagementActivity_ViewBinding implements Unbinder {
  private OrderManagementActivity target;

  private View view7f0a0512;

  @UiThread
  public OrderManagementActivity_ViewBinding(OrderManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderManagementActivity_ViewBinding(final OrderManagementActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type.
    target.followTablayout = Utils.findRequiredViewAsType(source, R.id.follow_tablayout, "field 'followTablayout'", TabLayout.class);
    target.followViewpager = Utils.findRequiredViewAsType(source, R.id.follow_viewpager, "field 'followViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.follow_black, "method 'onViewClicked'");
    view7f0a0512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderManagementActivity target = this.target;
    // Guards against a repeated unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followTablayout = null;
    target.followViewpager = null;

    view7f0a0512.setOnClickListener(null);
    view7f0a0512 = null;
  }
}
