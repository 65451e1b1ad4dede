/*
 * Binds the activity's seven ButterKnife fields to views found by id in a source view, and sets
 * them back to null on unbind.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class OrdeReceivingRecordActivity_ViewBinding implements Unbinder {
  private OrdeReceivingRecordActivity target;

  /**
   * Uses the window's decor view as the source, so ids are searched across the activity's whole
   * layout.
   */
  public OrdeReceivingRecordActivity_ViewBinding(OrdeReceivingRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrdeReceivingRecordActivity_ViewBinding(OrdeReceivingRecordActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given type; the quoted text names the
    // field in that error.
    target.OrderreceivingBlack = Utils.findRequiredViewAsType(source, R.id.Orderreceiving_black, "field 'OrderreceivingBlack'", TextView.class);
    target.OrderreceivingMyskill = Utils.findRequiredViewAsType(source, R.id.Orderreceiving_myskill, "field 'OrderreceivingMyskill'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.OrderreceivingLayout = Utils.findRequiredViewAsType(source, R.id.Orderreceiving_layout, "field 'OrderreceivingLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrdeReceivingRecordActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.OrderreceivingBlack = null;
    target.OrderreceivingMyskill = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.OrderreceivingLayout = null;
  }
}
