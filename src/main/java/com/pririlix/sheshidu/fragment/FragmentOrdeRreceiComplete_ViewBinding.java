/*
 * Looks up the three views that FragmentOrdeRreceiComplete uses by id and stores them in its
 * fields on creation, then sets those fields back to null on unbind.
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

public class FragmentOrdeRreceiComplete_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null means the bindings are already released.
   */
  private FragmentOrdeRreceiComplete target;

  @UiThread
  public FragmentOrdeRreceiComplete_ViewBinding(FragmentOrdeRreceiComplete target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated layout or the view has
    // another type, so a layout mismatch fails at bind time.
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.ordereceCompleteRecycleview = Utils.findRequiredViewAsType(source, R.id.orderece_complete_recycleview, "field 'ordereceCompleteRecycleview'", RecyclerView.class);
    target.ordereceCompleteSmart = Utils.findRequiredViewAsType(source, R.id.orderece_complete_smart, "field 'ordereceCompleteSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentOrdeRreceiComplete target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a second unbind hits the check above and throws.
    this.target = null;

    // Afterwards the fragment's view fields are null, which is what the null checks in its reply
    // callbacks test for.
    target.reshImg = null;
    target.ordereceCompleteRecycleview = null;
    target.ordereceCompleteSmart = null;
  }
}
