/*
 * Binds the views of OrderMangerRefundErrorAndPendingActivity to its fields and routes three
 * clicks to its onViewClicked, using ButterKnife lookups against a root view. The constructor must
 * run after the activity's layout is in place, because every lookup is required and fails if the
 * id is absent. The single-argument form uses the window's decor view as the root. The binding
 * keeps the target and the three clickable views in its own fields, so that unbind can null each
 * bound field on the activity and detach the listeners; unbind may run only once.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class OrderMangerRefundErrorAndPendingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its already-cleared flag.
   */
  private OrderMangerRefundErrorAndPendingActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity holds its own typed reference
   * to the same view in tvUsersOrderNumbCopy.
   */
  private View tvUsersOrderNumbCopyView;

  private View tvUsersOrderRefundNumbCopyView;

  /**
   * base_back has no field on the activity, so this is the only reference through which its
   * listener can later be removed.
   */
  private View baseBackView;

  public OrderMangerRefundErrorAndPendingActivity_ViewBinding(
      OrderMangerRefundErrorAndPendingActivity target) {
    // With the decor view as root, every id below is searched across the whole window, including
    // the content the activity set from its layout.
    this(target, target.getWindow().getDecorView());
  }

  public OrderMangerRefundErrorAndPendingActivity_ViewBinding(
      final OrderMangerRefundErrorAndPendingActivity target, View source) {
    this.target = target;

    // Reused holder for views that both fill a field and take a click, so one lookup feeds the
    // cast, the saved reference and the listener.
    View view;
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.TvOrderType = Utils.findRequiredViewAsType(source, R.id.TvOrderType, "field 'TvOrderType'", TextView.class);
    target.tvUsersHdName = Utils.findRequiredViewAsType(source, R.id.tvUsers_HdName, "field 'tvUsersHdName'", TextView.class);
    target.tvUsersOrderNumb = Utils.findRequiredViewAsType(source, R.id.tvUsers_orderNumb, "field 'tvUsersOrderNumb'", TextView.class);
    // findRequiredView throws IllegalStateException naming this description if the id is missing;
    // castView then throws if the view found is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvUsers_orderNumbCopy, "field 'tvUsersOrderNumbCopy' and method 'onViewClicked'");
    target.tvUsersOrderNumbCopy = Utils.castView(view, R.id.tvUsers_orderNumbCopy, "field 'tvUsersOrderNumbCopy'", TextView.class);
    tvUsersOrderNumbCopyView = view;
    // The debouncing listener ignores clicks that arrive before it is re-enabled after the
    // previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share onViewClicked, so that method must tell them apart by
        // the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.tvUsersOrderRefundNumb = Utils.findRequiredViewAsType(source, R.id.tvUsers_orderRefundNumb, "field 'tvUsersOrderRefundNumb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvUsers_orderRefundNumbCopy, "field 'tvUsersOrderRefundNumbCopy' and method 'onViewClicked'");
    target.tvUsersOrderRefundNumbCopy = Utils.castView(view, R.id.tvUsers_orderRefundNumbCopy, "field 'tvUsersOrderRefundNumbCopy'", TextView.class);
    tvUsersOrderRefundNumbCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUsersTime = Utils.findRequiredViewAsType(source, R.id.tvUsers_Time, "field 'tvUsersTime'", TextView.class);
    target.tvUsersTimes = Utils.findRequiredViewAsType(source, R.id.tvUsers_Times, "field 'tvUsersTimes'", TextView.class);
    target.tvUsersWay = Utils.findRequiredViewAsType(source, R.id.tvUsers_Way, "field 'tvUsersWay'", TextView.class);
    target.tvUsersMoney = Utils.findRequiredViewAsType(source, R.id.tvUsers_Money, "field 'tvUsersMoney'", TextView.class);
    target.tvUsersBayNumb = Utils.findRequiredViewAsType(source, R.id.tvUsers_bayNumb, "field 'tvUsersBayNumb'", TextView.class);
    target.tvUsersAccount = Utils.findRequiredViewAsType(source, R.id.tvUsers_Account, "field 'tvUsersAccount'", TextView.class);
    target.tvUsersUserName = Utils.findRequiredViewAsType(source, R.id.tvUsers_UserName, "field 'tvUsersUserName'", TextView.class);
    target.tvUsersErrorWay = Utils.findRequiredViewAsType(source, R.id.tvUsers_ErrorWay, "field 'tvUsersErrorWay'", TextView.class);
    target.UsersLl = Utils.findRequiredViewAsType(source, R.id.UsersLl, "field 'UsersLl'", LinearLayout.class);
    // Bound for its click only: the description names no field and no cast is done.
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    baseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderMangerRefundErrorAndPendingActivity target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above fails on any later call.
    this.target = null;

    target.baseTitle = null;
    target.TvOrderType = null;
    target.tvUsersHdName = null;
    target.tvUsersOrderNumb = null;
    target.tvUsersOrderNumbCopy = null;
    target.tvUsersOrderRefundNumb = null;
    target.tvUsersOrderRefundNumbCopy = null;
    target.tvUsersTime = null;
    target.tvUsersTimes = null;
    target.tvUsersWay = null;
    target.tvUsersMoney = null;
    target.tvUsersBayNumb = null;
    target.tvUsersAccount = null;
    target.tvUsersUserName = null;
    target.tvUsersErrorWay = null;
    target.UsersLl = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reach the activity.
    tvUsersOrderNumbCopyView.setOnClickListener(null);
    tvUsersOrderNumbCopyView = null;
    tvUsersOrderRefundNumbCopyView.setOnClickListener(null);
    tvUsersOrderRefundNumbCopyView = null;
    baseBackView.setOnClickListener(null);
    baseBackView = null;
  }
}
