/*
 * Fills the fragment's reshImg, refundRecycleview and smart fields by finding each required view
 * by id in the source view. A missing view or a wrong type makes the lookup throw, naming the
 * field in the message. unbind nulls the same three fields and drops the target reference.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderRefundfragment_ViewBinding implements Unbinder {
  private MyOrderRefundfragment target;

  public MyOrderRefundfragment_ViewBinding(MyOrderRefundfragment target, View source) {
    this.target = target;

    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.refundRecycleview = Utils.findRequiredViewAsType(source, R.id.refund_recycleview, "field 'refundRecycleview'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderRefundfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind throw at the check above.
    this.target = null;

    target.reshImg = null;
    target.refundRecycleview = null;
    target.smart = null;
  }
}
