/*
 * Binds UserCommentActivity's annotated fields to views looked up by id under a root view, and
 * clears them again on unbind.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class UserCommentActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private UserCommentActivity target;

  public UserCommentActivity_ViewBinding(UserCommentActivity target) {
    // With no root given, the whole window's decor view is searched, so every id must exist
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public UserCommentActivity_ViewBinding(UserCommentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error. view1..view4 are bound as TextView.
    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", TextView.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", TextView.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", TextView.class);
    target.view4 = Utils.findRequiredViewAsType(source, R.id.view4, "field 'view4'", TextView.class);
    target.btnFirstll = Utils.findRequiredViewAsType(source, R.id.btn_firstll, "field 'btnFirstll'", RelativeLayout.class);
    target.btnSecondll = Utils.findRequiredViewAsType(source, R.id.btn_secondll, "field 'btnSecondll'", RelativeLayout.class);
    target.btnThirdll = Utils.findRequiredViewAsType(source, R.id.btn_thirdll, "field 'btnThirdll'", RelativeLayout.class);
    target.btnFourll = Utils.findRequiredViewAsType(source, R.id.btn_fourll, "field 'btnFourll'", RelativeLayout.class);
    target.tvNumb1 = Utils.findRequiredViewAsType(source, R.id.tvNumb1, "field 'tvNumb1'", TextView.class);
    target.tvNumb2 = Utils.findRequiredViewAsType(source, R.id.tvNumb2, "field 'tvNumb2'", TextView.class);
    target.tvNumb3 = Utils.findRequiredViewAsType(source, R.id.tvNumb3, "field 'tvNumb3'", TextView.class);
    target.tvNumb4 = Utils.findRequiredViewAsType(source, R.id.tvNumb4, "field 'tvNumb4'", TextView.class);
  }

  @Override
  public void unbind() {
    UserCommentActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.baseBack = null;
    target.baseTitle = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.btnFirstll = null;
    target.btnSecondll = null;
    target.btnThirdll = null;
    target.btnFourll = null;
    target.tvNumb1 = null;
    target.tvNumb2 = null;
    target.tvNumb3 = null;
    target.tvNumb4 = null;
  }
}
