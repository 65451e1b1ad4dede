/*
 * Attaches ChangePasswordActivity's fields to views found under a root view: the back button, the
 * title, both password inputs and the confirm button. Clicks on back and confirm go through
 * debounced listeners to the activity's onViewClicked. unbind nulls all five fields and detaches
 * both listeners through the View references kept here. It throws if called a second time.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.xw.repo.XEditText;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View baseBackView;

  /**
   * Kept so unbind can still reach the confirm view after target.tvConfirm has been set to null.
   */
  private View tvConfirmView;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // The decor view is the search root, so lookups succeed only once the activity's layout is
    // attached.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    baseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    // Both inputs must be XEditText instances; the lookup throws with the field name otherwise.
    target.changePass = Utils.findRequiredViewAsType(source, R.id.change_pass, "field 'changePass'", XEditText.class);
    target.againPass = Utils.findRequiredViewAsType(source, R.id.again_pass, "field 'againPass'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Nulling target marks the binding as spent, so a second call stops here instead of reaching
    // the already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.changePass = null;
    target.againPass = null;
    target.tvConfirm = null;

    baseBackView.setOnClickListener(null);
    baseBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
