/*
 * Connects the sign-in screen's fields to views in a given root view, and sends the three
 * clickable views' clicks to the activity's onViewClicked. The two non-clickable views are only
 * looked up and cast. unbind reverses all of this: it clears the activity's view fields and
 * removes the listeners, and calling it a second time throws.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class PersonalSigninActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind. That is how a repeated unbind is detected.
     */
    private PersonalSigninActivity target;

    /**
     * Kept only so unbind can remove the listener. The same holds for the next two fields.
     */
    private View signinBlackClickView;

    private View signinExplainClickView;

    private View signinNowTextClickView;

    public PersonalSigninActivity_ViewBinding(PersonalSigninActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalSigninActivity_ViewBinding(final PersonalSigninActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an error naming the field and method if the layout has no view with this id.
        // castView fails the same way if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.signin_black, "field 'signinBlack' and method 'onViewClicked'");
        target.signinBlack = Utils.castView(view, R.id.signin_black, "field 'signinBlack'", TextView.class);
        signinBlackClickView = view;
        // The debouncing listener drops quick repeat taps before passing the click on, so one tap
        // can't start two back or sign-in actions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.signin_explain, "field 'signinExplain' and method 'onViewClicked'");
        target.signinExplain = Utils.castView(view, R.id.signin_explain, "field 'signinExplain'", TextView.class);
        signinExplainClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These two views are found and cast in one step. They get no click handling.
        target.myIntegralText = Utils.findRequiredViewAsType(source, R.id.my_integral_text, "field 'myIntegralText'", TextView.class);
        target.signinRecycle = Utils.findRequiredViewAsType(source, R.id.signin_recycle, "field 'signinRecycle'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.signin_now_text, "field 'signinNowText' and method 'onViewClicked'");
        target.signinNowText = Utils.castView(view, R.id.signin_now_text, "field 'signinNowText'", TextView.class);
        signinNowTextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalSigninActivity target = this.target;
        if (target == null) {
            // A second unbind fails loudly instead of quietly clearing views that are already
            // cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so the instance is marked unbound before any of its fields are touched.
        this.target = null;

        target.signinBlack = null;
        target.signinExplain = null;
        target.myIntegralText = null;
        target.signinRecycle = null;
        target.signinNowText = null;

        // Each listener is removed before its reference is dropped. Otherwise the view would keep
        // a listener that holds the activity.
        signinBlackClickView.setOnClickListener(null);
        signinBlackClickView = null;
        signinExplainClickView.setOnClickListener(null);
        signinExplainClickView = null;
        signinNowTextClickView.setOnClickListener(null);
        signinNowTextClickView = null;
    }
}
