/*
 * Looks up six views by id in the activity's decor view, or in a given source view, and stores
 * them in FriendsSearchActivity's fields. unbind clears them again. No listeners are attached
 * here; the activity sets its own. A second unbind throws because the target reference is already
 * null.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendsSearchActivity_ViewBinding implements Unbinder {
  private FriendsSearchActivity target;

  @UiThread
  public FriendsSearchActivity_ViewBinding(FriendsSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendsSearchActivity_ViewBinding(FriendsSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type.
    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.friendSearchEdt = Utils.findRequiredViewAsType(source, R.id.friend_search_edt, "field 'friendSearchEdt'", EditText.class);
    target.friendsearchRecycle = Utils.findRequiredViewAsType(source, R.id.friendsearch_recycle, "field 'friendsearchRecycle'", RecyclerView.class);
    target.friendsearchSmart = Utils.findRequiredViewAsType(source, R.id.friendsearch_smart, "field 'friendsearchSmart'", SmartRefreshLayout.class);
    target.friendsearchStatistics = Utils.findRequiredViewAsType(source, R.id.friendsearch_statistics, "field 'friendsearchStatistics'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsSearchActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.friendSearchEdt = null;
    target.friendsearchRecycle = null;
    target.friendsearchSmart = null;
    target.friendsearchStatistics = null;
  }
}
