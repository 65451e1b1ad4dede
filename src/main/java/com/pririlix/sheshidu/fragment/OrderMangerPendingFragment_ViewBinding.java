/*
 * Binds the three views OrderMangerPendingFragment uses (the refresh image, the list and the
 * refresh layout) into its fields with Butter Knife and clears them on unbind; no click listeners
 * are set.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderMangerPendingFragment_ViewBinding implements Unbinder {
  private OrderMangerPendingFragment target;

  public OrderMangerPendingFragment_ViewBinding(OrderMangerPendingFragment target, View source) {
    this.target = target;

    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderMangerPendingFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields of a
    // fragment already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reshImg = null;
    target.recycle = null;
    target.smart = null;
  }
}
