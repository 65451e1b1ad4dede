/*
 * Connects CommentMangerActivity's annotated fields to its views. The constructor looks up each id
 * under the source view, checks its type and assigns it to the field; a missing or mistyped view
 * fails right away, with the quoted field name in the error. unbind sets every field back to null.
 * No listeners are attached here, because the activity sets its own click handlers in intData and
 * initView.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class CommentMangerActivity_ViewBinding implements Unbinder {
  private CommentMangerActivity target;

  @UiThread
  public CommentMangerActivity_ViewBinding(CommentMangerActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentMangerActivity_ViewBinding(CommentMangerActivity target, View source) {
    this.target = target;

    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", TextView.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", TextView.class);
    target.view4 = Utils.findRequiredViewAsType(source, R.id.view4, "field 'view4'", TextView.class);
    target.tvNumb1 = Utils.findRequiredViewAsType(source, R.id.tvNumb1, "field 'tvNumb1'", TextView.class);
    target.tvNumb2 = Utils.findRequiredViewAsType(source, R.id.tvNumb2, "field 'tvNumb2'", TextView.class);
    target.tvNumb3 = Utils.findRequiredViewAsType(source, R.id.tvNumb3, "field 'tvNumb3'", TextView.class);
    target.btnFirstll = Utils.findRequiredViewAsType(source, R.id.btn_firstll, "field 'btnFirstll'", RelativeLayout.class);
    target.btnThirdll = Utils.findRequiredViewAsType(source, R.id.btn_thirdll, "field 'btnThirdll'", RelativeLayout.class);
    target.btnFourll = Utils.findRequiredViewAsType(source, R.id.btn_fourll, "field 'btnFourll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommentMangerActivity target = this.target;
    // A second unbind throws instead of silently passing, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.view1 = null;
    target.view3 = null;
    target.view4 = null;
    target.tvNumb1 = null;
    target.tvNumb2 = null;
    target.tvNumb3 = null;
    target.btnFirstll = null;
    target.btnThirdll = null;
    target.btnFourll = null;
  }
}
