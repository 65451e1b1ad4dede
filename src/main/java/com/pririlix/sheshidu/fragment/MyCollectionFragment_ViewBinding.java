/*
 * Fills MyCollectionFragment's RecyclerView and SmartRefreshLayout fields by looking up their ids
 * in the inflated layout, and unbind nulls them again. A second unbind throws
 * IllegalStateException, because the first call clears target before releasing the fields.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCollectionFragment_ViewBinding implements Unbinder {
  private MyCollectionFragment target;

  public MyCollectionFragment_ViewBinding(MyCollectionFragment target, View source) {
    this.target = target;

    target.collectionRecycle = Utils.findRequiredViewAsType(source, R.id.collection_recycle, "field 'collectionRecycle'", RecyclerView.class);
    target.collectionSmart = Utils.findRequiredViewAsType(source, R.id.collection_smart, "field 'collectionSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectionRecycle = null;
    target.collectionSmart = null;
  }
}
