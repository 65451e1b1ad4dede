/*
 * Generated ButterKnife binding for OrganizationManagementActivity. It finds each annotated view
 * by id under a root view, casts it to the field's type and assigns it to the activity. unbind
 * nulls those fields again and can run only once.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class OrganizationManagementActivity_ViewBinding implements Unbinder {
  private OrganizationManagementActivity target;

  public OrganizationManagementActivity_ViewBinding(OrganizationManagementActivity target) {
    // With no source view given, the lookup runs from the activity window's decor view, which
    // contains the whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public OrganizationManagementActivity_ViewBinding(OrganizationManagementActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the layout or
    // the view has a different type.
    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", TextView.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", TextView.class);
    target.view4 = Utils.findRequiredViewAsType(source, R.id.view4, "field 'view4'", TextView.class);
    target.tvNumb1 = Utils.findRequiredViewAsType(source, R.id.tvNumb1, "field 'tvNumb1'", TextView.class);
    target.tvNumb2 = Utils.findRequiredViewAsType(source, R.id.tvNumb2, "field 'tvNumb2'", TextView.class);
    target.tvNumb3 = Utils.findRequiredViewAsType(source, R.id.tvNumb3, "field 'tvNumb3'", TextView.class);
  }

  @Override
  public void unbind() {
    OrganizationManagementActivity target = this.target;
    // A second unbind finds target already null and throws, so unbinding more than once is an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.view1 = null;
    target.view2 = null;
    target.view4 = null;
    target.tvNumb1 = null;
    target.tvNumb2 = null;
    target.tvNumb3 = null;
  }
}
