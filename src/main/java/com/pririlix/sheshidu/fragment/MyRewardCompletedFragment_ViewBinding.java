/*
 * Binds the three views of MyRewardCompletedFragment by id and releases them again. The
 * constructor finds each required view in source and casts it, and it fails when a view is missing
 * or has another type. unbind sets the same fields back to null, which is why the fragment's
 * network callbacks null-check them.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyRewardCompletedFragment_ViewBinding implements Unbinder {
  private MyRewardCompletedFragment target;

  public MyRewardCompletedFragment_ViewBinding(MyRewardCompletedFragment target, View source) {
    this.target = target;

    // Lookups happen once, at construction, so the fields are valid only between this constructor
    // and unbind.
    target.RewardCompletedImg = Utils.findRequiredViewAsType(source, R.id.RewardCompleted_img, "field 'RewardCompletedImg'", ImageView.class);
    target.RewardCompletedRecycleview = Utils.findRequiredViewAsType(source, R.id.RewardCompleted_recycleview, "field 'RewardCompletedRecycleview'", RecyclerView.class);
    target.RewardCompletedSmart = Utils.findRequiredViewAsType(source, R.id.RewardCompleted_smart, "field 'RewardCompletedSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyRewardCompletedFragment target = this.target;
    // A second unbind throws, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RewardCompletedImg = null;
    target.RewardCompletedRecycleview = null;
    target.RewardCompletedSmart = null;
  }
}
