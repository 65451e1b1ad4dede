/*
 * Binds UnderReviewActivity's three header views and routes clicks on two of them to its
 * onViewClicked method. The constructor finds each required view in the root, casts it and stores
 * it in the activity. It also keeps the two clickable views in fields of its own. unbind clears
 * the activity's fields and removes those listeners, and may be called only once.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class UnderReviewActivity_ViewBinding implements Unbinder {
    private UnderReviewActivity target;

    /**
     * Kept so unbind can detach the click listeners after the activity's fields are nulled.
     */
    private View baseBackimgView;
    private View baseRightView;

    public UnderReviewActivity_ViewBinding(UnderReviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UnderReviewActivity_ViewBinding(final UnderReviewActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.base_backimg, "field 'baseBackimg' and method 'onViewClicked'");
        target.baseBackimg = Utils.castView(view, R.id.base_backimg, "field 'baseBackimg'", ImageView.class);
        baseBackimgView = view;
        // The debouncing listener is a ButterKnife class that drops a click arriving right after
        // another. It then forwards the clicked view so the switch in onViewClicked can check its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.base_right, "field 'baseRight' and method 'onViewClicked'");
        target.baseRight = Utils.castView(view, R.id.base_right, "field 'baseRight'", TextView.class);
        baseRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UnderReviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseBackimg = null;
        target.baseTitle = null;
        target.baseRight = null;

        baseBackimgView.setOnClickListener(null);
        baseBackimgView = null;
        baseRightView.setOnClickListener(null);
        baseRightView = null;
    }
}
