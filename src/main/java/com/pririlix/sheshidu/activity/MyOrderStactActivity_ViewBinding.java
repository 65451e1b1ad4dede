/*
 * Binds MyOrderStactActivity's ten view fields to views found by id under a source view, and sends
 * clicks on base_back and myorder_orderNumbCopy to the activity's onViewClicked. The constructor
 * stores each clickable view privately as well as in the target, so that unbind can detach its
 * listener after the target's fields are nulled. unbind may be called only once; a second call
 * throws.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class MyOrderStactActivity_ViewBinding implements Unbinder {
  private MyOrderStactActivity target;

  /**
   * Kept only so unbind can remove the back view's click listener.
   */
  private View baseBackView;

  private View myorderOrderNumbCopyView;

  @UiThread
  public MyOrderStactActivity_ViewBinding(MyOrderStactActivity target) {
    // Uses the decor view so the lookups cover all of the activity's window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderStactActivity_ViewBinding(final MyOrderStactActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent;
    // castView then throws if the view is not a FrameLayout.
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    baseBackView = view;
    // Debounced so rapid repeat taps are dropped before reaching onViewClicked, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.TvOrderType = Utils.findRequiredViewAsType(source, R.id.TvOrderType, "field 'TvOrderType'", TextView.class);
    target.myorderHdName = Utils.findRequiredViewAsType(source, R.id.myorder_HdName, "field 'myorderHdName'", TextView.class);
    target.myorderOrderNumb = Utils.findRequiredViewAsType(source, R.id.myorder_orderNumb, "field 'myorderOrderNumb'", TextView.class);
    target.myorderTimes = Utils.findRequiredViewAsType(source, R.id.myorder_Times, "field 'myorderTimes'", TextView.class);
    target.myorderBayNumb = Utils.findRequiredViewAsType(source, R.id.myorder_bayNumb, "field 'myorderBayNumb'", TextView.class);
    target.myorderMoney = Utils.findRequiredViewAsType(source, R.id.myorder_Money, "field 'myorderMoney'", TextView.class);
    target.myorderUserName = Utils.findRequiredViewAsType(source, R.id.myorder_UserName, "field 'myorderUserName'", TextView.class);
    // The copy view is both a field and a click source, so it is found untyped, cast, and
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.myorder_orderNumbCopy, "field 'myorderOrderNumbCopy' and method 'onViewClicked'");
    target.myorderOrderNumbCopy = Utils.castView(view, R.id.myorder_orderNumbCopy, "field 'myorderOrderNumbCopy'", TextView.class);
    myorderOrderNumbCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderStactActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.TvOrderType = null;
    target.myorderHdName = null;
    target.myorderOrderNumb = null;
    target.myorderTimes = null;
    target.myorderBayNumb = null;
    target.myorderMoney = null;
    target.myorderUserName = null;
    target.myorderOrderNumbCopy = null;

    // Removing the listeners releases the target captured by the anonymous listener classes.
    baseBackView.setOnClickListener(null);
    baseBackView = null;
    myorderOrderNumbCopyView.setOnClickListener(null);
    myorderOrderNumbCopyView = null;
  }
}
