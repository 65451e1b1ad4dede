/*
 * Finds each view that OtherFocusActivity declares with @BindView in a root view and assigns it to
 * the matching field, then clears those fields again on unbind. The one-argument constructor uses
 * the window's decor view as the root. Each lookup is required, so a missing id or a view of the
 * wrong type fails at bind time with a message that names the field.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OtherFocusActivity_ViewBinding implements Unbinder {
  private OtherFocusActivity target;

  @UiThread
  public OtherFocusActivity_ViewBinding(OtherFocusActivity target) {
    // The decor view spans the whole window, so any id in the activity's content view can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherFocusActivity_ViewBinding(OtherFocusActivity target, View source) {
    this.target = target;

    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.otherfollowsearchRecycle = Utils.findRequiredViewAsType(source, R.id.otherfollowsearch_recycle, "field 'otherfollowsearchRecycle'", RecyclerView.class);
    target.otherfollowsearchSmart = Utils.findRequiredViewAsType(source, R.id.otherfollowsearch_smart, "field 'otherfollowsearchSmart'", SmartRefreshLayout.class);
    target.otherfollowsearchStatistics = Utils.findRequiredViewAsType(source, R.id.otherfollowsearch_statistics, "field 'otherfollowsearchStatistics'", TextView.class);
    target.baseNullImag = Utils.findRequiredViewAsType(source, R.id.base_null_imag, "field 'baseNullImag'", LinearLayout.class);
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherFocusActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a second unbind call be detected.
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.otherfollowsearchRecycle = null;
    target.otherfollowsearchSmart = null;
    target.otherfollowsearchStatistics = null;
    target.baseNullImag = null;
    target.reshImg = null;
  }
}
