/*
 * Connects the seven view fields of a FansFragment to the views with matching ids under a given
 * root view, and clears them again later. The constructor stores the fragment and fills each field
 * through Utils.findRequiredViewAsType, which throws when an id is missing or the view has another
 * type. unbind nulls the same seven fields and the stored target, so each binding can be cleared
 * once.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FansFragment_ViewBinding implements Unbinder {
  private FansFragment target;

  @UiThread
  public FansFragment_ViewBinding(FansFragment target, View source) {
    // Keeping the fragment lets unbind reach the same fields later, and a null here is what marks
    // the binding as cleared.
    this.target = target;

    target.fansRecycle = Utils.findRequiredViewAsType(source, R.id.fans_recycle, "field 'fansRecycle'", RecyclerView.class);
    target.fansSmart = Utils.findRequiredViewAsType(source, R.id.fans_smart, "field 'fansSmart'", SmartRefreshLayout.class);
    target.fansStatistics = Utils.findRequiredViewAsType(source, R.id.fans_statistics, "field 'fansStatistics'", TextView.class);
    target.fansData = Utils.findRequiredViewAsType(source, R.id.fans_data, "field 'fansData'", LinearLayout.class);
    target.fansNull = Utils.findRequiredViewAsType(source, R.id.fans_null, "field 'fansNull'", LinearLayout.class);
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.myFansNullNet = Utils.findRequiredViewAsType(source, R.id.my_fans_null_net, "field 'myFansNullNet'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FansFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields makes any later unbind call fail at the
    // check above.
    this.target = null;

    target.fansRecycle = null;
    target.fansSmart = null;
    target.fansStatistics = null;
    target.fansData = null;
    target.fansNull = null;
    target.reshImg = null;
    target.myFansNullNet = null;
  }
}
