/*
 * Wires UserChangepassActivity's seven view fields to its layout and sends clicks on the back
 * frame and the confirm text to onViewClicked. Each required lookup fails with a message naming
 * the field when its id is absent from the root. The two clickable views are also stored here so
 * unbind can remove their listeners. unbind nulls every bound field and may run only once,
 * throwing on a second call.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.xw.repo.XEditText;

public class UserChangepassActivity_ViewBinding implements Unbinder {
    private UserChangepassActivity target;

    private View baseBackView;
    private View userUserconfirmView;

    /**
     * Uses the window's decor view as the root, so the activity's layout must be set before this
     * runs.
     */
    public UserChangepassActivity_ViewBinding(UserChangepassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserChangepassActivity_ViewBinding(final UserChangepassActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a failed lookup reports which
        // binding needs this view.
        view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
        target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
        baseBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.userchangePass = Utils.findRequiredViewAsType(source, R.id.userchange_pass, "field 'userchangePass'", XEditText.class);
        target.userchangePassdelete = Utils.findRequiredViewAsType(source, R.id.userchange_passdelete, "field 'userchangePassdelete'", TextView.class);
        target.useragainPass = Utils.findRequiredViewAsType(source, R.id.useragain_pass, "field 'useragainPass'", XEditText.class);
        target.useragainPassdelete = Utils.findRequiredViewAsType(source, R.id.useragain_passdelete, "field 'useragainPassdelete'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_userconfirm, "field 'userUserconfirm' and method 'onViewClicked'");
        target.userUserconfirm = Utils.castView(view, R.id.user_userconfirm, "field 'userUserconfirm'", TextView.class);
        userUserconfirmView = view;
        // ButterKnife's debouncing listener drops a click that arrives right after another, so a
        // quick double tap on confirm reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        UserChangepassActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseBack = null;
        target.userchangePass = null;
        target.userchangePassdelete = null;
        target.useragainPass = null;
        target.useragainPassdelete = null;
        target.userUserconfirm = null;
        target.baseTitle = null;

        // Listeners are removed after the fields are nulled, so the views no longer call into the
        // activity.
        baseBackView.setOnClickListener(null);
        baseBackView = null;
        userUserconfirmView.setOnClickListener(null);
        userUserconfirmView = null;
    }
}
