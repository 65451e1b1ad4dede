/*
 * Binds OtherDynamFragment's list, refresh layout and refresh image into its fields with Butter
 * Knife. Each lookup throws if its id is missing from source, and unbind nulls the fields again.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OtherDynamFragment_ViewBinding implements Unbinder {
  private OtherDynamFragment target;

  public OtherDynamFragment_ViewBinding(OtherDynamFragment target, View source) {
    this.target = target;

    target.othersssDy = Utils.findRequiredViewAsType(source, R.id.othersss_dy, "field 'othersssDy'", RecyclerView.class);
    target.otherDynamicSmart = Utils.findRequiredViewAsType(source, R.id.other_dynamic_smart, "field 'otherDynamicSmart'", SmartRefreshLayout.class);
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    OtherDynamFragment target = this.target;
    // A null target means unbind already ran, so a repeat call fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.othersssDy = null;
    target.otherDynamicSmart = null;
    target.reshImg = null;
  }
}
