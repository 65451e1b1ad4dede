/*
 * Finds the views of a RecentVisitorsActivity under a given root view and stores them in the
 * activity's fields. It also routes clicks on the back button and on the open-VIP layout to the
 * activity's onViewClicked(View). unbind() undoes this: it nulls those fields, removes both click
 * listeners and drops its own references. It can run only once, and a second call throws
 * IllegalStateException.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecentVisitorsActivity_ViewBinding implements Unbinder {
  private RecentVisitorsActivity target;

  /**
   * Kept so unbind can take the click listener off the base_back view.
   */
  private View view7f0a0278;

  /**
   * Kept so unbind can take the click listener off the open_vip_recent_layout view.
   */
  private View view7f0a0847;

  public RecentVisitorsActivity_ViewBinding(RecentVisitorsActivity target) {
    // The decor view holds the whole window content, so every id in the activity's layout can be
    // found from it; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RecentVisitorsActivity_ViewBinding(final RecentVisitorsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.baseBackimg = Utils.findRequiredViewAsType(source, R.id.base_backimg, "field 'baseBackimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    view7f0a0278 = view;
    // DebouncingOnClickListener turns rapid repeated taps into one doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call this same method with the clicked view p0, so the activity
        // tells them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.recentvisitorsRecycle = Utils.findRequiredViewAsType(source, R.id.recentvisitors_recycle, "field 'recentvisitorsRecycle'", RecyclerView.class);
    target.recentvisitorsSmart = Utils.findRequiredViewAsType(source, R.id.recentvisitors_smart, "field 'recentvisitorsSmart'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.open_vip_recent_layout, "field 'openVipRecentLayout' and method 'onViewClicked'");
    target.openVipRecentLayout = Utils.castView(view, R.id.open_vip_recent_layout, "field 'openVipRecentLayout'", LinearLayout.class);
    view7f0a0847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.openVipRecent = Utils.findRequiredViewAsType(source, R.id.open_vip_recent, "field 'openVipRecent'", TextView.class);
  }

  @Override
  public void unbind() {
    RecentVisitorsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackimg = null;
    target.baseBack = null;
    target.baseTitle = null;
    target.recentvisitorsRecycle = null;
    target.recentvisitorsSmart = null;
    target.openVipRecentLayout = null;
    target.openVipRecent = null;

    // The anonymous listeners capture target, so they are removed here to stop the views from
    // keeping the activity reachable.
    view7f0a0278.setOnClickListener(null);
    view7f0a0278 = null;
    view7f0a0847.setOnClickListener(null);
    view7f0a0847 = null;
  }
}
