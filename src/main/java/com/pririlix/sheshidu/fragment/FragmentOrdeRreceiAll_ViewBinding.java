/*
 * Connects the three view fields of a FragmentOrdeRreceiAll to the views with matching ids under a
 * given root view, and clears them again later. The constructor stores the fragment and fills each
 * field through Utils.findRequiredViewAsType, which throws when an id is missing or the view has
 * another type. unbind nulls those fields and the stored target, and a second unbind throws.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentOrdeRreceiAll_ViewBinding implements Unbinder {
  private FragmentOrdeRreceiAll target;

  @UiThread
  public FragmentOrdeRreceiAll_ViewBinding(FragmentOrdeRreceiAll target, View source) {
    this.target = target;

    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.ordereceAllRecycleview = Utils.findRequiredViewAsType(source, R.id.orderece_all_recycleview, "field 'ordereceAllRecycleview'", RecyclerView.class);
    // The fragment's error handler checks this field and the recycler for null because unbind
    // clears them while a request may still be pending.
    target.ordereceAllSmart = Utils.findRequiredViewAsType(source, R.id.orderece_all_smart, "field 'ordereceAllSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentOrdeRreceiAll target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reshImg = null;
    target.ordereceAllRecycleview = null;
    target.ordereceAllSmart = null;
  }
}
