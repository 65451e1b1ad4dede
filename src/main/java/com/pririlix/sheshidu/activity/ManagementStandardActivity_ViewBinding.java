/*
 * Binds the back image, back frame, title and WebView of ManagementStandardActivity from a root
 * view. Both back views get a debouncing click listener that forwards to the activity's
 * onViewClicked. Each is kept in its own field, view7f0a0279 or view7f0a0278, so unbind can remove
 * exactly those listeners. unbind nulls the view fields first and then the listeners, and it can
 * run only once.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class ManagementStandardActivity_ViewBinding implements Unbinder {
  private ManagementStandardActivity target;

  private View view7f0a0279;

  private View view7f0a0278;

  public ManagementStandardActivity_ViewBinding(ManagementStandardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManagementStandardActivity_ViewBinding(final ManagementStandardActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws here with this description in the message, so the layout must contain
    // both back views.
    view = Utils.findRequiredView(source, R.id.base_backimg, "field 'baseBackimg' and method 'onViewClicked'");
    target.baseBackimg = Utils.castView(view, R.id.base_backimg, "field 'baseBackimg'", ImageView.class);
    view7f0a0279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    view7f0a0278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ManagementStandardActivity target = this.target;
    // Target is set to null on the first call, so a repeated unbind throws instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackimg = null;
    target.baseBack = null;
    target.baseTitle = null;
    target.webView = null;

    // Removing the listeners drops their captured reference to the activity.
    view7f0a0279.setOnClickListener(null);
    view7f0a0279 = null;
    view7f0a0278.setOnClickListener(null);
    view7f0a0278 = null;
  }
}
