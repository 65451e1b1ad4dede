/*
 * Binds seven views of an inflated layout into PlayWithFragment's fields by id, and unbind clears
 * those fields again; each binding can be unbound only once.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class PlayWithFragment_ViewBinding implements Unbinder {
  private PlayWithFragment target;

  public PlayWithFragment_ViewBinding(PlayWithFragment target, View source) {
    this.target = target;

    // Throws if source lacks this id or the view is not a Banner, and the quoted field name goes
    // into that error message. Each lookup below works the same way.
    target.playwithBanner = Utils.findRequiredViewAsType(source, R.id.playwith_banner, "field 'playwithBanner'", Banner.class);
    target.playwithRecycle = Utils.findRequiredViewAsType(source, R.id.playwith_recycle, "field 'playwithRecycle'", RecyclerView.class);
    target.playwithScreen = Utils.findRequiredViewAsType(source, R.id.playwith_screen, "field 'playwithScreen'", LinearLayout.class);
    target.playwithGamerecyle = Utils.findRequiredViewAsType(source, R.id.playwith_gamerecyle, "field 'playwithGamerecyle'", RecyclerView.class);
    // The view with id drawer_layout must be a LinearLayout, or a subclass, for this cast to pass.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", LinearLayout.class);
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.playwithSmart = Utils.findRequiredViewAsType(source, R.id.playwith_smart, "field 'playwithSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PlayWithFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not use these views until it is bound again.
    target.playwithBanner = null;
    target.playwithRecycle = null;
    target.playwithScreen = null;
    target.playwithGamerecyle = null;
    target.drawerLayout = null;
    target.reshImg = null;
    target.playwithSmart = null;
  }
}
