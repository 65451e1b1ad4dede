/*
 * Finds required views by resource id under a root view, stores them into the target activity's
 * fields with type checks, and routes clicks on five of them to the activity's single
 * onViewClicked(View) handler. The one-argument constructor uses the window's decor view as that
 * root. unbind() nulls every activity field, removes the five click listeners and drops the
 * retained views. It may run only once, because a second call finds the target cleared and throws
 * IllegalStateException.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseCommunityActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in, and null once unbind() has run; that null is what marks
   * the bindings as cleared.
   */
  private ChooseCommunityActivity target;

  /**
   * The five clickable views are kept here so that unbind() can detach their listeners after the
   * activity's own fields are nulled.
   */
  private View baseBackimgView;

  private View baseRightView;

  private View searchbuttonView;

  private View tvLeftuijianView;

  private View tvLeftcommnitysquareView;

  @UiThread
  public ChooseCommunityActivity_ViewBinding(ChooseCommunityActivity target) {
    // The decor view is the window's top view, so every view in the activity's content can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCommunityActivity_ViewBinding(final ChooseCommunityActivity target, View source) {
    this.target = target;

    View view;
    // The raw view is fetched first and cast separately because both the typed field and the
    // untyped listener holder need it; the description string names the field and method in the
    // error raised if the id is absent.
    view = Utils.findRequiredView(source, R.id.base_backimg, "field 'baseBackimg' and method 'onViewClicked'");
    target.baseBackimg = Utils.castView(view, R.id.base_backimg, "field 'baseBackimg'", ImageView.class);
    baseBackimgView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call the handler
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this handler, and each passes the clicked view, so the
        // activity must tell them apart by that view.
        target.onViewClicked(p0);
      }
    });
    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_right, "field 'baseRight' and method 'onViewClicked'");
    target.baseRight = Utils.castView(view, R.id.base_right, "field 'baseRight'", TextView.class);
    baseRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baserightImg = Utils.findRequiredViewAsType(source, R.id.baseright_img, "field 'baserightImg'", ImageView.class);
    target.baserightLayout = Utils.findRequiredViewAsType(source, R.id.baseright_layout, "field 'baserightLayout'", FrameLayout.class);
    target.includeId = Utils.findRequiredViewAsType(source, R.id.include_id, "field 'includeId'", RelativeLayout.class);
    target.leftrecCommunitysquare = Utils.findRequiredViewAsType(source, R.id.leftrec_communitysquare, "field 'leftrecCommunitysquare'", RecyclerView.class);
    target.rigftrecCommunitysquare = Utils.findRequiredViewAsType(source, R.id.rigftrec_communitysquare, "field 'rigftrecCommunitysquare'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.searchbutton, "field 'searchbutton' and method 'onViewClicked'");
    target.searchbutton = Utils.castView(view, R.id.searchbutton, "field 'searchbutton'", LinearLayout.class);
    searchbuttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leftuijian, "field 'tvLeftuijian' and method 'onViewClicked'");
    target.tvLeftuijian = Utils.castView(view, R.id.tv_leftuijian, "field 'tvLeftuijian'", TextView.class);
    tvLeftuijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leftcommnitysquare, "field 'tvLeftcommnitysquare' and method 'onViewClicked'");
    target.tvLeftcommnitysquare = Utils.castView(view, R.id.tv_leftcommnitysquare, "field 'tvLeftcommnitysquare'", TextView.class);
    tvLeftcommnitysquareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field swipeLayout is bound to the id smart, so the field name and the layout id do not
    // match here.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.rigftrecTuijiansquare = Utils.findRequiredViewAsType(source, R.id.rigftrec_tuijiansquare, "field 'rigftrecTuijiansquare'", RecyclerView.class);
    target.smarttuijian = Utils.findRequiredViewAsType(source, R.id.smarttuijian, "field 'smarttuijian'", SmartRefreshLayout.class);
    target.rigftrecRemensquare = Utils.findRequiredViewAsType(source, R.id.rigftrec_remensquare, "field 'rigftrecRemensquare'", RecyclerView.class);
    target.smarhot = Utils.findRequiredViewAsType(source, R.id.smarhot, "field 'smarhot'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCommunityActivity target = this.target;
    // Guards against a second unbind(), which would otherwise hit the already-nulled
    // listener-holder views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so that any later unbind() call fails at the guard.
    this.target = null;

    target.baseBackimg = null;
    target.baseBack = null;
    target.baseTitle = null;
    target.baseRight = null;
    target.baserightImg = null;
    target.baserightLayout = null;
    target.includeId = null;
    target.leftrecCommunitysquare = null;
    target.rigftrecCommunitysquare = null;
    target.searchbutton = null;
    target.tvLeftuijian = null;
    target.tvLeftcommnitysquare = null;
    target.swipeLayout = null;
    target.rigftrecTuijiansquare = null;
    target.smarttuijian = null;
    target.rigftrecRemensquare = null;
    target.smarhot = null;

    // Removing each listener drops the anonymous class that captured the activity, so the views no
    // longer reach it.
    baseBackimgView.setOnClickListener(null);
    baseBackimgView = null;
    baseRightView.setOnClickListener(null);
    baseRightView = null;
    searchbuttonView.setOnClickListener(null);
    searchbuttonView = null;
    tvLeftuijianView.setOnClickListener(null);
    tvLeftuijianView = null;
    tvLeftcommnitysquareView.setOnClickListener(null);
    tvLeftcommnitysquareView = null;
  }
}
