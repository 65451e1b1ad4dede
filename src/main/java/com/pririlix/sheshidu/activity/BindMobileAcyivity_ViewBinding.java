/*
 * Connects BindMobileAcyivity's annotated fields to views in its layout and routes back-button
 * clicks to onViewClicked through a debouncing listener. The constructor fills every field, and
 * unbind nulls them and detaches the listener; unbind may run only once.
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

public class BindMobileAcyivity_ViewBinding implements Unbinder {
  private BindMobileAcyivity target;

  private View baseBackView;

  /**
   * Uses the window's decor view as the root for finding every view.
   */
  public BindMobileAcyivity_ViewBinding(BindMobileAcyivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindMobileAcyivity_ViewBinding(final BindMobileAcyivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks base_back; the description string names the
    // field and the method in that error.
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    // Kept so that unbind can remove the click listener later.
    baseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.newMobilePhone = Utils.findRequiredViewAsType(source, R.id.new_mobile_phone, "field 'newMobilePhone'", TextView.class);
    target.newVerificationcodeview = Utils.findRequiredViewAsType(source, R.id.new_verificationcodeview, "field 'newVerificationcodeview'", VerificationCodeView.class);
    target.newMobilesend = Utils.findRequiredViewAsType(source, R.id.new_mobilesend, "field 'newMobilesend'", TextView.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.etYzm, "field 'etYzm'", EditText.class);
  }

  @Override
  public void unbind() {
    BindMobileAcyivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.newMobilePhone = null;
    target.newVerificationcodeview = null;
    target.newMobilesend = null;
    target.etYzm = null;

    // Removing the listener drops the reference its anonymous class holds to the activity.
    baseBackView.setOnClickListener(null);
    baseBackView = null;
  }
}
