/*
 * Binds PackageSettingsActivity's list, card, title and empty-image fields by id, and forwards
 * clicks on package_black and package_set_meal to its onViewClicked. The two click views are held
 * only here, since the activity has no fields for them, so unbind can detach their listeners.
 * unbind nulls the four fields and throws IllegalStateException if it is called a second time.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class PackageSettingsActivity_ViewBinding implements Unbinder {
  private PackageSettingsActivity target;

  private View packageBlackClickView;
  private View packageSetMealClickView;

  public PackageSettingsActivity_ViewBinding(PackageSettingsActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PackageSettingsActivity_ViewBinding(final PackageSettingsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view's class differs from the field type.
    target.packageRecycleView = Utils.findRequiredViewAsType(source, R.id.package_recycle_view, "field 'packageRecycleView'", RecyclerView.class);
    target.packageSetmealLayout = Utils.findRequiredViewAsType(source, R.id.package_setmeal_layout, "field 'packageSetmealLayout'", CardView.class);
    target.packageTitle = Utils.findRequiredViewAsType(source, R.id.package_title, "field 'packageTitle'", TextView.class);
    target.packageImagnull = Utils.findRequiredViewAsType(source, R.id.package_imagnull, "field 'packageImagnull'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.package_black, "method 'onViewClicked'");
    packageBlackClickView = view;
    // Forwards the clicked view after debouncing; onViewClicked switches on its id to either
    // finish or open NewPackageActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.package_set_meal, "method 'onViewClicked'");
    packageSetMealClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PackageSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared before the fields are reset.
    this.target = null;

    target.packageRecycleView = null;
    target.packageSetmealLayout = null;
    target.packageTitle = null;
    target.packageImagnull = null;

    packageBlackClickView.setOnClickListener(null);
    packageBlackClickView = null;
    packageSetMealClickView.setOnClickListener(null);
    packageSetMealClickView = null;
  }
}
