/*
 * Finds FragmentOrdeRreceiEnd's three views by id when constructed and writes them into its
 * fields, and unbind resets those fields to null.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentOrdeRreceiEnd_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind. Null marks the bindings as cleared.
   */
  private FragmentOrdeRreceiEnd target;

  @UiThread
  public FragmentOrdeRreceiEnd_ViewBinding(FragmentOrdeRreceiEnd target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view has a
    // different type, so mismatches surface at bind time.
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.ordereceEndRecycleview = Utils.findRequiredViewAsType(source, R.id.orderece_end_recycleview, "field 'ordereceEndRecycleview'", RecyclerView.class);
    target.ordereceEndSmart = Utils.findRequiredViewAsType(source, R.id.orderece_end_smart, "field 'ordereceEndSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentOrdeRreceiEnd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so calling unbind again throws at the check above.
    this.target = null;

    // Once these fields are null, the fragment's error callback skips its view updates.
    target.reshImg = null;
    target.ordereceEndRecycleview = null;
    target.ordereceEndSmart = null;
  }
}
