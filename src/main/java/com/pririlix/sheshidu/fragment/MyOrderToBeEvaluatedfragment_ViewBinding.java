/*
 * Assigns the fragment's reshImg, toEvaluatedrecycleview and smart from the source view by id.
 * Each lookup throws, naming the field, if the view is absent or of the wrong type. unbind sets
 * those fields back to null and forgets the target. The fragment's callbacks check smart against
 * null after that.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderToBeEvaluatedfragment_ViewBinding implements Unbinder {
  private MyOrderToBeEvaluatedfragment target;

  public MyOrderToBeEvaluatedfragment_ViewBinding(MyOrderToBeEvaluatedfragment target,
      View source) {
    this.target = target;

    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.toEvaluatedrecycleview = Utils.findRequiredViewAsType(source, R.id.to_evaluatedrecycleview, "field 'toEvaluatedrecycleview'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderToBeEvaluatedfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared first, a repeated unbind fails at the null check instead of clearing
    // fields twice.
    this.target = null;

    target.reshImg = null;
    target.toEvaluatedrecycleview = null;
    target.smart = null;
  }
}
