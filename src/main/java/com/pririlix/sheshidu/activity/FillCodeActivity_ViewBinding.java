/*
 * Binds FillCodeActivity's view fields by looking each id up under a root view and casting it to
 * the field's type. It also routes clicks on base_back and tv_fillsend to target.onViewClicked.
 * unbind reverses this: it nulls every field on the target and removes both listeners, and it may
 * be called only once.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.VerificationCodeView;

public class FillCodeActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; setting it to null there is how a second unbind is detected.
   */
  private FillCodeActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View baseBackView;

  private View tvFillsendView;

  public FillCodeActivity_ViewBinding(FillCodeActivity target) {
    // Without an explicit root, lookups start at the window's decor view, so every bound id must
    // be inside the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public FillCodeActivity_ViewBinding(final FillCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent under source; the string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    baseBackView = view;
    // The debouncing listener filters rapid repeated clicks before doClick passes the view to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.fillUserphone = Utils.findRequiredViewAsType(source, R.id.fill_userphone, "field 'fillUserphone'", TextView.class);
    target.fillVerificationcodeview = Utils.findRequiredViewAsType(source, R.id.fill_verificationcodeview, "field 'fillVerificationcodeview'", VerificationCodeView.class);
    view = Utils.findRequiredView(source, R.id.tv_fillsend, "field 'tvFillsend' and method 'onViewClicked'");
    target.tvFillsend = Utils.castView(view, R.id.tv_fillsend, "field 'tvFillsend'", TextView.class);
    tvFillsendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.etYzm, "field 'etYzm'", EditText.class);
  }

  @Override
  public void unbind() {
    FillCodeActivity target = this.target;
    // Calling unbind twice throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.fillUserphone = null;
    target.fillVerificationcodeview = null;
    target.tvFillsend = null;
    target.etYzm = null;

    baseBackView.setOnClickListener(null);
    baseBackView = null;
    tvFillsendView.setOnClickListener(null);
    tvFillsendView = null;
  }
}
