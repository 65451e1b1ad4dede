/*
 * Ties VipFourFragment's grid field to the view with id vipfour_recycle and clears that field on
 * unbind.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class VipFourFragment_ViewBinding implements Unbinder {
  private VipFourFragment target;

  public VipFourFragment_ViewBinding(VipFourFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView.
    target.vipfourRecycle = Utils.findRequiredViewAsType(source, R.id.vipfour_recycle, "field 'vipfourRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VipFourFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipfourRecycle = null;
  }
}
