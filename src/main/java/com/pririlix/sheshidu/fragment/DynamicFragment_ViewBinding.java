/*
 * Connects DynamicFragment's view fields to a layout. The constructor finds each view by id under
 * source and assigns it to the target's field, and unbind sets those fields back to null.
 * Utils.findRequiredViewAsType throws IllegalStateException naming the field when a view is
 * missing or of the wrong type.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  public DynamicFragment_ViewBinding(DynamicFragment target, View source) {
    this.target = target;

    target.dynamicfragRecycleview = Utils.findRequiredViewAsType(source, R.id.dynamicfrag_recycleview, "field 'dynamicfragRecycleview'", RecyclerView.class);
    target.dynamicfragSmartrefresh = Utils.findRequiredViewAsType(source, R.id.dynamicfrag_smartrefresh, "field 'dynamicfragSmartrefresh'", SmartRefreshLayout.class);
    target.dynamicfragData = Utils.findRequiredViewAsType(source, R.id.dynamicfrag_data, "field 'dynamicfragData'", LinearLayout.class);
    target.dynamicfragNull = Utils.findRequiredViewAsType(source, R.id.dynamicfrag_null, "field 'dynamicfragNull'", RelativeLayout.class);
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    DynamicFragment target = this.target;
    // target is cleared before the fields, so a second unbind finds it null and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dynamicfragRecycleview = null;
    target.dynamicfragSmartrefresh = null;
    target.dynamicfragData = null;
    target.dynamicfragNull = null;
    target.reshImg = null;
  }
}
