/*
 * Binds the RecyclerView with id QuestionOther_recycle into QuestionCenterOther_Fragment's field
 * for initData to use, and nulls it on unbind.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class QuestionCenterOther_Fragment_ViewBinding implements Unbinder {
  private QuestionCenterOther_Fragment target;

  public QuestionCenterOther_Fragment_ViewBinding(QuestionCenterOther_Fragment target,
      View source) {
    this.target = target;

    // Throws if source has no such id or its view is not a RecyclerView.
    target.QuestionOtherRecycle = Utils.findRequiredViewAsType(source, R.id.QuestionOther_recycle, "field 'QuestionOtherRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionCenterOther_Fragment target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.QuestionOtherRecycle = null;
  }
}
