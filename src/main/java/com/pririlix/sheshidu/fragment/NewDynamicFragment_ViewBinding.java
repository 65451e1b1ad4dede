/*
 * Butter Knife binding for NewDynamicFragment: the constructor looks up the four fields in the
 * source view, failing if a view is missing or has the wrong type, and attaches debouncing click
 * listeners to five views that all call onViewClicked. unbind reverses this and can run only once.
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

/**
 * Keeps each clickable view so unbind can detach its listener after the fragment's fields are
 * cleared.
 */
public class NewDynamicFragment_ViewBinding implements Unbinder {
  private NewDynamicFragment target;

  private View imgView;
  private View ivSearchView;
  private View tvPushDtView;
  private View tvPushJuView;
  private View tvPushRewardView;

  public NewDynamicFragment_ViewBinding(final NewDynamicFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.lLnihao = Utils.findRequiredViewAsType(source, R.id.LLnihao, "field 'lLnihao'", LinearLayout.class);
    View view;
    // img is both a bound field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView = view;
    // Butter Knife's DebouncingOnClickListener shares one static flag, so a click on any of these
    // views blocks further clicks until it is re-enabled by a post to the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    NewDynamicFragment target = this.target;
    // A second call throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after they are destroyed.
    target.mTabLayout = null;
    target.mViewPager = null;
    target.lLnihao = null;
    target.img = null;

    imgView.setOnClickListener(null);
    imgView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvPushDtView.setOnClickListener(null);
    tvPushDtView = null;
    tvPushJuView.setOnClickListener(null);
    tvPushJuView = null;
    tvPushRewardView.setOnClickListener(null);
    tvPushRewardView = null;
  }
}
