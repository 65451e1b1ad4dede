/*
 * Attaches BindingphoneActivity's views from a root and wires clicks on base_back and tv_bdsend to
 * onViewClicked. Only these two views get listeners; the EditText and the delete TextView are just
 * assigned to fields. Clickable views are also held in fields so unbind can clear their listeners.
 * unbind then nulls every field and throws on a second call.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class BindingphoneActivity_ViewBinding implements Unbinder {
  private BindingphoneActivity target;

  private View view2131362424;

  private View view2131365001;

  public BindingphoneActivity_ViewBinding(BindingphoneActivity target) {
    // Uses the decor view as root, so this must run after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public BindingphoneActivity_ViewBinding(final BindingphoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    view2131362424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    // findRequiredViewAsType throws if the id is missing or the view is not an EditText.
    target.etBdphone = Utils.findRequiredViewAsType(source, R.id.et_bdphone, "field 'etBdphone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bdsend, "field 'tvBdsend' and method 'onViewClicked'");
    target.tvBdsend = Utils.castView(view, R.id.tv_bdsend, "field 'tvBdsend'", TextView.class);
    view2131365001 = view;
    // Debounced, so a quick double tap on send makes one presenter request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBdphoneDelete = Utils.findRequiredViewAsType(source, R.id.et_bdphone_delete, "field 'etBdphoneDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    BindingphoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so a repeat call fails at the check above.
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.etBdphone = null;
    target.tvBdsend = null;
    target.etBdphoneDelete = null;

    view2131362424.setOnClickListener(null);
    view2131362424 = null;
    // Removing the listener drops the reference from the send view back to the activity.
    view2131365001.setOnClickListener(null);
    view2131365001 = null;
  }
}
