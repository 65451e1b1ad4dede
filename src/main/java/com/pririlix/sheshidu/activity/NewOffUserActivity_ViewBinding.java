/*
 * Binds NewOffUserActivity's views and clicks to its layout. The constructor finds each view by id
 * under a root view and assigns it to the activity's field. Clicks on the confirm button and on
 * the back button both go to onViewClicked, which tells them apart by view id. unbind clears the
 * fields and listeners and may run only once.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class NewOffUserActivity_ViewBinding implements Unbinder {
  private NewOffUserActivity target;

  private View confirmCancellationView;

  private View baseBackView;

  public NewOffUserActivity_ViewBinding(NewOffUserActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public NewOffUserActivity_ViewBinding(final NewOffUserActivity target, View source) {
    this.target = target;

    View view;
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.cancerPhone = Utils.findRequiredViewAsType(source, R.id.cancer_phone, "field 'cancerPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_cancellation, "field 'confirmCancellation' and method 'onViewClicked'");
    target.confirmCancellation = Utils.castView(view, R.id.confirm_cancellation, "field 'confirmCancellation'", TextView.class);
    confirmCancellationView = view;
    // The debouncing listener ignores further clicks until the first one is handled, which keeps a
    // double tap from sending two cancellation requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.offuserAgreementText = Utils.findRequiredViewAsType(source, R.id.offuser_agreement_text, "field 'offuserAgreementText'", TextView.class);
    // The back button gets only a click listener and no field, so only this binding holds its
    // view.
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    baseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewOffUserActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.cancerPhone = null;
    target.confirmCancellation = null;
    target.offuserAgreementText = null;

    // Removing the listeners drops their references to the activity held by these views.
    confirmCancellationView.setOnClickListener(null);
    confirmCancellationView = null;
    baseBackView.setOnClickListener(null);
    baseBackView = null;
  }
}
