/*
 * Connects CancellationActivity's fields to views found under a root view and sends clicks from
 * the back button and the confirm-cancellation view to the activity's single onViewClicked
 * handler. The constructor sets up every field and listener at once. unbind undoes all of that in
 * one step. unbind works only once per instance, because it nulls target and throws on a second
 * call.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class CancellationActivity_ViewBinding implements Unbinder {
  private CancellationActivity target;

  /**
   * Kept so unbind can remove the listener, because the same view's target.baseBack field is
   * nulled before listeners are detached.
   */
  private View baseBackView;

  /**
   * The confirm view has no field on the activity, so this reference is the only way unbind can
   * reach it to drop its listener.
   */
  private View confirmCancellationView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * or the required lookups fail.
   */
  public CancellationActivity_ViewBinding(CancellationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancellationActivity_ViewBinding(final CancellationActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the exception thrown when base_back is
    // absent from source.
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    baseBackView = view;
    // Debounced, so a quick repeat tap does not reach onViewClicked twice. Both click views share
    // that handler, which must tell them apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.cancellationDay = Utils.findRequiredViewAsType(source, R.id.cancellation_day, "field 'cancellationDay'", TextView.class);
    target.cancellationQuanzi = Utils.findRequiredViewAsType(source, R.id.cancellation_quanzi, "field 'cancellationQuanzi'", TextView.class);
    target.cancellationDays = Utils.findRequiredViewAsType(source, R.id.cancellation_days, "field 'cancellationDays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_cancellation, "method 'onViewClicked'");
    confirmCancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancellationActivity target = this.target;
    // A null target means unbind already ran; stopping here keeps a second call from reaching the
    // view references nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.cancellationDay = null;
    target.cancellationQuanzi = null;
    target.cancellationDays = null;

    baseBackView.setOnClickListener(null);
    baseBackView = null;
    confirmCancellationView.setOnClickListener(null);
    confirmCancellationView = null;
  }
}
