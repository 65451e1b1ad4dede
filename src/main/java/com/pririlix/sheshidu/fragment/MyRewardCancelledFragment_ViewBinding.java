/*
 * Binds the cancelled-reward screen's loading image, RecyclerView and SmartRefreshLayout from the
 * given root view onto a MyRewardCancelledFragment when the binding is constructed, and clears
 * those fields on unbind. Every lookup is required, so a layout missing one of these ids fails
 * when binding.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyRewardCancelledFragment_ViewBinding implements Unbinder {
  private MyRewardCancelledFragment target;

  public MyRewardCancelledFragment_ViewBinding(MyRewardCancelledFragment target, View source) {
    this.target = target;

    target.RewardCancelledImg = Utils.findRequiredViewAsType(source, R.id.RewardCancelled_img, "field 'RewardCancelledImg'", ImageView.class);
    target.RewardCancelledRecycleview = Utils.findRequiredViewAsType(source, R.id.RewardCancelled_recycleview, "field 'RewardCancelledRecycleview'", RecyclerView.class);
    target.RewardCancelledSmart = Utils.findRequiredViewAsType(source, R.id.RewardCancelled_smart, "field 'RewardCancelledSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyRewardCancelledFragment target = this.target;
    // A second unbind throws instead of clearing twice; after the first one the fragment's view
    // fields are null, which its null checks rely on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RewardCancelledImg = null;
    target.RewardCancelledRecycleview = null;
    target.RewardCancelledSmart = null;
  }
}
