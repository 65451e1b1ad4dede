/*
 * Binds the fragment's three view fields to views in the inflated layout by id, and releases them
 * on unbind.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentOrdeRreceiOrde_ViewBinding implements Unbinder {
  private FragmentOrdeRreceiOrde target;

  @UiThread
  public FragmentOrdeRreceiOrde_ViewBinding(FragmentOrdeRreceiOrde target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type.
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.ordereceOreceRecycleview = Utils.findRequiredViewAsType(source, R.id.orderece_orece_recycleview, "field 'ordereceOreceRecycleview'", RecyclerView.class);
    target.ordereceOreceSmart = Utils.findRequiredViewAsType(source, R.id.orderece_orece_smart, "field 'ordereceOreceSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentOrdeRreceiOrde target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, fragment code that runs later must check its views for null,
    // as its error callback does.
    target.reshImg = null;
    target.ordereceOreceRecycleview = null;
    target.ordereceOreceSmart = null;
  }
}
