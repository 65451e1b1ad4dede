/*
 * ButterKnife binding for WithdrawalDetailsActivity. The constructor looks up seven views under
 * the source view, assigns them to the activity's annotated fields and wires base_back to
 * onViewClicked through a debouncing click listener. unbind() reverses this once, nulling the
 * fields and detaching the listener; a second call throws.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawalDetailsActivity_ViewBinding implements Unbinder {
  private WithdrawalDetailsActivity target;

  private View baseBackView;

  public WithdrawalDetailsActivity_ViewBinding(WithdrawalDetailsActivity target) {
    // Looks views up from the window's decor view, so the activity's content must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalDetailsActivity_ViewBinding(final WithdrawalDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // base_back is both a field and the click target, so one lookup serves both; the description
    // string names it in the failure message if the id is absent.
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    baseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.TvAll = Utils.findRequiredViewAsType(source, R.id.TvAll, "field 'TvAll'", TextView.class);
    target.TvTime = Utils.findRequiredViewAsType(source, R.id.TvTime, "field 'TvTime'", TextView.class);
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.recyclevieWithdrawal = Utils.findRequiredViewAsType(source, R.id.recycleview_withdrawal, "field 'recyclevieWithdrawal'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawalDetailsActivity target = this.target;
    // The target reference doubles as the bound/unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.TvAll = null;
    target.TvTime = null;
    target.reshImg = null;
    target.recyclevieWithdrawal = null;
    target.smart = null;

    // baseBackView is held separately because it is the only view with a listener to detach.
    baseBackView.setOnClickListener(null);
    baseBackView = null;
  }
}
