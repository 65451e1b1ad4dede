/*
 * Fills the fragment's three view fields from a root view and later sets them back to null.
 * Construction must happen before those fields are used, and unbind may run only once.
 */
package com.pririlix.sheshidu.fragment.mymission;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMissionTaskFailedFragment_ViewBinding implements Unbinder {
  private MyMissionTaskFailedFragment target;

  public MyMissionTaskFailedFragment_ViewBinding(MyMissionTaskFailedFragment target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type.
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyMissionTaskFailedFragment target = this.target;
    // A second unbind call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reshImg = null;
    target.recyclerview = null;
    target.smart = null;
  }
}
