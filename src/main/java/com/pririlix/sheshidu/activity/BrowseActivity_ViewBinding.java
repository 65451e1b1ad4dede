/*
 * Looks up the browsing history screen's views from a root view and stores them in
 * BrowseActivity's fields. It also sends clicks on the back frame and the right-hand layout to
 * onViewClicked, and unbind clears the fields and both listeners. Every lookup is required, so a
 * layout that lacks any of these ids fails in the constructor. A binding instance can be unbound
 * only once.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrowseActivity_ViewBinding implements Unbinder {
  private BrowseActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view69f9;

  private View viewa5af;

  @UiThread
  public BrowseActivity_ViewBinding(BrowseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowseActivity_ViewBinding(final BrowseActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method that depend on this view, and it appears
    // in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    view69f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.baseRight = Utils.findRequiredViewAsType(source, R.id.base_right, "field 'baseRight'", TextView.class);
    // Clicks for the clear action are bound on baseright_layout, not on the base_right text view
    // above.
    view = Utils.findRequiredView(source, R.id.baseright_layout, "field 'baserightLayout' and method 'onViewClicked'");
    target.baserightLayout = Utils.castView(view, R.id.baseright_layout, "field 'baserightLayout'", FrameLayout.class);
    viewa5af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.browseRecycle = Utils.findRequiredViewAsType(source, R.id.browse_recycle, "field 'browseRecycle'", RecyclerView.class);
    target.browseSmart = Utils.findRequiredViewAsType(source, R.id.browse_smart, "field 'browseSmart'", SmartRefreshLayout.class);
    target.browseData = Utils.findRequiredViewAsType(source, R.id.browse_data, "field 'browseData'", LinearLayout.class);
    target.browseNulldata = Utils.findRequiredViewAsType(source, R.id.browse_nulldata, "field 'browseNulldata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowseActivity target = this.target;
    // target is cleared first, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.baseRight = null;
    target.baserightLayout = null;
    target.browseRecycle = null;
    target.browseSmart = null;
    target.browseData = null;
    target.browseNulldata = null;

    // Removing the listeners drops the references from these views back to the activity.
    view69f9.setOnClickListener(null);
    view69f9 = null;
    viewa5af.setOnClickListener(null);
    viewa5af = null;
  }
}
