/*
 * Connects ReleaseActivity to its layout. The constructor finds fourteen views by id in a root
 * view and writes each into a field of the activity. It then puts debouncing click listeners on
 * four of them, and all four forward to the activity's single onViewClicked. The binding keeps the
 * activity and those four clicked views so that unbind can clear every field and detach every
 * listener; unbind may run only once, and a second call throws.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

/**
 * Binds the 14 view fields and 4 click targets of ReleaseActivity,
 * as ButterKnife's processor would generate it (the build runs no annotation processor).
 */
public class ReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, which is how unbind detects a repeated
   * call.
   */
  private ReleaseActivity target;

  /**
   * Each view_ field keeps a clicked view so unbind can remove its listener without another
   * lookup.
   */
  private View view_base_backimg;

  private View view_img_chose;

  private View view_base_right;

  private View view_aites;

  public ReleaseActivity_ViewBinding(ReleaseActivity target) {
    // Uses the window's decor view as the search root, so views are found only after the
    // activity's content view has been set; called earlier, the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseActivity_ViewBinding(final ReleaseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field when the id is absent or
    // the view is not of the requested class, so a layout change that drops or retypes a view
    // fails here at bind time.
    target.baserightImg = Utils.findRequiredViewAsType(source, R.id.baseright_img, "field 'baserightImg'", ImageView.class);
    target.baseBackimg = Utils.findRequiredViewAsType(source, R.id.base_backimg, "field 'baseBackimg'", ImageView.class);
    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.baseRight = Utils.findRequiredViewAsType(source, R.id.base_right, "field 'baseRight'", TextView.class);
    target.baserightLayout = Utils.findRequiredViewAsType(source, R.id.baseright_layout, "field 'baserightLayout'", FrameLayout.class);
    target.imgChose = Utils.findRequiredViewAsType(source, R.id.img_chose, "field 'imgChose'", ImageView.class);
    target.recyRelease = Utils.findRequiredViewAsType(source, R.id.recy_release, "field 'recyRelease'", RecyclerView.class);
    target.etRelease = Utils.findRequiredViewAsType(source, R.id.et_release, "field 'etRelease'", EditText.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    target.llPub = Utils.findRequiredViewAsType(source, R.id.ll_pub, "field 'llPub'", LinearLayout.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.etId, "field 'etId'", EditText.class);
    target.aites = Utils.findRequiredViewAsType(source, R.id.aites, "field 'aites'", ImageView.class);
    target.includeId = Utils.findRequiredViewAsType(source, R.id.include_id, "field 'includeId'", RelativeLayout.class);
    // base_backimg, img_chose, base_right and aites get listeners as well as fields; the one local
    // variable is reused, so each view is copied to its own field before the next lookup
    // overwrites it.
    view = Utils.findRequiredView(source, R.id.base_backimg, "method 'onViewClicked'");
    view_base_backimg = view;
    // All four listeners call the same onViewClicked, so the activity must tell the clicks apart
    // by the view's id; the debouncing base ignores a click that arrives too quickly after one it
    // has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_chose, "method 'onViewClicked'");
    view_img_chose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_right, "method 'onViewClicked'");
    view_base_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aites, "method 'onViewClicked'");
    view_aites = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseActivity target = this.target;
    // Clearing target before the fields means a second unbind finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baserightImg = null;
    target.baseBackimg = null;
    target.baseBack = null;
    target.baseTitle = null;
    target.baseRight = null;
    target.baserightLayout = null;
    target.imgChose = null;
    target.recyRelease = null;
    target.etRelease = null;
    target.tvRelease = null;
    target.llPub = null;
    target.etId = null;
    target.aites = null;
    target.includeId = null;

    // Removing the listeners drops the anonymous classes' references to the activity, which they
    // capture as target.
    view_base_backimg.setOnClickListener(null);
    view_base_backimg = null;
    view_img_chose.setOnClickListener(null);
    view_img_chose = null;
    view_base_right.setOnClickListener(null);
    view_base_right = null;
    view_aites.setOnClickListener(null);
    view_aites = null;
  }
}
