/*
 * Binds the views of MyConcernActivity's layout into its fields, and forwards clicks on the back
 * image and the title to onViewClicked(View). Each id is looked up in the source view, which is
 * the decor view by default, and cast to the field's type. The two clickable views are also kept
 * here so unbind can detach their listeners. unbind clears the fields and listeners once and
 * throws if it is called again.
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

public class MyConcernActivity_ViewBinding implements Unbinder {
  private MyConcernActivity target;

  @UiThread
  public MyConcernActivity_ViewBinding(MyConcernActivity target) {
    // Uses the decor view, so the content view must be set before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyConcernActivity_ViewBinding(final MyConcernActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if base_backimg is absent from the layout.
    view = Utils.findRequiredView(source, R.id.base_backimg, "field 'baseBackimg' and method 'onViewClicked'");
    target.baseBackimg = Utils.castView(view, R.id.base_backimg, "field 'baseBackimg'", ImageView.class);
    // Held for unbind, which detaches the listener from this view.
    baseBackimgClick = view;
    // Debouncing drops a repeat click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.base_title, "field 'baseTitle' and method 'onViewClicked'");
    target.baseTitle = Utils.castView(view, R.id.base_title, "field 'baseTitle'", TextView.class);
    baseTitleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseRight = Utils.findRequiredViewAsType(source, R.id.base_right, "field 'baseRight'", TextView.class);
    target.baserightImg = Utils.findRequiredViewAsType(source, R.id.baseright_img, "field 'baserightImg'", ImageView.class);
    target.baserightLayout = Utils.findRequiredViewAsType(source, R.id.baseright_layout, "field 'baserightLayout'", FrameLayout.class);
    target.includeId = Utils.findRequiredViewAsType(source, R.id.include_id, "field 'includeId'", RelativeLayout.class);
    target.recMyconcern = Utils.findRequiredViewAsType(source, R.id.rec_myconcern, "field 'recMyconcern'", RecyclerView.class);
    // The view with id smartLayout is stored in the field named swipeLayout.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyConcernActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackimg = null;
    target.baseBack = null;
    target.baseTitle = null;
    target.baseRight = null;
    target.baserightImg = null;
    target.baserightLayout = null;
    target.includeId = null;
    target.recMyconcern = null;
    target.swipeLayout = null;

    baseBackimgClick.setOnClickListener(null);
    baseBackimgClick = null;
    baseTitleClick.setOnClickListener(null);
    baseTitleClick = null;
  }

  private View baseBackimgClick;
  private View baseTitleClick;
}
