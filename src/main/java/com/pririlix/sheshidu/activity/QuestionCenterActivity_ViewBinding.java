/*
 * Fills the three header fields of QuestionCenterActivity from a root view and clears them again
 * on unbind. It attaches no listeners, because the activity wires its own clicks.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class QuestionCenterActivity_ViewBinding implements Unbinder {
  private QuestionCenterActivity target;

  /**
   * Searches the activity's whole window through its decor view, so it must run after the content
   * view is set.
   */
  public QuestionCenterActivity_ViewBinding(QuestionCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionCenterActivity_ViewBinding(QuestionCenterActivity target, View source) {
    this.target = target;

    target.baseBackimg = Utils.findRequiredViewAsType(source, R.id.base_backimg, "field 'baseBackimg'", ImageView.class);
    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionCenterActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackimg = null;
    target.baseBack = null;
    target.baseTitle = null;
  }
}
