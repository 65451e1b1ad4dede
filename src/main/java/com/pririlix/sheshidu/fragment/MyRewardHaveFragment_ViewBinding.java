/*
 * Binds the fragment's image view, RecyclerView and SmartRefreshLayout by id, and clears them
 * again on unbind. Each lookup throws when the id is missing or the view has another type. After
 * unbind the fields are null, which is the case the fragment's callbacks guard against.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyRewardHaveFragment_ViewBinding implements Unbinder {
  private MyRewardHaveFragment target;

  public MyRewardHaveFragment_ViewBinding(MyRewardHaveFragment target, View source) {
    this.target = target;

    target.myrewardhaveImg = Utils.findRequiredViewAsType(source, R.id.myrewardhave_img, "field 'myrewardhaveImg'", ImageView.class);
    target.myrewardhaveRecycleview = Utils.findRequiredViewAsType(source, R.id.myrewardhave_recycleview, "field 'myrewardhaveRecycleview'", RecyclerView.class);
    target.myrewardhaveSmart = Utils.findRequiredViewAsType(source, R.id.myrewardhave_smart, "field 'myrewardhaveSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyRewardHaveFragment target = this.target;
    // target is set to null on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myrewardhaveImg = null;
    target.myrewardhaveRecycleview = null;
    target.myrewardhaveSmart = null;
  }
}
