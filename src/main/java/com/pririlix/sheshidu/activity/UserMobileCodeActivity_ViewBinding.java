/*
 * Connects UserMobileCodeActivity's annotated fields to views in its layout, and sends taps on
 * base_back to onViewClicked through a debouncing listener. unbind undoes this: it clears every
 * field and removes the listener. A second unbind throws.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.VerificationCodeView;

public class UserMobileCodeActivity_ViewBinding implements Unbinder {
  private UserMobileCodeActivity target;

  /**
   * Keeps the clickable base_back view so that unbind can remove its listener.
   */
  private View view7f0a0278;

  public UserMobileCodeActivity_ViewBinding(UserMobileCodeActivity target) {
    // With no view given, the activity's decor view is used as the root to search, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserMobileCodeActivity_ViewBinding(final UserMobileCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so the layout must contain every bound id.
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
    target.bdMobilePhone = Utils.findRequiredViewAsType(source, R.id.bd_mobile_phone, "field 'bdMobilePhone'", TextView.class);
    target.mobileVerificationcodeview = Utils.findRequiredViewAsType(source, R.id.mobile_verificationcodeview, "field 'mobileVerificationcodeview'", VerificationCodeView.class);
    target.tvMobilesend = Utils.findRequiredViewAsType(source, R.id.tv_mobilesend, "field 'tvMobilesend'", TextView.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.etYzm, "field 'etYzm'", EditText.class);
  }

  @Override
  public void unbind() {
    UserMobileCodeActivity target = this.target;
    // target being null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.bdMobilePhone = null;
    target.mobileVerificationcodeview = null;
    target.tvMobilesend = null;
    target.etYzm = null;

    view7f0a0278.setOnClickListener(null);
    view7f0a0278 = null;
  }
}
