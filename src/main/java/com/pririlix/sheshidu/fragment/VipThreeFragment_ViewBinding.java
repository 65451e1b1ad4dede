/*
 * Assigns the RecyclerView with id vipthree_recycle in the given root to VipThreeFragment's
 * vipthreeRecycle field, and unbind releases it by setting that field to null.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class VipThreeFragment_ViewBinding implements Unbinder {
  private VipThreeFragment target;

  public VipThreeFragment_ViewBinding(VipThreeFragment target, View source) {
    this.target = target;

    target.vipthreeRecycle = Utils.findRequiredViewAsType(source, R.id.vipthree_recycle, "field 'vipthreeRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VipThreeFragment target = this.target;
    // target is nulled on the first unbind, so a repeated call fails here with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipthreeRecycle = null;
  }
}
