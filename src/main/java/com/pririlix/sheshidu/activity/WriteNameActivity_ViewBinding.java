/*
 * Binds WriteNameActivity's four views from a source view into its fields and clears them in
 * unbind. No click listeners are attached here, so the activity wires its own handlers. Calling
 * unbind twice throws, because target is cleared on the first call.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class WriteNameActivity_ViewBinding implements Unbinder {
  private WriteNameActivity target;

  public WriteNameActivity_ViewBinding(WriteNameActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WriteNameActivity_ViewBinding(WriteNameActivity target, View source) {
    this.target = target;

    // base_back is bound only as a field here; no click method is attached to it, unlike in the
    // other bindings.
    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.writeName = Utils.findRequiredViewAsType(source, R.id.write_name, "field 'writeName'", EditText.class);
    target.writesaveName = Utils.findRequiredViewAsType(source, R.id.writesave_name, "field 'writesaveName'", TextView.class);
  }

  @Override
  public void unbind() {
    WriteNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.writeName = null;
    target.writesaveName = null;
  }
}
