/*
 * Connects NewPackageActivity to its views under a root view: four required views go into the
 * activity's fields, and both the back and save buttons get click listeners that call
 * onViewClicked. The one-argument constructor uses the window's decor view as the root. unbind
 * clears the fields and listeners, and it may run only once.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class NewPackageActivity_ViewBinding implements Unbinder {
  private NewPackageActivity target;

  /**
   * The two button views are kept so that unbind can remove their listeners.
   */
  private View view7f0a0805;

  private View view7f0a0804;

  public NewPackageActivity_ViewBinding(NewPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewPackageActivity_ViewBinding(final NewPackageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout or
    // has a different type.
    target.newpackgeNameEdit = Utils.findRequiredViewAsType(source, R.id.newpackge_name_edit, "field 'newpackgeNameEdit'", EditText.class);
    target.newpackgeCountEdit = Utils.findRequiredViewAsType(source, R.id.newpackge_count_edit, "field 'newpackgeCountEdit'", EditText.class);
    target.newpackgeRecycle = Utils.findRequiredViewAsType(source, R.id.newpackge_recycle, "field 'newpackgeRecycle'", RecyclerView.class);
    target.newpackgeMaoneyEdit = Utils.findRequiredViewAsType(source, R.id.newpackge_maoney_edit, "field 'newpackgeMaoneyEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.newpackage_black, "method 'onViewClicked'");
    view7f0a0805 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newpackage_addbtn, "method 'onViewClicked'");
    view7f0a0804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewPackageActivity target = this.target;
    // A second unbind call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newpackgeNameEdit = null;
    target.newpackgeCountEdit = null;
    target.newpackgeRecycle = null;
    target.newpackgeMaoneyEdit = null;

    view7f0a0805.setOnClickListener(null);
    view7f0a0805 = null;
    view7f0a0804.setOnClickListener(null);
    view7f0a0804 = null;
  }
}
