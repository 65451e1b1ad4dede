/*
 * Binds OtherGameDetailsActivity's views and click handlers. The constructor finds each required
 * view in the root view and assigns the typed views to the activity's fields. Clicks on seven
 * views are routed to the activity's single onClick(View), which must tell them apart by the view
 * it receives. Those seven views are also kept in private fields so that unbind can remove their
 * listeners. unbind clears every field and listener the constructor set, and it may run only once.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.CustomRoundAngleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OtherGameDetailsActivity_ViewBinding implements Unbinder {
  private OtherGameDetailsActivity target;

  /**
   * Each private View field holds one view that got a click listener in the constructor; unbind
   * removes that listener through the field and then drops the view.
   */
  private View view7f0a08ca;

  private View view7f0a08cb;

  private View view7f0a08de;

  private View view7f0a08d4;

  private View view7f0a0290;

  private View view7f0a08d3;

  private View view7f0a08da;

  @UiThread
  public OtherGameDetailsActivity_ViewBinding(OtherGameDetailsActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content view can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherGameDetailsActivity_ViewBinding(final OtherGameDetailsActivity target, View source) {
    this.target = target;

    // A reused local for views that need a listener as well as, or instead of, a field assignment.
    View view;
    target.othergamedetaHand = Utils.findRequiredViewAsType(source, R.id.othergamedeta_hand, "field 'othergamedetaHand'", CustomRoundAngleImageView.class);
    target.othergamedetaLine = Utils.findRequiredViewAsType(source, R.id.othergamedeta_line, "field 'othergamedetaLine'", LottieAnimationView.class);
    target.othergamedetaName = Utils.findRequiredViewAsType(source, R.id.othergamedeta_name, "field 'othergamedetaName'", TextView.class);
    target.othergamedetaLinef = Utils.findRequiredViewAsType(source, R.id.othergamedeta_linef, "field 'othergamedetaLinef'", ImageView.class);
    target.othergamedetaId = Utils.findRequiredViewAsType(source, R.id.othergamedeta_id, "field 'othergamedetaId'", TextView.class);
    // findRequiredView and castView split the lookup, so the untyped view can also be stored and
    // given a listener. The description names both the field and the method, for the error message
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.othergamedeta_follw, "field 'dynamicFollow' and method 'onClick'");
    target.dynamicFollow = Utils.castView(view, R.id.othergamedeta_follw, "field 'dynamicFollow'", TextView.class);
    view7f0a08ca = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread has run its re-enable
    // step, so a quick double tap reaches onClick once, with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.othergamedetaGamename = Utils.findRequiredViewAsType(source, R.id.othergamedeta_gamename, "field 'othergamedetaGamename'", TextView.class);
    target.othergamedetaMoney = Utils.findRequiredViewAsType(source, R.id.othergamedeta_money, "field 'othergamedetaMoney'", TextView.class);
    target.othergamedetaunit = Utils.findRequiredViewAsType(source, R.id.othergamedeta_unit, "field 'othergamedetaunit'", TextView.class);
    target.othergamedetaGameimg = Utils.findRequiredViewAsType(source, R.id.othergamedeta_gameimg, "field 'othergamedetaGameimg'", CustomRoundAngleImageView.class);
    target.othergamedetabofang = Utils.findRequiredViewAsType(source, R.id.othergamedeta_bofang, "field 'othergamedetabofang'", ImageView.class);
    target.othergamedetazanting = Utils.findRequiredViewAsType(source, R.id.othergamedeta_zanting, "field 'othergamedetazanting'", ImageView.class);
    target.othergamedetayuyintime = Utils.findRequiredViewAsType(source, R.id.othergamedeta_yuyintime, "field 'othergamedetayuyintime'", TextView.class);
    target.othergamedetaArea = Utils.findRequiredViewAsType(source, R.id.othergamedeta_area, "field 'othergamedetaArea'", TextView.class);
    target.othergamedetaWeek = Utils.findRequiredViewAsType(source, R.id.othergamedeta_week, "field 'othergamedetaWeek'", TextView.class);
    target.othergamedetaTime = Utils.findRequiredViewAsType(source, R.id.othergamedeta_time, "field 'othergamedetaTime'", TextView.class);
    target.othergamedetaRecycle = Utils.findRequiredViewAsType(source, R.id.othergamedeta_recycle, "field 'othergamedetaRecycle'", RecyclerView.class);
    // A second follow view, bound the same way to its own field and to the shared onClick.
    view = Utils.findRequiredView(source, R.id.othergamedeta_follw_f, "field 'dynamicFollowS' and method 'onClick'");
    target.dynamicFollowS = Utils.castView(view, R.id.othergamedeta_follw_f, "field 'dynamicFollowS'", TextView.class);
    view7f0a08cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.othergametagRecycle = Utils.findRequiredViewAsType(source, R.id.othergametag_recycle, "field 'othergametagRecycle'", RecyclerView.class);
    target.othergamedetaGametag1 = Utils.findRequiredViewAsType(source, R.id.othergamedeta_gametag1, "field 'othergamedetaGametag1'", TextView.class);
    target.othergamedetaGametag2 = Utils.findRequiredViewAsType(source, R.id.othergamedeta_gametag2, "field 'othergamedetaGametag2'", TextView.class);
    target.othergamedetaGametag3 = Utils.findRequiredViewAsType(source, R.id.othergamedeta_gametag3, "field 'othergamedetaGametag3'", TextView.class);
    // The order view and the chat view below are bound to fields and forward their clicks to
    // onClick in the same way.
    view = Utils.findRequiredView(source, R.id.othergamedeta_xiadan, "field 'othergamedetaxiadan' and method 'onClick'");
    target.othergamedetaxiadan = Utils.castView(view, R.id.othergamedeta_xiadan, "field 'othergamedetaxiadan'", TextView.class);
    view7f0a08de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.othergamedeta_liaotian, "field 'othergamedetaliaotian' and method 'onClick'");
    target.othergamedetaliaotian = Utils.castView(view, R.id.othergamedeta_liaotian, "field 'othergamedetaliaotian'", TextView.class);
    view7f0a08d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.othergamedetaBofangLayout = Utils.findRequiredViewAsType(source, R.id.othergamedeta_bofang_layout, "field 'othergamedetaBofangLayout'", LinearLayout.class);
    // This view and the next two get a listener but no activity field; only the private View
    // fields keep them, for unbind.
    view = Utils.findRequiredView(source, R.id.black, "method 'onClick'");
    view7f0a0290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.othergamedeta_idimg, "method 'onClick'");
    view7f0a08d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.othergamedeta_threedian, "method 'onClick'");
    view7f0a08da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherGameDetailsActivity target = this.target;
    // A second unbind call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field the constructor filled is set back to null, so the activity no longer holds
    // those views.
    target.othergamedetaHand = null;
    target.othergamedetaLine = null;
    target.othergamedetaName = null;
    target.othergamedetaLinef = null;
    target.othergamedetaId = null;
    target.dynamicFollow = null;
    target.othergamedetaGamename = null;
    target.othergamedetaMoney = null;
    target.othergamedetaunit = null;
    target.othergamedetaGameimg = null;
    target.othergamedetabofang = null;
    target.othergamedetazanting = null;
    target.othergamedetayuyintime = null;
    target.othergamedetaArea = null;
    target.othergamedetaWeek = null;
    target.othergamedetaTime = null;
    target.othergamedetaRecycle = null;
    target.dynamicFollowS = null;
    target.othergametagRecycle = null;
    target.othergamedetaGametag1 = null;
    target.othergamedetaGametag2 = null;
    target.othergamedetaGametag3 = null;
    target.othergamedetaxiadan = null;
    target.othergamedetaliaotian = null;
    target.reshImg = null;
    target.smart = null;
    target.othergamedetaBofangLayout = null;

    // Each stored view loses its listener, which holds target through the anonymous class, and
    // then the stored view is dropped.
    view7f0a08ca.setOnClickListener(null);
    view7f0a08ca = null;
    view7f0a08cb.setOnClickListener(null);
    view7f0a08cb = null;
    view7f0a08de.setOnClickListener(null);
    view7f0a08de = null;
    view7f0a08d4.setOnClickListener(null);
    view7f0a08d4 = null;
    view7f0a0290.setOnClickListener(null);
    view7f0a0290 = null;
    view7f0a08d3.setOnClickListener(null);
    view7f0a08d3 = null;
    view7f0a08da.setOnClickListener(null);
    view7f0a08da = null;
  }
}
