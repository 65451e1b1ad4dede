/*
 * Binds RecentContactFragment's list, count label and refresh layout from the inflated view by id,
 * failing at once if one is missing or has the wrong type. unbind nulls the same three fields and
 * may run only once.
 */
package com.pririlix.sheshidu.fragment.choosefriends;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecentContactFragment_ViewBinding implements Unbinder {
  private RecentContactFragment target;

  public RecentContactFragment_ViewBinding(RecentContactFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.follownumb = Utils.findRequiredViewAsType(source, R.id.follownumb, "field 'follownumb'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RecentContactFragment target = this.target;
    // A second unbind finds target already cleared and throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.follownumb = null;
    target.swipeLayout = null;
  }
}
