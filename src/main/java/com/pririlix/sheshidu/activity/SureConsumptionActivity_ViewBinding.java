/*
 * Binds SureConsumptionActivity's six text views to its fields and sends clicks on base_back,
 * btn_left and btn_right to its onViewClicked(View). Lookups go through the given source view, or
 * through the window's decor view when the one-argument constructor is used. The three clickable
 * views are not assigned to activity fields. They are kept in fields here only so unbind can
 * remove their listeners.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class SureConsumptionActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind has run, which is how a second unbind is detected.
     */
    private SureConsumptionActivity target;
    private View view7f0a0278;
    private View view7f0a02b8;
    private View view7f0a02bb;

    public SureConsumptionActivity_ViewBinding(SureConsumptionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SureConsumptionActivity_ViewBinding(final SureConsumptionActivity target, View source) {
        this.target = target;

        View view;
        target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.pdnameTv = Utils.findRequiredViewAsType(source, R.id.pdnameTv, "field 'pdnameTv'", TextView.class);
        target.pricenameTv = Utils.findRequiredViewAsType(source, R.id.pricenameTv, "field 'pricenameTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
        view7f0a0278 = view;
        // All three listeners call the same onViewClicked, which picks its action from the view's
        // id. The debouncing listener ignores a click that comes in before the previous debounced
        // click has been released on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // If the layout has no view with this id, findRequiredView throws IllegalStateException.
        view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
        view7f0a02b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_right, "method 'onViewClicked'");
        view7f0a02bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SureConsumptionActivity target = this.target;
        // The target field is cleared before anything else, so any later call throws instead of
        // unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the activity's references are cleared; the views stay in the layout.
        target.baseTitle = null;
        target.nameTv = null;
        target.pdnameTv = null;
        target.pricenameTv = null;
        target.priceTv = null;
        target.timeTv = null;

        // The listeners capture the activity, so they are detached from each view before the view
        // references are dropped.
        view7f0a0278.setOnClickListener(null);
        view7f0a0278 = null;
        view7f0a02b8.setOnClickListener(null);
        view7f0a02b8 = null;
        view7f0a02bb.setOnClickListener(null);
        view7f0a02bb = null;
    }
}
