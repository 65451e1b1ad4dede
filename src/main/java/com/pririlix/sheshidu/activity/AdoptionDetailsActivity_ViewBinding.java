/*
 * Connects AdoptionDetailsActivity's view fields to the views in its layout, and clears them again
 * later. The one-argument constructor searches the window's decor view. The two-argument one looks
 * up each id in the given root, casts it to the field's type and assigns it. unbind nulls every
 * field so the activity no longer holds its views.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.NineGridImage.ninegrild.NineGridView;

public class AdoptionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private AdoptionDetailsActivity target;

  public AdoptionDetailsActivity_ViewBinding(AdoptionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdoptionDetailsActivity_ViewBinding(AdoptionDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type, so a layout missing any of these views fails here rather than
    // at first use.
    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.adoptiondetailsRequest = Utils.findRequiredViewAsType(source, R.id.adoptiondetails_request, "field 'adoptiondetailsRequest'", TextView.class);
    target.adoptiondetailsShilitu = Utils.findRequiredViewAsType(source, R.id.adoptiondetails_shilitu, "field 'adoptiondetailsShilitu'", TextView.class);
    target.adoptiondetailsImags = Utils.findRequiredViewAsType(source, R.id.adoptiondetails_imags, "field 'adoptiondetailsImags'", NineGridView.class);
    target.adoptiondetailsHard = Utils.findRequiredViewAsType(source, R.id.adoptiondetails_hard, "field 'adoptiondetailsHard'", CircleImageView.class);
    target.adoptiondetailsName = Utils.findRequiredViewAsType(source, R.id.adoptiondetails_name, "field 'adoptiondetailsName'", TextView.class);
    target.adoptiondetailsresultRequest = Utils.findRequiredViewAsType(source, R.id.adoptiondetailsresult_request, "field 'adoptiondetailsresultRequest'", TextView.class);
    target.adoptiondetailsresultImags = Utils.findRequiredViewAsType(source, R.id.adoptiondetailsresult_imags, "field 'adoptiondetailsresultImags'", NineGridView.class);
    target.refusalRequest = Utils.findRequiredViewAsType(source, R.id.refusal_request, "field 'refusalRequest'", TextView.class);
    target.refusalRequestLayout = Utils.findRequiredViewAsType(source, R.id.refusal_request_layout, "field 'refusalRequestLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdoptionDetailsActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views even if the activity object itself is still
    // referenced.
    target.baseBack = null;
    target.baseTitle = null;
    target.adoptiondetailsRequest = null;
    target.adoptiondetailsShilitu = null;
    target.adoptiondetailsImags = null;
    target.adoptiondetailsHard = null;
    target.adoptiondetailsName = null;
    target.adoptiondetailsresultRequest = null;
    target.adoptiondetailsresultImags = null;
    target.refusalRequest = null;
    target.refusalRequestLayout = null;
  }
}
