/*
 * Finds RecentfeedbackActivity's bound views under a root view, stores them in its fields, and
 * routes base_back clicks to the no-argument onViewClicked, which finishes the activity. unbind
 * nulls the fields and removes the listener. It works only once, and a second call throws
 * IllegalStateException.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecentfeedbackActivity_ViewBinding implements Unbinder {
  private RecentfeedbackActivity target;

  /**
   * Kept so unbind can take the click listener off base_back.
   */
  private View view7f0a0278;

  public RecentfeedbackActivity_ViewBinding(RecentfeedbackActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RecentfeedbackActivity_ViewBinding(final RecentfeedbackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    view7f0a0278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the target method takes no parameters.
        target.onViewClicked();
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.recentRecycleview = Utils.findRequiredViewAsType(source, R.id.recent_recycleview, "field 'recentRecycleview'", RecyclerView.class);
    target.recentSmart = Utils.findRequiredViewAsType(source, R.id.recent_smart, "field 'recentSmart'", SmartRefreshLayout.class);
    target.fankuiNull = Utils.findRequiredViewAsType(source, R.id.fankui_null, "field 'fankuiNull'", ImageView.class);
    // findRequiredViewAsType throws if any of these ids is missing or has another view type, so
    // the layout must contain all six views.
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecentfeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.recentRecycleview = null;
    target.recentSmart = null;
    target.fankuiNull = null;
    target.reshImg = null;

    // The listener captures target, so it is removed here before the reference is dropped.
    view7f0a0278.setOnClickListener(null);
    view7f0a0278 = null;
  }
}
