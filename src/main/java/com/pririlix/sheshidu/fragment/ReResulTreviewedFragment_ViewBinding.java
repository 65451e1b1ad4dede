/*
 * ButterKnife binding that finds the fragment's refresh image, RecyclerView and SmartRefreshLayout
 * by id in the source view, assigns them to its fields, and nulls them again on unbind.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReResulTreviewedFragment_ViewBinding implements Unbinder {
  private ReResulTreviewedFragment target;

  public ReResulTreviewedFragment_ViewBinding(ReResulTreviewedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, using
    // the quoted field name in its message.
    target.reresultreviewedReshImg = Utils.findRequiredViewAsType(source, R.id.reresultreviewed_resh_img, "field 'reresultreviewedReshImg'", ImageView.class);
    target.reresultreviewedRecycle = Utils.findRequiredViewAsType(source, R.id.reresultreviewed_recycle, "field 'reresultreviewedRecycle'", RecyclerView.class);
    target.reresultreviewedSmart = Utils.findRequiredViewAsType(source, R.id.reresultreviewed_smart, "field 'reresultreviewedSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReResulTreviewedFragment target = this.target;
    // Clearing target first means a second unbind call hits this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reresultreviewedReshImg = null;
    target.reresultreviewedRecycle = null;
    target.reresultreviewedSmart = null;
  }
}
