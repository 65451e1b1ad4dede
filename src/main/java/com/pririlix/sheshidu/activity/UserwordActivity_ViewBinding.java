/*
 * Connects UserwordActivity to its layout. Each required view is found under source and stored in
 * the activity's fields, and the back, key and other-route views get click listeners that forward
 * to onViewClicked. Those three clickable views are also held here because unbind must remove
 * their listeners. unbind runs once and clears both the activity's fields and these references.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class UserwordActivity_ViewBinding implements Unbinder {
  private UserwordActivity target;

  private View view2131362424;

  private View view2131365064;

  private View view2131364022;

  public UserwordActivity_ViewBinding(UserwordActivity target) {
    // The decor view is the search root, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  public UserwordActivity_ViewBinding(final UserwordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    view2131362424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    // The title and phone views take no clicks, so they are cast straight into the fields and not
    // kept here.
    target.userwordPhone = Utils.findRequiredViewAsType(source, R.id.userword_phone, "field 'userwordPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_key_userword, "field 'tvKeyUserword' and method 'onViewClicked'");
    target.tvKeyUserword = Utils.castView(view, R.id.tv_key_userword, "field 'tvKeyUserword'", TextView.class);
    view2131365064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_userword_btn, "field 'otherUserwordBtn' and method 'onViewClicked'");
    target.otherUserwordBtn = Utils.castView(view, R.id.other_userword_btn, "field 'otherUserwordBtn'", TextView.class);
    view2131364022 = view;
    // All three listeners call the same onViewClicked, which chooses its action by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserwordActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.userwordPhone = null;
    target.tvKeyUserword = null;
    target.otherUserwordBtn = null;

    // Clearing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity alive.
    view2131362424.setOnClickListener(null);
    view2131362424 = null;
    view2131365064.setOnClickListener(null);
    view2131365064 = null;
    view2131364022.setOnClickListener(null);
    view2131364022 = null;
  }
}
