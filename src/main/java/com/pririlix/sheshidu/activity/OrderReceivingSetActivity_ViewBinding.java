/*
 * Connects OrderReceivingSetActivity's three text views and three click targets, found by id under
 * a root view, and undoes that in unbind. Every click target forwards to the activity's
 * onViewClicked through a debouncing listener. None of the clickable views has a field on the
 * activity, so this binding is what holds them for unbind.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class OrderReceivingSetActivity_ViewBinding implements Unbinder {
  private OrderReceivingSetActivity target;

  private View baseBackView;

  private View weekLayoutView;

  private View timeLayoutView;

  public OrderReceivingSetActivity_ViewBinding(OrderReceivingSetActivity target) {
    // The decor view root makes the lookups span the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public OrderReceivingSetActivity_ViewBinding(final OrderReceivingSetActivity target,
      View source) {
    this.target = target;

    View view;
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.orderrecesetWeek = Utils.findRequiredViewAsType(source, R.id.orderreceset_week, "field 'orderrecesetWeek'", TextView.class);
    target.orderrecesetTime = Utils.findRequiredViewAsType(source, R.id.orderreceset_time, "field 'orderrecesetTime'", TextView.class);
    // findRequiredView throws if the layout lacks the id, so all three click targets must exist in
    // the layout even though only base_back leads to an action.
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    baseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderreceset_weeklayout, "method 'onViewClicked'");
    weekLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderreceset_timelayout, "method 'onViewClicked'");
    timeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderReceivingSetActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.orderrecesetWeek = null;
    target.orderrecesetTime = null;

    // Removing each listener releases the anonymous class that captures target, so the views stop
    // holding the activity.
    baseBackView.setOnClickListener(null);
    baseBackView = null;
    weekLayoutView.setOnClickListener(null);
    weekLayoutView = null;
    timeLayoutView.setOnClickListener(null);
    timeLayoutView = null;
  }
}
