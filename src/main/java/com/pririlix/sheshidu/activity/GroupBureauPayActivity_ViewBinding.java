/*
 * Connects GroupBureauPayActivity's annotated fields to the views in its layout and routes taps on
 * five views to onViewClicked. The constructor finds each view by id, failing with the quoted
 * field or method name when one is absent, and wraps each click in a debouncing listener. unbind
 * undoes all of this. The view references kept here let unbind remove the listeners after the
 * target's fields have been set to null.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class GroupBureauPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call detects it and throws.
   */
  private GroupBureauPayActivity target;

  private View viewBaseBack;

  private View viewPaySubmit;

  private View viewRlWx;

  private View viewRlZhifubao;

  private View viewRlMoneybao;

  public GroupBureauPayActivity_ViewBinding(GroupBureauPayActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GroupBureauPayActivity_ViewBinding(final GroupBureauPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is not in
    // the layout or the view has another type.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.tvprice = Utils.findRequiredViewAsType(source, R.id.tvprice, "field 'tvprice'", TextView.class);
    target.tvtime = Utils.findRequiredViewAsType(source, R.id.tvtime, "field 'tvtime'", TextView.class);
    target.zhifubao = Utils.findRequiredViewAsType(source, R.id.zhifubao, "field 'zhifubao'", ImageView.class);
    target.pay_wx = Utils.findRequiredViewAsType(source, R.id.pay_wx, "field 'pay_wx'", ImageView.class);
    target.weixin = Utils.findRequiredViewAsType(source, R.id.weixin, "field 'weixin'", ImageView.class);
    target.pay_zhifubao = Utils.findRequiredViewAsType(source, R.id.pay_zhifubao, "field 'pay_zhifubao'", ImageView.class);
    target.moneyimg = Utils.findRequiredViewAsType(source, R.id.pay_moneyimg, "field 'moneyimg'", ImageView.class);
    target.tvqianbao = Utils.findRequiredViewAsType(source, R.id.tvqianbao, "field 'tvqianbao'", TextView.class);
    // base_back and pay_Submit are both stored in a field and given a click listener; the three
    // rows only get a listener.
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    viewBaseBack = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, which protects against a quick double tap on pay_Submit starting two payments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_Submit, "field 'paySubmit' and method 'onViewClicked'");
    target.paySubmit = Utils.castView(view, R.id.pay_Submit, "field 'paySubmit'", TextView.class);
    viewPaySubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx, "method 'onViewClicked'");
    viewRlWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhifubao, "method 'onViewClicked'");
    viewRlZhifubao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_moneybao, "method 'onViewClicked'");
    viewRlMoneybao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GroupBureauPayActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.tvprice = null;
    target.tvtime = null;
    target.zhifubao = null;
    target.pay_wx = null;
    target.weixin = null;
    target.pay_zhifubao = null;
    target.moneyimg = null;
    target.tvqianbao = null;
    target.baseBack = null;
    target.paySubmit = null;

    // Listeners are removed so the views stop calling into the activity once it is unbound.
    viewBaseBack.setOnClickListener(null);
    viewBaseBack = null;
    viewPaySubmit.setOnClickListener(null);
    viewPaySubmit = null;
    viewRlWx.setOnClickListener(null);
    viewRlWx = null;
    viewRlZhifubao.setOnClickListener(null);
    viewRlZhifubao = null;
    viewRlMoneybao.setOnClickListener(null);
    viewRlMoneybao = null;
  }
}
