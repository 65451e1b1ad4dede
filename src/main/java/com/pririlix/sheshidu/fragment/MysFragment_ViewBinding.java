/*
 * Connects a profile-style screen's layout to its MysFragment: the constructor looks up each view
 * by id in the source view, casts it to the expected widget type and stores it in the fragment's
 * field. Fifteen of the views also get a click listener, and each one forwards to the same
 * target.onViewClicked. unbind reverses this: it nulls the fragment's view fields, detaches every
 * listener it added and then refuses a second call. The constructor must run after the layout
 * exists, and unbind must run no more than once per binding.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RoundImageView;

/**
 * One instance exists per bind of a MysFragment to a view tree; the fragment is expected to keep
 * the returned Unbinder and call unbind when its views go away.
 */
public class MysFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect that it was already
   * called.
   */
  private MysFragment target;

  /**
   * This field and the fourteen after it hold the views that got click listeners, so unbind can
   * detach them; they are separate because the fragment's own fields are nulled first.
   */
  private View mySetView;

  private View myFollowView;

  private View myFansView;

  private View myFriendsView;

  private View myDynamicView;

  private View myCommentView;

  private View myCollectionView;

  private View myFabulousView;

  private View myBrowseView;

  private View userAgreementView;

  private View feedbackView;

  private View versionView;

  private View myfragmentImagView;

  private View mysBackgroundView;

  /**
   * The only clickable view with no matching field in the fragment; this reference is the sole
   * handle unbind has on it.
   */
  private View myAutographPenView;

  /**
   * Every id looked up below must exist in source with the right type; the first missing or
   * mistyped one throws, leaving the fragment with only the fields assigned before it.
   */
  public MysFragment_ViewBinding(final MysFragment target, View source) {
    this.target = target;

    // Reused for each clickable view so the same instance can be cast, stored and given a
    // listener.
    View view;
    // Throws IllegalStateException quoting the description string when R.id.my_set is absent,
    // which names the field and handler to look for in the layout.
    view = Utils.findRequiredView(source, R.id.my_set, "field 'mySet' and method 'onViewClicked'");
    // Fails with IllegalStateException if the view under R.id.my_set is not an ImageView.
    target.mySet = Utils.castView(view, R.id.my_set, "field 'mySet'", ImageView.class);
    mySetView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previously handled
    // click has been re-enabled by its posted reset, so fast double taps reach the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fifteen listeners call this one method with the clicked view, so the fragment has to
        // branch on that view's id; a new clickable view needs a case there too.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and cast in one step; views bound this way only
    // display data and get no listener.
    target.follow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_follow, "field 'myFollow' and method 'onViewClicked'");
    target.myFollow = Utils.castView(view, R.id.my_follow, "field 'myFollow'", LinearLayout.class);
    myFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fans = Utils.findRequiredViewAsType(source, R.id.fans, "field 'fans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_fans, "field 'myFans' and method 'onViewClicked'");
    target.myFans = Utils.castView(view, R.id.my_fans, "field 'myFans'", LinearLayout.class);
    myFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.friends = Utils.findRequiredViewAsType(source, R.id.friends, "field 'friends'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_friends, "field 'myFriends' and method 'onViewClicked'");
    target.myFriends = Utils.castView(view, R.id.my_friends, "field 'myFriends'", LinearLayout.class);
    myFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'myName'", TextView.class);
    target.myNameRtlayout = Utils.findRequiredViewAsType(source, R.id.my_name_rtlayout, "field 'myNameRtlayout'", RelativeLayout.class);
    target.myAutograph = Utils.findRequiredViewAsType(source, R.id.my_autograph, "field 'myAutograph'", TextView.class);
    target.myAutographRelayout = Utils.findRequiredViewAsType(source, R.id.my_autograph_relayout, "field 'myAutographRelayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.my_dynamic, "field 'myDynamic' and method 'onViewClicked'");
    target.myDynamic = Utils.castView(view, R.id.my_dynamic, "field 'myDynamic'", LinearLayout.class);
    myDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_comment, "field 'myComment' and method 'onViewClicked'");
    target.myComment = Utils.castView(view, R.id.my_comment, "field 'myComment'", LinearLayout.class);
    myCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collection, "field 'myCollection' and method 'onViewClicked'");
    target.myCollection = Utils.castView(view, R.id.my_collection, "field 'myCollection'", LinearLayout.class);
    myCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fabulous, "field 'myFabulous' and method 'onViewClicked'");
    target.myFabulous = Utils.castView(view, R.id.my_fabulous, "field 'myFabulous'", LinearLayout.class);
    myFabulousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myDynamicLayout = Utils.findRequiredViewAsType(source, R.id.my_dynamic_layout, "field 'myDynamicLayout'", LinearLayout.class);
    // Bound as a plain View with no cast, so any widget type in the layout is accepted here.
    target.myLines = Utils.findRequiredView(source, R.id.my_lines, "field 'myLines'");
    view = Utils.findRequiredView(source, R.id.my_browse, "field 'myBrowse' and method 'onViewClicked'");
    target.myBrowse = Utils.castView(view, R.id.my_browse, "field 'myBrowse'", RelativeLayout.class);
    myBrowseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "field 'userAgreement' and method 'onViewClicked'");
    target.userAgreement = Utils.castView(view, R.id.user_agreement, "field 'userAgreement'", RelativeLayout.class);
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "field 'feedback' and method 'onViewClicked'");
    target.feedback = Utils.castView(view, R.id.feedback, "field 'feedback'", RelativeLayout.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.version, "field 'version' and method 'onViewClicked'");
    target.version = Utils.castView(view, R.id.version, "field 'version'", RelativeLayout.class);
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aboutAppcode = Utils.findRequiredViewAsType(source, R.id.about_appcode, "field 'aboutAppcode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myfragment_imag, "field 'myfragmentImag' and method 'onViewClicked'");
    // The cast succeeds only if the layout declares this id as a RoundImageView or a subclass of
    // it.
    target.myfragmentImag = Utils.castView(view, R.id.myfragment_imag, "field 'myfragmentImag'", RoundImageView.class);
    myfragmentImagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registrationDays = Utils.findRequiredViewAsType(source, R.id.registration_days, "field 'registrationDays'", TextView.class);
    target.myBanben = Utils.findRequiredViewAsType(source, R.id.my_banben, "field 'myBanben'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mys_background, "field 'mysBackground' and method 'onViewClicked'");
    target.mysBackground = Utils.castView(view, R.id.mys_background, "field 'mysBackground'", ImageView.class);
    mysBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sexImag = Utils.findRequiredViewAsType(source, R.id.sex_imag, "field 'sexImag'", ImageView.class);
    target.newEdition = Utils.findRequiredViewAsType(source, R.id.new_edition, "field 'newEdition'", ImageView.class);
    // Its description mentions only the method because nothing in the fragment stores this view.
    view = Utils.findRequiredView(source, R.id.my_autograph_pen, "method 'onViewClicked'");
    myAutographPenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the instance field can be cleared before the fragment's fields are.
    MysFragment target = this.target;
    // A second unbind on the same binding fails here instead of hitting the already-nulled
    // listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that touches these fields gets null until a new binding is made.
    target.mySet = null;
    target.follow = null;
    target.myFollow = null;
    target.fans = null;
    target.myFans = null;
    target.friends = null;
    target.myFriends = null;
    target.myName = null;
    target.myNameRtlayout = null;
    target.myAutograph = null;
    target.myAutographRelayout = null;
    target.myDynamic = null;
    target.myComment = null;
    target.myCollection = null;
    target.myFabulous = null;
    target.myDynamicLayout = null;
    target.myLines = null;
    target.myBrowse = null;
    target.userAgreement = null;
    target.feedback = null;
    target.version = null;
    target.aboutAppcode = null;
    target.myfragmentImag = null;
    target.registrationDays = null;
    target.myBanben = null;
    target.mysBackground = null;
    target.sexImag = null;
    target.newEdition = null;

    // Each anonymous listener captures target, so a view left holding one would keep the fragment
    // reachable; clearing it and the stored view breaks that link.
    mySetView.setOnClickListener(null);
    mySetView = null;
    myFollowView.setOnClickListener(null);
    myFollowView = null;
    myFansView.setOnClickListener(null);
    myFansView = null;
    myFriendsView.setOnClickListener(null);
    myFriendsView = null;
    myDynamicView.setOnClickListener(null);
    myDynamicView = null;
    myCommentView.setOnClickListener(null);
    myCommentView = null;
    myCollectionView.setOnClickListener(null);
    myCollectionView = null;
    myFabulousView.setOnClickListener(null);
    myFabulousView = null;
    myBrowseView.setOnClickListener(null);
    myBrowseView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    myfragmentImagView.setOnClickListener(null);
    myfragmentImagView = null;
    mysBackgroundView.setOnClickListener(null);
    mysBackgroundView = null;
    myAutographPenView.setOnClickListener(null);
    myAutographPenView = null;
  }
}
