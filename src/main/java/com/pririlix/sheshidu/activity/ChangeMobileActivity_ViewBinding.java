/*
 * Binds ChangeMobileActivity's back button, title, phone text and change link to views found under
 * a root view. Clicks from the back button and change link go to the activity's onViewClicked.
 * Each click view is kept in its own field so unbind can remove its listener after the activity
 * fields are nulled. unbind works once; a second call throws.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class ChangeMobileActivity_ViewBinding implements Unbinder {
  private ChangeMobileActivity target;

  /**
   * Held apart from target.baseBack because unbind nulls that field before it removes listeners.
   */
  private View baseBackView;

  private View tvKeyUsermobileView;

  public ChangeMobileActivity_ViewBinding(ChangeMobileActivity target) {
    // Searches from the decor view, which contains the layout only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeMobileActivity_ViewBinding(final ChangeMobileActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming this field and method, if base_back is absent from source; castView then
    // fails the same way if the view is not a FrameLayout.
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
    target.usermobilePhone = Utils.findRequiredViewAsType(source, R.id.usermobile_phone, "field 'usermobilePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_key_usermobile, "field 'tvKeyUsermobile' and method 'onViewClicked'");
    target.tvKeyUsermobile = Utils.castView(view, R.id.tv_key_usermobile, "field 'tvKeyUsermobile'", TextView.class);
    tvKeyUsermobileView = view;
    // Debounced, so a fast double tap on the change link does not open UserMobileCodeActivity
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeMobileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.usermobilePhone = null;
    target.tvKeyUsermobile = null;

    baseBackView.setOnClickListener(null);
    baseBackView = null;
    tvKeyUsermobileView.setOnClickListener(null);
    tvKeyUsermobileView = null;
  }
}
