/*
 * Binds AboutSheShiDuActivity's title field and attaches a click listener to five views, each
 * forwarding to onViewClicked, which switches on the view id. Only baseTitle is stored in the
 * target; the clicked views are kept here so unbind can remove their listeners. unbind clears
 * target, so a second call throws.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class AboutSheShiDuActivity_ViewBinding implements Unbinder {
  private AboutSheShiDuActivity target;

  private View view7f0a0278;

  private View view7f0a0aec;

  private View view7f0a0d74;

  private View view7f0a09a8;

  private View view7f0a0368;

  public AboutSheShiDuActivity_ViewBinding(AboutSheShiDuActivity target) {
    // The decor view is the lookup root, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AboutSheShiDuActivity_ViewBinding(final AboutSheShiDuActivity target, View source) {
    this.target = target;

    View view;
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    // The id is required: findRequiredView throws if base_back is absent, and the message names
    // onViewClicked as the method that needed it.
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    view7f0a0278 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after one it has handled, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sheshidu_official, "method 'onViewClicked'");
    view7f0a0aec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'onViewClicked'");
    view7f0a0d74 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_agreement, "method 'onViewClicked'");
    view7f0a09a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_of_conduct, "method 'onViewClicked'");
    view7f0a0368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AboutSheShiDuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;

    // Each of the five listeners is set to null so the views drop their reference to the target.
    view7f0a0278.setOnClickListener(null);
    view7f0a0278 = null;
    view7f0a0aec.setOnClickListener(null);
    view7f0a0aec = null;
    view7f0a0d74.setOnClickListener(null);
    view7f0a0d74 = null;
    view7f0a09a8.setOnClickListener(null);
    view7f0a09a8 = null;
    view7f0a0368.setOnClickListener(null);
    view7f0a0368 = null;
  }
}
