/*
 * Connects SearchGoodStoreActivity to its layout. The constructor stores six views found by id in
 * the activity's fields, then adds debouncing listeners to three views that all forward to
 * onViewClicked. base_back gets a listener but no field, while iv_clear_search and iv_search get
 * both. unbind clears the fields and listeners and throws when called twice.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

/**
 * Binds the 6 view fields and 3 click targets of SearchGoodStoreActivity,
 * as ButterKnife's processor would generate it (the build runs no annotation processor).
 */
public class SearchGoodStoreActivity_ViewBinding implements Unbinder {
  private SearchGoodStoreActivity target;

  /**
   * Each view_ field holds a clicked view only so unbind can detach its listener.
   */
  private View view_base_back;

  private View view_iv_clear_search;

  private View view_iv_search;

  public SearchGoodStoreActivity_ViewBinding(SearchGoodStoreActivity target) {
    // The decor view root means the content view must already be set, or the first required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  public SearchGoodStoreActivity_ViewBinding(final SearchGoodStoreActivity target, View source) {
    this.target = target;

    View view;
    // A lookup throws IllegalStateException naming the field when the id is missing or the view is
    // not the given class, so smart must be a SmartRefreshLayout and recyclerview an androidx
    // RecyclerView.
    target.editQuery = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'editQuery'", EditText.class);
    target.ivClearSearch = Utils.findRequiredViewAsType(source, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    view_base_back = view;
    // The three listeners share onViewClicked, which has to branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "method 'onViewClicked'");
    view_iv_clear_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view_iv_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchGoodStoreActivity target = this.target;
    // target is nulled before anything else, so a second unbind fails at the check instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editQuery = null;
    target.ivClearSearch = null;
    target.ivSearch = null;
    target.recyclerview = null;
    target.smart = null;
    target.reshImg = null;

    // Detaching the listeners lets the views drop the anonymous classes that capture the activity.
    view_base_back.setOnClickListener(null);
    view_base_back = null;
    view_iv_clear_search.setOnClickListener(null);
    view_iv_clear_search = null;
    view_iv_search.setOnClickListener(null);
    view_iv_search = null;
  }
}
