/*
 * Binds the activity's views and click handling for ButterKnife. The constructor looks up each
 * required view by resource id under the given root (by default the window's decor view). It
 * stores typed references in the activity's fields and attaches debounced click listeners that all
 * forward to the activity's single onViewClicked. The binding keeps the activity and each
 * clickable view, so unbind can later null the activity's fields and detach the listeners; unbind
 * may be called only once.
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
import com.pririlix.sheshidu.Utils.CustomRoundAngleImageView;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; its null value marks bindings as gone.
   */
  private ConfirmOrderActivity target;

  /**
   * Only views with a click listener are kept here, so unbind can detach their listeners; views
   * bound only as fields need no reference.
   */
  private View view7f0a03a0;

  private View view7f0a0ba1;

  private View view7f0a0278;

  private View view7f0a0b9a;

  private View view7f0a03ab;

  private View view7f0a03a6;

  /**
   * Looks up views in the window's decor view, so the layout must already be in the window or the
   * required lookups fail.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // string only names the field in that error message.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.confirmoderHaderimg = Utils.findRequiredViewAsType(source, R.id.confirmoder_haderimg, "field 'confirmoderHaderimg'", CustomRoundAngleImageView.class);
    target.confirmoderName = Utils.findRequiredViewAsType(source, R.id.confirmoder_name, "field 'confirmoderName'", TextView.class);
    target.confirmoderMoney = Utils.findRequiredViewAsType(source, R.id.confirmoder_money, "field 'confirmoderMoney'", TextView.class);
    target.confirmoderUnit = Utils.findRequiredViewAsType(source, R.id.confirmoder_unit, "field 'confirmoderUnit'", TextView.class);
    target.confirmoderGameimag = Utils.findRequiredViewAsType(source, R.id.confirmoder_gameimag, "field 'confirmoderGameimag'", CustomRoundAngleImageView.class);
    target.confirmoderGamename = Utils.findRequiredViewAsType(source, R.id.confirmoder_gamename, "field 'confirmoderGamename'", TextView.class);
    target.confirmoderTime = Utils.findRequiredViewAsType(source, R.id.confirmoder_time, "field 'confirmoderTime'", TextView.class);
    target.confirmoderSummoney = Utils.findRequiredViewAsType(source, R.id.confirmoder_summoney, "field 'confirmoderSummoney'", TextView.class);
    target.confirmoderblackimag = Utils.findRequiredViewAsType(source, R.id.confirmoder_blackimag, "field 'confirmoderblackimag'", ImageView.class);
    target.confirmoderDubi = Utils.findRequiredViewAsType(source, R.id.confirmoder_dubi, "field 'confirmoderDubi'", TextView.class);
    // A view that is both a field and a click target is looked up once untyped and then cast, so
    // the same View serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.confirmoder_fuwu, "field 'confirmoderfuwu' and method 'onViewClicked'");
    target.confirmoderfuwu = Utils.castView(view, R.id.confirmoder_fuwu, "field 'confirmoderfuwu'", RelativeLayout.class);
    view7f0a03a0 = view;
    // Debouncing suppresses rapid repeated clicks, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onViewClicked, which must tell its source apart by the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_reduce, "field 'textReduce' and method 'onViewClicked'");
    target.textReduce = Utils.castView(view, R.id.text_reduce, "field 'textReduce'", TextView.class);
    view7f0a0ba1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the three after it get no field on the activity; only a listener is attached,
    // and the View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    view7f0a0278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_add, "method 'onViewClicked'");
    view7f0a0b9a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmoder_timelayout, "method 'onViewClicked'");
    view7f0a03ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmoder_placeorder, "method 'onViewClicked'");
    view7f0a03a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Guards against a second unbind: target is cleared just below, so a repeat call throws
    // instead of touching a stale activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds its views after unbinding.
    target.baseTitle = null;
    target.confirmoderHaderimg = null;
    target.confirmoderName = null;
    target.confirmoderMoney = null;
    target.confirmoderUnit = null;
    target.confirmoderGameimag = null;
    target.confirmoderGamename = null;
    target.confirmoderTime = null;
    target.confirmoderSummoney = null;
    target.confirmoderblackimag = null;
    target.confirmoderDubi = null;
    target.confirmoderfuwu = null;
    target.textNumber = null;
    target.textReduce = null;

    // Each anonymous listener captures target, so it is removed before the reference is dropped; a
    // listener left attached would keep the activity reachable from the view.
    view7f0a03a0.setOnClickListener(null);
    view7f0a03a0 = null;
    view7f0a0ba1.setOnClickListener(null);
    view7f0a0ba1 = null;
    view7f0a0278.setOnClickListener(null);
    view7f0a0278 = null;
    view7f0a0b9a.setOnClickListener(null);
    view7f0a0b9a = null;
    view7f0a03ab.setOnClickListener(null);
    view7f0a03ab = null;
    view7f0a03a6.setOnClickListener(null);
    view7f0a03a6 = null;
  }
}
