/*
 * Finds the three views RegisterTagActivity uses by id and stores them in its fields, then clears
 * those fields on unbind; the one-argument constructor searches the activity's whole window.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class RegisterTagActivity_ViewBinding implements Unbinder {
  private RegisterTagActivity target;

  public RegisterTagActivity_ViewBinding(RegisterTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterTagActivity_ViewBinding(RegisterTagActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.registerRight = Utils.findRequiredViewAsType(source, R.id.register_right, "field 'registerRight'", TextView.class);
    target.registertagRecycle = Utils.findRequiredViewAsType(source, R.id.registertag_recycle, "field 'registertagRecycle'", RecyclerView.class);
    target.commtiText = Utils.findRequiredViewAsType(source, R.id.commti_text, "field 'commtiText'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterTagActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerRight = null;
    target.registertagRecycle = null;
    target.commtiText = null;
  }
}
