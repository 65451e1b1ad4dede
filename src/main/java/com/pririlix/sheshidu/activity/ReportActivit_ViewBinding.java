/*
 * Binds the views of a ReportActivit's layout to its fields and sends clicks on three of them to
 * its onViewClicked method, then undoes all of it on unbind. The constructor finds each required
 * view under the source view, casts it to the field's type and stores it on the target. The three
 * clickable views are also kept in this object's own fields so unbind can detach their listeners.
 * unbind may run only once; a second call throws.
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

public class ReportActivit_ViewBinding implements Unbinder {
  private ReportActivit target;

  /**
   * Keeps the back view so unbind can still clear its listener after the target's field for it has
   * been set to null.
   */
  private View view7f0a0278;

  private View view7f0a0a24;

  private View view7f0a0a23;

  /**
   * Searches from the activity window's decor view, so the activity's content must already be set,
   * or the required lookups fail.
   */
  public ReportActivit_ViewBinding(ReportActivit target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivit_ViewBinding(final ReportActivit target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id; the description names the field and method
    // so the error points at the binding that failed.
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    view7f0a0278 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call this same handler with the clicked view, so the target
        // must tell them apart from that argument.
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.baseRight = Utils.findRequiredViewAsType(source, R.id.base_right, "field 'baseRight'", TextView.class);
    target.baserightImg = Utils.findRequiredViewAsType(source, R.id.baseright_img, "field 'baserightImg'", ImageView.class);
    target.baserightLayout = Utils.findRequiredViewAsType(source, R.id.baseright_layout, "field 'baserightLayout'", FrameLayout.class);
    target.includeId = Utils.findRequiredViewAsType(source, R.id.include_id, "field 'includeId'", RelativeLayout.class);
    target.reportName = Utils.findRequiredViewAsType(source, R.id.report_name, "field 'reportName'", TextView.class);
    target.reportText = Utils.findRequiredViewAsType(source, R.id.report_text, "field 'reportText'", TextView.class);
    target.otherReportRecycle = Utils.findRequiredViewAsType(source, R.id.other_report_recycle, "field 'otherReportRecycle'", RecyclerView.class);
    target.RecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'RecyclerView'", RecyclerView.class);
    // Follows the same find, cast, keep and listen steps as the back view, for the second
    // clickable view.
    view = Utils.findRequiredView(source, R.id.report_administration, "field 'reportAdministration' and method 'onViewClicked'");
    target.reportAdministration = Utils.castView(view, R.id.report_administration, "field 'reportAdministration'", LinearLayout.class);
    view7f0a0a24 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_Submit, "field 'reportSubmit' and method 'onViewClicked'");
    target.reportSubmit = Utils.castView(view, R.id.report_Submit, "field 'reportSubmit'", TextView.class);
    view7f0a0a23 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reportEdt = Utils.findRequiredViewAsType(source, R.id.report_edt, "field 'reportEdt'", EditText.class);
    target.reportTextLayout = Utils.findRequiredViewAsType(source, R.id.report_text_layout, "field 'reportTextLayout'", RelativeLayout.class);
    target.reportEditRemind = Utils.findRequiredViewAsType(source, R.id.report_edit_remind, "field 'reportEditRemind'", TextView.class);
    target.baseBackimg = Utils.findRequiredViewAsType(source, R.id.base_backimg, "field 'baseBackimg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReportActivit target = this.target;
    // Setting this.target to null next makes a later unbind fail here instead of clearing
    // everything a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds any bound view through its fields.
    target.baseBack = null;
    target.baseTitle = null;
    target.baseRight = null;
    target.baserightImg = null;
    target.baserightLayout = null;
    target.includeId = null;
    target.reportName = null;
    target.reportText = null;
    target.otherReportRecycle = null;
    target.RecyclerView = null;
    target.reportAdministration = null;
    target.reportSubmit = null;
    target.reportEdt = null;
    target.reportTextLayout = null;
    target.reportEditRemind = null;
    target.baseBackimg = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    view7f0a0278.setOnClickListener(null);
    view7f0a0278 = null;
    view7f0a0a24.setOnClickListener(null);
    view7f0a0a24 = null;
    view7f0a0a23.setOnClickListener(null);
    view7f0a0a23 = null;
  }
}
