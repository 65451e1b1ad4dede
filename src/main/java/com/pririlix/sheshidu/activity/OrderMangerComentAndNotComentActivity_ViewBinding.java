/*
 * Connects an OrderMangerComentAndNotComentActivity to the views of its window. The constructor
 * looks up each required view by id and stores it in the matching activity field. It also attaches
 * click listeners that all forward to the activity's single onViewClicked method. The four
 * clickable views are kept in this object's own fields so that unbind can detach their listeners
 * later. unbind may run only once; afterwards the activity's view fields are null and this object
 * no longer references the activity.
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
 * Implements Unbinder so the owner can release every view reference and listener with one unbind
 * call.
 */
public class OrderMangerComentAndNotComentActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private OrderMangerComentAndNotComentActivity target;

  /**
   * View bound to R.id.tvComent_orderNumbCopy, kept only so unbind can remove its click listener.
   */
  private View view2131364877;

  /**
   * View bound to R.id.tvNotComent_orderNumbCopy, kept only for listener removal in unbind.
   */
  private View view2131364906;

  /**
   * View bound to R.id.btn_confirm, kept only for listener removal in unbind.
   */
  private View view2131362491;

  /**
   * View bound to R.id.base_back, kept only for listener removal; the activity has no field for
   * it.
   */
  private View view2131362424;

  public OrderMangerComentAndNotComentActivity_ViewBinding(
      OrderMangerComentAndNotComentActivity target) {
    // Uses the window's decor view as the search root, so every id below must already be inflated
    // into the activity's content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderMangerComentAndNotComentActivity_ViewBinding(
      final OrderMangerComentAndNotComentActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException, naming the field in its
    // message, when the id is absent or the view is not of the requested class. A layout missing
    // any of these ids therefore fails at binding time rather than at first use.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.TvOrderType = Utils.findRequiredViewAsType(source, R.id.TvOrderType, "field 'TvOrderType'", TextView.class);
    target.tvComentHdName = Utils.findRequiredViewAsType(source, R.id.tvComent_HdName, "field 'tvComentHdName'", TextView.class);
    target.tvComentOrderNumb = Utils.findRequiredViewAsType(source, R.id.tvComent_orderNumb, "field 'tvComentOrderNumb'", TextView.class);
    // Clickable views are found untyped first, so the same View can be cast into the field and
    // also receive the listener; the description names both the field and the handler for error
    // messages.
    view = Utils.findRequiredView(source, R.id.tvComent_orderNumbCopy, "field 'tvComentOrderNumbCopy' and method 'onViewClicked'");
    target.tvComentOrderNumbCopy = Utils.castView(view, R.id.tvComent_orderNumbCopy, "field 'tvComentOrderNumbCopy'", TextView.class);
    view2131364877 = view;
    // DebouncingOnClickListener drops rapid repeat clicks and then passes the clicked view on. All
    // four listeners call the same onViewClicked, so the activity must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvComentTime = Utils.findRequiredViewAsType(source, R.id.tvComent_Time, "field 'tvComentTime'", TextView.class);
    target.tvComentTimes = Utils.findRequiredViewAsType(source, R.id.tvComent_Times, "field 'tvComentTimes'", TextView.class);
    target.tvComentBayNumb = Utils.findRequiredViewAsType(source, R.id.tvComent_bayNumb, "field 'tvComentBayNumb'", TextView.class);
    target.tvComentMoney = Utils.findRequiredViewAsType(source, R.id.tvComent_Money, "field 'tvComentMoney'", TextView.class);
    target.tvComentUserName = Utils.findRequiredViewAsType(source, R.id.tvComent_UserName, "field 'tvComentUserName'", TextView.class);
    target.ComentLl = Utils.findRequiredViewAsType(source, R.id.ComentLl, "field 'ComentLl'", LinearLayout.class);
    target.tvNotComentHdName = Utils.findRequiredViewAsType(source, R.id.tvNotComent_HdName, "field 'tvNotComentHdName'", TextView.class);
    target.tvNotComentOrderNumb = Utils.findRequiredViewAsType(source, R.id.tvNotComent_orderNumb, "field 'tvNotComentOrderNumb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNotComent_orderNumbCopy, "field 'tvNotComentOrderNumbCopy' and method 'onViewClicked'");
    target.tvNotComentOrderNumbCopy = Utils.castView(view, R.id.tvNotComent_orderNumbCopy, "field 'tvNotComentOrderNumbCopy'", TextView.class);
    view2131364906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNotComentTime = Utils.findRequiredViewAsType(source, R.id.tvNotComent_Time, "field 'tvNotComentTime'", TextView.class);
    target.tvNotComentTimes = Utils.findRequiredViewAsType(source, R.id.tvNotComent_Times, "field 'tvNotComentTimes'", TextView.class);
    target.tvNotComentBayNumb = Utils.findRequiredViewAsType(source, R.id.tvNotComent_bayNumb, "field 'tvNotComentBayNumb'", TextView.class);
    target.tvNotComentMoney = Utils.findRequiredViewAsType(source, R.id.tvNotComent_Money, "field 'tvNotComentMoney'", TextView.class);
    target.tvNotComentUserName = Utils.findRequiredViewAsType(source, R.id.tvNotComent_UserName, "field 'tvNotComentUserName'", TextView.class);
    target.NotComentLl = Utils.findRequiredViewAsType(source, R.id.NotComentLl, "field 'NotComentLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    view2131362491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // base_back is looked up only to attach the click listener, so the view is stored here and
    // nowhere in the activity.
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
    OrderMangerComentAndNotComentActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the view tree; code that reads these fields afterwards
    // gets null.
    target.baseTitle = null;
    target.TvOrderType = null;
    target.tvComentHdName = null;
    target.tvComentOrderNumb = null;
    target.tvComentOrderNumbCopy = null;
    target.tvComentTime = null;
    target.tvComentTimes = null;
    target.tvComentBayNumb = null;
    target.tvComentMoney = null;
    target.tvComentUserName = null;
    target.ComentLl = null;
    target.tvNotComentHdName = null;
    target.tvNotComentOrderNumb = null;
    target.tvNotComentOrderNumbCopy = null;
    target.tvNotComentTime = null;
    target.tvNotComentTimes = null;
    target.tvNotComentBayNumb = null;
    target.tvNotComentMoney = null;
    target.tvNotComentUserName = null;
    target.NotComentLl = null;
    target.btnConfirm = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target, so the views no longer reach the activity.
    view2131364877.setOnClickListener(null);
    view2131364877 = null;
    view2131364906.setOnClickListener(null);
    view2131364906 = null;
    view2131362491.setOnClickListener(null);
    view2131362491 = null;
    view2131362424.setOnClickListener(null);
    view2131362424 = null;
  }
}
