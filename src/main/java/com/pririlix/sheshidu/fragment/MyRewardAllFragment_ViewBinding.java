/*
 * Binds the reward list's loading image, RecyclerView and SmartRefreshLayout from the given root
 * view onto a MyRewardAllFragment when the binding is constructed, and nulls those fields on
 * unbind. Each lookup is required, so a layout lacking one of the ids fails at bind time.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyRewardAllFragment_ViewBinding implements Unbinder {
  private MyRewardAllFragment target;

  public MyRewardAllFragment_ViewBinding(MyRewardAllFragment target, View source) {
    this.target = target;

    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.rewardAllRecycleview = Utils.findRequiredViewAsType(source, R.id.reward_all_recycleview, "field 'rewardAllRecycleview'", RecyclerView.class);
    target.rewardAllSmart = Utils.findRequiredViewAsType(source, R.id.reward_all_smart, "field 'rewardAllSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyRewardAllFragment target = this.target;
    // Throwing on a second unbind means the fields are released only once, after which the
    // fragment's views read as null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reshImg = null;
    target.rewardAllRecycleview = null;
    target.rewardAllSmart = null;
  }
}
