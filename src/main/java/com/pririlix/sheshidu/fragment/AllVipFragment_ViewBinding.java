/*
 * Connects AllVipFragment's RecyclerView field to the allvip_recycle view in the given layout and
 * fails if that view is missing. unbind clears the field and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class AllVipFragment_ViewBinding implements Unbinder {
  private AllVipFragment target;

  public AllVipFragment_ViewBinding(AllVipFragment target, View source) {
    this.target = target;

    target.allvipRecycle = Utils.findRequiredViewAsType(source, R.id.allvip_recycle, "field 'allvipRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllVipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allvipRecycle = null;
  }
}
