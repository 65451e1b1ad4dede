/*
 * Connects OtherCommunityFragment to its layout: the constructor fills its list and refresh-layout
 * fields from the source view, and unbind nulls them once.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OtherCommunityFragment_ViewBinding implements Unbinder {
  private OtherCommunityFragment target;

  public OtherCommunityFragment_ViewBinding(OtherCommunityFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if either id is missing from source or has a different widget
    // type.
    target.othercommunityRecycle = Utils.findRequiredViewAsType(source, R.id.othercommunity_recycle, "field 'othercommunityRecycle'", RecyclerView.class);
    target.othercommunitySmart = Utils.findRequiredViewAsType(source, R.id.othercommunity_smart, "field 'othercommunitySmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OtherCommunityFragment target = this.target;
    // A second unbind fails here, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.othercommunityRecycle = null;
    target.othercommunitySmart = null;
  }
}
