/*
 * Looks up the tab layout, search icon and pager in the fragment's inflated view, stores them in
 * the fragment's fields, and sends search-icon clicks to onViewClicked. unbind undoes all of this
 * and may run only once, since a second call throws.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pririlix.sheshidu.R;

public class CommunityHomeFragment_ViewBinding implements Unbinder {
  private CommunityHomeFragment target;

  private View imgSearchView;

  @UiThread
  public CommunityHomeFragment_ViewBinding(final CommunityHomeFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // One lookup serves both the field and the click listener. The description string is what the
    // error names if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.imgSearch = null;
    target.viewpager = null;

    // The icon is kept in its own field so its listener can still be removed here after the
    // fragment's fields have been nulled.
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
  }
}
