/*
 * Connects the activity's annotated fields to views found under a root view and routes five
 * controls' clicks to onViewClicked through debouncing listeners; unbind reverses all of it. The
 * single-argument constructor uses the window's decor view as the root, so the activity's content
 * must already be set. The five click views are kept in fields only so that unbind can remove
 * their listeners.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class CourtesyOfInvitationActivity_ViewBinding implements Unbinder {
  private CourtesyOfInvitationActivity target;

  private View baseRightClick;

  private View baseBackImgClick;

  private View baseBackClick;

  private View tvtInviteNowClick;

  private View intationListClick;

  @UiThread
  public CourtesyOfInvitationActivity_ViewBinding(CourtesyOfInvitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourtesyOfInvitationActivity_ViewBinding(final CourtesyOfInvitationActivity target,
      View source) {
    this.target = target;

    View view;
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.includeId = Utils.findRequiredViewAsType(source, R.id.include_id, "field 'includeId'", RelativeLayout.class);
    // base_right is both a field and a click target, so it is looked up once, cast for the field
    // and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.base_right, "field 'baseRight' and method 'onViewClicked'");
    target.baseRight = Utils.castView(view, R.id.base_right, "field 'baseRight'", TextView.class);
    baseRightClick = view;
    // Forwards the clicked view to onViewClicked, which picks its action from the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFloat = Utils.findRequiredViewAsType(source, R.id.tv_float, "field 'tvFloat'", TextView.class);
    target.intationPeoser = Utils.findRequiredViewAsType(source, R.id.intationPeoser, "field 'intationPeoser'", TextView.class);
    target.intationmoney = Utils.findRequiredViewAsType(source, R.id.intationmoney, "field 'intationmoney'", TextView.class);
    // base_backimg and the three controls after it are click targets only, with no matching field
    // on the activity.
    view = Utils.findRequiredView(source, R.id.base_backimg, "method 'onViewClicked'");
    baseBackImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    baseBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TvTInviteNow, "method 'onViewClicked'");
    tvtInviteNowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.intationlist, "method 'onViewClicked'");
    intationListClick = view;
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
    CourtesyOfInvitationActivity target = this.target;
    // Clearing target first makes a second call to unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the activity keeps no references to views of the old hierarchy.
    target.baseTitle = null;
    target.includeId = null;
    target.baseRight = null;
    target.tvFloat = null;
    target.intationPeoser = null;
    target.intationmoney = null;

    baseRightClick.setOnClickListener(null);
    baseRightClick = null;
    baseBackImgClick.setOnClickListener(null);
    baseBackImgClick = null;
    baseBackClick.setOnClickListener(null);
    baseBackClick = null;
    tvtInviteNowClick.setOnClickListener(null);
    tvtInviteNowClick = null;
    intationListClick.setOnClickListener(null);
    intationListClick = null;
  }
}
