/*
 * Connects CommentSettingActivity's annotated fields to views in its layout. Six views (back
 * image, back frame, the three option rows and the switch) get a debouncing click listener that
 * forwards to onViewClicked with the tapped view. Those six views are also kept in private fields
 * so unbind can detach their listeners. The other bound views only get their fields assigned.
 * unbind clears every field and listener, and a second call throws.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class CommentSettingActivity_ViewBinding implements Unbinder {
  private CommentSettingActivity target;

  /**
   * Holds the back-image view for listener removal in unbind.
   */
  private View view7f0a0279;

  /**
   * Holds the back-frame view.
   */
  private View view7f0a0278;

  /**
   * Holds the "all" option row.
   */
  private View view7f0a022f;

  /**
   * Holds the i_care option row.
   */
  private View view7f0a05bf;

  /**
   * Holds the care_i option row.
   */
  private View view7f0a0318;

  /**
   * Holds the switch, which also uses an ordinary click listener rather than a checked-change
   * listener.
   */
  private View view7f0a0b5d;

  @UiThread
  public CommentSettingActivity_ViewBinding(CommentSettingActivity target) {
    // Binds against the window's decor view, so all ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentSettingActivity_ViewBinding(final CommentSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found and cast in two steps, so the same instance can be stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.base_backimg, "field 'baseBackimg' and method 'onViewClicked'");
    target.baseBackimg = Utils.castView(view, R.id.base_backimg, "field 'baseBackimg'", ImageView.class);
    view7f0a0279 = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, so one fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    view7f0a0278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.baseRight = Utils.findRequiredViewAsType(source, R.id.base_right, "field 'baseRight'", TextView.class);
    target.baserightImg = Utils.findRequiredViewAsType(source, R.id.baseright_img, "field 'baserightImg'", ImageView.class);
    target.baserightLayout = Utils.findRequiredViewAsType(source, R.id.baseright_layout, "field 'baserightLayout'", FrameLayout.class);
    target.includeId = Utils.findRequiredViewAsType(source, R.id.include_id, "field 'includeId'", RelativeLayout.class);
    // Views without a listener are bound in one step; a missing or mistyped id throws right away,
    // naming the field.
    target.allImage = Utils.findRequiredViewAsType(source, R.id.all_image, "field 'allImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.all_ll, "field 'allLl' and method 'onViewClicked'");
    target.allLl = Utils.castView(view, R.id.all_ll, "field 'allLl'", LinearLayout.class);
    view7f0a022f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iCareImage = Utils.findRequiredViewAsType(source, R.id.i_care_image, "field 'iCareImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.i_care_ll, "field 'iCareLl' and method 'onViewClicked'");
    target.iCareLl = Utils.castView(view, R.id.i_care_ll, "field 'iCareLl'", LinearLayout.class);
    view7f0a05bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.careIImage = Utils.findRequiredViewAsType(source, R.id.care_i_image, "field 'careIImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.care_i_ll, "field 'careILl' and method 'onViewClicked'");
    target.careILl = Utils.castView(view, R.id.care_i_ll, "field 'careILl'", LinearLayout.class);
    view7f0a0318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch's click listener runs after the Switch has toggled, so onViewClicked sees the new
    // checked state.
    view = Utils.findRequiredView(source, R.id.switch_image, "field 'switchImage' and method 'onViewClicked'");
    target.switchImage = Utils.castView(view, R.id.switch_image, "field 'switchImage'", Switch.class);
    view7f0a0b5d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentSettingActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind throws instead of hitting null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackimg = null;
    target.baseBack = null;
    target.baseTitle = null;
    target.baseRight = null;
    target.baserightImg = null;
    target.baserightLayout = null;
    target.includeId = null;
    target.allImage = null;
    target.allLl = null;
    target.iCareImage = null;
    target.iCareLl = null;
    target.careIImage = null;
    target.careILl = null;
    target.switchImage = null;

    // The stored views are used here because the activity fields pointing at the same views were
    // already nulled above.
    view7f0a0279.setOnClickListener(null);
    view7f0a0279 = null;
    view7f0a0278.setOnClickListener(null);
    view7f0a0278 = null;
    view7f0a022f.setOnClickListener(null);
    view7f0a022f = null;
    view7f0a05bf.setOnClickListener(null);
    view7f0a05bf = null;
    view7f0a0318.setOnClickListener(null);
    view7f0a0318 = null;
    view7f0a0b5d.setOnClickListener(null);
    view7f0a0b5d = null;
  }
}
