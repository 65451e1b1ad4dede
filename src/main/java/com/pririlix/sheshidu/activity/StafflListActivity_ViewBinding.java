/*
 * ButterKnife view binding for StafflListActivity. The constructor looks up five views under the
 * source view, stores them in the activity's fields, and routes clicks on the add and back views
 * to onViewClicked. unbind reverses this by clearing the fields and both listeners, and it can
 * succeed only once.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StafflListActivity_ViewBinding implements Unbinder {
  private StafflListActivity target;

  /**
   * Kept only so that unbind can remove the add view's click listener.
   */
  private View view7f0a0bf4;

  private View view7f0a0278;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set.
   */
  public StafflListActivity_ViewBinding(StafflListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StafflListActivity_ViewBinding(final StafflListActivity target, View source) {
    this.target = target;

    View view;
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    // Looked up once and then used both as the tvAdd field and as a click target.
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    view7f0a0bf4 = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread re-enables it
    // after the previous click, then forwards the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    view7f0a0278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StafflListActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.reshImg = null;
    target.recyclerview = null;
    target.smart = null;
    target.tvAdd = null;

    view7f0a0bf4.setOnClickListener(null);
    view7f0a0bf4 = null;
    view7f0a0278.setOnClickListener(null);
    view7f0a0278 = null;
  }
}
