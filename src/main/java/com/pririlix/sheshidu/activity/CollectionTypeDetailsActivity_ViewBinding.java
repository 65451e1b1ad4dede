/*
 * Looks up CollectionTypeDetailsActivity's three text views by id and wires the back button and
 * the Tv_btu button to onViewClicked through debounced listeners. The two clickable views are kept
 * only in this class, not on the activity, so unbind can remove their listeners. unbind nulls the
 * activity's fields and throws IllegalStateException if it is called twice.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class CollectionTypeDetailsActivity_ViewBinding implements Unbinder {
  private CollectionTypeDetailsActivity target;

  private View baseBackView;
  private View tvBtuView;

  public CollectionTypeDetailsActivity_ViewBinding(CollectionTypeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectionTypeDetailsActivity_ViewBinding(final CollectionTypeDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.TvName = Utils.findRequiredViewAsType(source, R.id.TvName, "field 'TvName'", TextView.class);
    target.TvNumberCode = Utils.findRequiredViewAsType(source, R.id.TvNumberCode, "field 'TvNumberCode'", TextView.class);
    // Only a method is bound for this id, so the activity gets no field for it and the error
    // message names just the method.
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    baseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Tv_btu, "method 'onViewClicked'");
    tvBtuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectionTypeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.TvName = null;
    target.TvNumberCode = null;

    baseBackView.setOnClickListener(null);
    baseBackView = null;
    tvBtuView.setOnClickListener(null);
    tvBtuView = null;
  }
}
