/*
 * Binds MemberGrowthActivity's eleven view fields to views found by id under a root view. Clicks
 * on the back frame and on the right-hand icon both go to the same onViewClicked, which tells them
 * apart by view id. unbind clears the fields and removes both listeners.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class MemberGrowthActivity_ViewBinding implements Unbinder {
  private MemberGrowthActivity target;

  /**
   * Holds the clicked views themselves so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View baseBackView;

  private View baserightImgView;

  public MemberGrowthActivity_ViewBinding(MemberGrowthActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MemberGrowthActivity_ViewBinding(final MemberGrowthActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once, cast to its field type
    // with castView and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    baseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // Each lookup throws with the quoted field name in its message if the id is missing or the
    // view has another type.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.baseright_img, "field 'baserightImg' and method 'onViewClicked'");
    target.baserightImg = Utils.castView(view, R.id.baseright_img, "field 'baserightImg'", ImageView.class);
    baserightImgView = view;
    // The debouncing listener ignores further clicks until the main thread resets it, so a double
    // tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.menberVipGrade = Utils.findRequiredViewAsType(source, R.id.menber_vip_grade, "field 'menberVipGrade'", TextView.class);
    target.menberValue = Utils.findRequiredViewAsType(source, R.id.menber_value, "field 'menberValue'", TextView.class);
    target.menberUpgrade = Utils.findRequiredViewAsType(source, R.id.menber_upgrade, "field 'menberUpgrade'", TextView.class);
    target.menberDay = Utils.findRequiredViewAsType(source, R.id.menber_day, "field 'menberDay'", TextView.class);
    target.menberVipSeekbar = Utils.findRequiredViewAsType(source, R.id.menber_vip_seekbar, "field 'menberVipSeekbar'", SeekBar.class);
    target.menberVipSum = Utils.findRequiredViewAsType(source, R.id.menber_vip_sum, "field 'menberVipSum'", TextView.class);
    target.menberSeekbarSum = Utils.findRequiredViewAsType(source, R.id.menber_seekbar_sum, "field 'menberSeekbarSum'", TextView.class);
    target.vipGrowthvalue = Utils.findRequiredViewAsType(source, R.id.vip_Growthvalue, "field 'vipGrowthvalue'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MemberGrowthActivity target = this.target;
    // target is cleared first, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.baserightImg = null;
    target.menberVipGrade = null;
    target.menberValue = null;
    target.menberUpgrade = null;
    target.menberDay = null;
    target.menberVipSeekbar = null;
    target.menberVipSum = null;
    target.menberSeekbarSum = null;
    target.vipGrowthvalue = null;

    // Removing both listeners drops their references to the activity through the captured target.
    baseBackView.setOnClickListener(null);
    baseBackView = null;
    baserightImgView.setOnClickListener(null);
    baserightImgView = null;
  }
}
