/*
 * Binds the package-editing screen's views to EditPackageActivity: five input and layout views
 * become fields, and three views with no field get click listeners that forward to onViewClicked.
 * unbind clears the fields, detaches the three listeners through the views kept here, and throws
 * if called twice.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class EditPackageActivity_ViewBinding implements Unbinder {
  private EditPackageActivity target;

  /**
   * These stored views are the only handles on the three click targets, since the activity has no
   * fields for them.
   */
  private View newpackageBlackClickable;
  private View newpackageDelClickable;
  private View edtpackageAddbtnClickable;

  /**
   * Uses the decor view as root, so it works only after the activity's content view is set.
   */
  public EditPackageActivity_ViewBinding(EditPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditPackageActivity_ViewBinding(final EditPackageActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class throws here, with the quoted description in the message.
    target.edtpackageNameEdit = Utils.findRequiredViewAsType(source, R.id.edtpackage_name_edit, "field 'edtpackageNameEdit'", EditText.class);
    target.edtpackageCountEdit = Utils.findRequiredViewAsType(source, R.id.edtpackage_count_edit, "field 'edtpackageCountEdit'", EditText.class);
    target.edtpackageRecycle = Utils.findRequiredViewAsType(source, R.id.edtpackage_recycle, "field 'edtpackageRecycle'", RecyclerView.class);
    target.edtpackageMaoneyEdit = Utils.findRequiredViewAsType(source, R.id.edtpackage_maoney_edit, "field 'edtpackageMaoneyEdit'", EditText.class);
    target.scrollow = Utils.findRequiredViewAsType(source, R.id.scrollow, "field 'scrollow'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.newpackage_black, "method 'onViewClicked'");
    newpackageBlackClickable = view;
    // Debouncing collapses a rapid double tap into a single onViewClicked call with the tapped
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newpackage_del, "method 'onViewClicked'");
    newpackageDelClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtpackage_addbtn, "method 'onViewClicked'");
    edtpackageAddbtnClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditPackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call hit the exception above.
    this.target = null;

    target.edtpackageNameEdit = null;
    target.edtpackageCountEdit = null;
    target.edtpackageRecycle = null;
    target.edtpackageMaoneyEdit = null;
    target.scrollow = null;

    newpackageBlackClickable.setOnClickListener(null);
    newpackageBlackClickable = null;
    newpackageDelClickable.setOnClickListener(null);
    newpackageDelClickable = null;
    edtpackageAddbtnClickable.setOnClickListener(null);
    edtpackageAddbtnClickable = null;
  }
}
