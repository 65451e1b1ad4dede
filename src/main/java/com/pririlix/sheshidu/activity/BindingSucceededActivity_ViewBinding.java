/*
 * Binds BindingSucceededActivity's three view fields and sends clicks on base_back and bind_commti
 * to the same onViewClicked, which tells them apart by id. Each clickable view is kept in its own
 * field so unbind can remove its listener. unbind nulls every field and throws if it runs twice.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class BindingSucceededActivity_ViewBinding implements Unbinder {
  private BindingSucceededActivity target;

  private View view2131362424;

  private View view2131362447;

  public BindingSucceededActivity_ViewBinding(BindingSucceededActivity target) {
    // Uses the decor view as root, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BindingSucceededActivity_ViewBinding(final BindingSucceededActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    view2131362424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    // findRequiredView throws when the id is absent, naming both the field and the method in its
    // message.
    view = Utils.findRequiredView(source, R.id.bind_commti, "field 'bindCommti' and method 'onViewClicked'");
    target.bindCommti = Utils.castView(view, R.id.bind_commti, "field 'bindCommti'", TextView.class);
    view2131362447 = view;
    // Debounced like base_back, so a quick double tap opens Setactivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindingSucceededActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call fails at the check above.
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.bindCommti = null;

    view2131362424.setOnClickListener(null);
    view2131362424 = null;
    view2131362447.setOnClickListener(null);
    view2131362447 = null;
  }
}
