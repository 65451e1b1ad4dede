/*
 * Butter Knife binding that copies the three views from the inflated layout into the fragment's
 * fields and clears them again on unbind. findRequiredViewAsType throws if an id is missing or the
 * view has the wrong type.
 */
package com.pririlix.sheshidu.activity.playwithview.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPlayOrderFinshfragment_ViewBinding implements Unbinder {
  private MyPlayOrderFinshfragment target;

  public MyPlayOrderFinshfragment_ViewBinding(MyPlayOrderFinshfragment target, View source) {
    this.target = target;

    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyPlayOrderFinshfragment target = this.target;
    // Calling unbind a second time throws. Nulling the fields lets the fragment's callbacks see
    // that its views are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reshImg = null;
    target.recycleview = null;
    target.smart = null;
  }
}
