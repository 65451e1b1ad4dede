/*
 * Binder that looks up six views of BlackListActivity by id, writes them into its fields and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view, and the two-argument one searches any given root.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BlackListActivity_ViewBinding implements Unbinder {
  private BlackListActivity target;

  @UiThread
  public BlackListActivity_ViewBinding(BlackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackListActivity_ViewBinding(BlackListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so a layout missing any of these ids stops binding.
    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.blacklistRecycle = Utils.findRequiredViewAsType(source, R.id.blacklist_recycle, "field 'blacklistRecycle'", RecyclerView.class);
    target.blacklistSmart = Utils.findRequiredViewAsType(source, R.id.blacklist_smart, "field 'blacklistSmart'", SmartRefreshLayout.class);
    target.blacklistData = Utils.findRequiredViewAsType(source, R.id.blacklist_data, "field 'blacklistData'", LinearLayout.class);
    target.nullBlacklist = Utils.findRequiredViewAsType(source, R.id.null_blacklist, "field 'nullBlacklist'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackListActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.blacklistRecycle = null;
    target.blacklistSmart = null;
    target.blacklistData = null;
    target.nullBlacklist = null;
  }
}
