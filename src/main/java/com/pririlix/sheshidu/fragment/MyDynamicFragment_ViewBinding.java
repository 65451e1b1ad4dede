/*
 * Looks up MyDynamicFragment's four views by id, casts each to its field's type and stores them in
 * the fragment; unbind clears all four. unbind works only once: it nulls target first, so a
 * repeated call throws IllegalStateException.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyDynamicFragment_ViewBinding implements Unbinder {
  private MyDynamicFragment target;

  public MyDynamicFragment_ViewBinding(MyDynamicFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view has a different
    // type, and the quoted field name appears in that error.
    target.dynamicRecycle = Utils.findRequiredViewAsType(source, R.id.dynamic_recycle, "field 'dynamicRecycle'", RecyclerView.class);
    target.dynamicSmart = Utils.findRequiredViewAsType(source, R.id.dynamic_smart, "field 'dynamicSmart'", SmartRefreshLayout.class);
    target.dynamicDatalayout = Utils.findRequiredViewAsType(source, R.id.dynamic_datalayout, "field 'dynamicDatalayout'", LinearLayout.class);
    target.baseNullImag = Utils.findRequiredViewAsType(source, R.id.base_null_imag, "field 'baseNullImag'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dynamicRecycle = null;
    target.dynamicSmart = null;
    target.dynamicDatalayout = null;
    target.baseNullImag = null;
  }
}
