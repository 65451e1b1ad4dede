/*
 * Looks up the views of the mail list screen in a given root view and stores them in the
 * activity's fields. unbind clears those fields again. The back frame is both stored and wired to
 * the activity's onViewClicked. Its view is also kept in view7f0a0278 so that unbind can detach
 * that listener. The one-argument constructor uses the window's decor view as the root, so the
 * activity's content must already be set.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class MaillistActivity_ViewBinding implements Unbinder {
  private MaillistActivity target;

  private View view7f0a0278;

  public MaillistActivity_ViewBinding(MaillistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaillistActivity_ViewBinding(final MaillistActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message raised when the id is absent from
    // source; the lookup throws rather than returning null.
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    view7f0a0278 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.maillistRecycle = Utils.findRequiredViewAsType(source, R.id.maillist_recycle, "field 'maillistRecycle'", RecyclerView.class);
    target.txll = Utils.findRequiredViewAsType(source, R.id.txll, "field 'txll'", LinearLayout.class);
    target.yaollRecycle = Utils.findRequiredViewAsType(source, R.id.yaoll_Recycle, "field 'yaollRecycle'", RecyclerView.class);
    target.yaoll = Utils.findRequiredViewAsType(source, R.id.yaoll, "field 'yaoll'", LinearLayout.class);
    target.yaotv = Utils.findRequiredViewAsType(source, R.id.yaotv, "field 'yaotv'", TextView.class);
    target.ttv = Utils.findRequiredViewAsType(source, R.id.ttv, "field 'ttv'", TextView.class);
  }

  @Override
  public void unbind() {
    MaillistActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.maillistRecycle = null;
    target.txll = null;
    target.yaollRecycle = null;
    target.yaoll = null;
    target.yaotv = null;
    target.ttv = null;

    // Detaching the listener drops the anonymous class's captured reference to the activity.
    view7f0a0278.setOnClickListener(null);
    view7f0a0278 = null;
  }
}
