/*
 * Binds DynamicActivity's seven view fields to views looked up by id, and releases them again. The
 * one-argument constructor searches the activity's decor view, the two-argument one any given
 * root; unbind may be called only once.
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

public class DynamicActivity_ViewBinding implements Unbinder {
  private DynamicActivity target;

  public DynamicActivity_ViewBinding(DynamicActivity target) {
    // The decor view is the window's root, so any view in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicActivity_ViewBinding(DynamicActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, so a layout mismatch shows up at bind time.
    target.dynamicRecycle = Utils.findRequiredViewAsType(source, R.id.dynamic_recycle, "field 'dynamicRecycle'", RecyclerView.class);
    target.dynamicSmart = Utils.findRequiredViewAsType(source, R.id.dynamic_smart, "field 'dynamicSmart'", SmartRefreshLayout.class);
    target.dynamicDatalayout = Utils.findRequiredViewAsType(source, R.id.dynamic_datalayout, "field 'dynamicDatalayout'", LinearLayout.class);
    target.baseNullImag = Utils.findRequiredViewAsType(source, R.id.base_null_imag, "field 'baseNullImag'", LinearLayout.class);
    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    DynamicActivity target = this.target;
    // target is cleared before the fields, so a second unbind hits this check instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dynamicRecycle = null;
    target.dynamicSmart = null;
    target.dynamicDatalayout = null;
    target.baseNullImag = null;
    target.baseBack = null;
    target.baseTitle = null;
    target.reshImg = null;
  }
}
