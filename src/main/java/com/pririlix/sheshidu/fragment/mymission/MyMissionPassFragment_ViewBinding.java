/*
 * Butter Knife view binding for MyMissionPassFragment. The constructor assigns the three required
 * views found in source, and unbind clears them.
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

public class MyMissionPassFragment_ViewBinding implements Unbinder {
  private MyMissionPassFragment target;

  @UiThread
  public MyMissionPassFragment_ViewBinding(MyMissionPassFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type. The quoted name
    // appears in that error.
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMissionPassFragment target = this.target;
    // Unbinding twice throws, because target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields makes the fragment's smart and recyclerview null checks skip view
    // work.
    target.reshImg = null;
    target.recyclerview = null;
    target.smart = null;
  }
}
