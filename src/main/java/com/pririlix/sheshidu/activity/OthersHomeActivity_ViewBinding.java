/*
 * Binds OthersHomeActivity's view fields to views looked up by resource id, wires sixteen
 * clickable views to its onViewClicked method, and undoes both in unbind. The constructor finds
 * each view under a root, which is the window's decor view by default, and casts it to the field's
 * type before storing it on the target. For clickable views it also keeps the view in a private
 * field so that unbind can remove the listener later. Every listener passes the clicked view to
 * the same target.onViewClicked, which has to tell the views apart by id. unbind may be called
 * only once: it nulls the target's fields, then detaches each listener and drops its reference.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.tablelayout.TabLayout;

public class OthersHomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, and that null is how a
   * second unbind call is detected.
   */
  private OthersHomeActivity target;

  /**
   * Each clickable view is kept here, apart from the activity's own fields. Six of them, from
   * otherBlackCancellationClickView on, have no activity field at all, and unbind still needs them
   * to remove their listeners.
   */
  private View otherSetClickView;
  private View otherBlackClickView;
  private View otherAddfollowClickView;
  private View otherPrivateLetterClickView;
  private View baseBackClickView;
  private View baserightImgClickView;
  private View tvFollowsureClickView;
  private View otherFengjinblackClickView;
  private View otherIdimgClickView;
  private View baseBackimgssClickView;
  private View otherBlackCancellationClickView;
  private View otherFengjinfollowClickView;
  private View otherFengjinfansClickView;
  private View otherRegistrationllClickView;
  private View otherFollowClickView;
  private View otherFansClickView;

  /**
   * Searches the whole window, with the decor view as root. Every id below must therefore exist in
   * the layout already set on the activity, so this should only be called after the content view
   * is set.
   */
  public OthersHomeActivity_ViewBinding(OthersHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it. Those listeners keep the
   * activity reachable from its views until unbind detaches them.
   */
  public OthersHomeActivity_ViewBinding(final OthersHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description string, when the id
    // is missing. A layout that drops any of these ids therefore fails here during binding, not
    // later with a null field.
    view = Utils.findRequiredView(source, R.id.other_set, "field 'otherSet' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws, quoting the field description,
    // if the layout uses a different view class under this id.
    target.otherSet = Utils.castView(view, R.id.other_set, "field 'otherSet'", ImageView.class);
    otherSetClickView = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // the main thread has run the re-enable it posts after a click. A quick double tap therefore
    // reaches onViewClicked only once. doClick receives the view that was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_black, "field 'otherBlack' and method 'onViewClicked'");
    target.otherBlack = Utils.castView(view, R.id.other_black, "field 'otherBlack'", ImageView.class);
    otherBlackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable fields use findRequiredViewAsType, which does the lookup and the type check in
    // one call, with the same exceptions as above.
    target.otherName = Utils.findRequiredViewAsType(source, R.id.other_name, "field 'otherName'", TextView.class);
    target.otnerAutograph = Utils.findRequiredViewAsType(source, R.id.otner_autograph, "field 'otnerAutograph'", TextView.class);
    view = Utils.findRequiredView(source, R.id.other_addfollow, "field 'otherAddfollow' and method 'onViewClicked'");
    target.otherAddfollow = Utils.castView(view, R.id.other_addfollow, "field 'otherAddfollow'", LinearLayout.class);
    otherAddfollowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.otherAddfollows = Utils.findRequiredViewAsType(source, R.id.other_addfollows, "field 'otherAddfollows'", LinearLayout.class);
    // otherLines is bound as a plain View with no cast, so any view class under this id is
    // accepted.
    target.otherLines = Utils.findRequiredView(source, R.id.other_lines, "field 'otherLines'");
    target.otherTablayout = Utils.findRequiredViewAsType(source, R.id.other_tablayout, "field 'otherTablayout'", TabLayout.class);
    target.otherViewpager = Utils.findRequiredViewAsType(source, R.id.other_viewpager, "field 'otherViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.other_private_letter, "field 'otherPrivateLetter' and method 'onViewClicked'");
    target.otherPrivateLetter = Utils.castView(view, R.id.other_private_letter, "field 'otherPrivateLetter'", LinearLayout.class);
    otherPrivateLetterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.otherBanner = Utils.findRequiredViewAsType(source, R.id.other_banner, "field 'otherBanner'", ConvenientBanner.class);
    target.otherInformation = Utils.findRequiredViewAsType(source, R.id.other_information, "field 'otherInformation'", TextView.class);
    target.nameAuthenlayout = Utils.findRequiredViewAsType(source, R.id.name_authenlayout, "field 'nameAuthenlayout'", LinearLayout.class);
    target.nameAuthenlayoutF = Utils.findRequiredViewAsType(source, R.id.name_authenlayout_f, "field 'nameAuthenlayoutF'", LinearLayout.class);
    target.otherInformationSex = Utils.findRequiredViewAsType(source, R.id.other_information_sex, "field 'otherInformationSex'", TextView.class);
    target.otherInformationAge = Utils.findRequiredViewAsType(source, R.id.other_information_age, "field 'otherInformationAge'", TextView.class);
    target.follow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", TextView.class);
    target.fans = Utils.findRequiredViewAsType(source, R.id.fans, "field 'fans'", TextView.class);
    target.otherRegistrationDays = Utils.findRequiredViewAsType(source, R.id.other_registration_days, "field 'otherRegistrationDays'", TextView.class);
    target.refreshs = Utils.findRequiredViewAsType(source, R.id.refreshs, "field 'refreshs'", LinearLayout.class);
    target.appbarLl = Utils.findRequiredViewAsType(source, R.id.appbar_ll, "field 'appbarLl'", AppBarLayout.class);
    target.Myrl = Utils.findRequiredViewAsType(source, R.id.Myrl, "field 'Myrl'", RelativeLayout.class);
    // base_back is cast to FrameLayout, not ImageView. If the layout's element type for this id
    // changes, castView throws during binding.
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    baseBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.baseright_img, "field 'baserightImg' and method 'onViewClicked'");
    target.baserightImg = Utils.castView(view, R.id.baseright_img, "field 'baserightImg'", ImageView.class);
    baserightImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baserightLayout = Utils.findRequiredViewAsType(source, R.id.baseright_layout, "field 'baserightLayout'", FrameLayout.class);
    target.tvAddfollow = Utils.findRequiredViewAsType(source, R.id.tv_addfollow, "field 'tvAddfollow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_followsure, "field 'tvFollowsure' and method 'onViewClicked'");
    target.tvFollowsure = Utils.castView(view, R.id.tv_followsure, "field 'tvFollowsure'", TextView.class);
    tvFollowsureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.otherRelayoutNormal = Utils.findRequiredViewAsType(source, R.id.other_relayout_normal, "field 'otherRelayoutNormal'", RelativeLayout.class);
    target.otherRelayoutCancellation = Utils.findRequiredViewAsType(source, R.id.other_relayout_cancellation, "field 'otherRelayoutCancellation'", RelativeLayout.class);
    // The fengjin group binds its own banner, name, information, sex, age, autograph, follow, fans
    // and registration-days views under separate ids. They are all bound whatever their
    // visibility, so each id must still be present in the layout.
    target.otherFengjinbanner = Utils.findRequiredViewAsType(source, R.id.other_fengjinbanner, "field 'otherFengjinbanner'", ConvenientBanner.class);
    view = Utils.findRequiredView(source, R.id.other_fengjinblack, "field 'otherFengjinblack' and method 'onViewClicked'");
    target.otherFengjinblack = Utils.castView(view, R.id.other_fengjinblack, "field 'otherFengjinblack'", ImageView.class);
    otherFengjinblackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.otherFengjinname = Utils.findRequiredViewAsType(source, R.id.other_fengjinname, "field 'otherFengjinname'", TextView.class);
    target.otherFengjininformation = Utils.findRequiredViewAsType(source, R.id.other_fengjininformation, "field 'otherFengjininformation'", TextView.class);
    target.otherFengjininformationSex = Utils.findRequiredViewAsType(source, R.id.other_fengjininformation_sex, "field 'otherFengjininformationSex'", TextView.class);
    target.otherFengjininformationAge = Utils.findRequiredViewAsType(source, R.id.other_fengjininformation_age, "field 'otherFengjininformationAge'", TextView.class);
    target.otnerFengjinautograph = Utils.findRequiredViewAsType(source, R.id.otner_fengjinautograph, "field 'otnerFengjinautograph'", TextView.class);
    target.fengjinfollow = Utils.findRequiredViewAsType(source, R.id.fengjinfollow, "field 'fengjinfollow'", TextView.class);
    target.fengjinfans = Utils.findRequiredViewAsType(source, R.id.fengjinfans, "field 'fengjinfans'", TextView.class);
    target.otherFengjinregistrationDays = Utils.findRequiredViewAsType(source, R.id.other_fengjinregistration_days, "field 'otherFengjinregistrationDays'", TextView.class);
    target.otherFengjinLayout = Utils.findRequiredViewAsType(source, R.id.other_fengjin_layout, "field 'otherFengjinLayout'", RelativeLayout.class);
    target.otherNameId = Utils.findRequiredViewAsType(source, R.id.other_name_id, "field 'otherNameId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.other_idimg, "field 'otherIdimg' and method 'onViewClicked'");
    target.otherIdimg = Utils.castView(view, R.id.other_idimg, "field 'otherIdimg'", TextView.class);
    otherIdimgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description string uses the underscore field name base_backimgss, exactly as the
    // activity declares it. The string appears only in error messages.
    view = Utils.findRequiredView(source, R.id.base_backimgss, "field 'base_backimgss' and method 'onViewClicked'");
    target.base_backimgss = Utils.castView(view, R.id.base_backimgss, "field 'base_backimgss'", ImageView.class);
    baseBackimgssClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Ll_table = Utils.findRequiredViewAsType(source, R.id.Ll_table, "field 'Ll_table'", LinearLayout.class);
    // From here on, views are bound only for clicks. The description names just the method, no
    // activity field is set, and the view is held only in its private field here.
    view = Utils.findRequiredView(source, R.id.other_black_cancellation, "method 'onViewClicked'");
    otherBlackCancellationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_fengjinfollow, "method 'onViewClicked'");
    otherFengjinfollowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_fengjinfans, "method 'onViewClicked'");
    otherFengjinfansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_registrationll, "method 'onViewClicked'");
    otherRegistrationllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // other_follow and other_fans are different ids from the follow and fans text views bound
    // earlier. Only these two receive click listeners.
    view = Utils.findRequiredView(source, R.id.other_follow, "method 'onViewClicked'");
    otherFollowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_fans, "method 'onViewClicked'");
    otherFansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the rest of the method can still
    // reach the activity.
    OthersHomeActivity target = this.target;
    // A second call throws IllegalStateException, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be collected. Any activity code that reads
    // these fields after unbind gets null.
    target.otherSet = null;
    target.otherBlack = null;
    target.otherName = null;
    target.otnerAutograph = null;
    target.otherAddfollow = null;
    target.otherAddfollows = null;
    target.otherLines = null;
    target.otherTablayout = null;
    target.otherViewpager = null;
    target.otherPrivateLetter = null;
    target.otherBanner = null;
    target.otherInformation = null;
    target.nameAuthenlayout = null;
    target.nameAuthenlayoutF = null;
    target.otherInformationSex = null;
    target.otherInformationAge = null;
    target.follow = null;
    target.fans = null;
    target.otherRegistrationDays = null;
    target.refreshs = null;
    target.appbarLl = null;
    target.Myrl = null;
    target.baseBack = null;
    target.baseTitle = null;
    target.baserightImg = null;
    target.baserightLayout = null;
    target.tvAddfollow = null;
    target.tvFollowsure = null;
    target.otherRelayoutNormal = null;
    target.otherRelayoutCancellation = null;
    target.otherFengjinbanner = null;
    target.otherFengjinblack = null;
    target.otherFengjinname = null;
    target.otherFengjininformation = null;
    target.otherFengjininformationSex = null;
    target.otherFengjininformationAge = null;
    target.otnerFengjinautograph = null;
    target.fengjinfollow = null;
    target.fengjinfans = null;
    target.otherFengjinregistrationDays = null;
    target.otherFengjinLayout = null;
    target.otherNameId = null;
    target.otherIdimg = null;
    target.base_backimgss = null;
    target.Ll_table = null;

    // Removing each listener breaks the link from the view to the anonymous listener that holds
    // the activity. Nulling the private field then drops this binding's own reference. All sixteen
    // fields are non-null here, because the constructor either assigns every one of them or
    // throws, and then no binding exists to unbind.
    otherSetClickView.setOnClickListener(null);
    otherSetClickView = null;
    otherBlackClickView.setOnClickListener(null);
    otherBlackClickView = null;
    otherAddfollowClickView.setOnClickListener(null);
    otherAddfollowClickView = null;
    otherPrivateLetterClickView.setOnClickListener(null);
    otherPrivateLetterClickView = null;
    baseBackClickView.setOnClickListener(null);
    baseBackClickView = null;
    baserightImgClickView.setOnClickListener(null);
    baserightImgClickView = null;
    tvFollowsureClickView.setOnClickListener(null);
    tvFollowsureClickView = null;
    otherFengjinblackClickView.setOnClickListener(null);
    otherFengjinblackClickView = null;
    otherIdimgClickView.setOnClickListener(null);
    otherIdimgClickView = null;
    baseBackimgssClickView.setOnClickListener(null);
    baseBackimgssClickView = null;
    otherBlackCancellationClickView.setOnClickListener(null);
    otherBlackCancellationClickView = null;
    otherFengjinfollowClickView.setOnClickListener(null);
    otherFengjinfollowClickView = null;
    otherFengjinfansClickView.setOnClickListener(null);
    otherFengjinfansClickView = null;
    otherRegistrationllClickView.setOnClickListener(null);
    otherRegistrationllClickView = null;
    otherFollowClickView.setOnClickListener(null);
    otherFollowClickView = null;
    otherFansClickView.setOnClickListener(null);
    otherFansClickView = null;
  }
}
