/*
 * Binds the help screen's four views into the activity's fields and clears them again on unbind.
 * The one-argument constructor searches the activity's whole decor view.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpCenterActivity_ViewBinding(HelpCenterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, and the quoted field
    // name goes into the error message.
    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.helpTitle = Utils.findRequiredViewAsType(source, R.id.help_title, "field 'helpTitle'", TextView.class);
    target.helpText = Utils.findRequiredViewAsType(source, R.id.help_text, "field 'helpText'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpCenterActivity target = this.target;
    // A second unbind fails loudly. Nulling target first marks this binding as spent before its
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.helpTitle = null;
    target.helpText = null;
  }
}
