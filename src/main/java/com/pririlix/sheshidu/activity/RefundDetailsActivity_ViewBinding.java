/*
 * Connects RefundDetailsActivity to its layout by looking up twelve required TextViews and storing
 * them on the activity. It attaches debounced click listeners to the back, copy, refuse and allow
 * views, all forwarding to onViewClicked. Only this binder keeps the four clickable views, since
 * the activity has no fields for them. unbind uses those references to detach the listeners and
 * clears the activity's view fields.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class RefundDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null target marks the bindings as already released.
   */
  private RefundDetailsActivity target;

  /**
   * Held only here, so the listeners can be removed in unbind.
   */
  private View baseBackView;
  private View tvCopyView;
  private View rejectView;
  private View allowView;

  public RefundDetailsActivity_ViewBinding(RefundDetailsActivity target) {
    // Searches the whole decor view, so the ids may sit anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public RefundDetailsActivity_ViewBinding(final RefundDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view is not a TextView.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.tvRefundid = Utils.findRequiredViewAsType(source, R.id.tv_refundid, "field 'tvRefundid'", TextView.class);
    target.tvRefundtime = Utils.findRequiredViewAsType(source, R.id.tv_refundtime, "field 'tvRefundtime'", TextView.class);
    target.tvRefundids = Utils.findRequiredViewAsType(source, R.id.tv_refundids, "field 'tvRefundids'", TextView.class);
    target.tvRefundtimes = Utils.findRequiredViewAsType(source, R.id.tv_refundtimes, "field 'tvRefundtimes'", TextView.class);
    target.tvRefundtimes1 = Utils.findRequiredViewAsType(source, R.id.tv_refundtimes1, "field 'tvRefundtimes1'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvRefundname = Utils.findRequiredViewAsType(source, R.id.tv_refundname, "field 'tvRefundname'", TextView.class);
    target.tvRefundusername = Utils.findRequiredViewAsType(source, R.id.tv_refundusername, "field 'tvRefundusername'", TextView.class);
    target.tvRefundremake = Utils.findRequiredViewAsType(source, R.id.tv_refundremake, "field 'tvRefundremake'", TextView.class);
    target.tvRefundtime1 = Utils.findRequiredViewAsType(source, R.id.tv_refundtime1, "field 'tvRefundtime1'", TextView.class);
    target.tvRefundtime2 = Utils.findRequiredViewAsType(source, R.id.tv_refundtime2, "field 'tvRefundtime2'", TextView.class);
    // The description names only the method, because this view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    baseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "method 'onViewClicked'");
    // The tv_refuse view is kept as rejectView. All four listeners call the same method, which
    // tells them apart by view id.
    rejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allow, "method 'onViewClicked'");
    allowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundDetailsActivity target = this.target;
    // Throws on a second call rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity without references to views of the released layout.
    target.baseTitle = null;
    target.tvRefundid = null;
    target.tvRefundtime = null;
    target.tvRefundids = null;
    target.tvRefundtimes = null;
    target.tvRefundtimes1 = null;
    target.tvMoney = null;
    target.tvRefundname = null;
    target.tvRefundusername = null;
    target.tvRefundremake = null;
    target.tvRefundtime1 = null;
    target.tvRefundtime2 = null;

    // The listeners capture the activity, so detaching them and dropping these references releases
    // it from the views.
    baseBackView.setOnClickListener(null);
    baseBackView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    rejectView.setOnClickListener(null);
    rejectView = null;
    allowView.setOnClickListener(null);
    allowView = null;
  }
}
