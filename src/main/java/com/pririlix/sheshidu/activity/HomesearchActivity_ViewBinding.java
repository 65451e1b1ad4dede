/*
 * Connects a HomesearchActivity to its layout. The constructor looks up each view by resource id
 * and stores it in the matching field on the activity. It also routes clicks on the back,
 * clear-search and four radio-button views to the activity's onViewClicked through debouncing
 * listeners. Those six views are kept in this object's own fields as well, so that unbind can
 * detach their listeners after it has nulled every activity field it filled.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.SearchUtils.TagFlowLayout;

public class HomesearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private HomesearchActivity target;

  /**
   * Views that hold a click listener are also kept here, apart from the activity's fields, so
   * unbind can still reach them to clear the listener after the activity fields are null.
   */
  private View ivBackView;

  private View ivClearSearchView;

  private View radiobuttonComprehensiveView;

  private View radiobuttonDynamicView;

  private View radiobuttonUserView;

  private View radiobuttonCommunityView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in
   * that view tree; an id missing there makes its lookup throw.
   */
  public HomesearchActivity_ViewBinding(HomesearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomesearchActivity_ViewBinding(final HomesearchActivity target, View source) {
    this.target = target;

    // One reusable variable carries each clickable view from the lookup, to the typed cast into
    // the activity field, to the listener registration.
    View view;
    // findRequiredView throws with the quoted description when the id is absent, and castView
    // throws unless the view is an ImageView, so a changed layout fails here when binding rather
    // than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each click is forwarded with the clicked view itself, so all six clickable views share one
    // handler on the activity and are told apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and type-checked in one call and are not remembered
    // here, since there is no listener to remove later.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.editQuery = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'editQuery'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'ivClearSearch' and method 'onViewClicked'");
    target.ivClearSearch = Utils.castView(view, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
    ivClearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clToolbar = Utils.findRequiredViewAsType(source, R.id.cl_toolbar, "field 'clToolbar'", LinearLayout.class);
    target.tvHistoryHint = Utils.findRequiredViewAsType(source, R.id.tv_history_hint, "field 'tvHistoryHint'", TextView.class);
    target.clearAllRecords = Utils.findRequiredViewAsType(source, R.id.clear_all_records, "field 'clearAllRecords'", ImageView.class);
    target.flSearchRecords = Utils.findRequiredViewAsType(source, R.id.fl_search_records, "field 'flSearchRecords'", TagFlowLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.llHistoryContent = Utils.findRequiredViewAsType(source, R.id.ll_history_content, "field 'llHistoryContent'", LinearLayout.class);
    target.homesearchRecycl = Utils.findRequiredViewAsType(source, R.id.homesearch_recycl, "field 'homesearchRecycl'", RecyclerView.class);
    // Each of the four radio buttons gets its own click listener as well as a field; the enclosing
    // search_radiogroup is bound separately further down.
    view = Utils.findRequiredView(source, R.id.radiobutton_comprehensive, "field 'radiobuttonComprehensive' and method 'onViewClicked'");
    target.radiobuttonComprehensive = Utils.castView(view, R.id.radiobutton_comprehensive, "field 'radiobuttonComprehensive'", RadioButton.class);
    radiobuttonComprehensiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radiobutton_dynamic, "field 'radiobuttonDynamic' and method 'onViewClicked'");
    target.radiobuttonDynamic = Utils.castView(view, R.id.radiobutton_dynamic, "field 'radiobuttonDynamic'", RadioButton.class);
    radiobuttonDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radiobutton_user, "field 'radiobuttonUser' and method 'onViewClicked'");
    target.radiobuttonUser = Utils.castView(view, R.id.radiobutton_user, "field 'radiobuttonUser'", RadioButton.class);
    radiobuttonUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radiobutton_community, "field 'radiobuttonCommunity' and method 'onViewClicked'");
    target.radiobuttonCommunity = Utils.castView(view, R.id.radiobutton_community, "field 'radiobuttonCommunity'", RadioButton.class);
    radiobuttonCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchRadiogroup = Utils.findRequiredViewAsType(source, R.id.search_radiogroup, "field 'searchRadiogroup'", RadioGroup.class);
    target.searchViewpager = Utils.findRequiredViewAsType(source, R.id.search_viewpager, "field 'searchViewpager'", ViewPager.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.homeSearchLayout = Utils.findRequiredViewAsType(source, R.id.home_search_layout, "field 'homeSearchLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomesearchActivity target = this.target;
    // target is cleared before any other work, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references into the view tree; any use of these
    // fields after unbind sees null.
    target.ivBack = null;
    target.ivSearch = null;
    target.editQuery = null;
    target.ivClearSearch = null;
    target.clToolbar = null;
    target.tvHistoryHint = null;
    target.clearAllRecords = null;
    target.flSearchRecords = null;
    target.ivArrow = null;
    target.llHistoryContent = null;
    target.homesearchRecycl = null;
    target.radiobuttonComprehensive = null;
    target.radiobuttonDynamic = null;
    target.radiobuttonUser = null;
    target.radiobuttonCommunity = null;
    target.searchRadiogroup = null;
    target.searchViewpager = null;
    target.searchLayout = null;
    target.homeSearchLayout = null;

    // Removing each listener breaks the link from the view back to the captured target activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivClearSearchView.setOnClickListener(null);
    ivClearSearchView = null;
    radiobuttonComprehensiveView.setOnClickListener(null);
    radiobuttonComprehensiveView = null;
    radiobuttonDynamicView.setOnClickListener(null);
    radiobuttonDynamicView = null;
    radiobuttonUserView.setOnClickListener(null);
    radiobuttonUserView = null;
    radiobuttonCommunityView.setOnClickListener(null);
    radiobuttonCommunityView = null;
  }
}
