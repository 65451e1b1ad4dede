/*
 * Looks up ten views in the comprehensive fragment's inflated layout and stores them in its
 * fields. Clicks on the user section and on the more-communities text both go to
 * onViewClicked(View), which passes the clicked view, so the fragment's switch on its id picks the
 * action. unbind nulls every field and removes both listeners, and a second call throws because
 * target is already null.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ComprehensiveFragment_ViewBinding implements Unbinder {
  private ComprehensiveFragment target;

  private View compreheUserLayoutView;

  private View moreCommunitiesTextView;

  @UiThread
  public ComprehensiveFragment_ViewBinding(final ComprehensiveFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws at once, with the quoted description naming
    // the field.
    target.compreheUserRecycle = Utils.findRequiredViewAsType(source, R.id.comprehe_user_recycle, "field 'compreheUserRecycle'", RecyclerView.class);
    target.compreheCircleRecycle = Utils.findRequiredViewAsType(source, R.id.comprehe_circle_recycle, "field 'compreheCircleRecycle'", RecyclerView.class);
    target.compreheDynamicRecycle = Utils.findRequiredViewAsType(source, R.id.comprehe_dynamic_recycle, "field 'compreheDynamicRecycle'", RecyclerView.class);
    target.compreheCircleLayout = Utils.findRequiredViewAsType(source, R.id.comprehe_circle_layout, "field 'compreheCircleLayout'", RelativeLayout.class);
    // The user section is both a field and a click target, so it is found once, cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.comprehe_user_layout, "field 'compreheUserLayout' and method 'onViewClicked'");
    target.compreheUserLayout = Utils.castView(view, R.id.comprehe_user_layout, "field 'compreheUserLayout'", RelativeLayout.class);
    compreheUserLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can tell the two targets apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    target.comprehMore = Utils.findRequiredViewAsType(source, R.id.compreh_more, "field 'comprehMore'", LinearLayout.class);
    target.compreheDynamicSmart = Utils.findRequiredViewAsType(source, R.id.comprehe_dynamic_smart, "field 'compreheDynamicSmart'", SmartRefreshLayout.class);
    target.moreLl = Utils.findRequiredViewAsType(source, R.id.more_ll, "field 'moreLl'", RelativeLayout.class);
    target.RecyclerViewHeader = Utils.findRequiredViewAsType(source, R.id.RecyclerViewHeader, "field 'RecyclerViewHeader'", RecyclerViewHeader.class);
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    // more_communities_text has no field in the fragment, only a click handler, so it is kept here
    // just so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.more_communities_text, "method 'onViewClicked'");
    moreCommunitiesTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComprehensiveFragment target = this.target;
    // Clearing target first makes any later unbind call fail instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.compreheUserRecycle = null;
    target.compreheCircleRecycle = null;
    target.compreheDynamicRecycle = null;
    target.compreheCircleLayout = null;
    target.compreheUserLayout = null;
    target.comprehMore = null;
    target.compreheDynamicSmart = null;
    target.moreLl = null;
    target.RecyclerViewHeader = null;
    target.reshImg = null;

    // The click listeners hold the fragment, so they are removed here along with the stored view
    // references.
    compreheUserLayoutView.setOnClickListener(null);
    compreheUserLayoutView = null;
    moreCommunitiesTextView.setOnClickListener(null);
    moreCommunitiesTextView = null;
  }
}
