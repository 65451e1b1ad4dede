/*
 * Connects IdentityTypeActivity's annotated fields to views found under a root view and forwards
 * clicks on four views to onViewClicked. The constructor looks up each required view, casts it
 * into the target's field and attaches a DebouncingOnClickListener. Each clickable view is kept in
 * its own numbered field so that unbind can later null the target's fields and detach those
 * listeners.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class IdentityTypeActivity_ViewBinding implements Unbinder {
  private IdentityTypeActivity target;

  private View view2131365103;

  private View view2131365003;

  private View view2131362433;

  private View view2131362424;

  public IdentityTypeActivity_ViewBinding(IdentityTypeActivity target) {
    // The single-argument form uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public IdentityTypeActivity_ViewBinding(final IdentityTypeActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field or method that needs the id. Butter Knife uses it in
    // the error raised when the view is absent or has the wrong type.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_personas, "field 'tvPersonas' and method 'onViewClicked'");
    target.tvPersonas = Utils.castView(view, R.id.tv_personas, "field 'tvPersonas'", TextView.class);
    view2131365103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business, "field 'tvBusiness' and method 'onViewClicked'");
    target.tvBusiness = Utils.castView(view, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    view2131365003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgPersonas = Utils.findRequiredViewAsType(source, R.id.img_personas, "field 'imgPersonas'", ImageView.class);
    target.imgBusiness = Utils.findRequiredViewAsType(source, R.id.img_business, "field 'imgBusiness'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.baseright_img, "field 'baserightImg' and method 'onViewClicked'");
    target.baserightImg = Utils.castView(view, R.id.baseright_img, "field 'baserightImg'", ImageView.class);
    view2131362433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // base_back has no field, so only its click listener is wired and kept for unbind.
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    view2131362424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdentityTypeActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.tvPersonas = null;
    target.tvBusiness = null;
    target.imgPersonas = null;
    target.imgBusiness = null;
    target.baserightImg = null;

    // Clearing each listener stops the views from keeping a reference to the activity through the
    // anonymous listeners.
    view2131365103.setOnClickListener(null);
    view2131365103 = null;
    view2131365003.setOnClickListener(null);
    view2131365003 = null;
    view2131362433.setOnClickListener(null);
    view2131362433 = null;
    view2131362424.setOnClickListener(null);
    view2131362424 = null;
  }
}
