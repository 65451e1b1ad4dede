/*
 * Connects BusinessUnderReviewActivity to its layout. The constructor assigns base_title and
 * tv_msg as TextViews and ll_mg as a LinearLayout, then gives base_back and but_look debouncing
 * click listeners that forward to onViewClicked. unbind clears those fields and listeners, and
 * throws if it runs a second time.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class BusinessUnderReviewActivity_ViewBinding implements Unbinder {
  private BusinessUnderReviewActivity target;

  private View baseBackView;

  private View butLookView;

  public BusinessUnderReviewActivity_ViewBinding(BusinessUnderReviewActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessUnderReviewActivity_ViewBinding(final BusinessUnderReviewActivity target,
      View source) {
    this.target = target;

    View view;
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    // Throws if ll_mg is absent or is not a LinearLayout, so a bad layout fails at bind time.
    target.llMg = Utils.findRequiredViewAsType(source, R.id.ll_mg, "field 'llMg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    baseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_look, "method 'onViewClicked'");
    butLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessUnderReviewActivity target = this.target;
    // A null target marks bindings already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.tvMsg = null;
    target.llMg = null;

    baseBackView.setOnClickListener(null);
    baseBackView = null;
    butLookView.setOnClickListener(null);
    butLookView = null;
  }
}
