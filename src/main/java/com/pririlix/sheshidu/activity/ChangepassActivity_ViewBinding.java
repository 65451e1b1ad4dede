/*
 * Links ChangepassActivity's fields to views found under a root view: the back button, the title,
 * both password inputs, the confirm button and the two delete views. Back and confirm clicks reach
 * the activity's onViewClicked through debounced listeners; the delete views get no listener here.
 * unbind nulls all seven fields and detaches the two listeners using the View references kept in
 * this class. It throws on a repeat call.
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

public class ChangepassActivity_ViewBinding implements Unbinder {
  private ChangepassActivity target;

  private View baseBackView;

  /**
   * Kept apart from target.userConfirm so the listener can still be removed after unbind nulls
   * that field.
   */
  private View userConfirmView;

  public ChangepassActivity_ViewBinding(ChangepassActivity target) {
    // Uses the decor view as the root, so binding must follow setting the content view.
    this(target, target.getWindow().getDecorView());
  }

  public ChangepassActivity_ViewBinding(final ChangepassActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    baseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.changeUserpass = Utils.findRequiredViewAsType(source, R.id.change_userpass, "field 'changeUserpass'", EditText.class);
    target.againUserpass = Utils.findRequiredViewAsType(source, R.id.again_userpass, "field 'againUserpass'", EditText.class);
    // Throws with this description if user_confirm is missing; castView then requires the view to
    // be a TextView.
    view = Utils.findRequiredView(source, R.id.user_confirm, "field 'userConfirm' and method 'onViewClicked'");
    target.userConfirm = Utils.castView(view, R.id.user_confirm, "field 'userConfirm'", TextView.class);
    userConfirmView = view;
    // Debounced, so a quick double tap on confirm reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete views are only stored here; their click behavior comes from
    // EditTextUtils.clearButtonListener in the activity.
    target.changeUserpassDelete = Utils.findRequiredViewAsType(source, R.id.change_userpass_delete, "field 'changeUserpassDelete'", TextView.class);
    target.againUserpassDelete = Utils.findRequiredViewAsType(source, R.id.again_userpass_delete, "field 'againUserpassDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangepassActivity target = this.target;
    // Nulling target first marks the binding as spent, so a second unbind throws here rather than
    // touching the already-cleared view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.changeUserpass = null;
    target.againUserpass = null;
    target.userConfirm = null;
    target.changeUserpassDelete = null;
    target.againUserpassDelete = null;

    baseBackView.setOnClickListener(null);
    baseBackView = null;
    userConfirmView.setOnClickListener(null);
    userConfirmView = null;
  }
}
