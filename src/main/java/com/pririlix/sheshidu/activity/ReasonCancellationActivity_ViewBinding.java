/*
 * Connects ReasonCancellationActivity's view fields to views found in a source view and sends
 * clicks on the confirm button and base_back to the activity's onViewClicked. The views with
 * listeners are kept in fields so that unbind can detach the listeners and clear every reference.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class ReasonCancellationActivity_ViewBinding implements Unbinder {
  private ReasonCancellationActivity target;

  private View view7f0a00da;

  private View view7f0a0278;

  /**
   * Uses the window's decor view as the lookup source, so every bound id is searched in the whole
   * activity layout.
   */
  public ReasonCancellationActivity_ViewBinding(ReasonCancellationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReasonCancellationActivity_ViewBinding(final ReasonCancellationActivity target,
      View source) {
    this.target = target;

    View view;
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.ReasonCancellationRecycle = Utils.findRequiredViewAsType(source, R.id.ReasonCancellation_recycle, "field 'ReasonCancellationRecycle'", RecyclerView.class);
    target.ReasonCancellationEdt = Utils.findRequiredViewAsType(source, R.id.ReasonCancellation_edt, "field 'ReasonCancellationEdt'", EditText.class);
    target.ReasonCancellationRemind = Utils.findRequiredViewAsType(source, R.id.ReasonCancellation_remind, "field 'ReasonCancellationRemind'", TextView.class);
    target.ReasonCancellationLayout = Utils.findRequiredViewAsType(source, R.id.ReasonCancellation_layout, "field 'ReasonCancellationLayout'", RelativeLayout.class);
    // The confirm view is both a field and a click target, so it is looked up once, cast for the
    // field, and kept in view7f0a00da so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ReasonCancellation_confirm, "field 'ReasonCancellationConfirm' and method 'onViewClicked'");
    target.ReasonCancellationConfirm = Utils.castView(view, R.id.ReasonCancellation_confirm, "field 'ReasonCancellationConfirm'", TextView.class);
    view7f0a00da = view;
    // Each click comes through doClick and is forwarded to onViewClicked, which picks its branch
    // from the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ReasonCancellationView = Utils.findRequiredView(source, R.id.ReasonCancellation_view, "field 'ReasonCancellationView'");
    // base_back has no field in the activity and only a click handler; its view is kept in
    // view7f0a0278 for unbind.
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    view7f0a0278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReasonCancellationActivity target = this.target;
    // unbind works once: it clears target on the next line, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.ReasonCancellationRecycle = null;
    target.ReasonCancellationEdt = null;
    target.ReasonCancellationRemind = null;
    target.ReasonCancellationLayout = null;
    target.ReasonCancellationConfirm = null;
    target.ReasonCancellationView = null;

    // Removing the listeners drops the views' references to the activity through the click
    // callbacks.
    view7f0a00da.setOnClickListener(null);
    view7f0a00da = null;
    view7f0a0278.setOnClickListener(null);
    view7f0a0278 = null;
  }
}
