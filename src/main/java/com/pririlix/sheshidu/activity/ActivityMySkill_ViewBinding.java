/*
 * Links ActivityMySkill's annotated fields and click handler to real views. The constructor looks
 * up each required id in a source view, which is the window's decor view by default, casts it to
 * the field's type and assigns it to the target. For base_back, baseright_img and
 * myskill_Application it attaches debounced listeners that forward to onViewClicked. The clickable
 * views are kept so that unbind can detach their listeners. unbind clears every field and
 * listener, and it throws IllegalStateException if it is called again.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class ActivityMySkill_ViewBinding implements Unbinder {
  private ActivityMySkill target;

  /**
   * Each of these three fields holds one clickable view, so unbind can remove its listener without
   * looking the view up again.
   */
  private View view7f0a0278;

  private View view7f0a0281;

  private View view7f0a07e1;

  public ActivityMySkill_ViewBinding(ActivityMySkill target) {
    // With no source given, ids are searched in the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityMySkill_ViewBinding(final ActivityMySkill target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and it uses the description string to say which
    // field or method needed it. castView then checks the type.
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    view7f0a0278 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.baseright_img, "field 'baserightImg' and method 'onViewClicked'");
    target.baserightImg = Utils.castView(view, R.id.baseright_img, "field 'baserightImg'", ImageView.class);
    view7f0a0281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myskillRecycleview = Utils.findRequiredViewAsType(source, R.id.myskill_recycleview, "field 'myskillRecycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.myskill_Application, "method 'onViewClicked'");
    view7f0a07e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityMySkill target = this.target;
    // Setting target to null first makes a second unbind fail fast instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.baserightImg = null;
    target.myskillRecycleview = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    view7f0a0278.setOnClickListener(null);
    view7f0a0278 = null;
    view7f0a0281.setOnClickListener(null);
    view7f0a0281 = null;
    view7f0a07e1.setOnClickListener(null);
    view7f0a07e1 = null;
  }
}
