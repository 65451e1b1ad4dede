/*
 * Connects MerchantIncomeActivity to its layout: the constructor finds each view by id, stores
 * most of them in the activity's fields, and gives five of them click listeners that forward to
 * target.onViewClicked. unbind undoes this by nulling those fields and removing the listeners. The
 * binding keeps the target and each clicked view in its own fields between the two calls, so
 * unbind can run only once after construction; a second call throws.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class MerchantIncomeActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind treats null here as proof that it already ran.
   */
  private MerchantIncomeActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the other View fields below serve the
   * same purpose.
   */
  private View view2131296825;

  private View view2131297047;

  private View view2131297048;

  private View view2131296367;

  /**
   * business_back gets a click listener but no activity field, so this is the only reference to
   * it.
   */
  private View viewBusinessBack;

  public MerchantIncomeActivity_ViewBinding(MerchantIncomeActivity target) {
    // Searches the window's decor view, so the required lookups below fail unless the layout with
    // these ids is already attached.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantIncomeActivity_ViewBinding(final MerchantIncomeActivity target, View source) {
    this.target = target;

    View view;
    target.businessUsername = Utils.findRequiredViewAsType(source, R.id.business_username, "field 'businessUsername'", TextView.class);
    // Views that are both stored and clickable are found untyped first, so one View can be cast
    // for the field and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.TvrzType, "field 'TvrzType' and method 'onViewClicked'");
    target.TvrzType = Utils.castView(view, R.id.TvrzType, "field 'TvrzType'", TextView.class);
    view2131296825 = view;
    // Each listener here calls the same onViewClicked with the clicked view, so that method has to
    // tell the sources apart from the view it receives, for example by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TvbillManager, "field 'TvbillManager' and method 'onViewClicked'");
    target.TvbillManager = Utils.castView(view, R.id.TvbillManager, "field 'TvbillManager'", TextView.class);
    view2131297047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.TvSumMoney = Utils.findRequiredViewAsType(source, R.id.TvSumMoney, "field 'TvSumMoney'", TextView.class);
    target.TvYeMoney = Utils.findRequiredViewAsType(source, R.id.TvYeMoney, "field 'TvYeMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.TvTx, "field 'TvTx' and method 'onViewClicked'");
    // TvTx and TvZd are cast to LinearLayout, not TextView, so the activity fields need a
    // compatible type or binding fails.
    target.TvTx = Utils.castView(view, R.id.TvTx, "field 'TvTx'", LinearLayout.class);
    view2131297048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TvZd, "field 'TvZd' and method 'onViewClicked'");
    target.TvZd = Utils.castView(view, R.id.TvZd, "field 'TvZd'", LinearLayout.class);
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_back, "method 'onViewClicked'");
    viewBusinessBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantIncomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that any later call stops at the check above.
    this.target = null;

    target.businessUsername = null;
    target.TvrzType = null;
    target.TvbillManager = null;
    target.TvSumMoney = null;
    target.TvYeMoney = null;
    target.TvTx = null;
    target.TvZd = null;

    // Removing each listener drops its captured reference to the activity, so these views no
    // longer keep it reachable.
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
    view2131297047.setOnClickListener(null);
    view2131297047 = null;
    view2131297048.setOnClickListener(null);
    view2131297048 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    viewBusinessBack.setOnClickListener(null);
    viewBusinessBack = null;
  }
}
