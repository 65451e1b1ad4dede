/*
 * Binds OrderDetailsActivity's view fields from a source view by id and attaches a click listener
 * to thirteen of those views. Every listener forwards to the activity's single onViewClicked,
 * which must tell the views apart by the view it is passed. Each clicked view is also kept in its
 * own field here, so that unbind can later detach its listener. unbind sets every bound field on
 * the activity to null and removes all thirteen listeners, and it may run only once per binding.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.saveimage.RadiuImageView;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  /**
   * Holds the view behind baserightImg so unbind can remove its click listener; each view field
   * below does the same for one other clicked view.
   */
  private View view7f0a0281;

  private View view7f0a0b87;

  private View view7f0a0c1b;

  private View view7f0a0b88;

  private View view7f0a0b89;

  private View view7f0a0b8a;

  private View view7f0a0b8b;

  private View view7f0a0b8c;

  private View view7f0a02b8;

  private View view7f0a02bb;

  private View view7f0a02b7;

  private View view7f0a0dd2;

  private View view7f0a0278;

  /**
   * Searches the activity's whole window through its decor view.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it in order to call
   * onViewClicked.
   */
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    View view;
    // findRequiredView fetches the view once and castView then checks that it is an ImageView, so
    // the same view is stored in the field and receives the listener. The message names both uses,
    // so an error for a missing id says what needed it.
    target.baserightImg = Utils.castView(view = Utils.findRequiredView(source, R.id.baseright_img, "field 'baserightImg' and method 'onViewClicked'"), R.id.baseright_img, "field 'baserightImg'", ImageView.class);
    view7f0a0281 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has re-enabled clicking on the main thread, so a burst of taps reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; all thirteen listeners make this same call.
        target.onViewClicked(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.adressTv = Utils.findRequiredViewAsType(source, R.id.adressTv, "field 'adressTv'", TextView.class);
    target.tcnameTv = Utils.findRequiredViewAsType(source, R.id.tcnameTv, "field 'tcnameTv'", TextView.class);
    target.tccontentTv = Utils.findRequiredViewAsType(source, R.id.tccontentTv, "field 'tccontentTv'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    View view1;
    // tcimage1 to tcimage6 are each bound as RadiuImageView and made clickable in the same way,
    // and each keeps its own stored view.
    target.tcimage1 = Utils.castView(view1 = Utils.findRequiredView(source, R.id.tcimage1, "field 'tcimage1' and method 'onViewClicked'"), R.id.tcimage1, "field 'tcimage1'", RadiuImageView.class);
    view7f0a0b87 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view2;
    target.tvMore = Utils.castView(view2 = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onViewClicked'"), R.id.tvMore, "field 'tvMore'", TextView.class);
    view7f0a0c1b = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view3;
    target.tcimage2 = Utils.castView(view3 = Utils.findRequiredView(source, R.id.tcimage2, "field 'tcimage2' and method 'onViewClicked'"), R.id.tcimage2, "field 'tcimage2'", RadiuImageView.class);
    view7f0a0b88 = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view4;
    target.tcimage3 = Utils.castView(view4 = Utils.findRequiredView(source, R.id.tcimage3, "field 'tcimage3' and method 'onViewClicked'"), R.id.tcimage3, "field 'tcimage3'", RadiuImageView.class);
    view7f0a0b89 = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view5;
    target.tcimage4 = Utils.castView(view5 = Utils.findRequiredView(source, R.id.tcimage4, "field 'tcimage4' and method 'onViewClicked'"), R.id.tcimage4, "field 'tcimage4'", RadiuImageView.class);
    view7f0a0b8a = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view6;
    target.tcimage5 = Utils.castView(view6 = Utils.findRequiredView(source, R.id.tcimage5, "field 'tcimage5' and method 'onViewClicked'"), R.id.tcimage5, "field 'tcimage5'", RadiuImageView.class);
    view7f0a0b8b = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view7;
    target.tcimage6 = Utils.castView(view7 = Utils.findRequiredView(source, R.id.tcimage6, "field 'tcimage6' and method 'onViewClicked'"), R.id.tcimage6, "field 'tcimage6'", RadiuImageView.class);
    view7f0a0b8c = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display data are fetched with findRequiredViewAsType and get no listener, so
    // they need no stored view for unbind.
    target.moreimagell = Utils.findRequiredViewAsType(source, R.id.moreimagell, "field 'moreimagell'", LinearLayout.class);
    target.imgLl = Utils.findRequiredViewAsType(source, R.id.img_ll, "field 'imgLl'", LinearLayout.class);
    target.tvYingmoney = Utils.findRequiredViewAsType(source, R.id.tv_yingmoney, "field 'tvYingmoney'", TextView.class);
    target.tvShimoney = Utils.findRequiredViewAsType(source, R.id.tv_shimoney, "field 'tvShimoney'", TextView.class);
    target.tvpeoplenumb = Utils.findRequiredViewAsType(source, R.id.tvpeoplenumb, "field 'tvpeoplenumb'", TextView.class);
    // Only the view is bound here; no adapter or layout manager is set in this binding.
    target.headRecycleview = Utils.findRequiredViewAsType(source, R.id.headRecycleview, "field 'headRecycleview'", RecyclerView.class);
    View view8;
    target.btnCancel = Utils.castView(view8 = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'"), R.id.btnCancel, "field 'btnCancel'", TextView.class);
    view7f0a02b8 = view8;
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view9;
    target.btnConfirm = Utils.castView(view9 = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'"), R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    view7f0a02bb = view9;
    view9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view10;
    target.btnBack = Utils.castView(view10 = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'"), R.id.btnBack, "field 'btnBack'", TextView.class);
    view7f0a02b7 = view10;
    view10.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.LLperson = Utils.findRequiredViewAsType(source, R.id.LLperson, "field 'LLperson'", LinearLayout.class);
    target.LLpersons = Utils.findRequiredViewAsType(source, R.id.LLpersons, "field 'LLpersons'", LinearLayout.class);
    View view11;
    // viewOrder is a LinearLayout, so the click covers the whole row and not just one text view.
    target.viewOrder = Utils.castView(view11 = Utils.findRequiredView(source, R.id.view_order, "field 'viewOrder' and method 'onViewClicked'"), R.id.view_order, "field 'viewOrder'", LinearLayout.class);
    view7f0a0dd2 = view11;
    view11.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btull = Utils.findRequiredViewAsType(source, R.id.btull, "field 'btull'", LinearLayout.class);
    // base_back gets a listener but no field, so its message names only the method. The local view
    // is reused to hold it.
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    view7f0a0278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw, instead of calling
    // setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every bound field to null, so the activity stops holding these views once it is
    // unbound.
    target.baseTitle = null;
    target.baserightImg = null;
    target.nameTv = null;
    target.timeTv = null;
    target.adressTv = null;
    target.tcnameTv = null;
    target.tccontentTv = null;
    target.tvMoney = null;
    target.tcimage1 = null;
    target.tvMore = null;
    target.tcimage2 = null;
    target.tcimage3 = null;
    target.tcimage4 = null;
    target.tcimage5 = null;
    target.tcimage6 = null;
    target.moreimagell = null;
    target.imgLl = null;
    target.tvYingmoney = null;
    target.tvShimoney = null;
    target.tvpeoplenumb = null;
    target.headRecycleview = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.btnBack = null;
    target.LLperson = null;
    target.LLpersons = null;
    target.viewOrder = null;
    target.btull = null;

    // Removing each listener drops a listener object that captures target from its view, and the
    // stored view reference is then set to null.
    view7f0a0281.setOnClickListener(null);
    view7f0a0281 = null;
    view7f0a0b87.setOnClickListener(null);
    view7f0a0b87 = null;
    view7f0a0c1b.setOnClickListener(null);
    view7f0a0c1b = null;
    view7f0a0b88.setOnClickListener(null);
    view7f0a0b88 = null;
    view7f0a0b89.setOnClickListener(null);
    view7f0a0b89 = null;
    view7f0a0b8a.setOnClickListener(null);
    view7f0a0b8a = null;
    view7f0a0b8b.setOnClickListener(null);
    view7f0a0b8b = null;
    view7f0a0b8c.setOnClickListener(null);
    view7f0a0b8c = null;
    view7f0a02b8.setOnClickListener(null);
    view7f0a02b8 = null;
    view7f0a02bb.setOnClickListener(null);
    view7f0a02bb = null;
    view7f0a02b7.setOnClickListener(null);
    view7f0a02b7 = null;
    view7f0a0dd2.setOnClickListener(null);
    view7f0a0dd2 = null;
    view7f0a0278.setOnClickListener(null);
    view7f0a0278 = null;
  }
}
