/*
 * Connects BusinessDetailsActivity to its layout. The constructor looks up six TextViews by id and
 * assigns them to the activity's fields, then sets debouncing click listeners on base_back and
 * but_revoke that both forward the clicked view to onViewClicked. unbind reverses this by nulling
 * the fields and listeners; a second unbind throws, because the first clears target.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class BusinessDetailsActivity_ViewBinding implements Unbinder {
  private BusinessDetailsActivity target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View baseBackView;

  private View butRevokeView;

  public BusinessDetailsActivity_ViewBinding(BusinessDetailsActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessDetailsActivity_ViewBinding(final BusinessDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so a layout
    // lacking any of these ids fails at bind time instead of later.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.businessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'businessName'", TextView.class);
    target.businessPhone = Utils.findRequiredViewAsType(source, R.id.tvbusiness_phone, "field 'businessPhone'", TextView.class);
    target.businessIfyes = Utils.findRequiredViewAsType(source, R.id.business_ifyes, "field 'businessIfyes'", TextView.class);
    target.businessAdress = Utils.findRequiredViewAsType(source, R.id.tvbusiness_adress, "field 'businessAdress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    baseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_revoke, "method 'onViewClicked'");
    butRevokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessDetailsActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.businessName = null;
    target.businessPhone = null;
    target.businessIfyes = null;
    target.businessAdress = null;
    target.tvTime = null;

    baseBackView.setOnClickListener(null);
    baseBackView = null;
    butRevokeView.setOnClickListener(null);
    butRevokeView = null;
  }
}
