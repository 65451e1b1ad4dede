/*
 * Binds CircleNoticeActivity's four views from the source tree and sends clicks on base_backimg to
 * the activity's no-argument onViewClicked. Only that clickable view is kept in baseBackimgView,
 * so unbind can detach its listener after nulling the fields. unbind throws if the binding was
 * already cleared.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class CircleNoticeActivity_ViewBinding implements Unbinder {
  private CircleNoticeActivity target;

  private View baseBackimgView;

  public CircleNoticeActivity_ViewBinding(CircleNoticeActivity target) {
    // Finds views under the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CircleNoticeActivity_ViewBinding(final CircleNoticeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_backimg, "field 'baseBackimg' and method 'onViewClicked'");
    // In this screen's layout, base_backimg must be an ImageView, unlike the LinearLayout the
    // circle details binding expects for the same id. A mismatch makes castView throw.
    target.baseBackimg = Utils.castView(view, R.id.base_backimg, "field 'baseBackimg'", ImageView.class);
    baseBackimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is discarded because the target method takes no arguments.
        target.onViewClicked();
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.notifyText = Utils.findRequiredViewAsType(source, R.id.notify_text, "field 'notifyText'", TextView.class);
    target.nullcircleImage = Utils.findRequiredViewAsType(source, R.id.nullcircle_image, "field 'nullcircleImage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CircleNoticeActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the nulled listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackimg = null;
    target.baseTitle = null;
    target.notifyText = null;
    target.nullcircleImage = null;

    baseBackimgView.setOnClickListener(null);
    baseBackimgView = null;
  }
}
