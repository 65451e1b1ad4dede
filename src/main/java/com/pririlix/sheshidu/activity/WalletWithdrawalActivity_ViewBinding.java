/*
 * Wires WalletWithdrawalActivity's views. The constructor looks up four required views into the
 * activity's fields and gives five views a debounced listener that forwards to the activity's
 * onViewClicked. unbind reverses both steps. The binding keeps the activity and the five clicked
 * views so unbind can clear them, and it can be unbound only once.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

/**
 * Binds the 4 view fields and 5 click targets of WalletWithdrawalActivity,
 * as ButterKnife's processor would generate it (the build runs no annotation processor).
 */
public class WalletWithdrawalActivity_ViewBinding implements Unbinder {
  private WalletWithdrawalActivity target;

  private View view_base_back;

  private View view_img_Quesion;

  private View view_baseright_layout;

  private View view_Tvsubmit;

  private View view_TvChoosePayType;

  /**
   * Uses the window's decor view as the root to search, so the activity's content view must
   * already be set when this runs, or the required lookups throw.
   */
  public WalletWithdrawalActivity_ViewBinding(WalletWithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletWithdrawalActivity_ViewBinding(final WalletWithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing from source or the view is not of
    // the given class; the quoted text names the field in that error.
    target.recycleDubi = Utils.findRequiredViewAsType(source, R.id.recycle_dubi, "field 'recycleDubi'", RecyclerView.class);
    target.TvMoney = Utils.findRequiredViewAsType(source, R.id.TvMoney, "field 'TvMoney'", TextView.class);
    target.TvChoosePayType = Utils.findRequiredViewAsType(source, R.id.TvChoosePayType, "field 'TvChoosePayType'", TextView.class);
    target.Tvsubmit = Utils.findRequiredViewAsType(source, R.id.Tvsubmit, "field 'Tvsubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    view_base_back = view;
    // DebouncingOnClickListener ignores a further click until the main thread has handled the
    // previous one, so a fast double tap fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views share onViewClicked, so the activity tells them apart by the view p0
        // passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Quesion, "method 'onViewClicked'");
    view_img_Quesion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baseright_layout, "method 'onViewClicked'");
    view_baseright_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Tvsubmit is both a bound field and a click target; it is looked up again here and kept in
    // view_Tvsubmit for unbind.
    view = Utils.findRequiredView(source, R.id.Tvsubmit, "method 'onViewClicked'");
    view_Tvsubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TvChoosePayType, "method 'onViewClicked'");
    view_TvChoosePayType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletWithdrawalActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity keeps no view references after unbinding. The listeners
    // are removed as well because each one holds the activity.
    target.recycleDubi = null;
    target.TvMoney = null;
    target.TvChoosePayType = null;
    target.Tvsubmit = null;

    view_base_back.setOnClickListener(null);
    view_base_back = null;
    view_img_Quesion.setOnClickListener(null);
    view_img_Quesion = null;
    view_baseright_layout.setOnClickListener(null);
    view_baseright_layout = null;
    view_Tvsubmit.setOnClickListener(null);
    view_Tvsubmit = null;
    view_TvChoosePayType.setOnClickListener(null);
    view_TvChoosePayType = null;
  }
}
