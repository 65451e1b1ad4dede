/*
 * Binds the seven view fields of CommentDetailsActivity and connects base_backimg to onViewClicked
 * through a DebouncingOnClickListener. That view is also kept in baseBackimgView so unbind can
 * remove its listener. The other fields are plain lookups. unbind nulls every field, clears the
 * listener, and throws if it is called twice.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class CommentDetailsActivity_ViewBinding implements Unbinder {
  private CommentDetailsActivity target;

  /**
   * Kept apart from target.baseBackimg because unbind nulls the target fields first and still has
   * to clear this view's listener afterwards.
   */
  private View baseBackimgView;

  public CommentDetailsActivity_ViewBinding(CommentDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentDetailsActivity_ViewBinding(final CommentDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and type check are split into findRequiredView and castView so the same View instance
    // can be stored in the field and also given a listener. The description names both the field
    // and the method so the error message covers either use.
    view = Utils.findRequiredView(source, R.id.base_backimg, "field 'baseBackimg' and method 'onViewClicked'");
    target.baseBackimg = Utils.castView(view, R.id.base_backimg, "field 'baseBackimg'", ImageView.class);
    baseBackimgView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.baseRight = Utils.findRequiredViewAsType(source, R.id.base_right, "field 'baseRight'", TextView.class);
    target.baserightImg = Utils.findRequiredViewAsType(source, R.id.baseright_img, "field 'baserightImg'", ImageView.class);
    target.baserightLayout = Utils.findRequiredViewAsType(source, R.id.baseright_layout, "field 'baserightLayout'", FrameLayout.class);
    target.includeId = Utils.findRequiredViewAsType(source, R.id.include_id, "field 'includeId'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommentDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackimg = null;
    target.baseBack = null;
    target.baseTitle = null;
    target.baseRight = null;
    target.baserightImg = null;
    target.baserightLayout = null;
    target.includeId = null;

    // Clearing the listener drops the anonymous class, which holds the final target parameter
    // captured at construction.
    baseBackimgView.setOnClickListener(null);
    baseBackimgView = null;
  }
}
