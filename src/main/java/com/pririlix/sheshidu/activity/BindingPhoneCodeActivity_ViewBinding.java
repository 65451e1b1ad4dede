/*
 * Connects BindingPhoneCodeActivity's annotated fields to views under a root and routes clicks on
 * base_back to onViewClicked. The one-argument constructor uses the window's decor view as that
 * root, so the content view must already be set. findRequiredView throws if an id is missing, so
 * each bound id must exist in the layout the activity shows. unbind reverses all of this and may
 * run only once.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.VerificationCodeView;

public class BindingPhoneCodeActivity_ViewBinding implements Unbinder {
  private BindingPhoneCodeActivity target;

  private View view2131362424;

  public BindingPhoneCodeActivity_ViewBinding(BindingPhoneCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindingPhoneCodeActivity_ViewBinding(final BindingPhoneCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    view2131362424 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap on
    // back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.includeId = Utils.findRequiredViewAsType(source, R.id.include_id, "field 'includeId'", RelativeLayout.class);
    target.bdVerificationcodeview = Utils.findRequiredViewAsType(source, R.id.bd_verificationcodeview, "field 'bdVerificationcodeview'", VerificationCodeView.class);
    target.tvBdsend = Utils.findRequiredViewAsType(source, R.id.tv_bdsend, "field 'tvBdsend'", TextView.class);
    target.bdUserPhone = Utils.findRequiredViewAsType(source, R.id.bd_user_phone, "field 'bdUserPhone'", TextView.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.etYzm, "field 'etYzm'", EditText.class);
  }

  @Override
  public void unbind() {
    BindingPhoneCodeActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.includeId = null;
    target.bdVerificationcodeview = null;
    target.tvBdsend = null;
    target.bdUserPhone = null;
    target.etYzm = null;

    // The stored view's listener is removed so it no longer holds the activity.
    view2131362424.setOnClickListener(null);
    view2131362424 = null;
  }
}
