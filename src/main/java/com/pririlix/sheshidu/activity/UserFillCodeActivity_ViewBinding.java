/*
 * Binds UserFillCodeActivity's fields to views found by id, routes clicks on the resend text and
 * the back button to onViewClicked, and undoes both in unbind.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.VerificationCodeView;

public class UserFillCodeActivity_ViewBinding implements Unbinder {
  private UserFillCodeActivity target;

  /**
   * The clicked views are kept so that unbind can remove the listeners set on them.
   */
  private View tvUserfillsendClickView;

  private View baseBackClickView;

  public UserFillCodeActivity_ViewBinding(UserFillCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserFillCodeActivity_ViewBinding(final UserFillCodeActivity target, View source) {
    this.target = target;

    View view;
    target.userfillUserphone = Utils.findRequiredViewAsType(source, R.id.userfill_userphone, "field 'userfillUserphone'", TextView.class);
    target.userfillVerificationcodeview = Utils.findRequiredViewAsType(source, R.id.userfill_verificationcodeview, "field 'userfillVerificationcodeview'", VerificationCodeView.class);
    // tv_userfillsend is both a field and a click target, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.tv_userfillsend, "field 'tvUserfillsend' and method 'onViewClicked'");
    target.tvUserfillsend = Utils.castView(view, R.id.tv_userfillsend, "field 'tvUserfillsend'", TextView.class);
    tvUserfillsendClickView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.etYzm, "field 'etYzm'", EditText.class);
    // base_back has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    baseBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserFillCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userfillUserphone = null;
    target.userfillVerificationcodeview = null;
    target.tvUserfillsend = null;
    target.etYzm = null;

    // Clearing the listeners stops these views from calling into the released activity.
    tvUserfillsendClickView.setOnClickListener(null);
    tvUserfillsendClickView = null;
    baseBackClickView.setOnClickListener(null);
    baseBackClickView = null;
  }
}
