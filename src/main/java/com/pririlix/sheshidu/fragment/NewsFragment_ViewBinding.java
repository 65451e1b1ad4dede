/*
 * Assigns NewsFragment's Material tab layout, menu icon and pager from views found by id under the
 * given root. It sends icon taps to onViewClicked through a debouncing listener and clears these
 * references in unbind.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pririlix.sheshidu.R;

/**
 * Provides unbinding for {@link NewsFragment}
 */
public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  /**
   * Kept so unbind can remove the click listener from the view it was set on.
   */
  private View toosNewsView;

  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayoutNews = Utils.findRequiredViewAsType(source, R.id.tab_layout_news, "field 'tabLayoutNews'", TabLayout.class);
    // Looked up once and used as both the field value and the click target; a missing view throws,
    // with this description in the message.
    view = Utils.findRequiredView(source, R.id.toos_news, "field 'toosNews' and method 'onViewClicked'");
    target.toosNews = Utils.castView(view, R.id.toos_news, "field 'toosNews'", ImageView.class);
    toosNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.viewpagerNews = Utils.findRequiredViewAsType(source, R.id.viewpager_news, "field 'viewpagerNews'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // Calling unbind twice throws, so each binding may be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutNews = null;
    target.toosNews = null;
    target.viewpagerNews = null;

    // Removing the listener drops its reference to the fragment.
    toosNewsView.setOnClickListener(null);
    toosNewsView = null;
  }
}
