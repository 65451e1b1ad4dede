/*
 * Looks up the audit failure screen's title, remarks text and divider and stores them in the
 * activity. It sends clicks on the back and resubmit buttons to onViewClicked without storing
 * those buttons in fields. unbind nulls the three fields and removes both listeners, and it can
 * run only once.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class BusinessAuditFailedActivity_ViewBinding implements Unbinder {
  private BusinessAuditFailedActivity target;

  private View view69f9;

  private View viewdda8;

  @UiThread
  public BusinessAuditFailedActivity_ViewBinding(BusinessAuditFailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessAuditFailedActivity_ViewBinding(final BusinessAuditFailedActivity target,
      View source) {
    this.target = target;

    View view;
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.tvRamarks = Utils.findRequiredViewAsType(source, R.id.tv_ramarks, "field 'tvRamarks'", TextView.class);
    // The divider is kept as a plain View, so no type check is made.
    target.ramarksLine = Utils.findRequiredView(source, R.id.ramarks_line, "field 'ramarksLine'");
    // Views bound for clicks only are found by id but are assigned to no activity field.
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    view69f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_update, "method 'onViewClicked'");
    viewdda8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessAuditFailedActivity target = this.target;
    // target is nulled first, so repeating unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.tvRamarks = null;
    target.ramarksLine = null;

    view69f9.setOnClickListener(null);
    view69f9 = null;
    viewdda8.setOnClickListener(null);
    viewdda8 = null;
  }
}
