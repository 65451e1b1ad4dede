/*
 * Connects a JsCallAndActivity to its layout. The web view, title and refresh container are only
 * looked up and stored on the activity. The back image and the back frame are also given debounced
 * click listeners, and both call the activity's onViewClicked. unbind may run only once: it clears
 * every view stored on the activity and removes the two listeners.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class JsCallAndActivity_ViewBinding implements Unbinder {
  private JsCallAndActivity target;

  private View view7f0a0279;

  private View view7f0a0278;

  /**
   * Searches from the decor view, so the content view must be set before this runs.
   */
  public JsCallAndActivity_ViewBinding(JsCallAndActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JsCallAndActivity_ViewBinding(final JsCallAndActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming mWebView if web_view is missing or is not a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.base_backimg, "field 'baseBackimg' and method 'onViewClicked'");
    target.baseBackimg = Utils.castView(view, R.id.base_backimg, "field 'baseBackimg'", ImageView.class);
    view7f0a0279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both back views share one handler, so onViewClicked must switch on the view id to treat them
    // alike.
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    view7f0a0278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.refreshs = Utils.findRequiredViewAsType(source, R.id.refreshs, "field 'refreshs'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JsCallAndActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.baseBackimg = null;
    target.baseBack = null;
    target.baseTitle = null;
    target.refreshs = null;

    view7f0a0279.setOnClickListener(null);
    view7f0a0279 = null;
    view7f0a0278.setOnClickListener(null);
    view7f0a0278 = null;
  }
}
