/*
 * Binds NewMoblieActivity's fields and click handler to views in its layout. The constructor finds
 * each view by id under a root view and stores it in the activity's field. It then routes clicks
 * on the back button and the send text view to onViewClicked. unbind undoes all of this and may
 * run only once per binding.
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

public class NewMoblieActivity_ViewBinding implements Unbinder {
  private NewMoblieActivity target;

  private View baseBackView;

  private View tvNewsendView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or the required lookups below find nothing and throw.
   */
  public NewMoblieActivity_ViewBinding(NewMoblieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewMoblieActivity_ViewBinding(final NewMoblieActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string only
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    baseBackView = view;
    // A debouncing listener drops further clicks until the first one has been handled, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.etNewphone = Utils.findRequiredViewAsType(source, R.id.et_newphone, "field 'etNewphone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_newsend, "field 'tvNewsend' and method 'onViewClicked'");
    target.tvNewsend = Utils.castView(view, R.id.tv_newsend, "field 'tvNewsend'", TextView.class);
    tvNewsendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewMoblieActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.etNewphone = null;
    target.tvNewsend = null;

    // Detaching the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    baseBackView.setOnClickListener(null);
    baseBackView = null;
    tvNewsendView.setOnClickListener(null);
    tvNewsendView = null;
  }
}
