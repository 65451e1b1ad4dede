/*
 * Wires the activity's views to its fields and its click handler. The constructor looks up each
 * required view under the given root and stores it on the target. It attaches a click listener to
 * the two clickable views and keeps those two views in fields so unbind can detach them later.
 * unbind may run only once.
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

public class VerificationCodeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private VerificationCodeActivity target;

    private View view7f0a0278;

    private View view7f0a0d0d;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set.
     */
    public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VerificationCodeActivity_ViewBinding(final VerificationCodeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
        target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
        view7f0a0278 = view;
        // Both clickable views call the same target.onViewClicked, which tells them apart by view
        // id. The debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
        target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        view7f0a0d0d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etYzm = Utils.findRequiredViewAsType(source, R.id.etYzm, "field 'etYzm'", EditText.class);
    }

    @Override
    public void unbind() {
        VerificationCodeActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseBack = null;
        target.baseTitle = null;
        target.userPhone = null;
        target.tvSend = null;
        target.etYzm = null;

        // Detaching the listeners releases the anonymous classes' hold on the target.
        view7f0a0278.setOnClickListener(null);
        view7f0a0278 = null;
        view7f0a0d0d.setOnClickListener(null);
        view7f0a0d0d = null;
    }
}
