/*
 * Binds the RecyclerView with id QuestionCenterUser_recycle into a QuestionCenterUser_Fragment's
 * field and releases it on unbind.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class QuestionCenterUser_Fragment_ViewBinding implements Unbinder {
  private QuestionCenterUser_Fragment target;

  public QuestionCenterUser_Fragment_ViewBinding(QuestionCenterUser_Fragment target, View source) {
    this.target = target;

    // A missing id, or a view that is not a RecyclerView, makes this throw with an error naming
    // the field.
    target.QuestionCenterUserRecycle = Utils.findRequiredViewAsType(source, R.id.QuestionCenterUser_recycle, "field 'QuestionCenterUserRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionCenterUser_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so a repeat unbind fails the check above.
    this.target = null;

    target.QuestionCenterUserRecycle = null;
  }
}
