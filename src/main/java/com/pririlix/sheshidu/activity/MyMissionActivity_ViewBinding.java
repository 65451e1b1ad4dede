/*
 * Wires the views of MyMissionActivity's layout into that activity's fields and clears them again.
 * The constructor looks up each view by id and assigns it; unbind() hands back the fields as null,
 * and only one unbind() per binding is allowed. This class sets no click listeners, so unbind()
 * only nulls fields.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class MyMissionActivity_ViewBinding implements Unbinder {
  private MyMissionActivity target;

  /**
   * Activity shortcut: searches the window's decor view, so every id in the activity's content is
   * reachable.
   */
  public MyMissionActivity_ViewBinding(MyMissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup goes through ButterKnife's required-view helpers, which throw when the id is
   * absent from source, naming the quoted field in the message; a layout missing any of these ids
   * fails here rather than later with a null field.
   */
  public MyMissionActivity_ViewBinding(MyMissionActivity target, View source) {
    this.target = target;

    // The "AsType" variant also casts, so a view of the wrong class fails at bind time instead of
    // at first use.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.tvNumb2 = Utils.findRequiredViewAsType(source, R.id.tvNumb2, "field 'tvNumb2'", TextView.class);
    target.tvNumb3 = Utils.findRequiredViewAsType(source, R.id.tvNumb3, "field 'tvNumb3'", TextView.class);
    target.btnFive = Utils.findRequiredViewAsType(source, R.id.btn_five, "field 'btnFive'", TextView.class);
    target.tvNumb4 = Utils.findRequiredViewAsType(source, R.id.tvNumb4, "field 'tvNumb4'", TextView.class);
    target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
  }

  @Override
  public void unbind() {
    MyMissionActivity target = this.target;
    // The target reference doubles as the bound flag: nulling it first makes a second unbind()
    // throw instead of silently re-clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.baseBack = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.view5 = null;
    target.tvNumb2 = null;
    target.tvNumb3 = null;
    target.btnFive = null;
    target.tvNumb4 = null;
    target.view6 = null;
  }
}
