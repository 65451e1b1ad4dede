/*
 * Binds views from an inflated layout into a MatchingFragment and sends clicks on six of them to
 * its single onViewClicked handler. The constructor looks up each required view by id and casts it
 * when it fills one of the fragment's fields. It keeps a private reference to each view that gets
 * a click listener and attaches a debouncing listener to it. unbind reverses this: it nulls the
 * fragment's fields, then removes and drops each listener. unbind can run only once, because a
 * second call throws.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.funofplaying.BarrageView;

public class MatchingFragment_ViewBinding implements Unbinder {
  private MatchingFragment target;

  /**
   * These six references exist only so unbind can remove the listeners; four of the views
   * (Tv_HomeScreen, people_nearby, matching_send, Ll_ChatRoom) have no field on the fragment to
   * reach them through.
   */
  private View warningsImgView;
  private View popSendView;
  private View tvHomeScreenView;
  private View peopleNearbyView;
  private View matchingSendView;
  private View llChatRoomView;

  public MatchingFragment_ViewBinding(MatchingFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this id, and is used in the
    // error raised when the view is not found in source.
    view = Utils.findRequiredView(source, R.id.warnings_img, "field 'warningsImg' and method 'onViewClicked'");
    target.warningsImg = Utils.castView(view, R.id.warnings_img, "field 'warningsImg'", ImageView.class);
    warningsImgView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.barrageView = Utils.findRequiredViewAsType(source, R.id.barrage, "field 'barrageView'", BarrageView.class);
    target.barrageView1 = Utils.findRequiredViewAsType(source, R.id.barrage1, "field 'barrageView1'", BarrageView.class);
    view = Utils.findRequiredView(source, R.id.pop_send, "field 'popSend' and method 'onViewClicked'");
    target.popSend = Utils.castView(view, R.id.pop_send, "field 'popSend'", LinearLayout.class);
    popSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.fragment_funofplay = Utils.findRequiredViewAsType(source, R.id.fragment_funofplay, "field 'fragment_funofplay'", LinearLayout.class);
    // Only a listener is bound here. Since all six views share onViewClicked, the handler must
    // tell them apart by the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.Tv_HomeScreen, "method 'onViewClicked'");
    tvHomeScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.people_nearby, "method 'onViewClicked'");
    peopleNearbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.matching_send, "method 'onViewClicked'");
    matchingSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.Ll_ChatRoom, "method 'onViewClicked'");
    llChatRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied and the field nulled before anything else, so a repeated unbind reaches the
    // throw instead of clearing an already-released fragment.
    MatchingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.warningsImg = null;
    target.barrageView = null;
    target.barrageView1 = null;
    target.popSend = null;
    target.fragment_funofplay = null;

    // Each listener is removed before its reference is dropped, so a view that is still alive
    // cannot call back into the fragment after unbinding.
    warningsImgView.setOnClickListener(null);
    warningsImgView = null;
    popSendView.setOnClickListener(null);
    popSendView = null;
    tvHomeScreenView.setOnClickListener(null);
    tvHomeScreenView = null;
    peopleNearbyView.setOnClickListener(null);
    peopleNearbyView = null;
    matchingSendView.setOnClickListener(null);
    matchingSendView = null;
    llChatRoomView.setOnClickListener(null);
    llChatRoomView = null;
  }
}
