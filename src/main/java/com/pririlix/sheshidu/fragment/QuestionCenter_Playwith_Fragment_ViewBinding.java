/*
 * Connects QuestionCenter_Playwith_Fragment to its view by finding the required RecyclerView by id
 * and assigning it to the fragment's field, then clears that field on unbind.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class QuestionCenter_Playwith_Fragment_ViewBinding implements Unbinder {
  private QuestionCenter_Playwith_Fragment target;

  public QuestionCenter_Playwith_Fragment_ViewBinding(QuestionCenter_Playwith_Fragment target,
      View source) {
    this.target = target;

    target.QuestionCenterplaywithRecycle = Utils.findRequiredViewAsType(source, R.id.QuestionCenterplaywith_recycle, "field 'QuestionCenterplaywithRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionCenter_Playwith_Fragment target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.QuestionCenterplaywithRecycle = null;
  }
}
