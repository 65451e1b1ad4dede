/*
 * Finds HomeFragment's views in the inflated layout, fills its fields and routes clicks on four
 * views to onViewClicked. The view references are kept so unbind can detach the listeners and
 * clear the fields.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pririlix.sheshidu.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Views are held here only so unbind can remove their click listeners.
   */
  private View tabLayoutView;

  private View circleView;

  private View ivSearchView;

  private View editorFubuView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tab_layout, "field 'tabLayout' and method 'onViewClicked'");
    target.tabLayout = Utils.castView(view, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    tabLayoutView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, which prevents double starts of an activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.circle, "field 'circle' and method 'onViewClicked'");
    target.circle = Utils.castView(view, R.id.circle, "field 'circle'", ImageView.class);
    circleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_search and editor_fubu have no field in the fragment. They are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editor_fubu, "method 'onViewClicked'");
    editorFubuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.circle = null;

    // Listeners are removed before the references are dropped, so the views no longer call the
    // unbound fragment.
    tabLayoutView.setOnClickListener(null);
    tabLayoutView = null;
    circleView.setOnClickListener(null);
    circleView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    editorFubuView.setOnClickListener(null);
    editorFubuView = null;
  }
}
