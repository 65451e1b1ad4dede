/*
 * Wires SubmitQualificationNextActivity's views to its fields and sends clicks on six views to its
 * one onViewClicked(View), which has to tell them apart by the clicked view's id. The two-argument
 * constructor does every lookup against the given source view. The one-argument form uses the
 * activity window's decor view, so the layout must already be set when it runs. Each clickable
 * view is also kept in a field here so that unbind can detach its listener later. unbind clears
 * all of this and may run only once; a second call throws.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class SubmitQualificationNextActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the bindings; it is null after unbind, and that is how a repeated
     * unbind is detected.
     */
    private SubmitQualificationNextActivity target;
    /**
     * Each View field below holds one clickable view so unbind can reach it. For base_back and
     * but_cancle these fields are the only references, because no activity field is assigned for
     * them.
     */
    private View view7f0a02d9;
    private View view7f0a0c8c;
    private View view7f0a02f5;
    private View view7f0a02ee;
    private View view7f0a0278;
    private View view7f0a02f1;

    public SubmitQualificationNextActivity_ViewBinding(SubmitQualificationNextActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SubmitQualificationNextActivity_ViewBinding(final SubmitQualificationNextActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
        // id is not in the layout or the view has another type. A layout change therefore fails at
        // bind time instead of leaving a null field.
        target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
        target.feedRecyclerView = Utils.findRequiredViewAsType(source, R.id.feed_RecyclerView, "field 'feedRecyclerView'", RecyclerView.class);
        target.businessNameNext = Utils.findRequiredViewAsType(source, R.id.business_name_next, "field 'businessNameNext'", EditText.class);
        // Views that are both a field and a click target are fetched untyped and then cast, so the
        // same View object serves the activity field, the listener and unbind.
        view = Utils.findRequiredView(source, R.id.business_adress_next, "field 'businessAdressNext' and method 'onViewClicked'");
        target.businessAdressNext = Utils.castView(view, R.id.business_adress_next, "field 'businessAdressNext'", TextView.class);
        view7f0a02d9 = view;
        // ButterKnife's debouncing listener ignores a click that comes in before the previous
        // debounced click has been released on the main thread; the clicked view is passed through
        // unchanged.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.businessPhoneNext = Utils.findRequiredViewAsType(source, R.id.business_phone_next, "field 'businessPhoneNext'", EditText.class);
        target.businessIntroduceNext = Utils.findRequiredViewAsType(source, R.id.business_introduce_next, "field 'businessIntroduceNext'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_businessTypes, "field 'tvBusinessTypes' and method 'onViewClicked'");
        target.tvBusinessTypes = Utils.castView(view, R.id.tv_businessTypes, "field 'tvBusinessTypes'", TextView.class);
        view7f0a0c8c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The tvXing* views are bound as plain TextViews with no listener, so unbind only nulls
        // them.
        target.tvXingtype = Utils.findRequiredViewAsType(source, R.id.tv_xingtype, "field 'tvXingtype'", TextView.class);
        target.tvXingname = Utils.findRequiredViewAsType(source, R.id.tv_xingname, "field 'tvXingname'", TextView.class);
        target.tvXingadress = Utils.findRequiredViewAsType(source, R.id.tv_xingadress, "field 'tvXingadress'", TextView.class);
        target.tvXingphone = Utils.findRequiredViewAsType(source, R.id.tv_xingphone, "field 'tvXingphone'", TextView.class);
        target.tvXingintroduce = Utils.findRequiredViewAsType(source, R.id.tv_xingintroduce, "field 'tvXingintroduce'", TextView.class);
        target.tvXingmd = Utils.findRequiredViewAsType(source, R.id.tv_xingmd, "field 'tvXingmd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.but_sure, "field 'butSure' and method 'onViewClicked'");
        target.butSure = Utils.castView(view, R.id.but_sure, "field 'butSure'", TextView.class);
        view7f0a02f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // bussines_dw is cast to LinearLayout, so the whole row is the click target rather than a
        // single text view.
        view = Utils.findRequiredView(source, R.id.bussines_dw, "field 'bussinesDw' and method 'onViewClicked'");
        target.bussinesDw = Utils.castView(view, R.id.bussines_dw, "field 'bussinesDw'", LinearLayout.class);
        view7f0a02ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a listener is attached here; the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
        view7f0a0278 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.but_cancle, "method 'onViewClicked'");
        view7f0a02f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled first, so a second unbind finds
        // null and throws IllegalStateException.
        SubmitQualificationNextActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields stops the activity from keeping the views reachable
        // after unbinding.
        target.baseTitle = null;
        target.feedRecyclerView = null;
        target.businessNameNext = null;
        target.businessAdressNext = null;
        target.businessPhoneNext = null;
        target.businessIntroduceNext = null;
        target.tvBusinessTypes = null;
        target.tvXingtype = null;
        target.tvXingname = null;
        target.tvXingadress = null;
        target.tvXingphone = null;
        target.tvXingintroduce = null;
        target.tvXingmd = null;
        target.butSure = null;
        target.bussinesDw = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // anonymous listeners that capture the activity.
        view7f0a02d9.setOnClickListener(null);
        view7f0a02d9 = null;
        view7f0a0c8c.setOnClickListener(null);
        view7f0a0c8c = null;
        view7f0a02f5.setOnClickListener(null);
        view7f0a02f5 = null;
        view7f0a02ee.setOnClickListener(null);
        view7f0a02ee = null;
        view7f0a0278.setOnClickListener(null);
        view7f0a0278 = null;
        view7f0a02f1.setOnClickListener(null);
        view7f0a02f1 = null;
    }
}
