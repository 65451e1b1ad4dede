/*
 * Connects SystemNotificationActivity's @BindView fields and its @OnClick handler to the views
 * under a given root. The constructor looks up each id and routes clicks on base_backimg and
 * base_back to onViewClicked. A view that is missing or of the wrong type fails the constructor
 * with an IllegalStateException naming the field. unbind reverses all of this once: it nulls every
 * bound field, detaches both click listeners and throws if called a second time.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemNotificationActivity_ViewBinding implements Unbinder {
  private SystemNotificationActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View baseBackimgView;
  private View baseBackView;

  @UiThread
  public SystemNotificationActivity_ViewBinding(SystemNotificationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemNotificationActivity_ViewBinding(final SystemNotificationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_backimg, "field 'baseBackimg' and method 'onViewClicked'");
    target.baseBackimg = Utils.castView(view, R.id.base_backimg, "field 'baseBackimg'", ImageView.class);
    baseBackimgView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    baseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.baseRight = Utils.findRequiredViewAsType(source, R.id.base_right, "field 'baseRight'", TextView.class);
    target.baserightImg = Utils.findRequiredViewAsType(source, R.id.baseright_img, "field 'baserightImg'", ImageView.class);
    target.baserightLayout = Utils.findRequiredViewAsType(source, R.id.baseright_layout, "field 'baserightLayout'", FrameLayout.class);
    target.includeId = Utils.findRequiredViewAsType(source, R.id.include_id, "field 'includeId'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a second unbind fails the null check above.
    this.target = null;

    target.baseBackimg = null;
    target.baseBack = null;
    target.baseTitle = null;
    target.baseRight = null;
    target.baserightImg = null;
    target.baserightLayout = null;
    target.includeId = null;
    target.recyclerview = null;
    target.swipeLayout = null;
    target.reshImg = null;

    baseBackimgView.setOnClickListener(null);
    baseBackimgView = null;
    baseBackView.setOnClickListener(null);
    baseBackView = null;
  }
}
