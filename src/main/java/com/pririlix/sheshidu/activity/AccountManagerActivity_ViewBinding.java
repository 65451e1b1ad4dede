/*
 * Binds an AccountManagerActivity's title, account, phone and verification text views into its
 * fields. It puts debounced click listeners on the account row, the verification row and the back
 * control, and all three forward to onViewClicked, which switches on the view id. Views that are
 * both a field and a click target are found once, cast to TextView, and also kept privately.
 * unbind first nulls the activity's fields and then detaches the listeners through those private
 * references. It may run only once.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class AccountManagerActivity_ViewBinding implements Unbinder {
  private AccountManagerActivity target;

  /**
   * This is the same object as target.tvSkzh. It is kept here because unbind nulls the activity's
   * field before it detaches the listeners.
   */
  private View tvSkzhView;

  private View tvRzView;

  private View baseBackView;

  public AccountManagerActivity_ViewBinding(AccountManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountManagerActivity_ViewBinding(final AccountManagerActivity target, View source) {
    this.target = target;

    View view;
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSkzh, "field 'tvSkzh' and method 'onViewClicked'");
    // castView throws if the view found under this id is not a TextView.
    target.tvSkzh = Utils.castView(view, R.id.tvSkzh, "field 'tvSkzh'", TextView.class);
    tvSkzhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.TvPhone = Utils.findRequiredViewAsType(source, R.id.TvPhone, "field 'TvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.TvRz, "field 'TvRz' and method 'onViewClicked'");
    target.TvRz = Utils.castView(view, R.id.TvRz, "field 'TvRz'", TextView.class);
    tvRzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back control gets a listener but no activity field.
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
    AccountManagerActivity target = this.target;
    // After the first unbind the target is null, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.tvSkzh = null;
    target.TvPhone = null;
    target.TvRz = null;

    tvSkzhView.setOnClickListener(null);
    tvSkzhView = null;
    tvRzView.setOnClickListener(null);
    tvRzView = null;
    baseBackView.setOnClickListener(null);
    baseBackView = null;
  }
}
