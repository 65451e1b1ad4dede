/*
 * Links NewCommunityHomeFragment to its layout. It finds each required view by id in the source
 * view, stores it in the fragment's fields, and sends clicks on five views to onViewClicked.
 * unbind undoes all of this, clearing the fields and the listeners. A binding can be cleared only
 * once.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.tablelayout.TabLayout;

public class NewCommunityHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a second unbind call detects that.
   */
  private NewCommunityHomeFragment target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners later.
   */
  private View imgSearchView;

  private View imgView;

  private View tvPushDtView;

  private View tvPushJuView;

  private View tvPushRewardView;

  public NewCommunityHomeFragment_ViewBinding(final NewCommunityHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // field that could not be bound.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, which prevents double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.lLnihao = Utils.findRequiredViewAsType(source, R.id.LLnihao, "field 'lLnihao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views have no field in the fragment; only their click listener is attached, and
    // it is kept for unbind.
    view = Utils.findRequiredView(source, R.id.Tv_push_Dt, "method 'onViewClicked'");
    tvPushDtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Tv_push_Ju, "method 'onViewClicked'");
    tvPushJuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Tv_push_Reward, "method 'onViewClicked'");
    tvPushRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewCommunityHomeFragment target = this.target;
    // Calling unbind twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.imgSearch = null;
    target.mViewPager = null;
    target.lLnihao = null;
    target.img = null;

    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    imgView.setOnClickListener(null);
    imgView = null;
    tvPushDtView.setOnClickListener(null);
    tvPushDtView = null;
    tvPushJuView.setOnClickListener(null);
    tvPushJuView = null;
    tvPushRewardView.setOnClickListener(null);
    tvPushRewardView = null;
  }
}
