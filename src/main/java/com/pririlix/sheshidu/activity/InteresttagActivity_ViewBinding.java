/*
 * Fills InteresttagActivity's four view fields by id from a view tree and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view.
 * findRequiredViewAsType fails with an error naming the field when a view is missing or has
 * another type.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class InteresttagActivity_ViewBinding implements Unbinder {
  private InteresttagActivity target;

  public InteresttagActivity_ViewBinding(InteresttagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InteresttagActivity_ViewBinding(InteresttagActivity target, View source) {
    this.target = target;

    target.tagHanderRecycle = Utils.findRequiredViewAsType(source, R.id.tag_hander_recycle, "field 'tagHanderRecycle'", RecyclerView.class);
    target.backFinsh = Utils.findRequiredViewAsType(source, R.id.back_finsh, "field 'backFinsh'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
  }

  @Override
  public void unbind() {
    InteresttagActivity target = this.target;
    // unbind works once: target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared so it no longer holds those views.
    target.tagHanderRecycle = null;
    target.backFinsh = null;
    target.titleText = null;
    target.rightText = null;
  }
}
