/*
 * Looks up the bubble dressing screen's back frame, title, tab bar and view pager from a root
 * view, stores them in the activity's fields, and nulls them again on unbind. No listeners are
 * set, so unbind has only fields to clear.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pririlix.sheshidu.R;

public class BubbleDressingActivity_ViewBinding implements Unbinder {
  private BubbleDressingActivity target;

  @UiThread
  public BubbleDressingActivity_ViewBinding(BubbleDressingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BubbleDressingActivity_ViewBinding(BubbleDressingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or if the view is of another type.
    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.bubbleTab = Utils.findRequiredViewAsType(source, R.id.bubble_tab, "field 'bubbleTab'", TabLayout.class);
    target.bubbleViewpager = Utils.findRequiredViewAsType(source, R.id.bubble_viewpager, "field 'bubbleViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BubbleDressingActivity target = this.target;
    // A second unbind fails here because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.bubbleTab = null;
    target.bubbleViewpager = null;
  }
}
