/*
 * Connects a PublishFragment to the views of its inflated layout. The constructor looks up each
 * required view by resource id, casts it to the field's declared type and stores it on the
 * fragment. Five of the views also get debounced click listeners that all forward to the
 * fragment's single onViewClicked handler. Those five views are kept in this object's own fields
 * so that unbind can later detach their listeners. The constructor must run before the fragment
 * touches any bound field, and a second unbind throws IllegalStateException because target has
 * already been cleared.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class PublishFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null, and that null is what marks the
   * bindings as cleared.
   */
  private PublishFragment target;

  /**
   * The clickable views are held here rather than read back from target, because unbind nulls the
   * fragment's fields before it removes the listeners.
   */
  private View baseBackimgView;
  private View baseRightView;
  private View imgChoseView;
  private View llChoseView;
  private View aiteFriendView;

  public PublishFragment_ViewBinding(final PublishFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so if source lacks this id the failure
    // from findRequiredView says what needed the view.
    view = Utils.findRequiredView(source, R.id.base_backimg, "field 'baseBackimg' and method 'onViewClicked'");
    target.baseBackimg = Utils.castView(view, R.id.base_backimg, "field 'baseBackimg'", ImageView.class);
    baseBackimgView = view;
    // Debouncing drops clicks that arrive too close together, so a quick double tap reaches
    // onViewClicked once; the clicked view is passed on so the fragment can tell the five sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a handler are found and cast in one call and are not kept here, since no
    // listener has to be removed from them later.
    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_right, "field 'baseRight' and method 'onViewClicked'");
    target.baseRight = Utils.castView(view, R.id.base_right, "field 'baseRight'", TextView.class);
    baseRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.baserightImg = Utils.findRequiredViewAsType(source, R.id.baseright_img, "field 'baserightImg'", ImageView.class);
    target.baserightLayout = Utils.findRequiredViewAsType(source, R.id.baseright_layout, "field 'baserightLayout'", FrameLayout.class);
    target.includeId = Utils.findRequiredViewAsType(source, R.id.include_id, "field 'includeId'", RelativeLayout.class);
    target.recyPublish = Utils.findRequiredViewAsType(source, R.id.recy_publish, "field 'recyPublish'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_chose, "field 'imgChose' and method 'onViewClicked'");
    target.imgChose = Utils.castView(view, R.id.img_chose, "field 'imgChose'", ImageView.class);
    imgChoseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCommunitynamePublishfragment = Utils.findRequiredViewAsType(source, R.id.tv_communityname_publishfragment, "field 'tvCommunitynamePublishfragment'", TextView.class);
    target.imgPublishfragment = Utils.findRequiredViewAsType(source, R.id.img_publishfragment, "field 'imgPublishfragment'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_chose_publishfragment, "field 'llChosePublishfragment' and method 'onViewClicked'");
    target.llChosePublishfragment = Utils.castView(view, R.id.ll_chose_publishfragment, "field 'llChosePublishfragment'", LinearLayout.class);
    llChoseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPublish = Utils.findRequiredViewAsType(source, R.id.et_publish, "field 'etPublish'", EditText.class);
    view = Utils.findRequiredView(source, R.id.aiteFriend, "field 'aiteFriend' and method 'onViewClicked'");
    target.aiteFriend = Utils.castView(view, R.id.aiteFriend, "field 'aiteFriend'", ImageView.class);
    aiteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PublishFragment target = this.target;
    // Guards against a second unbind, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields means the fragment no longer holds references to the views of this
    // layout.
    target.baseBackimg = null;
    target.baseBack = null;
    target.baseTitle = null;
    target.baseRight = null;
    target.baserightImg = null;
    target.baserightLayout = null;
    target.includeId = null;
    target.recyPublish = null;
    target.imgChose = null;
    target.tvCommunitynamePublishfragment = null;
    target.imgPublishfragment = null;
    target.llChosePublishfragment = null;
    target.etPublish = null;
    target.aiteFriend = null;

    // Each anonymous listener captures target, so it is removed from the view itself; otherwise
    // the view would keep the fragment reachable.
    baseBackimgView.setOnClickListener(null);
    baseBackimgView = null;
    baseRightView.setOnClickListener(null);
    baseRightView = null;
    imgChoseView.setOnClickListener(null);
    imgChoseView = null;
    llChoseView.setOnClickListener(null);
    llChoseView = null;
    aiteFriendView.setOnClickListener(null);
    aiteFriendView = null;
  }
}
