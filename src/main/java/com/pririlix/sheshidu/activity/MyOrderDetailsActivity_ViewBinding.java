/*
 * Binds MyOrderDetailsActivity's view fields to views found by id under a source view, and routes
 * clicks on four of those views to the activity's single onViewClicked method. The two-argument
 * constructor does every lookup, writing each view straight into the target's field and keeping a
 * private reference to each clickable view. The one-argument form uses the activity window's decor
 * view as the source. unbind may run only once: it nulls the target's fields, then detaches the
 * four listeners through the private references.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class MyOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private MyOrderDetailsActivity target;

  /**
   * Kept only so unbind can detach the listener on this view.
   */
  private View tvRefundedCopyView;

  private View btnCancelView;

  private View btnCommitView;

  /**
   * base_back is bound for clicks only and has no field on the target, so this is the only
   * reference unbind can use to detach its listener.
   */
  private View baseBackView;

  @UiThread
  public MyOrderDetailsActivity_ViewBinding(MyOrderDetailsActivity target) {
    // The decor view holds the whole window content, so every id lookup below searches the layout
    // the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderDetailsActivity_ViewBinding(final MyOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, if the
    // id is absent or the view has another type. A layout that lacks any of these ids therefore
    // fails here, when binding, rather than later when the field is used.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.imgStact = Utils.findRequiredViewAsType(source, R.id.imgStact, "field 'imgStact'", ImageView.class);
    target.tvStact = Utils.findRequiredViewAsType(source, R.id.tv_Stact, "field 'tvStact'", TextView.class);
    target.successLl = Utils.findRequiredViewAsType(source, R.id.success_ll, "field 'successLl'", LinearLayout.class);
    target.butll = Utils.findRequiredViewAsType(source, R.id.butll, "field 'butll'", LinearLayout.class);
    target.zjNames = Utils.findRequiredViewAsType(source, R.id.zjNames, "field 'zjNames'", TextView.class);
    target.tvRefundedorderids = Utils.findRequiredViewAsType(source, R.id.tv_Refundedorderids, "field 'tvRefundedorderids'", TextView.class);
    // Clickable views are found untyped first so the same View can be stored for unbind and given
    // a listener; castView then checks the type before the target field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_RefundedCopy, "field 'tvRefundedCopy' and method 'onViewClicked'");
    target.tvRefundedCopy = Utils.castView(view, R.id.tv_RefundedCopy, "field 'tvRefundedCopy'", TextView.class);
    tvRefundedCopyView = view;
    // DebouncingOnClickListener drops rapid repeat clicks and passes the rest to doClick. All four
    // listeners forward to the same onViewClicked, which must tell them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRefundedname = Utils.findRequiredViewAsType(source, R.id.tv_Refundedname, "field 'tvRefundedname'", TextView.class);
    target.tvRefundedTime = Utils.findRequiredViewAsType(source, R.id.tv_RefundedTime, "field 'tvRefundedTime'", TextView.class);
    target.tvRefundedMoney = Utils.findRequiredViewAsType(source, R.id.tv_RefundedMoney, "field 'tvRefundedMoney'", TextView.class);
    target.tvRefundedAccount = Utils.findRequiredViewAsType(source, R.id.tv_RefundedAccount, "field 'tvRefundedAccount'", TextView.class);
    target.SdLl = Utils.findRequiredViewAsType(source, R.id.SdLl, "field 'SdLl'", LinearLayout.class);
    target.zjName = Utils.findRequiredViewAsType(source, R.id.zjName, "field 'zjName'", TextView.class);
    target.HdName = Utils.findRequiredViewAsType(source, R.id.HdName, "field 'HdName'", TextView.class);
    target.orderNumb = Utils.findRequiredViewAsType(source, R.id.orderNumb, "field 'orderNumb'", TextView.class);
    target.orderNumbCopy = Utils.findRequiredViewAsType(source, R.id.orderNumbCopy, "field 'orderNumbCopy'", TextView.class);
    target.orderRefundNumb = Utils.findRequiredViewAsType(source, R.id.orderRefundNumb, "field 'orderRefundNumb'", TextView.class);
    target.orderRefundNumbCopy = Utils.findRequiredViewAsType(source, R.id.orderRefundNumbCopy, "field 'orderRefundNumbCopy'", TextView.class);
    target.Way = Utils.findRequiredViewAsType(source, R.id.Way, "field 'Way'", TextView.class);
    target.Times = Utils.findRequiredViewAsType(source, R.id.Times, "field 'Times'", TextView.class);
    target.Money = Utils.findRequiredViewAsType(source, R.id.Money, "field 'Money'", TextView.class);
    target.bayNumb = Utils.findRequiredViewAsType(source, R.id.bayNumb, "field 'bayNumb'", TextView.class);
    target.Account = Utils.findRequiredViewAsType(source, R.id.Account, "field 'Account'", TextView.class);
    target.ErrorWay = Utils.findRequiredViewAsType(source, R.id.ErrorWay, "field 'ErrorWay'", TextView.class);
    target.ZdLl = Utils.findRequiredViewAsType(source, R.id.ZdLl, "field 'ZdLl'", LinearLayout.class);
    target.tvJindu1 = Utils.findRequiredViewAsType(source, R.id.tv_jindu1, "field 'tvJindu1'", TextView.class);
    target.tvJindus1 = Utils.findRequiredViewAsType(source, R.id.tv_jindus1, "field 'tvJindus1'", TextView.class);
    target.tvJindu21 = Utils.findRequiredViewAsType(source, R.id.tv_jindu21, "field 'tvJindu21'", TextView.class);
    target.tvJindus21 = Utils.findRequiredViewAsType(source, R.id.tv_jindus21, "field 'tvJindus21'", TextView.class);
    target.tvJindu22 = Utils.findRequiredViewAsType(source, R.id.tv_jindu22, "field 'tvJindu22'", TextView.class);
    target.tvJindus22 = Utils.findRequiredViewAsType(source, R.id.tv_jindus22, "field 'tvJindus22'", TextView.class);
    target.tvJindu31 = Utils.findRequiredViewAsType(source, R.id.tv_jindu31, "field 'tvJindu31'", TextView.class);
    target.tvJindus31 = Utils.findRequiredViewAsType(source, R.id.tv_jindus31, "field 'tvJindus31'", TextView.class);
    target.tvJindu32 = Utils.findRequiredViewAsType(source, R.id.tv_jindu32, "field 'tvJindu32'", TextView.class);
    target.tvJindus32 = Utils.findRequiredViewAsType(source, R.id.tv_jindus32, "field 'tvJindus32'", TextView.class);
    target.tvJindu33 = Utils.findRequiredViewAsType(source, R.id.tv_jindu33, "field 'tvJindu33'", TextView.class);
    target.tvJindus33 = Utils.findRequiredViewAsType(source, R.id.tv_jindus33, "field 'tvJindus33'", TextView.class);
    // Same pattern as tv_RefundedCopy: find, cast into the field, keep the View, attach the
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Third clickable view, wired to onViewClicked the same way.
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", TextView.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.refreshs = Utils.findRequiredViewAsType(source, R.id.refreshs, "field 'refreshs'", LinearLayout.class);
    target.jindu1 = Utils.findRequiredViewAsType(source, R.id.jindu1, "field 'jindu1'", LinearLayout.class);
    target.jindu2 = Utils.findRequiredViewAsType(source, R.id.jindu2, "field 'jindu2'", LinearLayout.class);
    target.jindu3 = Utils.findRequiredViewAsType(source, R.id.jindu3, "field 'jindu3'", LinearLayout.class);
    // No castView here because there is no target field to fill; only the listener is attached.
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    baseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderDetailsActivity target = this.target;
    // A second unbind call reaches here with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a failure partway through still leaves the binder
    // marked as cleared.
    this.target = null;

    target.baseTitle = null;
    target.imgStact = null;
    target.tvStact = null;
    target.successLl = null;
    target.butll = null;
    target.zjNames = null;
    target.tvRefundedorderids = null;
    target.tvRefundedCopy = null;
    target.tvRefundedname = null;
    target.tvRefundedTime = null;
    target.tvRefundedMoney = null;
    target.tvRefundedAccount = null;
    target.SdLl = null;
    target.zjName = null;
    target.HdName = null;
    target.orderNumb = null;
    target.orderNumbCopy = null;
    target.orderRefundNumb = null;
    target.orderRefundNumbCopy = null;
    target.Way = null;
    target.Times = null;
    target.Money = null;
    target.bayNumb = null;
    target.Account = null;
    target.ErrorWay = null;
    target.ZdLl = null;
    target.tvJindu1 = null;
    target.tvJindus1 = null;
    target.tvJindu21 = null;
    target.tvJindus21 = null;
    target.tvJindu22 = null;
    target.tvJindus22 = null;
    target.tvJindu31 = null;
    target.tvJindus31 = null;
    target.tvJindu32 = null;
    target.tvJindus32 = null;
    target.tvJindu33 = null;
    target.tvJindus33 = null;
    target.btnCancel = null;
    target.btnCommit = null;
    target.refreshs = null;
    target.jindu1 = null;
    target.jindu2 = null;
    target.jindu3 = null;

    // Each anonymous listener captures the final target, so removing the listeners drops the
    // views' last path back to the activity.
    tvRefundedCopyView.setOnClickListener(null);
    tvRefundedCopyView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    baseBackView.setOnClickListener(null);
    baseBackView = null;
  }
}
