/*
 * ButterKnife binding for MyFabulousFragment: the constructor fills the four @BindView fields from
 * the inflated layout, and unbind clears them once when the view is torn down.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFabulousFragment_ViewBinding implements Unbinder {
  private MyFabulousFragment target;

  public MyFabulousFragment_ViewBinding(MyFabulousFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is absent
    // from the layout or the view has another type.
    target.fabulousRecycle = Utils.findRequiredViewAsType(source, R.id.fabulous_recycle, "field 'fabulousRecycle'", RecyclerView.class);
    target.fabulousSmart = Utils.findRequiredViewAsType(source, R.id.fabulous_smart, "field 'fabulousSmart'", SmartRefreshLayout.class);
    target.fabulousDatalayout = Utils.findRequiredViewAsType(source, R.id.fabulous_datalayout, "field 'fabulousDatalayout'", LinearLayout.class);
    target.fabulousNulllayout = Utils.findRequiredViewAsType(source, R.id.fabulous_nulllayout, "field 'fabulousNulllayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyFabulousFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabulousRecycle = null;
    target.fabulousSmart = null;
    target.fabulousDatalayout = null;
    target.fabulousNulllayout = null;
  }
}
