/*
 * Binds UserRefundDealisActivity's five text fields and its click handler to the layout's views,
 * and clears them on unbind. Each lookup throws an exception naming the field or method when the
 * id is missing or the view has the wrong type. base_back, btn_left and btn_right each get a
 * debouncing listener that forwards to onViewClicked. Those three views are held in fields so
 * unbind can remove the listeners.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class UserRefundDealisActivity_ViewBinding implements Unbinder {
  private UserRefundDealisActivity target;

  private View viewBaseBack;
  private View viewCancelRefund;
  private View viewConfirm;

  public UserRefundDealisActivity_ViewBinding(UserRefundDealisActivity target) {
    // Searches the window's decor view, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public UserRefundDealisActivity_ViewBinding(final UserRefundDealisActivity target, View source) {
    this.target = target;

    View view;
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.tvRefundid = Utils.findRequiredViewAsType(source, R.id.tv_refundid, "field 'tvRefundid'", TextView.class);
    target.tvRefundtime = Utils.findRequiredViewAsType(source, R.id.tv_refundtime, "field 'tvRefundtime'", TextView.class);
    target.tvRefundtime1 = Utils.findRequiredViewAsType(source, R.id.tv_refundtime1, "field 'tvRefundtime1'", TextView.class);
    target.tvRefundtime2 = Utils.findRequiredViewAsType(source, R.id.tv_refundtime2, "field 'tvRefundtime2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    viewBaseBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_left is the cancel-refund button, and its clicks reach onViewClicked only through this
    // debouncing listener.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    viewCancelRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserRefundDealisActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.tvRefundid = null;
    target.tvRefundtime = null;
    target.tvRefundtime1 = null;
    target.tvRefundtime2 = null;

    // Removing the listeners drops their references to the activity, which they reach through the
    // captured target.
    viewBaseBack.setOnClickListener(null);
    viewBaseBack = null;
    viewCancelRefund.setOnClickListener(null);
    viewCancelRefund = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
