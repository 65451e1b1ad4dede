/*
 * Binds the fragment's RecyclerView field from the inflated view and clears it again on unbind.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class QuestionCenter_reward_Fragment_ViewBinding implements Unbinder {
  private QuestionCenter_reward_Fragment target;

  public QuestionCenter_reward_Fragment_ViewBinding(QuestionCenter_reward_Fragment target,
      View source) {
    this.target = target;

    // Throws if source has no view with this id or that view is not a RecyclerView.
    target.QuestionCenterRewardRecycle = Utils.findRequiredViewAsType(source, R.id.QuestionCenterReward_recycle, "field 'QuestionCenterRewardRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionCenter_reward_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the field, so a second unbind call fails the check above.
    this.target = null;

    target.QuestionCenterRewardRecycle = null;
  }
}
