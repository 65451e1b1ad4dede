/*
 * Binder that finds the same six view ids as the one for BlackListActivity, but writes them into a
 * BlackList screen's fields and sets them to null again on unbind.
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

public class BlackList_ViewBinding implements Unbinder {
  private BlackList target;

  @UiThread
  public BlackList_ViewBinding(BlackList target) {
    // The window's decor view is the search root, so the content view must already be set when
    // this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackList_ViewBinding(BlackList target, View source) {
    this.target = target;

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
    BlackList target = this.target;
    // Clearing target first makes unbind one-shot: calling it twice throws instead of nulling the
    // fields again.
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
