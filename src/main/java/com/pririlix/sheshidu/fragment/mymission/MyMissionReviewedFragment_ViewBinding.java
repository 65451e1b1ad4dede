/*
 * Binds the three views that the missions list fragment uses to the fragment's fields, looking
 * each one up by id in the inflated layout, and clears those fields again on unbind.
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

public class MyMissionReviewedFragment_ViewBinding implements Unbinder {
  private MyMissionReviewedFragment target;

  @UiThread
  public MyMissionReviewedFragment_ViewBinding(MyMissionReviewedFragment target, View source) {
    this.target = target;

    // Fails with an error that names the field if the view is missing or of the wrong type.
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMissionReviewedFragment target = this.target;
    // A second unbind throws, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields is why the fragment's network callbacks check smart and recyclerview
    // for null.
    target.reshImg = null;
    target.recyclerview = null;
    target.smart = null;
  }
}
