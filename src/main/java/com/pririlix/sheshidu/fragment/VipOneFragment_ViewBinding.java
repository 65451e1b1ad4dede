/*
 * Binds VipOneFragment's viponeRecycle field to the view with id vipone_recycle inside the given
 * root, and unbind sets that field back to null.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class VipOneFragment_ViewBinding implements Unbinder {
  private VipOneFragment target;

  public VipOneFragment_ViewBinding(VipOneFragment target, View source) {
    this.target = target;

    target.viponeRecycle = Utils.findRequiredViewAsType(source, R.id.vipone_recycle, "field 'viponeRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VipOneFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viponeRecycle = null;
  }
}
