/*
 * Finds six required views by resource id under a root view and assigns them, with type checks, to
 * the activity's annotated fields; no listeners are attached. unbind() nulls those fields, and a
 * second call throws IllegalStateException because the target is already cleared.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pririlix.sheshidu.R;

public class ChooseFriendsActivity_ViewBinding implements Unbinder {
  private ChooseFriendsActivity target;

  @UiThread
  public ChooseFriendsActivity_ViewBinding(ChooseFriendsActivity target) {
    // The decor view is the window's top view, so every view in the activity's content lies
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseFriendsActivity_ViewBinding(ChooseFriendsActivity target, View source) {
    this.target = target;

    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.editQuery = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'editQuery'", EditText.class);
    target.ivClearSearch = Utils.findRequiredViewAsType(source, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
    target.tabLayoutNews = Utils.findRequiredViewAsType(source, R.id.tab_layout_news, "field 'tabLayoutNews'", TabLayout.class);
    target.viewpagerNews = Utils.findRequiredViewAsType(source, R.id.viewpager_news, "field 'viewpagerNews'", ViewPager.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseFriendsActivity target = this.target;
    // A second unbind() is rejected here, since the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.editQuery = null;
    target.ivClearSearch = null;
    target.tabLayoutNews = null;
    target.viewpagerNews = null;
    target.back = null;
  }
}
