/*
 * Looks up three views of TicketrulesActivity by id in a root view and stores them in the
 * activity's fields, then clears those fields again in unbind. The one-argument constructor passes
 * the window's decor view as the root, so the activity's layout must already be set when it runs.
 * Each lookup is required, so a missing id fails at bind time.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class TicketrulesActivity_ViewBinding implements Unbinder {
    private TicketrulesActivity target;

    public TicketrulesActivity_ViewBinding(TicketrulesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TicketrulesActivity_ViewBinding(TicketrulesActivity target, View source) {
        this.target = target;

        target.ticketWebview = Utils.findRequiredViewAsType(source, R.id.ticket_webview, "field 'ticketWebview'", WebView.class);
        target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
        target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        TicketrulesActivity target = this.target;
        // A second unbind call throws here, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ticketWebview = null;
        target.baseBack = null;
        target.baseTitle = null;
    }
}
