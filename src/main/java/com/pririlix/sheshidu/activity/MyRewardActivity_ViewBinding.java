/*
 * Wires each @BindView field of MyRewardActivity to its view and later clears them. The
 * one-argument constructor searches the activity's window decor view, while the two-argument one
 * searches any given root view. Every lookup goes through findRequiredView or
 * findRequiredViewAsType, which fail with a message naming the field when the id is absent or the
 * view has the wrong type. unbind nulls the activity's fields and its own reference, and a second
 * call throws IllegalStateException.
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
 * Class: 我的悬赏
 */
public class MyRewardActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private MyRewardActivity target;

  public MyRewardActivity_ViewBinding(MyRewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRewardActivity_ViewBinding(MyRewardActivity target, View source) {
    this.target = target;

    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.MyrewardAll = Utils.findRequiredViewAsType(source, R.id.Myreward_all, "field 'MyrewardAll'", TextView.class);
    target.MyrewardAllNumb1 = Utils.findRequiredViewAsType(source, R.id.Myreward_allNumb1, "field 'MyrewardAllNumb1'", TextView.class);
    // The underline fields are declared as plain View, so they are looked up without a type check.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.MyrewardHave = Utils.findRequiredViewAsType(source, R.id.Myreward_have, "field 'MyrewardHave'", TextView.class);
    target.MyrewardHaveNumb2 = Utils.findRequiredViewAsType(source, R.id.Myreward_haveNumb2, "field 'MyrewardHaveNumb2'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.MyrewardCompleted = Utils.findRequiredViewAsType(source, R.id.Myreward_Completed, "field 'MyrewardCompleted'", TextView.class);
    target.MyrewardCompletedNumb3 = Utils.findRequiredViewAsType(source, R.id.Myreward_CompletedNumb3, "field 'MyrewardCompletedNumb3'", TextView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.MyrewardCancelled = Utils.findRequiredViewAsType(source, R.id.Myreward_Cancelled, "field 'MyrewardCancelled'", TextView.class);
    target.MyrewardCancelledNumb4 = Utils.findRequiredViewAsType(source, R.id.Myreward_CancelledNumb4, "field 'MyrewardCancelledNumb4'", TextView.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.Myreward_bottomlinear = Utils.findRequiredViewAsType(source, R.id.Myreward_bottomlinear, "field 'Myreward_bottomlinear'", LinearLayout.class);
    target.MyrewardViewpager = Utils.findRequiredViewAsType(source, R.id.Myreward_viewpager, "field 'MyrewardViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyRewardActivity target = this.target;
    // Guards against a double unbind, which would otherwise silently null fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding keeps no reference to the activity.
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.MyrewardAll = null;
    target.MyrewardAllNumb1 = null;
    target.view1 = null;
    target.MyrewardHave = null;
    target.MyrewardHaveNumb2 = null;
    target.view2 = null;
    target.MyrewardCompleted = null;
    target.MyrewardCompletedNumb3 = null;
    target.view3 = null;
    target.MyrewardCancelled = null;
    target.MyrewardCancelledNumb4 = null;
    target.view4 = null;
    target.Myreward_bottomlinear = null;
    target.MyrewardViewpager = null;
  }
}
