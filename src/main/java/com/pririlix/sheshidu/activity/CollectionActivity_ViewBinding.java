/*
 * Connects CollectionActivity's annotated fields to the views in its layout and routes clicks on
 * the back button and both tab labels to onViewClicked. The constructor looks up each view by id
 * and fails if a view is absent or has the wrong type. It also keeps the three clickable views so
 * that unbind can detach their listeners. unbind clears the activity's fields and those listeners,
 * and it may run only once: a second call throws IllegalStateException.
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

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  private View baseBackView;
  private View tvDtView;
  private View tvDpView;

  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    target.collectionRecycle = Utils.findRequiredViewAsType(source, R.id.collection_recycle, "field 'collectionRecycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.collection_smart, "field 'smart'", SmartRefreshLayout.class);
    // This view is both stored in baseBack and given a click handler, which is why the lookup
    // message names the field and the method.
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    baseBackView = view;
    // DebouncingOnClickListener ignores a click that follows another one too quickly, then
    // forwards the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.collectionRecycles = Utils.findRequiredViewAsType(source, R.id.collection_recycles, "field 'collectionRecycles'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvDt, "field 'tvDt' and method 'onViewClicked'");
    target.tvDt = Utils.castView(view, R.id.tvDt, "field 'tvDt'", TextView.class);
    tvDtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDp, "field 'tvDp' and method 'onViewClicked'");
    target.tvDp = Utils.castView(view, R.id.tvDp, "field 'tvDp'", TextView.class);
    tvDpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectionRecycle = null;
    target.smart = null;
    target.baseBack = null;
    target.baseTitle = null;
    target.reshImg = null;
    target.collectionRecycles = null;
    target.tvDt = null;
    target.tvDp = null;

    // The listener views are held in this class's own fields because the activity's references
    // have already been nulled above.
    baseBackView.setOnClickListener(null);
    baseBackView = null;
    tvDtView.setOnClickListener(null);
    tvDtView = null;
    tvDpView.setOnClickListener(null);
    tvDpView = null;
  }
}
