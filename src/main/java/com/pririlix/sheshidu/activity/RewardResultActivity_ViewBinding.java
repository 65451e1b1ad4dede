/*
 * Connects RewardResultActivity to its layout by finding fifteen views by id in a root view and
 * storing each in a field of the activity; unbind sets all fifteen back to null. No listeners are
 * attached here, so the binding keeps only the activity, and unbind throws if called a second
 * time.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

/**
 * Binds the 15 view fields of RewardResultActivity,
 * as ButterKnife's processor would generate it (the build runs no annotation processor).
 */
public class RewardResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks a binding that was already
   * cleared.
   */
  private RewardResultActivity target;

  public RewardResultActivity_ViewBinding(RewardResultActivity target) {
    // Searches the window's decor view, which holds the layout's views only after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public RewardResultActivity_ViewBinding(final RewardResultActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException with the quoted field
    // name, so each of these ids must exist in the layout used.
    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.rewardResultFirst = Utils.findRequiredViewAsType(source, R.id.reward_result_first, "field 'rewardResultFirst'", TextView.class);
    target.rewardResultSecond = Utils.findRequiredViewAsType(source, R.id.reward_result_second, "field 'rewardResultSecond'", TextView.class);
    target.rewardResultNumb1 = Utils.findRequiredViewAsType(source, R.id.reward_result_Numb1, "field 'rewardResultNumb1'", TextView.class);
    // view1 to view3 are requested as plain View, so any view type under those ids passes the type
    // check.
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", View.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", View.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", View.class);
    // rewardResultViewpager must be an androidx ViewPager, and a view of another class under this
    // id fails the type check.
    target.rewardResultViewpager = Utils.findRequiredViewAsType(source, R.id.reward_result_viewpager, "field 'rewardResultViewpager'", ViewPager.class);
    target.rewardResultThird = Utils.findRequiredViewAsType(source, R.id.reward_result_third, "field 'rewardResultThird'", TextView.class);
    target.rewardResultTitle = Utils.findRequiredViewAsType(source, R.id.reward_result_title, "field 'rewardResultTitle'", TextView.class);
    target.rewardResultMoney = Utils.findRequiredViewAsType(source, R.id.reward_result_money, "field 'rewardResultMoney'", TextView.class);
    target.rewardResultLinear = Utils.findRequiredViewAsType(source, R.id.reward_result_linear, "field 'rewardResultLinear'", LinearLayout.class);
    target.rewardResultTag = Utils.findRequiredViewAsType(source, R.id.reward_result_tag, "field 'rewardResultTag'", TextView.class);
    target.rewardResultSpeed = Utils.findRequiredViewAsType(source, R.id.reward_result_speed, "field 'rewardResultSpeed'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardResultActivity target = this.target;
    // Reading and nulling target before touching the fields makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's fields are null, so code running later that touches them
    // throws NullPointerException.
    target.baseBack = null;
    target.baseTitle = null;
    target.rewardResultFirst = null;
    target.rewardResultSecond = null;
    target.rewardResultNumb1 = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.rewardResultViewpager = null;
    target.rewardResultThird = null;
    target.rewardResultTitle = null;
    target.rewardResultMoney = null;
    target.rewardResultLinear = null;
    target.rewardResultTag = null;
    target.rewardResultSpeed = null;
  }
}
