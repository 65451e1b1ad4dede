/*
 * Assigns the viewpager view to UsersAndMerchantsFrageMent.mViewPager on construction and clears
 * it on unbind.
 */
package com.pririlix.sheshidu.fragment.me;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.fragment.me.viewpagerUtils.CirculatoryViewPager;

public class UsersAndMerchantsFrageMent_ViewBinding implements Unbinder {
  private UsersAndMerchantsFrageMent target;

  public UsersAndMerchantsFrageMent_ViewBinding(UsersAndMerchantsFrageMent target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no viewpager id or it is not a CirculatoryViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", CirculatoryViewPager.class);
  }

  @Override
  public void unbind() {
    UsersAndMerchantsFrageMent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the field makes any second unbind hit the
    // IllegalStateException above.
    this.target = null;

    target.mViewPager = null;
  }
}
