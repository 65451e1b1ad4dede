/*
 * Butter Knife view binding for MyMissionAllFragment. The constructor looks up the three required
 * views in source by id and writes them into the fragment's fields, and unbind later nulls those
 * fields.
 */
package com.pririlix.sheshidu.fragment.mymission;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMissionAllFragment_ViewBinding implements Unbinder {
  private MyMissionAllFragment target;

  @UiThread
  public MyMissionAllFragment_ViewBinding(MyMissionAllFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong type. The quoted
    // field name is used in that error.
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMissionAllFragment target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the fragment's null checks on smart and recyclerview skip view
    // work.
    target.reshImg = null;
    target.recyclerview = null;
    target.smart = null;
  }
}
