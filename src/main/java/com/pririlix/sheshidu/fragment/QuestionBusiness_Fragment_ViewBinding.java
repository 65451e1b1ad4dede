/*
 * Binds the RecyclerView with id QuestionBusiness_recycle into a QuestionBusiness_Fragment's field
 * and nulls it again on unbind.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class QuestionBusiness_Fragment_ViewBinding implements Unbinder {
  private QuestionBusiness_Fragment target;

  public QuestionBusiness_Fragment_ViewBinding(QuestionBusiness_Fragment target, View source) {
    this.target = target;

    // Throws if the id is absent from source or its view is not a RecyclerView.
    target.QuestionBusinessRecycle = Utils.findRequiredViewAsType(source, R.id.QuestionBusiness_recycle, "field 'QuestionBusinessRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionBusiness_Fragment target = this.target;
    // Only the first unbind passes, and later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.QuestionBusinessRecycle = null;
  }
}
