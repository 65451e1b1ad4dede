/*
 * Connects UserRefundActivity's annotated fields and its click handler to the views of its layout,
 * and undoes that on unbind. The constructor looks up each view by id in source, throwing an
 * exception that names the field or method if the id is absent or the view has the wrong type,
 * then assigns it to the activity. Four views get a debouncing listener that forwards to
 * onViewClicked, and each is kept in a field so unbind can detach it. Each binding can be unbound
 * only once.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.saveimage.RadiuImageView;

public class UserRefundActivity_ViewBinding implements Unbinder {
  private UserRefundActivity target;

  /**
   * Held only so unbind can remove the click listeners; the activity's own fields hold the views
   * it reads.
   */
  private View viewRefundTypes;
  private View viewBaseBack;
  private View viewFinish;
  private View viewSubmit;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public UserRefundActivity_ViewBinding(UserRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserRefundActivity_ViewBinding(final UserRefundActivity target, View source) {
    this.target = target;

    View view;
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.fiv = Utils.findRequiredViewAsType(source, R.id.fiv, "field 'fiv'", RadiuImageView.class);
    target.zjnameTv = Utils.findRequiredViewAsType(source, R.id.zjnameTv, "field 'zjnameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.personTv = Utils.findRequiredViewAsType(source, R.id.personTv, "field 'personTv'", TextView.class);
    target.numbTv = Utils.findRequiredViewAsType(source, R.id.numbTv, "field 'numbTv'", TextView.class);
    // tv_refundTypes is both a bound field and a click source, so it is fetched once and then
    // cast, and the error message names both uses.
    view = Utils.findRequiredView(source, R.id.tv_refundTypes, "field 'tvRefundTypes' and method 'onViewClicked'");
    target.tvRefundTypes = Utils.castView(view, R.id.tv_refundTypes, "field 'tvRefundTypes'", TextView.class);
    viewRefundTypes = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRefundmoney = Utils.findRequiredViewAsType(source, R.id.tv_refundmoney, "field 'tvRefundmoney'", TextView.class);
    target.etdText = Utils.findRequiredViewAsType(source, R.id.etd_text, "field 'etdText'", EditText.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    viewBaseBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserRefundActivity target = this.target;
    // A second unbind fails at once because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields and removing the listeners breaks the references between the views
    // and the activity.
    target.baseTitle = null;
    target.nameTv = null;
    target.fiv = null;
    target.zjnameTv = null;
    target.timeTv = null;
    target.personTv = null;
    target.numbTv = null;
    target.tvRefundTypes = null;
    target.tvRefundmoney = null;
    target.etdText = null;
    target.moneyTv = null;

    viewRefundTypes.setOnClickListener(null);
    viewRefundTypes = null;
    viewBaseBack.setOnClickListener(null);
    viewBaseBack = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
