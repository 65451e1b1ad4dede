/*
 * Binds the four views of ManagementActivity from a root view and clears them in unbind: the back
 * frame, the title, the right-hand text and the WebView. No click listener is set here; the
 * activity wires its back frame itself in initView.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class ManagementActivity_ViewBinding implements Unbinder {
  private ManagementActivity target;

  public ManagementActivity_ViewBinding(ManagementActivity target) {
    // The decor view is searched, so the activity's layout must be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ManagementActivity_ViewBinding(ManagementActivity target, View source) {
    this.target = target;

    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.baseRight = Utils.findRequiredViewAsType(source, R.id.base_right, "field 'baseRight'", TextView.class);
    target.managentWebView = Utils.findRequiredViewAsType(source, R.id.managent_webView, "field 'managentWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    ManagementActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.baseRight = null;
    target.managentWebView = null;
  }
}
