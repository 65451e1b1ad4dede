/*
 * Connects the fragment's three view fields to views found by id in the given root, and releases
 * them again on unbind.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReResulPassedFragment_ViewBinding implements Unbinder {
  private ReResulPassedFragment target;

  public ReResulPassedFragment_ViewBinding(ReResulPassedFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type; the quoted
    // text names the field in that error.
    target.ReResulPassedRecycle = Utils.findRequiredViewAsType(source, R.id.ReResulPassed_recycle, "field 'ReResulPassedRecycle'", RecyclerView.class);
    target.ReResulPassedImg = Utils.findRequiredViewAsType(source, R.id.ReResulPassed_img, "field 'ReResulPassedImg'", ImageView.class);
    target.ReResulPassedSmart = Utils.findRequiredViewAsType(source, R.id.ReResulPassed_smart, "field 'ReResulPassedSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReResulPassedFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ReResulPassedRecycle = null;
    target.ReResulPassedImg = null;
    target.ReResulPassedSmart = null;
  }
}
