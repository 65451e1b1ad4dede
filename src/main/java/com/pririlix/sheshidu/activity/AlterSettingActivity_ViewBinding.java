/*
 * Connects AlterSettingActivity's thirteen annotated view fields to views in its layout and routes
 * clicks on five of them to onViewClicked. The constructor finds each required view by id and
 * casts it to the field's type. For each clickable view it also keeps the View in a private field
 * and installs a debouncing listener. unbind later uses those private fields to detach the
 * listeners, and it may run only once per instance.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class AlterSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here means the bindings were already
   * released.
   */
  private AlterSettingActivity target;

  /**
   * These are kept only so unbind can remove their click listeners. They refer to the same views
   * as the matching target fields, which unbind nulls first.
   */
  private View baseBackimgView;
  private View baseBackView;
  private View allLlView;
  private View iCareLlView;
  private View careILlView;

  public AlterSettingActivity_ViewBinding(AlterSettingActivity target) {
    // Searches the activity's whole window, so this form only finds the views once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public AlterSettingActivity_ViewBinding(final AlterSettingActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView throws an IllegalStateException whose message names
    // both the field and the method. castView throws if the view is not an ImageView. Either way
    // construction stops part-way, with the fields assigned before that point already set.
    view = Utils.findRequiredView(source, R.id.base_backimg, "field 'baseBackimg' and method 'onViewClicked'");
    target.baseBackimg = Utils.castView(view, R.id.base_backimg, "field 'baseBackimg'", ImageView.class);
    baseBackimgView = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable posted after the
    // previous click has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which lets onViewClicked tell the five sources apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    baseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single call, with no listener and no
    // kept reference.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.baseRight = Utils.findRequiredViewAsType(source, R.id.base_right, "field 'baseRight'", TextView.class);
    target.baserightImg = Utils.findRequiredViewAsType(source, R.id.baseright_img, "field 'baserightImg'", ImageView.class);
    target.baserightLayout = Utils.findRequiredViewAsType(source, R.id.baseright_layout, "field 'baserightLayout'", FrameLayout.class);
    target.includeId = Utils.findRequiredViewAsType(source, R.id.include_id, "field 'includeId'", RelativeLayout.class);
    target.allImage = Utils.findRequiredViewAsType(source, R.id.all_image, "field 'allImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.all_ll, "field 'allLl' and method 'onViewClicked'");
    target.allLl = Utils.castView(view, R.id.all_ll, "field 'allLl'", LinearLayout.class);
    allLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iCareImage = Utils.findRequiredViewAsType(source, R.id.i_care_image, "field 'iCareImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.i_care_ll, "field 'iCareLl' and method 'onViewClicked'");
    target.iCareLl = Utils.castView(view, R.id.i_care_ll, "field 'iCareLl'", LinearLayout.class);
    iCareLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.careIImage = Utils.findRequiredViewAsType(source, R.id.care_i_image, "field 'careIImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.care_i_ll, "field 'careILl' and method 'onViewClicked'");
    target.careILl = Utils.castView(view, R.id.care_i_ll, "field 'careILl'", LinearLayout.class);
    careILlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlterSettingActivity target = this.target;
    // The target is copied to a local and the field cleared before anything else, so a second
    // unbind fails this check instead of nulling fields on an activity that is already unbound.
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

    // Listeners are removed through the kept views rather than the target fields, because those
    // fields were nulled just above.
    baseBackimgView.setOnClickListener(null);
    baseBackimgView = null;
    baseBackView.setOnClickListener(null);
    baseBackView = null;
    allLlView.setOnClickListener(null);
    allLlView = null;
    iCareLlView.setOnClickListener(null);
    iCareLlView = null;
    careILlView.setOnClickListener(null);
    careILlView = null;
  }
}
