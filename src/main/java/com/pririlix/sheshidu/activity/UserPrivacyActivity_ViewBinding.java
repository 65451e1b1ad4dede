/*
 * Wires UserPrivacyActivity to its layout. Each bound view is looked up by id, five fields are
 * assigned, and six views get a debouncing click listener that forwards to onViewClicked. The view
 * references are kept only so unbind can remove those listeners and clear the fields again.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class UserPrivacyActivity_ViewBinding implements Unbinder {
  private UserPrivacyActivity target;

  private View baseBackClick;
  private View userprivacySwitchClick;
  private View userprivacyFansswitchClick;
  private View recommendationSwitchClick;
  private View privacyLetterClick;
  private View privacyBlacklistClick;

  /**
   * Binds against the activity's decor view, so the content layout must already be set or the
   * required-view lookups fail.
   */
  public UserPrivacyActivity_ViewBinding(UserPrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserPrivacyActivity_ViewBinding(final UserPrivacyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    baseBackClick = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userprivacy_switch, "field 'userprivacySwitch' and method 'onViewClicked'");
    target.userprivacySwitch = Utils.castView(view, R.id.userprivacy_switch, "field 'userprivacySwitch'", Switch.class);
    userprivacySwitchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userprivacy_fansswitch, "field 'userprivacyFansswitch' and method 'onViewClicked'");
    target.userprivacyFansswitch = Utils.castView(view, R.id.userprivacy_fansswitch, "field 'userprivacyFansswitch'", Switch.class);
    userprivacyFansswitchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommendation_switch, "field 'recommendationSwitch' and method 'onViewClicked'");
    target.recommendationSwitch = Utils.castView(view, R.id.recommendation_switch, "field 'recommendationSwitch'", Switch.class);
    recommendationSwitchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The letter and blacklist entries have no field in the activity, so they are looked up only
    // to receive the click listener.
    view = Utils.findRequiredView(source, R.id.privacy_letter, "method 'onViewClicked'");
    privacyLetterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_blacklist, "method 'onViewClicked'");
    privacyBlacklistClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Can run only once: this.target is cleared first, so a second call throws
   * IllegalStateException. Removing the listeners also drops the views' references back to the
   * activity.
   */
  @Override
  public void unbind() {
    UserPrivacyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.userprivacySwitch = null;
    target.userprivacyFansswitch = null;
    target.recommendationSwitch = null;

    baseBackClick.setOnClickListener(null);
    baseBackClick = null;
    userprivacySwitchClick.setOnClickListener(null);
    userprivacySwitchClick = null;
    userprivacyFansswitchClick.setOnClickListener(null);
    userprivacyFansswitchClick = null;
    recommendationSwitchClick.setOnClickListener(null);
    recommendationSwitchClick = null;
    privacyLetterClick.setOnClickListener(null);
    privacyLetterClick = null;
    privacyBlacklistClick.setOnClickListener(null);
    privacyBlacklistClick = null;
  }
}
