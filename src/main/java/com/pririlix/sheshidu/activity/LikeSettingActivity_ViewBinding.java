/*
 * Connects a LikeSettingActivity to its layout for ButterKnife. The constructor looks up each
 * annotated view by id, casts it to the declared type and stores it on the activity. The back
 * image, the back frame, the three option rows and the switch also get debounced click listeners;
 * all of them call onViewClicked, which tells them apart by id. Those six clicked views are also
 * kept here so that unbind can remove their listeners. unbind may run only once: it nulls every
 * field it set on the activity, detaches the listeners, and throws IllegalStateException if called
 * again.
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

public class LikeSettingActivity_ViewBinding implements Unbinder {
  private LikeSettingActivity target;

  /**
   * There are six listener views, one per click target. unbind relies on all six being non-null,
   * and the constructor ensures this because it either sets each one or throws.
   */
  private View view7f0a0279;

  private View view7f0a0278;

  private View view7f0a022f;

  private View view7f0a05bf;

  private View view7f0a0318;

  private View view7f0a0b5d;

  /**
   * Searches from the decor view, so setContentView must have run before this.
   */
  public LikeSettingActivity_ViewBinding(LikeSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LikeSettingActivity_ViewBinding(final LikeSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not an
    // ImageView; both messages use the quoted description.
    view = Utils.findRequiredView(source, R.id.base_backimg, "field 'baseBackimg' and method 'onViewClicked'");
    target.baseBackimg = Utils.castView(view, R.id.base_backimg, "field 'baseBackimg'", ImageView.class);
    view7f0a0279 = view;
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
    // Views that the activity only reads get a field and no listener.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.baseRight = Utils.findRequiredViewAsType(source, R.id.base_right, "field 'baseRight'", TextView.class);
    target.baserightImg = Utils.findRequiredViewAsType(source, R.id.baseright_img, "field 'baserightImg'", ImageView.class);
    target.baserightLayout = Utils.findRequiredViewAsType(source, R.id.baseright_layout, "field 'baserightLayout'", FrameLayout.class);
    target.includeId = Utils.findRequiredViewAsType(source, R.id.include_id, "field 'includeId'", RelativeLayout.class);
    target.allImage = Utils.findRequiredViewAsType(source, R.id.all_image, "field 'allImage'", ImageView.class);
    // Each option row is stored on the activity and also wired for clicks, so onViewClicked can
    // update the check images when the row is tapped.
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
    // The switch uses a click listener, not a checked-change listener, so only user taps reach
    // onViewClicked; programmatic setChecked calls do not.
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
    LikeSettingActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields on the activity sees null, so nothing may touch them
    // once the activity has unbound.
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

    // Each anonymous listener holds the final target, so removing the listener also drops that
    // reference to the activity from the view.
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
