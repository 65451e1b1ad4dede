/*
 * Looks up the RewardFragment's four annotated views in an inflated layout and assigns them to its
 * fields, then nulls them again on unbind.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RewardFragment_ViewBinding implements Unbinder {
  private RewardFragment target;

  @UiThread
  public RewardFragment_ViewBinding(RewardFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or its view has another
    // type, naming the field in the message.
    target.rewardRecycle = Utils.findRequiredViewAsType(source, R.id.reward_recycle, "field 'rewardRecycle'", RecyclerView.class);
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.rewardSmart = Utils.findRequiredViewAsType(source, R.id.reward_smart, "field 'rewardSmart'", SmartRefreshLayout.class);
    target.Rl = Utils.findRequiredViewAsType(source, R.id.Rl, "field 'Rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rewardRecycle = null;
    target.reshImg = null;
    target.rewardSmart = null;
    target.Rl = null;
  }
}
