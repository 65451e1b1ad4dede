/*
 * Connects an activity's layout to its fields and click handling. The constructor looks up each
 * required view by resource ID under a root view, checks its type, and stores it in a field of the
 * activity. For seven of the views it also keeps its own reference and attaches a debounced click
 * listener, and every one of those listeners calls the activity's single onViewClicked(View).
 * Construct the binding once after the content view exists, and call unbind once when tearing
 * down; unbind clears the fields and listeners and fails on a second call.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null to mark the binding as
   * cleared.
   */
  private CircleDetailActivity target;

  /**
   * This field and the six like it hold only the views that got a click listener, so unbind can
   * detach those listeners; views bound without a listener are not kept here.
   */
  private View view7f0a00a3;

  private View view7f0a00a5;

  private View view7f0a00a9;

  private View view7f0a05d5;

  private View view7f0a02b4;

  private View view7f0a01af;

  private View view7f0a03c3;

  public CircleDetailActivity_ViewBinding(CircleDetailActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CircleDetailActivity_ViewBinding(final CircleDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the ID is absent under source, and the
    // quoted description names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.base_backimg, "field 'baseBackimg' and method 'onViewClicked'");
    // castView throws if the found view is not a LinearLayout, so a layout change to another
    // widget type fails here at bind time, not later in the activity.
    target.baseBackimg = Utils.castView(view, R.id.base_backimg, "field 'baseBackimg'", LinearLayout.class);
    view7f0a00a3 = view;
    // A debouncing listener drops rapid repeat clicks, so a double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call this same method, so the activity must tell the source apart,
        // for example by v.getId().
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check for views that need no
    // listener.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_right, "field 'baseRight' and method 'onViewClicked'");
    target.baseRight = Utils.castView(view, R.id.base_right, "field 'baseRight'", TextView.class);
    view7f0a00a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.baseright_img, "field 'baserightImg' and method 'onViewClicked'");
    target.baserightImg = Utils.castView(view, R.id.baseright_img, "field 'baserightImg'", ImageView.class);
    view7f0a00a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.baserightLayout = Utils.findRequiredViewAsType(source, R.id.baseright_layout, "field 'baserightLayout'", LinearLayout.class);
    // The field name differs from the resource ID here, so searching the layout for the field name
    // will not find this view.
    target.includeId = Utils.findRequiredViewAsType(source, R.id.rl_base, "field 'includeId'", RelativeLayout.class);
    target.appbarCircledetails = Utils.findRequiredViewAsType(source, R.id.appbar_circledetails, "field 'appbarCircledetails'", AppBarLayout.class);
    target.llCircledetails = Utils.findRequiredViewAsType(source, R.id.ll_circledetails, "field 'llCircledetails'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.uptodate_circledetails, "field 'uptodateCircledetails' and method 'onViewClicked'");
    target.uptodateCircledetails = Utils.castView(view, R.id.uptodate_circledetails, "field 'uptodateCircledetails'", TextView.class);
    view7f0a05d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hottest_circledetails, "field 'hottestCircledetails' and method 'onViewClicked'");
    target.hottestCircledetails = Utils.castView(view, R.id.hottest_circledetails, "field 'hottestCircledetails'", TextView.class);
    view7f0a02b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycle_new = Utils.findRequiredViewAsType(source, R.id.recycle_new, "field 'recycle_new'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.editor_circledetails, "field 'editorCircledetails' and method 'onViewClicked'");
    target.editorCircledetails = Utils.castView(view, R.id.editor_circledetails, "field 'editorCircledetails'", ImageView.class);
    view7f0a01af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.smart_new = Utils.findRequiredViewAsType(source, R.id.smart_new, "field 'smart_new'", SmartRefreshLayout.class);
    target.circleHeadimage = Utils.findRequiredViewAsType(source, R.id.circle_headimage, "field 'circleHeadimage'", ImageView.class);
    target.circleNames = Utils.findRequiredViewAsType(source, R.id.circle_name, "field 'circleNames'", TextView.class);
    target.circleFollows = Utils.findRequiredViewAsType(source, R.id.circle_follow, "field 'circleFollows'", TextView.class);
    target.backimage = Utils.findRequiredViewAsType(source, R.id.backimage, "field 'backimage'", ImageView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
    target.recycle_hot = Utils.findRequiredViewAsType(source, R.id.recycle_hot, "field 'recycle_hot'", RecyclerView.class);
    target.smart_hot = Utils.findRequiredViewAsType(source, R.id.smart_hot, "field 'smart_hot'", SmartRefreshLayout.class);
    target.rlCircle = Utils.findRequiredViewAsType(source, R.id.rl_circle, "field 'rlCircle'", RelativeLayout.class);
    // This is the last of the seven clickable views; it also gets a stored reference for unbind.
    view = Utils.findRequiredView(source, R.id.notify_ll, "field 'notifyLl' and method 'onViewClicked'");
    target.notifyLl = Utils.castView(view, R.id.notify_ll, "field 'notifyLl'", LinearLayout.class);
    view7f0a03c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reverses the constructor: it releases the activity's view fields, then detaches the listeners
   * from the stored views.
   */
  @Override
  public void unbind() {
    CircleDetailActivity target = this.target;
    // A second unbind reaches this check with target already null and throws, so the owner must
    // call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work below, so the binding counts as cleared even though
    // later steps run on the local copy.
    this.target = null;

    // After these assignments, activity code that still reads these fields gets null, so view
    // access must stop before unbind.
    target.baseBackimg = null;
    target.baseTitle = null;
    target.baseRight = null;
    target.baserightImg = null;
    target.baserightLayout = null;
    target.includeId = null;
    target.appbarCircledetails = null;
    target.llCircledetails = null;
    target.uptodateCircledetails = null;
    target.hottestCircledetails = null;
    target.recycle_new = null;
    target.editorCircledetails = null;
    target.smart_new = null;
    target.circleHeadimage = null;
    target.circleNames = null;
    target.circleFollows = null;
    target.backimage = null;
    target.notice = null;
    target.recycle_hot = null;
    target.smart_hot = null;
    target.rlCircle = null;
    target.notifyLl = null;

    // Each anonymous listener holds the activity as target, so removing it stops a view from
    // keeping the activity reachable after unbind.
    view7f0a00a3.setOnClickListener(null);
    view7f0a00a3 = null;
    view7f0a00a5.setOnClickListener(null);
    view7f0a00a5 = null;
    view7f0a00a9.setOnClickListener(null);
    view7f0a00a9 = null;
    view7f0a05d5.setOnClickListener(null);
    view7f0a05d5 = null;
    view7f0a02b4.setOnClickListener(null);
    view7f0a02b4 = null;
    view7f0a01af.setOnClickListener(null);
    view7f0a01af = null;
    view7f0a03c3.setOnClickListener(null);
    view7f0a03c3 = null;
  }
}
