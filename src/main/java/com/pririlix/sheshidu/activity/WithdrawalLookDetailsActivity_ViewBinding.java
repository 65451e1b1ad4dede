/*
 * View binding for WithdrawalLookDetailsActivity. The constructor resolves each bound id from a
 * source view into the activity's fields and attaches a click listener on base_back that calls
 * onViewClicked, and unbind undoes both. unbind can run only once per binding, since it clears
 * target and throws on a second call.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class WithdrawalLookDetailsActivity_ViewBinding implements Unbinder {
  private WithdrawalLookDetailsActivity target;

  private View baseBackView;

  public WithdrawalLookDetailsActivity_ViewBinding(WithdrawalLookDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalLookDetailsActivity_ViewBinding(final WithdrawalLookDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or is a different view type, naming the
    // field in its message, so a layout change fails at bind time rather than later.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvZh = Utils.findRequiredViewAsType(source, R.id.tvZh, "field 'tvZh'", TextView.class);
    target.tvTxMoney = Utils.findRequiredViewAsType(source, R.id.tvTxMoney, "field 'tvTxMoney'", TextView.class);
    target.tvTxFwf = Utils.findRequiredViewAsType(source, R.id.tvTxFwf, "field 'tvTxFwf'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tvOrder, "field 'tvOrder'", TextView.class);
    target.Tvramake = Utils.findRequiredViewAsType(source, R.id.Tvramake, "field 'Tvramake'", TextView.class);
    target.RlRemake = Utils.findRequiredViewAsType(source, R.id.RlRemake, "field 'RlRemake'", RelativeLayout.class);
    // base_back has no field in the activity; the view is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    baseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalLookDetailsActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.img = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvZh = null;
    target.tvTxMoney = null;
    target.tvTxFwf = null;
    target.tvOrder = null;
    target.Tvramake = null;
    target.RlRemake = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    baseBackView.setOnClickListener(null);
    baseBackView = null;
  }
}
