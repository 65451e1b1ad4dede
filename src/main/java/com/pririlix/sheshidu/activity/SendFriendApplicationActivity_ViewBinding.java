/*
 * Wires SendFriendApplicationActivity's fields to the views of its layout and routes clicks on the
 * back and send views to its onViewClicked. The one-argument constructor searches the window's
 * decor view; the two-argument one searches any given root. unbind undoes this exactly once: it
 * clears the activity's view fields and detaches both click listeners, and a second call throws
 * IllegalStateException.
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

public class SendFriendApplicationActivity_ViewBinding implements Unbinder {
  private SendFriendApplicationActivity target;

  /**
   * The back and send views are kept here so unbind can remove their click listeners.
   */
  private View view7f0a0278;

  private View view7f0a027c;

  public SendFriendApplicationActivity_ViewBinding(SendFriendApplicationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendFriendApplicationActivity_ViewBinding(final SendFriendApplicationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the id is absent from the layout,
    // so binding never leaves these fields silently null.
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    view7f0a0278 = view;
    // DebouncingOnClickListener drops a rapid repeat click before it is forwarded to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_right, "field 'baseRight' and method 'onViewClicked'");
    target.baseRight = Utils.castView(view, R.id.base_right, "field 'baseRight'", TextView.class);
    view7f0a027c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.addEdt = Utils.findRequiredViewAsType(source, R.id.add_edt, "field 'addEdt'", EditText.class);
    target.tvnumber = Utils.findRequiredViewAsType(source, R.id.tvnumber, "field 'tvnumber'", TextView.class);
  }

  @Override
  public void unbind() {
    SendFriendApplicationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.baseRight = null;
    target.addEdt = null;
    target.tvnumber = null;

    view7f0a0278.setOnClickListener(null);
    view7f0a0278 = null;
    view7f0a027c.setOnClickListener(null);
    view7f0a027c = null;
  }
}
