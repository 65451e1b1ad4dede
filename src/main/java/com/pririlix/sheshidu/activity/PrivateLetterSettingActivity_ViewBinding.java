/*
 * Fills the activity's view fields from the layout and routes clicks on selected views to
 * target.onViewClicked. The constructor looks up each view by id, and the lookup throws
 * IllegalStateException, using the description string in its message, if a required view is
 * missing or of the wrong type. unbind reverses the work: it nulls the activity's fields and
 * removes every listener, and it may be called only once.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

/**
 * Binds the 20 view fields and 9 click targets of PrivateLetterSettingActivity,
 * as ButterKnife's processor would generate it (the build runs no annotation processor).
 */
public class PrivateLetterSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private PrivateLetterSettingActivity target;

  /**
   * Each click target is kept in its own field so unbind can remove its listener.
   */
  private View view_all_ll;

  private View view_base_back;

  private View view_i_care_ll;

  private View view_care_i_ll;

  private View view_noall_ll;

  private View view_stranger1_ll;

  private View view_stranger2_ll;

  private View view_switch_image;

  private View view_base_backimg;

  public PrivateLetterSettingActivity_ViewBinding(PrivateLetterSettingActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set for the
    // ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  public PrivateLetterSettingActivity_ViewBinding(final PrivateLetterSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view cannot be cast to the given
    // class.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.baseBackimg = Utils.findRequiredViewAsType(source, R.id.base_backimg, "field 'baseBackimg'", ImageView.class);
    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    target.baseRight = Utils.findRequiredViewAsType(source, R.id.base_right, "field 'baseRight'", TextView.class);
    target.baserightImg = Utils.findRequiredViewAsType(source, R.id.baseright_img, "field 'baserightImg'", ImageView.class);
    target.baserightLayout = Utils.findRequiredViewAsType(source, R.id.baseright_layout, "field 'baserightLayout'", FrameLayout.class);
    target.includeId = Utils.findRequiredViewAsType(source, R.id.include_id, "field 'includeId'", RelativeLayout.class);
    target.allImage = Utils.findRequiredViewAsType(source, R.id.all_image, "field 'allImage'", ImageView.class);
    target.allLl = Utils.findRequiredViewAsType(source, R.id.all_ll, "field 'allLl'", LinearLayout.class);
    target.iCareImage = Utils.findRequiredViewAsType(source, R.id.i_care_image, "field 'iCareImage'", ImageView.class);
    target.iCareLl = Utils.findRequiredViewAsType(source, R.id.i_care_ll, "field 'iCareLl'", LinearLayout.class);
    target.careIImage = Utils.findRequiredViewAsType(source, R.id.care_i_image, "field 'careIImage'", ImageView.class);
    target.careILl = Utils.findRequiredViewAsType(source, R.id.care_i_ll, "field 'careILl'", LinearLayout.class);
    target.noallImage = Utils.findRequiredViewAsType(source, R.id.noall_image, "field 'noallImage'", ImageView.class);
    target.noallLl = Utils.findRequiredViewAsType(source, R.id.noall_ll, "field 'noallLl'", LinearLayout.class);
    target.stranger1Image = Utils.findRequiredViewAsType(source, R.id.stranger1_image, "field 'stranger1Image'", ImageView.class);
    target.stranger1Ll = Utils.findRequiredViewAsType(source, R.id.stranger1_ll, "field 'stranger1Ll'", LinearLayout.class);
    target.stranger2Image = Utils.findRequiredViewAsType(source, R.id.stranger2_image, "field 'stranger2Image'", ImageView.class);
    target.stranger2Ll = Utils.findRequiredViewAsType(source, R.id.stranger2_ll, "field 'stranger2Ll'", LinearLayout.class);
    target.switchImage = Utils.findRequiredViewAsType(source, R.id.switch_image, "field 'switchImage'", Switch.class);
    // all_ll is both a field and a click target; the same lookup repeats for each click id.
    view = Utils.findRequiredView(source, R.id.all_ll, "method 'onViewClicked'");
    view_all_ll = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    view_base_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.i_care_ll, "method 'onViewClicked'");
    view_i_care_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.care_i_ll, "method 'onViewClicked'");
    view_care_i_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.noall_ll, "method 'onViewClicked'");
    view_noall_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stranger1_ll, "method 'onViewClicked'");
    view_stranger1_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stranger2_ll, "method 'onViewClicked'");
    view_stranger2_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The Switch still toggles itself; the listener additionally forwards the click.
    view = Utils.findRequiredView(source, R.id.switch_image, "method 'onViewClicked'");
    view_switch_image = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_backimg, "method 'onViewClicked'");
    view_base_backimg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivateLetterSettingActivity target = this.target;
    // A second unbind call throws here instead of running the nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a later call fails the check above.
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.baseTitle = null;
    target.baseBackimg = null;
    target.baseBack = null;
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
    target.noallImage = null;
    target.noallLl = null;
    target.stranger1Image = null;
    target.stranger1Ll = null;
    target.stranger2Image = null;
    target.stranger2Ll = null;
    target.switchImage = null;

    // Removing each listener drops the anonymous class, which references the activity, before the
    // stored view itself is released.
    view_all_ll.setOnClickListener(null);
    view_all_ll = null;
    view_base_back.setOnClickListener(null);
    view_base_back = null;
    view_i_care_ll.setOnClickListener(null);
    view_i_care_ll = null;
    view_care_i_ll.setOnClickListener(null);
    view_care_i_ll = null;
    view_noall_ll.setOnClickListener(null);
    view_noall_ll = null;
    view_stranger1_ll.setOnClickListener(null);
    view_stranger1_ll = null;
    view_stranger2_ll.setOnClickListener(null);
    view_stranger2_ll = null;
    view_switch_image.setOnClickListener(null);
    view_switch_image = null;
    view_base_backimg.setOnClickListener(null);
    view_base_backimg = null;
  }
}
