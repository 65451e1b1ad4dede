/*
 * Binds an activity's views to its fields and sends clicks on the back image and back frame to the
 * activity's onViewClicked. The constructor finds each view by id under the source view, casts it
 * and stores it on the target. The two clickable views are also kept here so that unbind can
 * detach their listeners. unbind works once: it clears the target first, so a second call throws.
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

public class NewsStrangersActivity_ViewBinding implements Unbinder {
  private NewsStrangersActivity target;

  private View view7f0a0279;

  private View view7f0a0278;

  public NewsStrangersActivity_ViewBinding(NewsStrangersActivity target) {
    // The decor view is the root of the whole window, so every id is searched across the
    // activity's full layout.
    this(target, target.getWindow().getDecorView());
  }

  public NewsStrangersActivity_ViewBinding(NewsStrangersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.base_backimg, "field 'baseBackimg' and method 'onViewClicked'");
    target.baseBackimg = Utils.castView(view, R.id.base_backimg, "field 'baseBackimg'", ImageView.class);
    view7f0a0279 = view;
    // The debouncing listener filters out rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    view7f0a0278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.baseRight = Utils.findRequiredViewAsType(source, R.id.base_right, "field 'baseRight'", TextView.class);
    target.baserightImg = Utils.findRequiredViewAsType(source, R.id.baseright_img, "field 'baserightImg'", ImageView.class);
    target.baserightLayout = Utils.findRequiredViewAsType(source, R.id.baseright_layout, "field 'baserightLayout'", FrameLayout.class);
    target.includeId = Utils.findRequiredViewAsType(source, R.id.include_id, "field 'includeId'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Keeping a local copy lets the shared reference be nulled at once while the target's fields
    // are still cleared below.
    NewsStrangersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackimg = null;
    target.baseBack = null;
    target.baseTitle = null;
    target.baseRight = null;
    target.baserightImg = null;
    target.baserightLayout = null;
    target.includeId = null;

    // Removing the listeners stops the views from holding anonymous listeners that reference the
    // activity.
    view7f0a0279.setOnClickListener(null);
    view7f0a0279 = null;
    view7f0a0278.setOnClickListener(null);
    view7f0a0278 = null;
  }
}
