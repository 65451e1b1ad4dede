/*
 * Ties VipFiveFragment's grid field to the view with id vipfive_recycle and clears that field
 * again on unbind.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class VipFiveFragment_ViewBinding implements Unbinder {
  private VipFiveFragment target;

  public VipFiveFragment_ViewBinding(VipFiveFragment target, View source) {
    this.target = target;

    // Throws if the layout has no such view or it is not a RecyclerView.
    target.vipfiveRecycle = Utils.findRequiredViewAsType(source, R.id.vipfive_recycle, "field 'vipfiveRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VipFiveFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipfiveRecycle = null;
  }
}
