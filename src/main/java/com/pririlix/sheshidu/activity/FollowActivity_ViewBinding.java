/*
 * Binds FollowActivity's four view fields by id under a root view, checking each view's type. It
 * routes clicks on follow_black and follow_friends to onViewClicked. unbind nulls those fields and
 * detaches the listeners, and it is valid only once.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.tablelayout.TabLayout;

public class FollowActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private FollowActivity target;

  private View followBlackView;

  private View followFriendsView;

  public FollowActivity_ViewBinding(FollowActivity target) {
    // Uses the window's decor view as the lookup root, so all ids must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public FollowActivity_ViewBinding(final FollowActivity target, View source) {
    this.target = target;

    View view;
    // The string describes the field and method, for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.follow_black, "field 'followBlack' and method 'onViewClicked'");
    target.followBlack = Utils.castView(view, R.id.follow_black, "field 'followBlack'", LinearLayout.class);
    followBlackView = view;
    // Clicks pass through a debouncing listener that drops rapid repeats before reaching the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_friends, "field 'followFriends' and method 'onViewClicked'");
    target.followFriends = Utils.castView(view, R.id.follow_friends, "field 'followFriends'", LinearLayout.class);
    followFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views have no click handler, so only their types are checked and assigned.
    target.followViewpager = Utils.findRequiredViewAsType(source, R.id.follow_viewpager, "field 'followViewpager'", ViewPager.class);
    target.followTablayouts = Utils.findRequiredViewAsType(source, R.id.follow_tablayouts, "field 'followTablayouts'", TabLayout.class);
  }

  @Override
  public void unbind() {
    FollowActivity target = this.target;
    // Guards against a second unbind, since the fields and listener views are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followBlack = null;
    target.followFriends = null;
    target.followViewpager = null;
    target.followTablayouts = null;

    // Removing the listeners drops the bound views' reference back to the activity.
    followBlackView.setOnClickListener(null);
    followBlackView = null;
    followFriendsView.setOnClickListener(null);
    followFriendsView = null;
  }
}
