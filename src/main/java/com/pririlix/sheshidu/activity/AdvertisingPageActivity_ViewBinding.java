/*
 * Finds the skip label and the ad image of AdvertisingPageActivity, stores them in its fields and
 * routes clicks on both to onViewClicked, which tells them apart by view id. The views are also
 * kept here, so unbind can detach their listeners as well as clear the fields.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class AdvertisingPageActivity_ViewBinding implements Unbinder {
  private AdvertisingPageActivity target;

  /**
   * Kept only so unbind can remove the listener set on each view.
   */
  private View jumpactivityView;
  private View startImgView;

  public AdvertisingPageActivity_ViewBinding(AdvertisingPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvertisingPageActivity_ViewBinding(final AdvertisingPageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.jumpactivity, "field 'jumpactivity' and method 'onViewClicked'");
    target.jumpactivity = Utils.castView(view, R.id.jumpactivity, "field 'jumpactivity'", TextView.class);
    jumpactivityView = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable step of the
    // previous debounced click has run on the main thread; this comes on top of the activity's own
    // isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.startImg, "field 'startImg' and method 'onViewClicked'");
    target.startImg = Utils.castView(view, R.id.startImg, "field 'startImg'", ImageView.class);
    startImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AdvertisingPageActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jumpactivity = null;
    target.startImg = null;

    // Removing the listeners stops later clicks from calling onViewClicked on an activity that has
    // already been unbound.
    jumpactivityView.setOnClickListener(null);
    jumpactivityView = null;
    startImgView.setOnClickListener(null);
    startImgView = null;
  }
}
