/*
 * Connects an AboutWebViewActivity to its views: the constructor finds the title text and the web
 * view by resource id and stores them in the activity's fields. It then puts debounced click
 * listeners on the two back controls, and both forward to the activity's onViewClicked. unbind
 * reverses this by clearing the fields and detaching both listeners, and it may run only once.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class AboutWebViewActivity_ViewBinding implements Unbinder {
  private AboutWebViewActivity target;

  /**
   * These two views have no field on the activity, so these references are the only way unbind can
   * reach them to remove their listeners.
   */
  private View viewBaseBackimg;

  private View viewBaseBack;

  /**
   * The window's decor view is the search root, so the activity's content view must already be set
   * before this runs.
   */
  public AboutWebViewActivity_ViewBinding(AboutWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutWebViewActivity_ViewBinding(final AboutWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    // A required lookup throws if the layout lacks this id, so binding stops at the first missing
    // view.
    view = Utils.findRequiredView(source, R.id.base_backimg, "method 'onViewClicked'");
    viewBaseBackimg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    viewBaseBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutWebViewActivity target = this.target;
    // A null target marks the binding as already cleared, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.mWebView = null;

    viewBaseBackimg.setOnClickListener(null);
    viewBaseBackimg = null;
    viewBaseBack.setOnClickListener(null);
    viewBaseBack = null;
  }
}
