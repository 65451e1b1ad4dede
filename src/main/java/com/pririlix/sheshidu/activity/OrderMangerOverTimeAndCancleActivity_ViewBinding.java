/*
 * Connects an OrderMangerOverTimeAndCancleActivity to its window's views. The constructor finds
 * each required view by id and assigns it to the activity's field. It attaches click handlers to
 * the back button and the two copy buttons, and all of them forward to onViewClicked. Those three
 * views are also held here so unbind can detach their listeners. unbind may be called only once;
 * it nulls the activity's fields and the listeners so the views stop referencing the activity.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

/**
 * Unbinder lets the owner release every binding with one call.
 */
public class OrderMangerOverTimeAndCancleActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is the marker that makes a repeated unbind fail.
   */
  private OrderMangerOverTimeAndCancleActivity target;

  /**
   * The tvOverTime_orderNumbCopy view, kept only so unbind can clear its click listener.
   */
  private View view2131364919;

  /**
   * The tvCancle_orderNumbCopy view, kept only for listener removal.
   */
  private View view2131364868;

  /**
   * The base_back view, kept only for listener removal; the activity has no field for it.
   */
  private View view2131362424;

  public OrderMangerOverTimeAndCancleActivity_ViewBinding(
      OrderMangerOverTimeAndCancleActivity target) {
    // Searches from the decor view, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  public OrderMangerOverTimeAndCancleActivity_ViewBinding(
      final OrderMangerOverTimeAndCancleActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field when the id is missing or has the wrong type,
    // so binding fails at once rather than at the field's first use.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.TvOrderType = Utils.findRequiredViewAsType(source, R.id.TvOrderType, "field 'TvOrderType'", TextView.class);
    target.tvOverTimeHdName = Utils.findRequiredViewAsType(source, R.id.tvOverTime_HdName, "field 'tvOverTimeHdName'", TextView.class);
    target.tvOverTimeOrderNumb = Utils.findRequiredViewAsType(source, R.id.tvOverTime_orderNumb, "field 'tvOverTimeOrderNumb'", TextView.class);
    // Fetched untyped so one reference serves both the cast field and the listener.
    view = Utils.findRequiredView(source, R.id.tvOverTime_orderNumbCopy, "field 'tvOverTimeOrderNumbCopy' and method 'onViewClicked'");
    target.tvOverTimeOrderNumbCopy = Utils.castView(view, R.id.tvOverTime_orderNumbCopy, "field 'tvOverTimeOrderNumbCopy'", TextView.class);
    view2131364919 = view;
    // Debounced, so a quick double tap produces one onViewClicked call; the handler tells the
    // three clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOverTimeTime = Utils.findRequiredViewAsType(source, R.id.tvOverTime_Time, "field 'tvOverTimeTime'", TextView.class);
    target.tvOverTimeBayNumb = Utils.findRequiredViewAsType(source, R.id.tvOverTime_bayNumb, "field 'tvOverTimeBayNumb'", TextView.class);
    target.tvOverTimeMoney = Utils.findRequiredViewAsType(source, R.id.tvOverTime_Money, "field 'tvOverTimeMoney'", TextView.class);
    target.tvOverTimeUserName = Utils.findRequiredViewAsType(source, R.id.tvOverTime_UserName, "field 'tvOverTimeUserName'", TextView.class);
    target.OverTimeLl = Utils.findRequiredViewAsType(source, R.id.OverTimeLl, "field 'OverTimeLl'", LinearLayout.class);
    target.tvCancleHdName = Utils.findRequiredViewAsType(source, R.id.tvCancle_HdName, "field 'tvCancleHdName'", TextView.class);
    target.tvCancleOrderNumb = Utils.findRequiredViewAsType(source, R.id.tvCancle_orderNumb, "field 'tvCancleOrderNumb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCancle_orderNumbCopy, "field 'tvCancleOrderNumbCopy' and method 'onViewClicked'");
    target.tvCancleOrderNumbCopy = Utils.castView(view, R.id.tvCancle_orderNumbCopy, "field 'tvCancleOrderNumbCopy'", TextView.class);
    view2131364868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCancleTime = Utils.findRequiredViewAsType(source, R.id.tvCancle_Time, "field 'tvCancleTime'", TextView.class);
    target.tvCancleBayNumb = Utils.findRequiredViewAsType(source, R.id.tvCancle_bayNumb, "field 'tvCancleBayNumb'", TextView.class);
    target.tvCancleMoney = Utils.findRequiredViewAsType(source, R.id.tvCancle_Money, "field 'tvCancleMoney'", TextView.class);
    target.tvCancleUserName = Utils.findRequiredViewAsType(source, R.id.tvCancle_UserName, "field 'tvCancleUserName'", TextView.class);
    target.CancleLl = Utils.findRequiredViewAsType(source, R.id.CancleLl, "field 'CancleLl'", LinearLayout.class);
    // base_back is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    view2131362424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderMangerOverTimeAndCancleActivity target = this.target;
    // A second unbind fails fast, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the activity's view fields are null, and any code reading them meets null.
    target.baseTitle = null;
    target.TvOrderType = null;
    target.tvOverTimeHdName = null;
    target.tvOverTimeOrderNumb = null;
    target.tvOverTimeOrderNumbCopy = null;
    target.tvOverTimeTime = null;
    target.tvOverTimeBayNumb = null;
    target.tvOverTimeMoney = null;
    target.tvOverTimeUserName = null;
    target.OverTimeLl = null;
    target.tvCancleHdName = null;
    target.tvCancleOrderNumb = null;
    target.tvCancleOrderNumbCopy = null;
    target.tvCancleTime = null;
    target.tvCancleBayNumb = null;
    target.tvCancleMoney = null;
    target.tvCancleUserName = null;
    target.CancleLl = null;

    // Detaching each listener removes the view's reference to an anonymous listener that captures
    // the activity.
    view2131364919.setOnClickListener(null);
    view2131364919 = null;
    view2131364868.setOnClickListener(null);
    view2131364868 = null;
    view2131362424.setOnClickListener(null);
    view2131362424 = null;
  }
}
