/*
 * Connects a MembershipCenterActivity to its layout's views through the Butter Knife library. The
 * constructor finds each view by id and stores typed references in the activity's fields. It also
 * gives every clickable view a debounced listener, and every listener calls the activity's single
 * onViewClicked method. This object keeps its own reference to each clickable view so that unbind
 * can later remove the listeners. Binding happens once, after the layout is in place, and unbind
 * may be called only once per binding.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class MembershipCenterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind clears it, and unbind's null check on
   * it makes a second unbind fail.
   */
  private MembershipCenterActivity target;

  /**
   * Each View field below holds one clickable view found in the constructor, kept only so unbind
   * can remove its listener. Some of these views, such as the visitors and dress views, have no
   * matching field on the activity at all.
   */
  private View vipBlackView;

  private View vipExplainImgView;

  private View immediateRenewalView;

  private View vipSeekbarSumView;

  private View charBubbleView;

  private View openingVipTextView;

  private View viewVisitorsView;

  private View dentificationView;

  private View colorfulNicknameView;

  private View exclusiveBackgroundView;

  private View matchingTimesView;

  private View vipDressView;

  private View colorfulNicknamesView;

  /**
   * Searches from the window's decor view, so every id below must already be in the activity's
   * current window hierarchy.
   */
  public MembershipCenterActivity_ViewBinding(MembershipCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order, and any one of them throws if its id is missing or its view has
   * the wrong type. A layout change that removes or retypes one view therefore breaks the whole
   * binding, not just that field.
   */
  public MembershipCenterActivity_ViewBinding(final MembershipCenterActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the exception for a missing view
    // says which binding needed it.
    view = Utils.findRequiredView(source, R.id.vip_black, "field 'vipBlack' and method 'onViewClicked'");
    // castView checks the found view against TextView and fails with the field name if the layout
    // uses a different class.
    target.vipBlack = Utils.castView(view, R.id.vip_black, "field 'vipBlack'", TextView.class);
    vipBlackView = view;
    // Every listener passes the clicked view to the same onViewClicked, so the activity must tell
    // clicks apart by view id. The debouncing base class drops a repeat click that arrives before
    // the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_explain_img, "field 'vipExplainImg' and method 'onViewClicked'");
    target.vipExplainImg = Utils.castView(view, R.id.vip_explain_img, "field 'vipExplainImg'", ImageView.class);
    vipExplainImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one call, and they get no listener and no field in
    // this object.
    target.membershipHander = Utils.findRequiredViewAsType(source, R.id.membership_hander, "field 'membershipHander'", CircleImageView.class);
    target.vipInterests = Utils.findRequiredViewAsType(source, R.id.vip_interests, "field 'vipInterests'", TextView.class);
    view = Utils.findRequiredView(source, R.id.immediate_renewal, "field 'immediateRenewal' and method 'onViewClicked'");
    target.immediateRenewal = Utils.castView(view, R.id.immediate_renewal, "field 'immediateRenewal'", TextView.class);
    immediateRenewalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vipName = Utils.findRequiredViewAsType(source, R.id.vip_name, "field 'vipName'", TextView.class);
    target.vipIdentification = Utils.findRequiredViewAsType(source, R.id.vip_identification, "field 'vipIdentification'", ImageView.class);
    target.vipNameLayout = Utils.findRequiredViewAsType(source, R.id.vip_name_layout, "field 'vipNameLayout'", LinearLayout.class);
    target.vipSeekbar = Utils.findRequiredViewAsType(source, R.id.vip_seekbar, "field 'vipSeekbar'", SeekBar.class);
    target.vipSum = Utils.findRequiredViewAsType(source, R.id.vip_sum, "field 'vipSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vip_seekbar_sum, "field 'vipSeekbarSum' and method 'onViewClicked'");
    target.vipSeekbarSum = Utils.castView(view, R.id.vip_seekbar_sum, "field 'vipSeekbarSum'", TextView.class);
    vipSeekbarSumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vipSeekbarLayout = Utils.findRequiredViewAsType(source, R.id.vip_seekbar_layout, "field 'vipSeekbarLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.char_bubble, "field 'charBubble' and method 'onViewClicked'");
    target.charBubble = Utils.castView(view, R.id.char_bubble, "field 'charBubble'", LinearLayout.class);
    charBubbleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Opening_vip_text, "field 'OpeningVipText' and method 'onViewClicked'");
    target.OpeningVipText = Utils.castView(view, R.id.Opening_vip_text, "field 'OpeningVipText'", TextView.class);
    openingVipTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are bound only for their clicks. The activity has no field for them, and
    // this object's field is their only stored reference.
    view = Utils.findRequiredView(source, R.id.view_visitors, "method 'onViewClicked'");
    viewVisitorsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dentification, "method 'onViewClicked'");
    dentificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.colorful_nickname, "method 'onViewClicked'");
    colorfulNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exclusive_background, "method 'onViewClicked'");
    exclusiveBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.matching_times, "method 'onViewClicked'");
    matchingTimesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_dress, "method 'onViewClicked'");
    vipDressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.colorful_nicknames, "method 'onViewClicked'");
    colorfulNicknamesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MembershipCenterActivity target = this.target;
    // Reading target and then clearing it first makes a repeated unbind fail at once instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the views be reclaimed while the activity
    // object itself may still live.
    target.vipBlack = null;
    target.vipExplainImg = null;
    target.membershipHander = null;
    target.vipInterests = null;
    target.immediateRenewal = null;
    target.vipName = null;
    target.vipIdentification = null;
    target.vipNameLayout = null;
    target.vipSeekbar = null;
    target.vipSum = null;
    target.vipSeekbarSum = null;
    target.vipSeekbarLayout = null;
    target.charBubble = null;
    target.OpeningVipText = null;

    // Each listener is removed before its reference is dropped. The anonymous listener holds the
    // activity, so leaving it on the view would keep the activity reachable.
    vipBlackView.setOnClickListener(null);
    vipBlackView = null;
    vipExplainImgView.setOnClickListener(null);
    vipExplainImgView = null;
    immediateRenewalView.setOnClickListener(null);
    immediateRenewalView = null;
    vipSeekbarSumView.setOnClickListener(null);
    vipSeekbarSumView = null;
    charBubbleView.setOnClickListener(null);
    charBubbleView = null;
    openingVipTextView.setOnClickListener(null);
    openingVipTextView = null;
    viewVisitorsView.setOnClickListener(null);
    viewVisitorsView = null;
    dentificationView.setOnClickListener(null);
    dentificationView = null;
    colorfulNicknameView.setOnClickListener(null);
    colorfulNicknameView = null;
    exclusiveBackgroundView.setOnClickListener(null);
    exclusiveBackgroundView = null;
    matchingTimesView.setOnClickListener(null);
    matchingTimesView = null;
    vipDressView.setOnClickListener(null);
    vipDressView = null;
    colorfulNicknamesView.setOnClickListener(null);
    colorfulNicknamesView = null;
  }
}
