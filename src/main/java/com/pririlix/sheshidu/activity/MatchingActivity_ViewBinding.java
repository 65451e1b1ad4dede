/*
 * Connects MatchingActivity's six view fields to views found by id under a root view and sends
 * clicks on the back view to onViewClicked; unbind undoes both.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.pririlix.sheshidu.R;

public class MatchingActivity_ViewBinding implements Unbinder {
  private MatchingActivity target;

  private View baseBackView;

  public MatchingActivity_ViewBinding(MatchingActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MatchingActivity_ViewBinding(final MatchingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name in its message if the id is missing or the
    // view has another type.
    target.imageUserheads = Utils.findRequiredViewAsType(source, R.id.image_userheads, "field 'imageUserheads'", ImageView.class);
    target.tvUsernames = Utils.findRequiredViewAsType(source, R.id.tv_usernames, "field 'tvUsernames'", TextView.class);
    target.tvUserother = Utils.findRequiredViewAsType(source, R.id.tv_userother, "field 'tvUserother'", TextView.class);
    target.tv_userothers = Utils.findRequiredViewAsType(source, R.id.tv_userothers, "field 'tv_userothers'", TextView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    target.animationMatching = Utils.findRequiredViewAsType(source, R.id.animation_matching, "field 'animationMatching'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    baseBackView = view;
    // The debouncing listener ignores further clicks until the main thread resets it, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MatchingActivity target = this.target;
    // target is cleared first, so a second unbind throws. Nulling the fields and removing the
    // listener drops the references between the views and the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageUserheads = null;
    target.tvUsernames = null;
    target.tvUserother = null;
    target.tv_userothers = null;
    target.tvSuccess = null;
    target.animationMatching = null;

    baseBackView.setOnClickListener(null);
    baseBackView = null;
  }
}
