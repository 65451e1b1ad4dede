/*
 * Fills the three view fields of MyPlayOrderAllfragment from a root view in the constructor and
 * sets them back to null in unbind. findRequiredViewAsType throws if an id is missing or the view
 * has the wrong type, and its message names the field.
 */
package com.pririlix.sheshidu.activity.playwithview.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPlayOrderAllfragment_ViewBinding implements Unbinder {
  private MyPlayOrderAllfragment target;

  public MyPlayOrderAllfragment_ViewBinding(MyPlayOrderAllfragment target, View source) {
    this.target = target;

    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyPlayOrderAllfragment target = this.target;
    // unbind works only once: target is cleared first, so a second call throws instead of touching
    // the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's callbacks null-check smart and recycleview, and these assignments are what
    // those checks see once the view is gone.
    target.reshImg = null;
    target.recycleview = null;
    target.smart = null;
  }
}
