/*
 * Looks up the three required views of a FansFragment's layout by id, casts them to the field
 * types and stores them on the fragment. unbind clears those fields and target, and a second call
 * throws IllegalStateException. No listeners are attached here, so unbinding only drops
 * references.
 */
package com.pririlix.sheshidu.fragment.choosefriends;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FansFragment_ViewBinding implements Unbinder {
  private FansFragment target;

  public FansFragment_ViewBinding(FansFragment target, View source) {
    this.target = target;

    target.recommendRecyview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recommendRecyview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.fansnumb = Utils.findRequiredViewAsType(source, R.id.fansnumb, "field 'fansnumb'", TextView.class);
  }

  @Override
  public void unbind() {
    FansFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendRecyview = null;
    target.swipeLayout = null;
    target.fansnumb = null;
  }
}
