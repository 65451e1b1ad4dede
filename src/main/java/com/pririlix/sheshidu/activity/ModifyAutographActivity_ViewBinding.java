/*
 * Looks up the five views that ModifyAutographActivity uses from a root view, stores them in the
 * activity's fields, and routes clicks on the back frame and the commit text to the activity's
 * onViewClicked. The two clicked views are also kept here so that unbind can strip their listeners
 * after clearing the fields.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.pririlix.sheshidu.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires ModifyAutographActivity's view fields and click handlers to its layout. unbind reverses this.
 */
public class ModifyAutographActivity_ViewBinding implements Unbinder {
  private ModifyAutographActivity target;

  private View viewClick0;

  private View viewClick1;

  /**
   * Uses the window's decor view as the root, so it works only after the activity has set its
   * content; before that the required lookups fail and throw.
   */
  public ModifyAutographActivity_ViewBinding(ModifyAutographActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyAutographActivity_ViewBinding(final ModifyAutographActivity target, View source) {
    this.target = target;

    View view;
    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.tvAutograph = Utils.findRequiredViewAsType(source, R.id.tv_autograph, "field 'tvAutograph'", TextView.class);
    target.edtAutograph = Utils.findRequiredViewAsType(source, R.id.edt_autograph, "field 'edtAutograph'", EditText.class);
    target.autographCommit = Utils.findRequiredViewAsType(source, R.id.autograph_commit, "field 'autographCommit'", TextView.class);
    // base_back is looked up a second time here, once as a field and once as a click target; both
    // lookups use the same id and yield the same view.
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    viewClick0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.autograph_commit, "method 'onViewClicked'");
    viewClick1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyAutographActivity target = this.target;
    // A second unbind throws instead of running again, because target is nulled right after this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.tvAutograph = null;
    target.edtAutograph = null;
    target.autographCommit = null;
    viewClick0.setOnClickListener(null);
    viewClick0 = null;
    viewClick1.setOnClickListener(null);
    viewClick1 = null;
  }
}
