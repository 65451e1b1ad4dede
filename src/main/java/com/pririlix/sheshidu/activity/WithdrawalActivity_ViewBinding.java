/*
 * ButterKnife binding for WithdrawalActivity. The constructor looks up nine views by id under the
 * source view, casts them and stores them in the activity's fields. It also routes clicks on five
 * views to the activity's single onViewClicked method through ButterKnife's debouncing listener,
 * which drops a repeat click that arrives before the previous one has been handled. unbind()
 * reverses this exactly once: it nulls the fields and detaches every listener, and a second call
 * throws.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind(); a null value here is how unbind()
   * detects that it has already run.
   */
  private WithdrawalActivity target;

  /**
   * These view references exist only so unbind() can detach the click listeners installed in the
   * constructor.
   */
  private View tvSkzhView;

  private View TvTxView;

  private View textRightView;

  private View tvSureView;

  private View baseBackView;

  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Uses the activity window's decor view as the lookup root, so the activity's content view
    // must already be in place when this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    // One lookup serves both the field and the click handler; the description string goes into the
    // failure message if the id is not found under source.
    view = Utils.findRequiredView(source, R.id.tvSkzh, "field 'tvSkzh' and method 'onViewClicked'");
    target.tvSkzh = Utils.castView(view, R.id.tvSkzh, "field 'tvSkzh'", TextView.class);
    tvSkzhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvFufy = Utils.findRequiredViewAsType(source, R.id.tvFufy, "field 'tvFufy'", TextView.class);
    target.edMoney = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'edMoney'", EditText.class);
    target.TvYeMoney = Utils.findRequiredViewAsType(source, R.id.TvYeMoney, "field 'TvYeMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.TvTx, "field 'TvTx' and method 'onViewClicked'");
    target.TvTx = Utils.castView(view, R.id.TvTx, "field 'TvTx'", TextView.class);
    TvTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onViewClicked'");
    target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
    textRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // base_back has no field on the activity, so it is looked up only to attach its click
    // listener.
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
  public void unbind() {
    WithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The local copy of target keeps the activity reachable for this clearing after this.target
    // has been dropped.
    target.baseTitle = null;
    target.tvSkzh = null;
    target.tv1 = null;
    target.tvFufy = null;
    target.edMoney = null;
    target.TvYeMoney = null;
    target.TvTx = null;
    target.textRight = null;
    target.tvSure = null;

    tvSkzhView.setOnClickListener(null);
    tvSkzhView = null;
    TvTxView.setOnClickListener(null);
    TvTxView = null;
    textRightView.setOnClickListener(null);
    textRightView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    baseBackView.setOnClickListener(null);
    baseBackView = null;
  }
}
