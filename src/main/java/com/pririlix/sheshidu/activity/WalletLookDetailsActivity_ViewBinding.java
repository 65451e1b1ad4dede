/*
 * Wires the withdrawal-details activity to its layout. The constructor finds twelve views in the
 * given root, stores them in the activity's fields and attaches click listeners to the two back
 * views, both of which route to onViewClicked. unbind reverses all of this once, clearing the
 * fields and listeners so the binding no longer holds the activity.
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

public class WalletLookDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which then treats null as "already unbound".
   */
  private WalletLookDetailsActivity target;

  /**
   * Kept only so unbind can detach the listeners installed on these views.
   */
  private View baseBackView;
  private View tvWalletBlackView;

  public WalletLookDetailsActivity_ViewBinding(WalletLookDetailsActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public WalletLookDetailsActivity_ViewBinding(final WalletLookDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or has another view type; the quoted
    // field name appears in that error message.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.ImgType = Utils.findRequiredViewAsType(source, R.id.Img_type, "field 'ImgType'", ImageView.class);
    target.TvType = Utils.findRequiredViewAsType(source, R.id.Tv_type, "field 'TvType'", TextView.class);
    target.TvWalletTime = Utils.findRequiredViewAsType(source, R.id.Tv_Wallet_Time, "field 'TvWalletTime'", TextView.class);
    target.TvWalletZh = Utils.findRequiredViewAsType(source, R.id.Tv_Wallet_Zh, "field 'TvWalletZh'", TextView.class);
    target.TvWalletTotleMoney = Utils.findRequiredViewAsType(source, R.id.Tv_Wallet_TotleMoney, "field 'TvWalletTotleMoney'", TextView.class);
    target.TvWalletSxf = Utils.findRequiredViewAsType(source, R.id.Tv_Wallet_Sxf, "field 'TvWalletSxf'", TextView.class);
    target.TvWalletSjdz = Utils.findRequiredViewAsType(source, R.id.Tv_Wallet_Sjdz, "field 'TvWalletSjdz'", TextView.class);
    target.TvWalletOrderId = Utils.findRequiredViewAsType(source, R.id.Tv_Wallet_OrderId, "field 'TvWalletOrderId'", TextView.class);
    target.TvErrorAndtime = Utils.findRequiredViewAsType(source, R.id.Tv_errorAndtime, "field 'TvErrorAndtime'", TextView.class);
    target.TvWalletErroeAndTime = Utils.findRequiredViewAsType(source, R.id.Tv_Wallet_ErroeAndTime, "field 'TvWalletErroeAndTime'", TextView.class);
    target.RlWalletOrderId = Utils.findRequiredViewAsType(source, R.id.RlWallet_OrderId, "field 'RlWalletOrderId'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    baseBackView = view;
    // The debouncing listener suppresses a rapid repeat click, so a double tap does not call
    // finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Tv_Wallet_black, "method 'onViewClicked'");
    tvWalletBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletLookDetailsActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.ImgType = null;
    target.TvType = null;
    target.TvWalletTime = null;
    target.TvWalletZh = null;
    target.TvWalletTotleMoney = null;
    target.TvWalletSxf = null;
    target.TvWalletSjdz = null;
    target.TvWalletOrderId = null;
    target.TvErrorAndtime = null;
    target.TvWalletErroeAndTime = null;
    target.RlWalletOrderId = null;

    // Removing the listeners drops their captured reference to the activity along with the stored
    // views.
    baseBackView.setOnClickListener(null);
    baseBackView = null;
    tvWalletBlackView.setOnClickListener(null);
    tvWalletBlackView = null;
  }
}
