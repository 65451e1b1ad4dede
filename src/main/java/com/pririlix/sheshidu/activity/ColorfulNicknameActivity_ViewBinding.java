/*
 * Looks up four views of a ColorfulNicknameActivity by resource id, stores them in its fields, and
 * clears those fields again on unbind. The one-argument constructor searches the window's decor
 * view, while the two-argument one searches any root it is given. Each lookup goes through
 * Utils.findRequiredViewAsType, so a missing id or a view of another class fails during
 * construction instead of later.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class ColorfulNicknameActivity_ViewBinding implements Unbinder {
  private ColorfulNicknameActivity target;

  public ColorfulNicknameActivity_ViewBinding(ColorfulNicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ColorfulNicknameActivity_ViewBinding(ColorfulNicknameActivity target, View source) {
    this.target = target;

    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.nicknameName = Utils.findRequiredViewAsType(source, R.id.nickname_name, "field 'nicknameName'", TextView.class);
    target.nicknameRecycle = Utils.findRequiredViewAsType(source, R.id.nickname_recycle, "field 'nicknameRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ColorfulNicknameActivity target = this.target;
    // unbind works once per binding: the first call nulls target, so a second call finds null and
    // throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.nicknameName = null;
    target.nicknameRecycle = null;
  }
}
