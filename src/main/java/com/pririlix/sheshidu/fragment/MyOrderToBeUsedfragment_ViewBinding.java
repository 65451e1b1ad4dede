/*
 * Binds three required views, found by id in the given root view, onto a MyOrderToBeUsedfragment's
 * fields when the binding is constructed. unbind clears those fields again, and the binding holds
 * on to the fragment only until then.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderToBeUsedfragment_ViewBinding implements Unbinder {
  private MyOrderToBeUsedfragment target;

  public MyOrderToBeUsedfragment_ViewBinding(MyOrderToBeUsedfragment target, View source) {
    this.target = target;

    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.toUsedrecycleview = Utils.findRequiredViewAsType(source, R.id.to_usedrecycleview, "field 'toUsedrecycleview'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderToBeUsedfragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once. Nulling the fields afterwards lets the fragment drop its view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reshImg = null;
    target.toUsedrecycleview = null;
    target.smart = null;
  }
}
