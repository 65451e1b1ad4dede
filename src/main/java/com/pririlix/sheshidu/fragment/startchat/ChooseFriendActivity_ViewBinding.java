/*
 * Binds ChooseFriendActivity's six annotated view fields to views found under a root view and
 * clears them again on unbind. No listeners are installed, so unbind only has to null the fields.
 */
package com.pririlix.sheshidu.fragment.startchat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pririlix.sheshidu.R;

public class ChooseFriendActivity_ViewBinding implements Unbinder {
  private ChooseFriendActivity target;

  /**
   * Uses the activity window's decor view as the root, so the content layout must be set before
   * this runs, or the lookups below throw IllegalStateException for the missing ids.
   */
  public ChooseFriendActivity_ViewBinding(ChooseFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseFriendActivity_ViewBinding(ChooseFriendActivity target, View source) {
    this.target = target;

    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.editQuery = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'editQuery'", EditText.class);
    target.ivClearSearch = Utils.findRequiredViewAsType(source, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
    target.tabLayoutNews = Utils.findRequiredViewAsType(source, R.id.tab_layout_news, "field 'tabLayoutNews'", TabLayout.class);
    target.viewpagerNews = Utils.findRequiredViewAsType(source, R.id.viewpager_news, "field 'viewpagerNews'", ViewPager.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target before clearing the fields makes any repeat unbind throw
    // IllegalStateException at the check above.
    ChooseFriendActivity target = this.target;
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
