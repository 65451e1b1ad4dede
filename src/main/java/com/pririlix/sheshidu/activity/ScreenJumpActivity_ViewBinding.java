/*
 * Binds ScreenJumpActivity's three view fields from a view tree and wires the image and the skip
 * label to onViewClicked through debouncing click listeners. The constructor looks up each view by
 * id and casts it, failing when a view is missing or of the wrong type. unbind nulls the fields
 * and listeners and throws IllegalStateException when called a second time.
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

/** @noinspection ALL*/
public class ScreenJumpActivity_ViewBinding implements Unbinder {
  private ScreenJumpActivity target;

  /**
   * Clicked views are kept so unbind can detach their listeners.
   */
  private View startImgClickView;

  private View jumpactivityClickView;

  public ScreenJumpActivity_ViewBinding(ScreenJumpActivity target) {
    // Uses the window's decor view as the root searched for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public ScreenJumpActivity_ViewBinding(final ScreenJumpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.startImg, "field 'startImg' and method 'onViewClicked'");
    target.startImg = Utils.castView(view, R.id.startImg, "field 'startImg'", ImageView.class);
    startImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jumpactivity, "field 'jumpactivity' and method 'onViewClicked'");
    target.jumpactivity = Utils.castView(view, R.id.jumpactivity, "field 'jumpactivity'", TextView.class);
    jumpactivityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imagStart = Utils.findRequiredViewAsType(source, R.id.imag_start, "field 'imagStart'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ScreenJumpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startImg = null;
    target.jumpactivity = null;
    target.imagStart = null;

    startImgClickView.setOnClickListener(null);
    startImgClickView = null;
    jumpactivityClickView.setOnClickListener(null);
    jumpactivityClickView = null;
  }
}
