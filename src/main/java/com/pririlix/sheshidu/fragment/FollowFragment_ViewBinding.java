/*
 * Connects the three view fields of a FollowFragment to the views with matching ids under a given
 * root view, and clears them again later. The constructor stores the fragment and fills each field
 * through Utils.findRequiredViewAsType, which throws when an id is missing or the view has another
 * type. unbind nulls those fields and the stored target, and a second unbind throws.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FollowFragment_ViewBinding implements Unbinder {
  private FollowFragment target;

  @UiThread
  public FollowFragment_ViewBinding(FollowFragment target, View source) {
    this.target = target;

    target.followRecycle = Utils.findRequiredViewAsType(source, R.id.follow_recycle, "field 'followRecycle'", RecyclerView.class);
    // FollowFragment checks this field for null in httpError because unbind clears it while a
    // request may still be running.
    target.homeFollowrecycleSmart = Utils.findRequiredViewAsType(source, R.id.home_followrecycle_smart, "field 'homeFollowrecycleSmart'", SmartRefreshLayout.class);
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    FollowFragment target = this.target;
    // A null target means unbind already ran, so a repeat call throws rather than nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followRecycle = null;
    target.homeFollowrecycleSmart = null;
    target.reshImg = null;
  }
}
