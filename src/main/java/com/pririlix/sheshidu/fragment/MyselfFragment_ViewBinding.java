/*
 * Looks up the ViewPager2 for MyselfFragment by id, failing if it is missing, and nulls that field
 * on unbind. A second unbind throws because the first call clears target.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class MyselfFragment_ViewBinding implements Unbinder {
  private MyselfFragment target;

  public MyselfFragment_ViewBinding(MyselfFragment target, View source) {
    this.target = target;

    target.myselfViewpager = Utils.findRequiredViewAsType(source, R.id.myself_viewpager, "field 'myselfViewpager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    MyselfFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myselfViewpager = null;
  }
}
