/*
 * Binds NearbynewsFragment's list, refresh layout and image by id, casting each to its type and
 * failing if any is missing, then nulls all three on unbind. The fields must be bound before the
 * fragment's initData uses them. unbind works only once: target is cleared first, so a second call
 * throws.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearbynewsFragment_ViewBinding implements Unbinder {
  private NearbynewsFragment target;

  public NearbynewsFragment_ViewBinding(NearbynewsFragment target, View source) {
    this.target = target;

    target.nearRecyview = Utils.findRequiredViewAsType(source, R.id.nears_recyview, "field 'nearRecyview'", RecyclerView.class);
    target.nearSmart = Utils.findRequiredViewAsType(source, R.id.nears_smart, "field 'nearSmart'", SmartRefreshLayout.class);
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    NearbynewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nearRecyview = null;
    target.nearSmart = null;
    target.reshImg = null;
  }
}
