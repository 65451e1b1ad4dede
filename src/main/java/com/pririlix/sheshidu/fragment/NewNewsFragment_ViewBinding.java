/*
 * Assigns NewNewsFragment's tab layout, menu icon and pager from views found by id under the given
 * root. It routes icon taps to onViewClicked through a debouncing listener and clears these
 * references again in unbind.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.tablelayout.TabLayout;

/**
 * Provides unbinding for {@link NewNewsFragment}
 */
public class NewNewsFragment_ViewBinding implements Unbinder {
  private NewNewsFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View toosNewsView;

  public NewNewsFragment_ViewBinding(final NewNewsFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    // Looked up once and used both as the field value and as the click target; a missing view
    // throws, with the given description in the message.
    view = Utils.findRequiredView(source, R.id.toos_news, "field 'toosNews' and method 'onViewClicked'");
    target.toosNews = Utils.castView(view, R.id.toos_news, "field 'toosNews'", ImageView.class);
    toosNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_news, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NewNewsFragment target = this.target;
    // A second call throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.toosNews = null;
    target.mViewPager = null;

    // Detaching the listener drops its reference to the fragment through target.onViewClicked.
    toosNewsView.setOnClickListener(null);
    toosNewsView = null;
  }
}
