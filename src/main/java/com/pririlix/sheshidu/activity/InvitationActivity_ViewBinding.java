/*
 * Connects an InvitationActivity to its views. The constructor looks up the back button and the
 * title by id and stores both on the activity. It also attaches a debounced click listener to the
 * back button and to four rows, and every listener forwards to the activity's onViewClicked. Each
 * clicked view is kept in a field here so that unbind can detach its listener later. unbind clears
 * the activity's view fields and those listeners, and a second call throws IllegalStateException.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  /**
   * These views are kept only so that unbind can remove their listeners; the activity never sees
   * them.
   */
  private View view7f0a0278;

  private View view7f0a070c;

  private View view7f0a0e0b;

  private View view7f0a09bd;

  private View view7f0a0680;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups throw.
   */
  public InvitationActivity_ViewBinding(InvitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description in its message if the id is not in the layout.
    // The view found here is both stored as a field and wired for clicks.
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    view7f0a0278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    // These rows get a click handler but no field, so onViewClicked has to tell them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.maillist_ll, "method 'onViewClicked'");
    view7f0a070c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_ll, "method 'onViewClicked'");
    view7f0a0e0b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_ll, "method 'onViewClicked'");
    view7f0a09bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearchll, "method 'onViewClicked'");
    view7f0a0680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvitationActivity target = this.target;
    // Nulling target first makes a repeated unbind fail at once instead of clearing the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;

    view7f0a0278.setOnClickListener(null);
    view7f0a0278 = null;
    view7f0a070c.setOnClickListener(null);
    view7f0a070c = null;
    view7f0a0e0b.setOnClickListener(null);
    view7f0a0e0b = null;
    view7f0a09bd.setOnClickListener(null);
    view7f0a09bd = null;
    view7f0a0680.setOnClickListener(null);
    view7f0a0680 = null;
  }
}
