/*
 * Wires SelectGameActivity's title and list fields and its back-click handler to views found under
 * a root view, and undoes that wiring on unbind. The one-argument constructor uses the activity
 * window's decor view as the root. The findRequired lookups throw if a view is missing or has the
 * wrong type. Clicks go through a debouncing listener, so a second tap arriving in the same frame
 * is dropped.
 */
package com.pririlix.sheshidu.activity.playwithview.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class SelectGameActivity_ViewBinding implements Unbinder {
  private SelectGameActivity target;

  /**
   * Kept so that unbind can take the listener off the back image view.
   */
  private View view7f0a0279;

  private View view7f0a0278;

  public SelectGameActivity_ViewBinding(SelectGameActivity target) {
    // Passes the decor view so that every ID is looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SelectGameActivity_ViewBinding(final SelectGameActivity target, View source) {
    this.target = target;

    View view;
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.base_backimg, "method 'onViewClicked'");
    view7f0a0279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    view7f0a0278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectGameActivity target = this.target;
    // target is nulled on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.recycleview = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view7f0a0279.setOnClickListener(null);
    view7f0a0279 = null;
    view7f0a0278.setOnClickListener(null);
    view7f0a0278 = null;
  }
}
