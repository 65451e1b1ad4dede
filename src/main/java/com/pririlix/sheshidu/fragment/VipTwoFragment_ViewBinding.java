package com.pririlix.sheshidu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class VipTwoFragment_ViewBinding implements Unbinder {
  private VipTwoFragment target;

  public VipTwoFragment_ViewBinding(VipTwoFragment target, View source) {
    this.target = target;

    // Throws if the layout has no viptwo_recycle view of type RecyclerView.
    target.viptwoRecycle = Utils.findRequiredViewAsType(source, R.id.viptwo_recycle, "field 'viptwoRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VipTwoFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viptwoRecycle = null;
  }
}
