/*
 * Wires StaffQuitTheTeamActivity's three TextView fields and its two clickable ids to the layout.
 * Both base_back and tv_sure get a debouncing listener that forwards to onViewClicked. Neither has
 * a field, so the views are held here only so unbind can clear their listeners. unbind runs once
 * and throws if called again.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class StaffQuitTheTeamActivity_ViewBinding implements Unbinder {
  private StaffQuitTheTeamActivity target;

  private View baseBackView;

  private View tvSureView;

  public StaffQuitTheTeamActivity_ViewBinding(StaffQuitTheTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StaffQuitTheTeamActivity_ViewBinding(final StaffQuitTheTeamActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not a TextView.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    baseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StaffQuitTheTeamActivity target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.tvName = null;
    target.tvPhone = null;

    // Clearing the listeners releases the anonymous listeners' hold on the activity through the
    // captured target.
    baseBackView.setOnClickListener(null);
    baseBackView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
