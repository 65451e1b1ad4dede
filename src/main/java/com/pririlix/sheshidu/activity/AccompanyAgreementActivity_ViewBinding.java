/*
 * Binds an AccompanyAgreementActivity's back frame, web view and title by resource id into its
 * fields, and clears them again in unbind. Unlike the other bindings it sets no click listeners,
 * because the activity attaches its own back handling in initView.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class AccompanyAgreementActivity_ViewBinding implements Unbinder {
  private AccompanyAgreementActivity target;

  public AccompanyAgreementActivity_ViewBinding(AccompanyAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so the layout must contain all three ids or binding throws.
   */
  public AccompanyAgreementActivity_ViewBinding(AccompanyAgreementActivity target, View source) {
    this.target = target;

    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    target.peiwanWebView = Utils.findRequiredViewAsType(source, R.id.peiwan_webView, "field 'peiwanWebView'", WebView.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AccompanyAgreementActivity target = this.target;
    // Once target is null the bindings are cleared, and any further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.peiwanWebView = null;
    target.baseTitle = null;
  }
}
