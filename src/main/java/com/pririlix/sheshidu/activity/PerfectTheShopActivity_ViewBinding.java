/*
 * Connects PerfectTheShopActivity to its layout: one constructor finds the views and assigns the
 * activity's fields, then attaches a debounced listener to each clickable view that forwards to
 * onViewClicked, and unbind reverses both steps once. push_logo, start_time and end_time are both
 * fields and click targets; but_sure, base_back and but_cancle are only clicked, so the view_*
 * slots are their one reference here.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

/**
 * Binds the 10 view fields and 6 click targets of PerfectTheShopActivity,
 * as ButterKnife's processor would generate it (the build runs no annotation processor).
 */
public class PerfectTheShopActivity_ViewBinding implements Unbinder {
  private PerfectTheShopActivity target;

  /**
   * One slot per clicked view, named after its id, kept only so unbind can detach the listener.
   */
  private View view_but_sure;

  private View view_base_back;

  private View view_push_logo;

  private View view_but_cancle;

  private View view_start_time;

  private View view_end_time;

  /**
   * Needs the content view to be set first, since lookups start at the window's decor view and a
   * missing required view throws.
   */
  public PerfectTheShopActivity_ViewBinding(PerfectTheShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PerfectTheShopActivity_ViewBinding(final PerfectTheShopActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string names the field in the exception thrown if the view is missing or has
    // another type.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.dpRecyclerView = Utils.findRequiredViewAsType(source, R.id.dp_RecyclerView, "field 'dpRecyclerView'", RecyclerView.class);
    target.logoRecyclerView = Utils.findRequiredViewAsType(source, R.id.logo_RecyclerView, "field 'logoRecyclerView'", RecyclerView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    // tvPhone is requested as an EditText, so the layout's tv_phone must be an EditText or binding
    // fails.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.pushLogo = Utils.findRequiredViewAsType(source, R.id.push_logo, "field 'pushLogo'", ImageView.class);
    target.xieyiCheck = Utils.findRequiredViewAsType(source, R.id.xieyi_check, "field 'xieyiCheck'", CheckBox.class);
    target.xiyiTv = Utils.findRequiredViewAsType(source, R.id.xiyi_tv, "field 'xiyiTv'", TextView.class);
    target.xieyi = Utils.findRequiredViewAsType(source, R.id.xieyi, "field 'xieyi'", LinearLayout.class);
    // The six listeners are attached in this order, but onViewClicked gets only the clicked view,
    // so the order does not change what the handler receives.
    view = Utils.findRequiredView(source, R.id.but_sure, "method 'onViewClicked'");
    view_but_sure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    view_base_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // push_logo was already bound to pushLogo above; this second lookup returns the same view to
    // attach the click.
    view = Utils.findRequiredView(source, R.id.push_logo, "method 'onViewClicked'");
    view_push_logo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_cancle, "method 'onViewClicked'");
    view_but_cancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time, "method 'onViewClicked'");
    view_start_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "method 'onViewClicked'");
    view_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PerfectTheShopActivity target = this.target;
    // Guards against a second unbind: target is nulled just after, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code in the activity must not use them
    // after unbinding.
    target.baseTitle = null;
    target.dpRecyclerView = null;
    target.logoRecyclerView = null;
    target.startTime = null;
    target.endTime = null;
    target.tvPhone = null;
    target.pushLogo = null;
    target.xieyiCheck = null;
    target.xiyiTv = null;
    target.xieyi = null;

    // Listener removal runs for all six slots; each slot is nulled so the binding holds no views
    // afterwards.
    view_but_sure.setOnClickListener(null);
    view_but_sure = null;
    view_base_back.setOnClickListener(null);
    view_base_back = null;
    view_push_logo.setOnClickListener(null);
    view_push_logo = null;
    view_but_cancle.setOnClickListener(null);
    view_but_cancle = null;
    view_start_time.setOnClickListener(null);
    view_start_time = null;
    view_end_time.setOnClickListener(null);
    view_end_time = null;
  }
}
