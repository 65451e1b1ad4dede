/*
 * Connects UserSetPasswodActivity to its layout. The two-argument constructor looks up each
 * required view under source, casts it into the activity's fields, and gives the back and confirm
 * views click listeners that call onViewClicked. The two clickable views are also kept here so
 * unbind can remove their listeners. unbind may run once and clears both the activity's fields and
 * this object's references.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.xw.repo.XEditText;

public class UserSetPasswodActivity_ViewBinding implements Unbinder {
  private UserSetPasswodActivity target;

  private View view2131362424;

  private View view2131365135;

  public UserSetPasswodActivity_ViewBinding(UserSetPasswodActivity target) {
    // With only the activity given, the search root is the window's decor view, so each id is
    // looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public UserSetPasswodActivity_ViewBinding(final UserSetPasswodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error built from the description string when the id is not
    // found under source.
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    view2131362424 = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap normally reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.originalPassword = Utils.findRequiredViewAsType(source, R.id.original_password, "field 'originalPassword'", XEditText.class);
    target.changeSetpass = Utils.findRequiredViewAsType(source, R.id.change_setpass, "field 'changeSetpass'", XEditText.class);
    target.againSetpass = Utils.findRequiredViewAsType(source, R.id.again_setpass, "field 'againSetpass'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_set_confirm, "field 'tvSetConfirm' and method 'onViewClicked'");
    target.tvSetConfirm = Utils.castView(view, R.id.tv_set_confirm, "field 'tvSetConfirm'", TextView.class);
    view2131365135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserSetPasswodActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.originalPassword = null;
    target.changeSetpass = null;
    target.againSetpass = null;
    target.tvSetConfirm = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity.
    view2131362424.setOnClickListener(null);
    view2131362424 = null;
    view2131365135.setOnClickListener(null);
    view2131365135 = null;
  }
}
