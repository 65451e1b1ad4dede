/*
 * Binds the back button, title, tab layout and pager of BillsActivity by id from a root view, with
 * the decor view as the default root, and sends back-button clicks to onViewClicked. unbind clears
 * the bound fields and the back button's listener, and throws if it is called a second time.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pririlix.sheshidu.R;

public class BillsActivity_ViewBinding implements Unbinder {
  private BillsActivity target;

  /**
   * Kept so unbind can detach the click listener from the back button.
   */
  private View view7f0a0278;

  public BillsActivity_ViewBinding(BillsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillsActivity_ViewBinding(final BillsActivity target, View source) {
    this.target = target;

    View view;
    // The back button is required, so a layout without it fails here at bind time.
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    view7f0a0278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BillsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.tabLayout = null;
    target.viewpager = null;

    view7f0a0278.setOnClickListener(null);
    view7f0a0278 = null;
  }
}
