/*
 * Fills eight view fields of MainActivity from a root view and nulls them all on unbind: a
 * FrameLayout, a TextView, five LottieTabView tabs and an ImageView. No click listeners are
 * attached here, so unbind only has to clear the fields. Each lookup throws if the id is missing
 * or the view is not of the named type, so the layout must contain all eight.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.LottieTabView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Binds against the window's decor view, so it must run after the activity's content is set.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.homeFragmentlayout = Utils.findRequiredViewAsType(source, R.id.home_fragmentlayout, "field 'homeFragmentlayout'", FrameLayout.class);
    target.notyfyNumb = Utils.findRequiredViewAsType(source, R.id.notyfyNumb, "field 'notyfyNumb'", TextView.class);
    target.lottietabMatching = Utils.findRequiredViewAsType(source, R.id.lottietab_matching, "field 'lottietabMatching'", LottieTabView.class);
    target.lottietabNews = Utils.findRequiredViewAsType(source, R.id.lottietab_news, "field 'lottietabNews'", LottieTabView.class);
    target.lottietabCommunity = Utils.findRequiredViewAsType(source, R.id.lottietab_community, "field 'lottietabCommunity'", LottieTabView.class);
    target.lottietabMypre = Utils.findRequiredViewAsType(source, R.id.lottietab_mypre, "field 'lottietabMypre'", LottieTabView.class);
    target.homeCommunity = Utils.findRequiredViewAsType(source, R.id.home_community, "field 'homeCommunity'", ImageView.class);
    target.lottietabBusiness = Utils.findRequiredViewAsType(source, R.id.lottietab_business, "field 'lottietabBusiness'", LottieTabView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Target is nulled before the fields are cleared, so calling unbind twice throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeFragmentlayout = null;
    target.notyfyNumb = null;
    target.lottietabMatching = null;
    target.lottietabNews = null;
    target.lottietabCommunity = null;
    target.lottietabMypre = null;
    target.homeCommunity = null;
    target.lottietabBusiness = null;
  }
}
