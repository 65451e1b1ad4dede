/*
 * Connects OtherDynamicFragment to its layout: the constructor fills its list and refresh-layout
 * fields from the source view, and unbind nulls them.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OtherDynamicFragment_ViewBinding implements Unbinder {
  private OtherDynamicFragment target;

  public OtherDynamicFragment_ViewBinding(OtherDynamicFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if an id is missing from source or has the wrong widget type.
    target.othersssDy = Utils.findRequiredViewAsType(source, R.id.othersss_dy, "field 'othersssDy'", RecyclerView.class);
    target.otherDynamicSmart = Utils.findRequiredViewAsType(source, R.id.other_dynamic_smart, "field 'otherDynamicSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OtherDynamicFragment target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.othersssDy = null;
    target.otherDynamicSmart = null;
  }
}
