/*
 * Connects ApplicationCommunityActivity's fifteen annotated view fields to views in its layout and
 * sends clicks on four of them to onViewClicked. Each required view is found by id and cast to its
 * field type, with construction stopping at the first one missing. Clickable views are also kept
 * in private fields and given a debouncing listener, which unbind removes after nulling every
 * target field. unbind may run only once per instance.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class ApplicationCommunityActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * released.
   */
  private ApplicationCommunityActivity target;

  /**
   * Kept only so unbind can detach the listeners from the same four views the target fields point
   * to.
   */
  private View baseBackView;
  private View baseRightView;
  private View butSureView;
  private View butCompleteView;

  public ApplicationCommunityActivity_ViewBinding(ApplicationCommunityActivity target) {
    // Looks up views under the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ApplicationCommunityActivity_ViewBinding(final ApplicationCommunityActivity target,
      View source) {
    this.target = target;

    View view;
    // base_backimg is bound without a listener, so only the base_back frame turns a back tap into
    // onViewClicked.
    target.baseBackimg = Utils.findRequiredViewAsType(source, R.id.base_backimg, "field 'baseBackimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    baseBackView = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable has
    // run, so a double tap on the confirm button sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    // The right-hand title text is clickable, and onViewClicked uses its id to open the
    // application record screen.
    view = Utils.findRequiredView(source, R.id.base_right, "field 'baseRight' and method 'onViewClicked'");
    target.baseRight = Utils.castView(view, R.id.base_right, "field 'baseRight'", TextView.class);
    baseRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baserightImg = Utils.findRequiredViewAsType(source, R.id.baseright_img, "field 'baserightImg'", ImageView.class);
    target.baserightLayout = Utils.findRequiredViewAsType(source, R.id.baseright_layout, "field 'baserightLayout'", FrameLayout.class);
    target.includeId = Utils.findRequiredViewAsType(source, R.id.include_id, "field 'includeId'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etSuggest = Utils.findRequiredViewAsType(source, R.id.et_suggest, "field 'etSuggest'", EditText.class);
    target.tvEditRemind = Utils.findRequiredViewAsType(source, R.id.tv_edit_remind, "field 'tvEditRemind'", TextView.class);
    // The confirm button's id triggers validation and the network request in onViewClicked.
    view = Utils.findRequiredView(source, R.id.but_sure, "field 'butSure' and method 'onViewClicked'");
    target.butSure = Utils.castView(view, R.id.but_sure, "field 'butSure'", Button.class);
    butSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.slApplicationcommnity = Utils.findRequiredViewAsType(source, R.id.sl_applicationcommnity, "field 'slApplicationcommnity'", ScrollView.class);
    // The complete button's id makes onViewClicked switch back from the confirmation panel to the
    // form.
    view = Utils.findRequiredView(source, R.id.but_complete, "field 'butComplete' and method 'onViewClicked'");
    target.butComplete = Utils.castView(view, R.id.but_complete, "field 'butComplete'", Button.class);
    butCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirmation panel and its text view are plain lookups, so a missing id here throws only
    // after the four listeners above are already installed.
    target.llApplicationcommnity = Utils.findRequiredViewAsType(source, R.id.ll_applicationcommnity, "field 'llApplicationcommnity'", LinearLayout.class);
    target.textAply = Utils.findRequiredViewAsType(source, R.id.textAply, "field 'textAply'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplicationCommunityActivity target = this.target;
    // The target is copied to a local and cleared first, so a second unbind call throws here
    // instead of nulling fields on an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackimg = null;
    target.baseBack = null;
    target.baseTitle = null;
    target.baseRight = null;
    target.baserightImg = null;
    target.baserightLayout = null;
    target.includeId = null;
    target.etName = null;
    target.etSuggest = null;
    target.tvEditRemind = null;
    target.butSure = null;
    target.slApplicationcommnity = null;
    target.butComplete = null;
    target.llApplicationcommnity = null;
    target.textAply = null;

    // Listeners are detached through the kept views, because the matching target fields were
    // nulled just above.
    baseBackView.setOnClickListener(null);
    baseBackView = null;
    baseRightView.setOnClickListener(null);
    baseRightView = null;
    butSureView.setOnClickListener(null);
    butSureView = null;
    butCompleteView.setOnClickListener(null);
    butCompleteView = null;
  }
}
