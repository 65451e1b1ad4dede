/*
 * Connects OrderMangerPendingAndPayActivity to its layout by looking up each required view by id,
 * casting it, and assigning it to the activity's matching field. Three of the views (the two copy
 * buttons and the back button) also get a click listener that forwards to the activity's
 * onViewClicked. Those three views are kept in fields so that unbind can remove their listeners
 * later. unbind also nulls every assigned field, and it refuses to run a second time.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class OrderMangerPendingAndPayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private OrderMangerPendingAndPayActivity target;

  /**
   * Holds the back button view so that unbind can detach its listener; the copy-button fields
   * below do the same for their views.
   */
  private View view2131362424;

  private View view2131364933;

  private View view2131364926;

  public OrderMangerPendingAndPayActivity_ViewBinding(OrderMangerPendingAndPayActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public OrderMangerPendingAndPayActivity_ViewBinding(final OrderMangerPendingAndPayActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the tree or the view is not a
    // TextView, naming the field in the message.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.tvPendingHdName = Utils.findRequiredViewAsType(source, R.id.tvPending_HdName, "field 'tvPendingHdName'", TextView.class);
    target.tvPendingOrderNumb = Utils.findRequiredViewAsType(source, R.id.tvPending_orderNumb, "field 'tvPendingOrderNumb'", TextView.class);
    // The copy buttons are fetched as plain views and cast afterwards because each one is both a
    // field and a click target; the description text names both uses.
    view = Utils.findRequiredView(source, R.id.tvPending_orderNumbCopy, "field 'tvPendingOrderNumbCopy' and method 'onViewClicked'");
    target.tvPendingOrderNumbCopy = Utils.castView(view, R.id.tvPending_orderNumbCopy, "field 'tvPendingOrderNumbCopy'", TextView.class);
    view2131364933 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is done,
    // then passes the clicked view to onViewClicked, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPendingTime = Utils.findRequiredViewAsType(source, R.id.tvPending_Time, "field 'tvPendingTime'", TextView.class);
    target.tvPendingBayNumb = Utils.findRequiredViewAsType(source, R.id.tvPending_bayNumb, "field 'tvPendingBayNumb'", TextView.class);
    target.tvPendingMoney = Utils.findRequiredViewAsType(source, R.id.tvPending_Money, "field 'tvPendingMoney'", TextView.class);
    target.tvPendingUserName = Utils.findRequiredViewAsType(source, R.id.tvPending_UserName, "field 'tvPendingUserName'", TextView.class);
    target.PendingLl = Utils.findRequiredViewAsType(source, R.id.PendingLl, "field 'PendingLl'", LinearLayout.class);
    target.tvPayHdName = Utils.findRequiredViewAsType(source, R.id.tvPay_HdName, "field 'tvPayHdName'", TextView.class);
    target.tvPayOrderNumb = Utils.findRequiredViewAsType(source, R.id.tvPay_orderNumb, "field 'tvPayOrderNumb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPay_orderNumbCopy, "field 'tvPayOrderNumbCopy' and method 'onViewClicked'");
    target.tvPayOrderNumbCopy = Utils.castView(view, R.id.tvPay_orderNumbCopy, "field 'tvPayOrderNumbCopy'", TextView.class);
    view2131364926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tvPay_Time, "field 'tvPayTime'", TextView.class);
    target.tvPayBayNumb = Utils.findRequiredViewAsType(source, R.id.tvPay_bayNumb, "field 'tvPayBayNumb'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tvPay_Money, "field 'tvPayMoney'", TextView.class);
    target.tvPayUserName = Utils.findRequiredViewAsType(source, R.id.tvPay_UserName, "field 'tvPayUserName'", TextView.class);
    target.PayLl = Utils.findRequiredViewAsType(source, R.id.PayLl, "field 'PayLl'", LinearLayout.class);
    target.TvOrderType = Utils.findRequiredViewAsType(source, R.id.TvOrderType, "field 'TvOrderType'", TextView.class);
    // The back button has no field in the activity, so it is only looked up and given a listener.
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    view2131362424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderMangerPendingAndPayActivity target = this.target;
    // A second call to unbind fails here instead of clearing already-null fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.tvPendingHdName = null;
    target.tvPendingOrderNumb = null;
    target.tvPendingOrderNumbCopy = null;
    target.tvPendingTime = null;
    target.tvPendingBayNumb = null;
    target.tvPendingMoney = null;
    target.tvPendingUserName = null;
    target.PendingLl = null;
    target.tvPayHdName = null;
    target.tvPayOrderNumb = null;
    target.tvPayOrderNumbCopy = null;
    target.tvPayTime = null;
    target.tvPayBayNumb = null;
    target.tvPayMoney = null;
    target.tvPayUserName = null;
    target.PayLl = null;
    target.TvOrderType = null;

    // Removing each listener keeps the views from holding a reference to the activity through the
    // forwarding callback.
    view2131364933.setOnClickListener(null);
    view2131364933 = null;
    view2131364926.setOnClickListener(null);
    view2131364926 = null;
    view2131362424.setOnClickListener(null);
    view2131362424 = null;
  }
}
