/*
 * Connects NearbyNewsActivity's annotated fields and click handler to its layout. Required views
 * are looked up under a source view, cast to the field types and assigned straight into the
 * activity's package-visible fields. Clicks on base_back and cardview go through debouncing
 * listeners to onViewClicked. unbind reverses all of it once, nulling the fields and detaching the
 * listeners.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearbyNewsActivity_ViewBinding implements Unbinder {
  private NearbyNewsActivity target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View view7f0a0278;

  private View view7f0a0316;

  @UiThread
  public NearbyNewsActivity_ViewBinding(NearbyNewsActivity target) {
    // The activity form uses the window's decor view as the lookup root, so any view in the layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyNewsActivity_ViewBinding(final NearbyNewsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is absent or the
    // view has another type.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.nearSmart = Utils.findRequiredViewAsType(source, R.id.near_smart, "field 'nearSmart'", SmartRefreshLayout.class);
    target.nearRecyview = Utils.findRequiredViewAsType(source, R.id.near_recyview, "field 'nearRecyview'", RecyclerView.class);
    target.adressTv = Utils.findRequiredViewAsType(source, R.id.adress_tv, "field 'adressTv'", TextView.class);
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    view7f0a0278 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the current click finishes,
    // so a double tap cannot run two handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardview, "method 'onViewClicked'");
    view7f0a0316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyNewsActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching views already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.mMapView = null;
    target.nearSmart = null;
    target.nearRecyview = null;
    target.adressTv = null;
    target.reshImg = null;

    view7f0a0278.setOnClickListener(null);
    view7f0a0278 = null;
    view7f0a0316.setOnClickListener(null);
    view7f0a0316 = null;
  }
}
