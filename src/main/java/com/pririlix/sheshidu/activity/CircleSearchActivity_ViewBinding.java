/*
 * Connects CircleSearchActivity's annotated fields to views in its layout and sends clicks on the
 * back and search icons to onViewClicked. The constructor looks up each id under a root view and
 * throws if a required view is missing or has the wrong type. unbind reverses this by nulling
 * every field and detaching both click listeners, and it may run only once.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.SearchUtils.TagFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private CircleSearchActivity target;

  /**
   * Kept only so unbind can detach the listener from this view.
   */
  private View ivBackView;

  private View iv1SearchView;

  @UiThread
  public CircleSearchActivity_ViewBinding(CircleSearchActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleSearchActivity_ViewBinding(final CircleSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced listener that drops a repeated click arriving before the previous one has been
    // handled, then forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv1_search, "field 'iv1_search' and method 'onViewClicked'");
    target.iv1_search = Utils.castView(view, R.id.iv1_search, "field 'iv1_search'", ImageView.class);
    iv1SearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each lookup throws if the id is absent or the view is not of the requested class, naming the
    // field in the message.
    target.editQuery = Utils.findRequiredViewAsType(source, R.id.edit_querys, "field 'editQuery'", EditText.class);
    target.ivClearSearch = Utils.findRequiredViewAsType(source, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
    target.clToolbar = Utils.findRequiredViewAsType(source, R.id.cl_toolbar, "field 'clToolbar'", LinearLayout.class);
    target.tvHistoryHint = Utils.findRequiredViewAsType(source, R.id.tv_history_hint, "field 'tvHistoryHint'", TextView.class);
    target.clearAllRecords = Utils.findRequiredViewAsType(source, R.id.clear_all_records, "field 'clearAllRecords'", ImageView.class);
    target.flSearchRecords = Utils.findRequiredViewAsType(source, R.id.fl_search_records, "field 'flSearchRecords'", TagFlowLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.llHistoryContent = Utils.findRequiredViewAsType(source, R.id.ll_history_content, "field 'llHistoryContent'", LinearLayout.class);
    target.recCirclesearch = Utils.findRequiredViewAsType(source, R.id.rec_circlesearch, "field 'recCirclesearch'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.llAllhistory = Utils.findRequiredViewAsType(source, R.id.ll_Allhistory, "field 'llAllhistory'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleSearchActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.iv1_search = null;
    target.editQuery = null;
    target.ivClearSearch = null;
    target.clToolbar = null;
    target.tvHistoryHint = null;
    target.clearAllRecords = null;
    target.flSearchRecords = null;
    target.ivArrow = null;
    target.llHistoryContent = null;
    target.recCirclesearch = null;
    target.swipeLayout = null;
    target.llAllhistory = null;

    // Detaching the listeners drops the views' references back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    iv1SearchView.setOnClickListener(null);
    iv1SearchView = null;
  }
}
