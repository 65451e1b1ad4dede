/*
 * Binds the views of a FriendsActivity into its fields and routes clicks on the back and search
 * views to its onViewClicked. The constructor looks up eight views by id under a root view, then
 * keeps the two clickable views so that unbind can remove their listeners. unbind nulls every
 * reference and may run only once.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendsActivity_ViewBinding implements Unbinder {
  private FriendsActivity target;

  private View baseBackView;

  private View friendsSearchView;

  public FriendsActivity_ViewBinding(FriendsActivity target) {
    // The window's decor view is the root, so ids are searched across the whole activity view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public FriendsActivity_ViewBinding(final FriendsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is absent or the view is not the requested
    // type, and the error names the field.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.friendsRecycler = Utils.findRequiredViewAsType(source, R.id.friends_recycler, "field 'friendsRecycler'", RecyclerView.class);
    target.friendsSmart = Utils.findRequiredViewAsType(source, R.id.friends_smart, "field 'friendsSmart'", SmartRefreshLayout.class);
    target.friendsStatistics = Utils.findRequiredViewAsType(source, R.id.friends_statistics, "field 'friendsStatistics'", TextView.class);
    target.friendsData = Utils.findRequiredViewAsType(source, R.id.friends_data, "field 'friendsData'", RelativeLayout.class);
    target.friendsNull = Utils.findRequiredViewAsType(source, R.id.friends_null, "field 'friendsNull'", LinearLayout.class);
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.friendsNullNet = Utils.findRequiredViewAsType(source, R.id.friends_null_net, "field 'friendsNullNet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    // Kept in a field only so that unbind can detach this listener later.
    baseBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.friends_search, "method 'onViewClicked'");
    friendsSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FriendsActivity target = this.target;
    // A second unbind throws instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.friendsRecycler = null;
    target.friendsSmart = null;
    target.friendsStatistics = null;
    target.friendsData = null;
    target.friendsNull = null;
    target.reshImg = null;
    target.friendsNullNet = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through the anonymous listeners.
    baseBackView.setOnClickListener(null);
    baseBackView = null;
    friendsSearchView.setOnClickListener(null);
    friendsSearchView = null;
  }
}
