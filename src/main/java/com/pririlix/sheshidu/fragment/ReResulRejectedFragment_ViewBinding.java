/*
 * Looks up the fragment's image, list and refresh layout views by id in the given root, assigns
 * them to its fields, and nulls them again on unbind.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReResulRejectedFragment_ViewBinding implements Unbinder {
  private ReResulRejectedFragment target;

  public ReResulRejectedFragment_ViewBinding(ReResulRejectedFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted field name goes into
    // that error.
    target.ReResulRejectedImg = Utils.findRequiredViewAsType(source, R.id.ReResulRejected_img, "field 'ReResulRejectedImg'", ImageView.class);
    target.ReResulRejectedRecycle = Utils.findRequiredViewAsType(source, R.id.ReResulRejected_recycle, "field 'ReResulRejectedRecycle'", RecyclerView.class);
    target.ReResulRejectedSmart = Utils.findRequiredViewAsType(source, R.id.ReResulRejected_smart, "field 'ReResulRejectedSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReResulRejectedFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ReResulRejectedImg = null;
    target.ReResulRejectedRecycle = null;
    target.ReResulRejectedSmart = null;
  }
}
