/*
 * Connects an IdentityMessageActivity to its layout. It finds the back frame, title, two input
 * fields and the next and cancel buttons by id, assigns them to the activity's fields, and
 * forwards clicks on back, next and cancel to onViewClicked through debouncing listeners. unbind
 * can be called once; it nulls those fields and removes the three listeners.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class IdentityMessageActivity_ViewBinding implements Unbinder {
  private IdentityMessageActivity target;

  /**
   * The three clickable views are also kept here, so unbind can clear their listeners after
   * nulling the activity's fields.
   */
  private View baseBackView;

  private View tvNextView;

  private View tvCancleView;

  public IdentityMessageActivity_ViewBinding(IdentityMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdentityMessageActivity_ViewBinding(final IdentityMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if base_back is missing, and castView
    // throws if it is not a FrameLayout, so layout mismatches fail when binding.
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    baseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.tvuserName = Utils.findRequiredViewAsType(source, R.id.tvuser_name, "field 'tvuserName'", EditText.class);
    target.tvuserIcode = Utils.findRequiredViewAsType(source, R.id.tvuser_icode, "field 'tvuserIcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdentityMessageActivity target = this.target;
    // target is cleared first, so any second unbind throws instead of touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.tvuserName = null;
    target.tvuserIcode = null;
    target.tvNext = null;
    target.tvCancle = null;

    baseBackView.setOnClickListener(null);
    baseBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
