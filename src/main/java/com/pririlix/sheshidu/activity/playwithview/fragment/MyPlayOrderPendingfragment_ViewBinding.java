/*
 * Butter Knife binding that assigns the fragment's three view fields from the layout's ids and
 * clears them on unbind. A missing id or a view of the wrong type makes findRequiredViewAsType
 * throw.
 */
package com.pririlix.sheshidu.activity.playwithview.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPlayOrderPendingfragment_ViewBinding implements Unbinder {
  private MyPlayOrderPendingfragment target;

  public MyPlayOrderPendingfragment_ViewBinding(MyPlayOrderPendingfragment target, View source) {
    this.target = target;

    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyPlayOrderPendingfragment target = this.target;
    // A second unbind throws. Once the fields are null, the fragment's request callbacks skip
    // their view work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reshImg = null;
    target.recycleview = null;
    target.smart = null;
  }
}
