/*
 * Finds the back button, title and WebView of CancellationNoticeActivity under a root view and
 * stores them in its fields, without adding click listeners; the activity attaches its own
 * back-button listener in initView. unbind nulls the three fields and may be called only once.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class CancellationNoticeActivity_ViewBinding implements Unbinder {
  private CancellationNoticeActivity target;

  public CancellationNoticeActivity_ViewBinding(CancellationNoticeActivity target) {
    // Roots the lookups at the window's decor view, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public CancellationNoticeActivity_ViewBinding(CancellationNoticeActivity target, View source) {
    this.target = target;

    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.cancellationnoticeWebView = Utils.findRequiredViewAsType(source, R.id.cancellationnotice_web_view, "field 'cancellationnoticeWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    CancellationNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.cancellationnoticeWebView = null;
  }
}
