/*
 * Connects ComentManagerAllfragment's loading image, comment list and refresh layout to the views
 * with ids resh_img, recycleview and smart, and fails if any of them is missing from the given
 * layout.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ComentManagerAllfragment_ViewBinding implements Unbinder {
  private ComentManagerAllfragment target;

  public ComentManagerAllfragment_ViewBinding(ComentManagerAllfragment target, View source) {
    this.target = target;

    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Clears the target and all three fields. A second unbind throws IllegalStateException, and
    // afterwards the fragment's null check on smart sees null.
    ComentManagerAllfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reshImg = null;
    target.recycleview = null;
    target.smart = null;
  }
}
