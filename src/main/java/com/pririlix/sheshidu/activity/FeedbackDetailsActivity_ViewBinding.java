/*
 * Connects FeedbackDetailsActivity's annotated fields and click handler to the views in its
 * layout, in the form ButterKnife generates. The constructor finds each required view under a root
 * view, casts it into the matching activity field, and sends clicks on the back button and the
 * suggestions button to onViewClicked through debouncing listeners. unbind reverses all of this,
 * using the two views kept in fields to remove their listeners after the activity fields are
 * cleared.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.NineGridImage.ninegrild.NineGridView;

public class FeedbackDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private FeedbackDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back button.
   */
  private View baseBackView;

  /**
   * This button has no activity field, only a click handler, so this reference exists solely for
   * unbinding.
   */
  private View makeSuggestionsView;

  public FeedbackDetailsActivity_ViewBinding(FeedbackDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackDetailsActivity_ViewBinding(final FeedbackDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is not under source, and the
    // description string is used in that error message.
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    baseBackView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been released on the main thread, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each plain field is looked up and cast in one step; a missing view or a wrong type throws
    // with the quoted field name.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.feedDetailUserimg = Utils.findRequiredViewAsType(source, R.id.feed_detail_userimg, "field 'feedDetailUserimg'", CircleImageView.class);
    target.feedDetailUsername = Utils.findRequiredViewAsType(source, R.id.feed_detail_username, "field 'feedDetailUsername'", TextView.class);
    target.feedDetailUsertime = Utils.findRequiredViewAsType(source, R.id.feed_detail_usertime, "field 'feedDetailUsertime'", TextView.class);
    target.feedDetailUsertext = Utils.findRequiredViewAsType(source, R.id.feed_detail_usertext, "field 'feedDetailUsertext'", TextView.class);
    target.feedDetailImag = Utils.findRequiredViewAsType(source, R.id.feed_detail_imag, "field 'feedDetailImag'", NineGridView.class);
    target.feedDetailOfficialimg = Utils.findRequiredViewAsType(source, R.id.feed_detail_officialimg, "field 'feedDetailOfficialimg'", ImageView.class);
    target.feedDetailOfficialname = Utils.findRequiredViewAsType(source, R.id.feed_detail_officialname, "field 'feedDetailOfficialname'", TextView.class);
    target.feedDetailOfficialtime = Utils.findRequiredViewAsType(source, R.id.feed_detail_officialtime, "field 'feedDetailOfficialtime'", TextView.class);
    target.feedDetailOfficialtext = Utils.findRequiredViewAsType(source, R.id.feed_detail_officialtext, "field 'feedDetailOfficialtext'", TextView.class);
    target.feedDetailOfficialyout = Utils.findRequiredViewAsType(source, R.id.feed_detail_officialyout, "field 'feedDetailOfficialyout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.feedback_make_suggestions, "method 'onViewClicked'");
    makeSuggestionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackDetailsActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.feedDetailUserimg = null;
    target.feedDetailUsername = null;
    target.feedDetailUsertime = null;
    target.feedDetailUsertext = null;
    target.feedDetailImag = null;
    target.feedDetailOfficialimg = null;
    target.feedDetailOfficialname = null;
    target.feedDetailOfficialtime = null;
    target.feedDetailOfficialtext = null;
    target.feedDetailOfficialyout = null;

    // Detaching the listeners drops the anonymous classes that hold target, then the view
    // references themselves are cleared.
    baseBackView.setOnClickListener(null);
    baseBackView = null;
    makeSuggestionsView.setOnClickListener(null);
    makeSuggestionsView = null;
  }
}
