/*
 * Binds FanssFragment's list, refresh layout and fan-count label to views under the given root,
 * throwing IllegalStateException at bind time if any id is missing or has the wrong type, and
 * nulls these fields on unbind.
 */
package com.pririlix.sheshidu.fragment.startchat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FanssFragment_ViewBinding implements Unbinder {
  private FanssFragment target;

  public FanssFragment_ViewBinding(FanssFragment target, View source) {
    this.target = target;

    target.recommendRecyview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recommendRecyview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.fansnumb = Utils.findRequiredViewAsType(source, R.id.fansnumb, "field 'fansnumb'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target first makes a second unbind fail at the null check instead of clearing
    // the fields again.
    FanssFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendRecyview = null;
    target.swipeLayout = null;
    target.fansnumb = null;
  }
}
