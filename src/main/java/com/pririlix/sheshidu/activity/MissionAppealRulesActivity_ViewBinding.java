/*
 * Connects MissionAppealRulesActivity to its layout: the two-argument constructor assigns the
 * title and two text views. It puts a DebouncingOnClickListener that calls onViewClicked on the
 * back image and the back frame. unbind clears the three fields, removes both listeners and throws
 * if it is called a second time.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

/**
 * 申诉规则页面
 */

public class MissionAppealRulesActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a repeated unbind throw.
     */
    private MissionAppealRulesActivity target;

    /**
     * The two back views are kept only so unbind can remove their listeners; neither is an
     * activity field.
     */
    private View view2131362425;
    private View view2131362424;

    public MissionAppealRulesActivity_ViewBinding(MissionAppealRulesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MissionAppealRulesActivity_ViewBinding(final MissionAppealRulesActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or wrong view type throws here with the field named in the description.
        target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
        target.TvText1 = Utils.findRequiredViewAsType(source, R.id.Tv_text1, "field 'TvText1'", TextView.class);
        target.TvText2 = Utils.findRequiredViewAsType(source, R.id.Tv_text2, "field 'TvText2'", TextView.class);

        // Both back views route to the same onViewClicked, which switches on the view id.
        view = Utils.findRequiredView(source, R.id.base_backimg, "method 'onViewClicked'");
        view2131362425 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
        view2131362424 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        // The target is read into a local and the field cleared before anything else.
        MissionAppealRulesActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.baseTitle = null;
        target.TvText1 = null;
        target.TvText2 = null;

        view2131362425.setOnClickListener(null);
        view2131362425 = null;

        view2131362424.setOnClickListener(null);
        view2131362424 = null;

    }
}
