/*
 * Connects the profile-entry screen to its layout. It looks up sixteen views from a root view and
 * assigns them to the activity's fields, casting each to its expected type. Five of them, the back
 * button, the picture, birthday and industry rows and the next-step button, get debouncing click
 * listeners that all call the activity's single onViewClicked, which tells them apart by view id.
 * The gender layouts and the name field are only assigned here, with no click handling. unbind
 * nulls all sixteen fields and removes the five listeners. It can run only once, because target is
 * cleared on the first call and a second call throws.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class PersonalwriteActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is set in the constructor and cleared by unbind, and a second unbind
     * is rejected while it is null.
     */
    private PersonalwriteActivity target;

    /**
     * The five ...ClickView fields keep the clickable views only so unbind can remove their
     * listeners later.
     */
    private View baseBackClickView;

    private View writepersonaImagLayoutClickView;

    private View writepersonaBirthdayLayoutClickView;

    private View writepersonaIndustryLayoutClickView;

    private View writepersonaNextstepClickView;

    public PersonalwriteActivity_ViewBinding(PersonalwriteActivity target) {
        // Binds against the window's decor view, so the activity's content view must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalwriteActivity_ViewBinding(final PersonalwriteActivity target, View source) {
        this.target = target;

        View view;
        // Every required lookup fails with an error naming the field if the id is missing from the
        // layout. castView also fails if the view has another type, here FrameLayout.
        view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
        target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
        baseBackClickView = view;
        // Passes the back click to onViewClicked. The debouncing drops a fast second tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Plain field bindings with no listener. Each one is found and cast to the named class in
        // one call.
        target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
        target.baseRight = Utils.findRequiredViewAsType(source, R.id.base_right, "field 'baseRight'", TextView.class);
        // Each gender option has a pair of layouts, one with and one without a trailing f. All
        // four are bound as separate fields.
        target.writepersonaWomanLayout = Utils.findRequiredViewAsType(source, R.id.writepersona_woman_layout, "field 'writepersonaWomanLayout'", LinearLayout.class);
        target.writepersonaWomanLayoutf = Utils.findRequiredViewAsType(source, R.id.writepersona_woman_layoutf, "field 'writepersonaWomanLayoutf'", LinearLayout.class);
        target.writepersonaManLayout = Utils.findRequiredViewAsType(source, R.id.writepersona_man_layout, "field 'writepersonaManLayout'", LinearLayout.class);
        target.writepersonaManLayoutf = Utils.findRequiredViewAsType(source, R.id.writepersona_man_layoutf, "field 'writepersonaManLayoutf'", LinearLayout.class);
        // The picture itself is only bound. Taps are handled by its surrounding layout, bound
        // next.
        target.writepersonaImag = Utils.findRequiredViewAsType(source, R.id.writepersona_imag, "field 'writepersonaImag'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.writepersona_imag_layout, "field 'writepersonaImagLayout' and method 'onViewClicked'");
        target.writepersonaImagLayout = Utils.castView(view, R.id.writepersona_imag_layout, "field 'writepersonaImagLayout'", RelativeLayout.class);
        writepersonaImagLayoutClickView = view;
        // Taps on the picture row reach onViewClicked with the row layout as the clicked view, not
        // the image.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The name field gets no click handling. Its text is read by the activity.
        target.writepersonaNames = Utils.findRequiredViewAsType(source, R.id.writepersona_names, "field 'writepersonaNames'", EditText.class);
        target.writepersonaNamesLayout = Utils.findRequiredViewAsType(source, R.id.writepersona_names_layout, "field 'writepersonaNamesLayout'", RelativeLayout.class);
        target.writepersonaBirthday = Utils.findRequiredViewAsType(source, R.id.writepersona_birthday, "field 'writepersonaBirthday'", TextView.class);
        view = Utils.findRequiredView(source, R.id.writepersona_birthday_layout, "field 'writepersonaBirthdayLayout' and method 'onViewClicked'");
        target.writepersonaBirthdayLayout = Utils.castView(view, R.id.writepersona_birthday_layout, "field 'writepersonaBirthdayLayout'", RelativeLayout.class);
        writepersonaBirthdayLayoutClickView = view;
        // Taps on the birthday row go to the same onViewClicked, which must tell them apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.writepersonaIndustry = Utils.findRequiredViewAsType(source, R.id.writepersona_industry, "field 'writepersonaIndustry'", TextView.class);
        view = Utils.findRequiredView(source, R.id.writepersona_industry_layout, "field 'writepersonaIndustryLayout' and method 'onViewClicked'");
        target.writepersonaIndustryLayout = Utils.castView(view, R.id.writepersona_industry_layout, "field 'writepersonaIndustryLayout'", RelativeLayout.class);
        writepersonaIndustryLayoutClickView = view;
        // The industry row follows the same pattern: the row layout is clickable and the inner
        // text view only shows the chosen value.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.writepersona_nextstep, "field 'writepersonaNextstep' and method 'onViewClicked'");
        target.writepersonaNextstep = Utils.castView(view, R.id.writepersona_nextstep, "field 'writepersonaNextstep'", TextView.class);
        writepersonaNextstepClickView = view;
        // The next-step button is the fifth and last click target handed to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalwriteActivity target = this.target;
        if (target == null) {
            // This guard makes unbind one-shot. Because target is nulled below, any later call
            // ends here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls all sixteen view fields, so the activity no longer points at views that belong to
        // the released layout.
        target.baseBack = null;
        target.baseTitle = null;
        target.baseRight = null;
        target.writepersonaWomanLayout = null;
        target.writepersonaWomanLayoutf = null;
        target.writepersonaManLayout = null;
        target.writepersonaManLayoutf = null;
        target.writepersonaImag = null;
        target.writepersonaImagLayout = null;
        target.writepersonaNames = null;
        target.writepersonaNamesLayout = null;
        target.writepersonaBirthday = null;
        target.writepersonaBirthdayLayout = null;
        target.writepersonaIndustry = null;
        target.writepersonaIndustryLayout = null;
        target.writepersonaNextstep = null;

        // Removes each listener before dropping its view reference. The listeners hold the
        // activity, so leaving them in place would keep it reachable from its views.
        baseBackClickView.setOnClickListener(null);
        baseBackClickView = null;
        writepersonaImagLayoutClickView.setOnClickListener(null);
        writepersonaImagLayoutClickView = null;
        writepersonaBirthdayLayoutClickView.setOnClickListener(null);
        writepersonaBirthdayLayoutClickView = null;
        writepersonaIndustryLayoutClickView.setOnClickListener(null);
        writepersonaIndustryLayoutClickView = null;
        writepersonaNextstepClickView.setOnClickListener(null);
        writepersonaNextstepClickView = null;
    }
}
