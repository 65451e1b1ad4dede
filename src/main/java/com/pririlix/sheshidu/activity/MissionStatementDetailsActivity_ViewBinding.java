/*
 * Binds the appeal-details screen. It finds thirteen views by id under a root view and assigns
 * them to the activity's fields, then sends clicks on the right title image and on both back views
 * (base_back and Tv_back) to the activity's single onViewClicked. The three clickable views are
 * also kept here, so that unbind can null every field and remove every listener. After unbind
 * clears the activity reference, calling unbind again throws.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.NineGridImage.ninegrild.NineGridView;

public class MissionStatementDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null means the bindings have already been
   * released.
   */
  private MissionStatementDetailsActivity target;

  /**
   * The right image and the two back views, kept only so unbind can take their listeners off.
   */
  private View view7f0a0281;

  private View view7f0a0278;

  private View view7f0a0168;

  public MissionStatementDetailsActivity_ViewBinding(MissionStatementDetailsActivity target) {
    // Binds against the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MissionStatementDetailsActivity_ViewBinding(final MissionStatementDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is missing or the view is not of the
    // requested class, including the custom NineGridView.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.ErrorLl = Utils.findRequiredViewAsType(source, R.id.Error_ll, "field 'ErrorLl'", LinearLayout.class);
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.Tv_Title, "field 'TvTitle'", TextView.class);
    target.TvMoney = Utils.findRequiredViewAsType(source, R.id.Tv_Money, "field 'TvMoney'", TextView.class);
    target.TvType = Utils.findRequiredViewAsType(source, R.id.Tv_Type, "field 'TvType'", TextView.class);
    target.TvTime = Utils.findRequiredViewAsType(source, R.id.Tv_Time, "field 'TvTime'", TextView.class);
    target.TvAppName = Utils.findRequiredViewAsType(source, R.id.Tv_AppName, "field 'TvAppName'", TextView.class);
    target.NineGridViewImg = Utils.findRequiredViewAsType(source, R.id.NineGridView_Img, "field 'NineGridViewImg'", NineGridView.class);
    target.TvPhone = Utils.findRequiredViewAsType(source, R.id.Tv_phone, "field 'TvPhone'", TextView.class);
    // The right image is both stored in a field and made clickable, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.baseright_img, "field 'baserightImg' and method 'onViewClicked'");
    target.baserightImg = Utils.castView(view, R.id.baseright_img, "field 'baserightImg'", ImageView.class);
    view7f0a0281 = view;
    // DebouncingOnClickListener drops a quick repeat tap, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.TvCount = Utils.findRequiredViewAsType(source, R.id.Tv_count, "field 'TvCount'", TextView.class);
    target.SuccessLl = Utils.findRequiredViewAsType(source, R.id.Success_ll, "field 'SuccessLl'", LinearLayout.class);
    target.Underl = Utils.findRequiredViewAsType(source, R.id.Underl, "field 'Underl'", LinearLayout.class);
    // The two back views are wired for clicks only and are kept in the listener fields alone, with
    // no activity field.
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    view7f0a0278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Tv_back and base_back share onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.Tv_back, "method 'onViewClicked'");
    view7f0a0168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MissionStatementDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so a repeated unbind fails at the check above instead of
    // running twice.
    this.target = null;

    target.baseTitle = null;
    target.ErrorLl = null;
    target.TvTitle = null;
    target.TvMoney = null;
    target.TvType = null;
    target.TvTime = null;
    target.TvAppName = null;
    target.NineGridViewImg = null;
    target.TvPhone = null;
    target.baserightImg = null;
    target.TvCount = null;
    target.SuccessLl = null;
    target.Underl = null;

    // Taking off the listeners ends the views' hold on the activity through the anonymous listener
    // objects.
    view7f0a0281.setOnClickListener(null);
    view7f0a0281 = null;
    view7f0a0278.setOnClickListener(null);
    view7f0a0278 = null;
    view7f0a0168.setOnClickListener(null);
    view7f0a0168 = null;
  }
}
