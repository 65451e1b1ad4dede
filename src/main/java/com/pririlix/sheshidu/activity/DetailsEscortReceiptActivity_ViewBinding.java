/*
 * Binds the views of a details screen's layout into the fields of a DetailsEscortReceiptActivity
 * and sends clicks on five views to its onViewClicked method. The constructor looks up each view
 * by id, so it must run after the activity's content view is set, and it throws if any required id
 * is absent. The five clickable views are also kept in this object's own fields, because unbind
 * needs them to detach the listeners after it has cleared the activity's fields. Calling unbind a
 * second time throws rather than doing nothing.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.CustomRoundAngleImageView;

//已接单
public class DetailsEscortReceiptActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private DetailsEscortReceiptActivity target;

  private View view7f080098;

  private View view7f080097;

  private View view7f08010a;

  private View view7f080109;

  private View view7f080108;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window.
   */
  public DetailsEscortReceiptActivity_ViewBinding(DetailsEscortReceiptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source makes its lookup throw, and the quoted description names the field
   * or method that needed it.
   */
  public DetailsEscortReceiptActivity_ViewBinding(final DetailsEscortReceiptActivity target,
      View source) {
    this.target = target;

    View view;
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.DetailsEscortState = Utils.findRequiredViewAsType(source, R.id.DetailsEscort_State, "field 'DetailsEscortState'", TextView.class);
    target.DetailsEscortTips = Utils.findRequiredViewAsType(source, R.id.DetailsEscort_Tips, "field 'DetailsEscortTips'", TextView.class);
    target.DetailsEscortReason = Utils.findRequiredViewAsType(source, R.id.DetailsEscort_reason, "field 'DetailsEscortReason'", TextView.class);
    target.DetailsEscortHandimg = Utils.findRequiredViewAsType(source, R.id.DetailsEscort_handimg, "field 'DetailsEscortHandimg'", CustomRoundAngleImageView.class);
    target.DetailsEscortName = Utils.findRequiredViewAsType(source, R.id.DetailsEscort_name, "field 'DetailsEscortName'", TextView.class);
    target.DetailsEscortGameimg = Utils.findRequiredViewAsType(source, R.id.DetailsEscort_gameimg, "field 'DetailsEscortGameimg'", CustomRoundAngleImageView.class);
    target.DetailsEscortGamename = Utils.findRequiredViewAsType(source, R.id.DetailsEscort_gamename, "field 'DetailsEscortGamename'", TextView.class);
    target.DetailsEscortGamemoney = Utils.findRequiredViewAsType(source, R.id.DetailsEscort_gamemoney, "field 'DetailsEscortGamemoney'", TextView.class);
    target.DetailsEscortGameunit = Utils.findRequiredViewAsType(source, R.id.DetailsEscort_gameunit, "field 'DetailsEscortGameunit'", TextView.class);
    target.DetailsEscortPlatform = Utils.findRequiredViewAsType(source, R.id.DetailsEscort_platform, "field 'DetailsEscortPlatform'", TextView.class);
    target.DetailsEscortNumber = Utils.findRequiredViewAsType(source, R.id.DetailsEscort_number, "field 'DetailsEscortNumber'", TextView.class);
    target.DetailsEscortOrdertime = Utils.findRequiredViewAsType(source, R.id.DetailsEscort_ordertime, "field 'DetailsEscortOrdertime'", TextView.class);
    target.DetailsEscortSevertime = Utils.findRequiredViewAsType(source, R.id.DetailsEscort_severtime, "field 'DetailsEscortSevertime'", TextView.class);
    // Text1 and Text2 are both stored on the activity and clickable, so each is found once, cast
    // to TextView, and also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.DetailsEscort_text1, "field 'DetailsEscortText1' and method 'onViewClicked'");
    target.DetailsEscortText1 = Utils.castView(view, R.id.DetailsEscort_text1, "field 'DetailsEscortText1'", TextView.class);
    view7f08010a = view;
    // Every clickable view shares onViewClicked, so that method must tell them apart by the
    // clicked view's id; the debouncing listener filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.DetailsEscort_text2, "field 'DetailsEscortText2' and method 'onViewClicked'");
    target.DetailsEscortText2 = Utils.castView(view, R.id.DetailsEscort_text2, "field 'DetailsEscortText2'", TextView.class);
    view7f080109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.DetailsEscortTextLayout = Utils.findRequiredViewAsType(source, R.id.DetailsEscort_text_layout, "field 'DetailsEscortTextLayout'", LinearLayout.class);
    target.DetailsEscortMoneyBi = Utils.findRequiredViewAsType(source, R.id.DetailsEscort_money_bi, "field 'DetailsEscortMoneyBi'", TextView.class);
    // base_back, contact and copy are wired only for clicks and get no activity field, so their
    // references live only in this object.
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    view7f080098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.DetailsEscort_contact, "method 'onViewClicked'");
    view7f080108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.DetailsEscort_copy, "method 'onViewClicked'");
    view7f080097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the activity's fields be cleared after this.target has already been set
    // to null.
    DetailsEscortReceiptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are cleared; the views themselves stay in the layout.
    target.baseTitle = null;
    target.DetailsEscortState = null;
    target.DetailsEscortTips = null;
    target.DetailsEscortReason = null;
    target.DetailsEscortHandimg = null;
    target.DetailsEscortName = null;
    target.DetailsEscortGameimg = null;
    target.DetailsEscortGamename = null;
    target.DetailsEscortGamemoney = null;
    target.DetailsEscortGameunit = null;
    target.DetailsEscortPlatform = null;
    target.DetailsEscortNumber = null;
    target.DetailsEscortOrdertime = null;
    target.DetailsEscortSevertime = null;
    target.DetailsEscortText1 = null;
    target.DetailsEscortText2 = null;
    target.DetailsEscortTextLayout = null;
    target.DetailsEscortMoneyBi = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // references the activity.
    view7f08010a.setOnClickListener(null);
    view7f08010a = null;
    view7f080109.setOnClickListener(null);
    view7f080109 = null;
    view7f080098.setOnClickListener(null);
    view7f080098 = null;
    view7f080108.setOnClickListener(null);
    view7f080108 = null;
    view7f080097.setOnClickListener(null);
    view7f080097 = null;
  }
}
