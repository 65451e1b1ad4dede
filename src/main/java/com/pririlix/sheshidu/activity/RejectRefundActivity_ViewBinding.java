/*
 * Binds the reason field and title for RejectRefundActivity and sends clicks on the back and
 * submit views to its onViewClicked, which tells them apart by id. The clicked views are kept in
 * fields here only so unbind can remove their listeners.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class RejectRefundActivity_ViewBinding implements Unbinder {
  private RejectRefundActivity target;

  private View view7f0a0278;

  private View view7f0a0d19;

  public RejectRefundActivity_ViewBinding(RejectRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RejectRefundActivity_ViewBinding(final RejectRefundActivity target, View source) {
    this.target = target;

    View view;
    target.refundEdt = Utils.findRequiredViewAsType(source, R.id.refund_edt, "field 'refundEdt'", EditText.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    view7f0a0278 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's debounce
    // resets, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view7f0a0d19 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RejectRefundActivity target = this.target;
    // Throws on a second unbind, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refundEdt = null;
    target.baseTitle = null;

    // Removing the listeners drops their references to the activity, and nulling the fields drops
    // this binding's references to the views.
    view7f0a0278.setOnClickListener(null);
    view7f0a0278 = null;
    view7f0a0d19.setOnClickListener(null);
    view7f0a0d19 = null;
  }
}
