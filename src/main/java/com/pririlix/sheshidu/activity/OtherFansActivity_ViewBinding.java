/*
 * Generated ButterKnife binding for OtherFansActivity. It assigns the seven annotated view fields
 * by looking up their ids under a root view, and casts each view to its field's type. unbind sets
 * all seven fields back to null.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OtherFansActivity_ViewBinding implements Unbinder {
  private OtherFansActivity target;

  public OtherFansActivity_ViewBinding(OtherFansActivity target) {
    // With no source view given, the views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OtherFansActivity_ViewBinding(OtherFansActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws an exception that names the field, so a
    // change to the layout shows up here as soon as the views are bound.
    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.otherfollowsearchRecycle = Utils.findRequiredViewAsType(source, R.id.otherfollowsearch_recycle, "field 'otherfollowsearchRecycle'", RecyclerView.class);
    target.otherfollowsearchSmart = Utils.findRequiredViewAsType(source, R.id.otherfollowsearch_smart, "field 'otherfollowsearchSmart'", SmartRefreshLayout.class);
    target.otherfollowsearchStatistics = Utils.findRequiredViewAsType(source, R.id.otherfollowsearch_statistics, "field 'otherfollowsearchStatistics'", TextView.class);
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.baseNullImag = Utils.findRequiredViewAsType(source, R.id.base_null_imag, "field 'baseNullImag'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OtherFansActivity target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind call throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.otherfollowsearchRecycle = null;
    target.otherfollowsearchSmart = null;
    target.otherfollowsearchStatistics = null;
    target.reshImg = null;
    target.baseNullImag = null;
  }
}
