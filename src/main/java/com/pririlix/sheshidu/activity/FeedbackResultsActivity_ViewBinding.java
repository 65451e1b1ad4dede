/*
 * Connects FeedbackResultsActivity's annotated fields and click handler to the views in its
 * layout, in the form ButterKnife generates. The constructor looks up every required view under a
 * root view, assigns it to the matching activity field, and sends clicks on the back button and
 * the bottom button to onViewClicked through debouncing listeners. unbind clears every field and
 * removes both listeners, using the two views kept here for that purpose, and a second call to
 * unbind throws.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.NineGridImage.ninegrild.NineGridView;
import com.pririlix.sheshidu.Utils.saveimage.RadiuImageView;

public class FeedbackResultsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which marks the bindings as already
   * cleared.
   */
  private FeedbackResultsActivity target;

  /**
   * Held so unbind can remove the back button's click listener.
   */
  private View baseBackView;

  /**
   * The bottom button is both a field and a click source, so its view is kept to remove the
   * listener during unbind.
   */
  private View feedbackResultsBlackView;

  public FeedbackResultsActivity_ViewBinding(FeedbackResultsActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackResultsActivity_ViewBinding(final FeedbackResultsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent under source, and the
    // quoted description is used in that message.
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    // castView checks the view's type and reports the field name if it is not a FrameLayout.
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    baseBackView = view;
    // ButterKnife's debouncing listener drops a click that comes before the previous one is
    // released on the main thread, so a quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.FeedbackResultsName = Utils.findRequiredViewAsType(source, R.id.FeedbackResults_Name, "field 'FeedbackResultsName'", TextView.class);
    target.FeedbackResultsImg = Utils.findRequiredViewAsType(source, R.id.FeedbackResults_Img, "field 'FeedbackResultsImg'", RadiuImageView.class);
    target.FeedbackResultsZjname = Utils.findRequiredViewAsType(source, R.id.FeedbackResults_zjname, "field 'FeedbackResultsZjname'", TextView.class);
    target.FeedbackResultsZjtime = Utils.findRequiredViewAsType(source, R.id.FeedbackResults_zjtime, "field 'FeedbackResultsZjtime'", TextView.class);
    target.FeedbackResultsType = Utils.findRequiredViewAsType(source, R.id.FeedbackResults_Type, "field 'FeedbackResultsType'", TextView.class);
    target.FeedbackResultsMoney = Utils.findRequiredViewAsType(source, R.id.FeedbackResults_Money, "field 'FeedbackResultsMoney'", TextView.class);
    target.FeedbackResultsText = Utils.findRequiredViewAsType(source, R.id.FeedbackResults_text, "field 'FeedbackResultsText'", TextView.class);
    target.FeedbackResultsImag = Utils.findRequiredViewAsType(source, R.id.FeedbackResults_imag, "field 'FeedbackResultsImag'", NineGridView.class);
    target.FeedbackResultsPhone = Utils.findRequiredViewAsType(source, R.id.FeedbackResults_phone, "field 'FeedbackResultsPhone'", TextView.class);
    // This id backs both a field and the click handler, so it is found once and then cast and
    // wired with a listener.
    view = Utils.findRequiredView(source, R.id.FeedbackResults_black, "field 'FeedbackResultsBlack' and method 'onViewClicked'");
    target.FeedbackResultsBlack = Utils.castView(view, R.id.FeedbackResults_black, "field 'FeedbackResultsBlack'", TextView.class);
    feedbackResultsBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rejection block and its text are bound like the other plain fields; a missing view or a
    // wrong type throws with the field name.
    target.FeedbackResultsFail = Utils.findRequiredViewAsType(source, R.id.FeedbackResults_Fail, "field 'FeedbackResultsFail'", LinearLayout.class);
    target.FeedbackResultsFailtext = Utils.findRequiredViewAsType(source, R.id.FeedbackResults_Failtext, "field 'FeedbackResultsFailtext'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackResultsActivity target = this.target;
    // Calling unbind twice throws here instead of touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.FeedbackResultsName = null;
    target.FeedbackResultsImg = null;
    target.FeedbackResultsZjname = null;
    target.FeedbackResultsZjtime = null;
    target.FeedbackResultsType = null;
    target.FeedbackResultsMoney = null;
    target.FeedbackResultsText = null;
    target.FeedbackResultsImag = null;
    target.FeedbackResultsPhone = null;
    target.FeedbackResultsBlack = null;
    target.FeedbackResultsFail = null;
    target.FeedbackResultsFailtext = null;

    // Removing the listeners drops the anonymous classes that still reference the activity, then
    // the held views are released.
    baseBackView.setOnClickListener(null);
    baseBackView = null;
    feedbackResultsBlackView.setOnClickListener(null);
    feedbackResultsBlackView = null;
  }
}
