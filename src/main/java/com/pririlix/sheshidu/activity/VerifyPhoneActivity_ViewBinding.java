/*
 * Connects VerifyPhoneActivity's back view, title, phone field, send button and delete view to its
 * fields. Clicks on the back view and the send button go to onViewClicked(View). The two clickable
 * views are kept so unbind() can detach their listeners after the fields are cleared.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class VerifyPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind(), which uses the null value to refuse a second call.
     */
    private VerifyPhoneActivity target;

    /**
     * Kept only so unbind() can remove this view's click listener.
     */
    private View view7f0a0278;

    private View view7f0a0d31;

    @UiThread
    public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target) {
        // The decor view is the root, so ids anywhere in the activity's window are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifyPhoneActivity_ViewBinding(final VerifyPhoneActivity target, View source) {
        this.target = target;

        View view;
        // The back view becomes both a field and a click source. A missing id or a wrong type
        // throws here, with the description in the message.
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
        target.etVerifyphone = Utils.findRequiredViewAsType(source, R.id.et_verifyphone, "field 'etVerifyphone'", EditText.class);
        // The send button gets the same debounced routing to onViewClicked as the back view.
        view = Utils.findRequiredView(source, R.id.tv_verifysend, "field 'tvVerifysend' and method 'onViewClicked'");
        target.tvVerifysend = Utils.castView(view, R.id.tv_verifysend, "field 'tvVerifysend'", TextView.class);
        view7f0a0d31 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The delete view is only bound as a field here. Any listener on it comes from code in the
        // activity.
        target.etVerifyphoneDelete = Utils.findRequiredViewAsType(source, R.id.et_verifyphone_delete, "field 'etVerifyphoneDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyPhoneActivity target = this.target;
        // Calling unbind() twice throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseBack = null;
        target.baseTitle = null;
        target.etVerifyphone = null;
        target.tvVerifysend = null;
        target.etVerifyphoneDelete = null;

        // Detaching the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        view7f0a0278.setOnClickListener(null);
        view7f0a0278 = null;
        view7f0a0d31.setOnClickListener(null);
        view7f0a0d31 = null;
    }
}
