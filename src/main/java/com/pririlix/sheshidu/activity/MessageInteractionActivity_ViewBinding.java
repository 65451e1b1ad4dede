/*
 * Connects MessageInteractionActivity to its layout. The two-argument constructor looks up the
 * title and four badge TextViews into the activity's fields. It also puts a
 * DebouncingOnClickListener on the back view and the four rows, and each listener forwards the
 * clicked view to onViewClicked. The one-argument constructor searches from the window's decor
 * view. Each clicked view is kept in its own field so unbind can remove its listener. unbind
 * clears fields and listeners and throws if it is called a second time.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

/**
 * 互动消息
 */

public class MessageInteractionActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private MessageInteractionActivity target;

    /**
     * The five clickable views are kept only so unbind can detach their listeners.
     */
    private View view2131362424;
    private View view2131363644;
    private View view2131363640;
    private View view2131363646;
    private View view2131363642;

    public MessageInteractionActivity_ViewBinding(MessageInteractionActivity target) {
        // Searching from the decor view covers the whole window content of the activity.
        this(target, target.getWindow().getDecorView());
    }

    public MessageInteractionActivity_ViewBinding(final MessageInteractionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with this description if the id is missing or the view has
        // another type, so a layout mismatch fails at bind time rather than on first use.
        target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
        target.messagefriendNumb = Utils.findRequiredViewAsType(source, R.id.messagefriend_Numb, "field 'messagefriendNumb'", TextView.class);
        target.messagecommentNum = Utils.findRequiredViewAsType(source, R.id.messagecomment_Num, "field 'messagecommentNum'", TextView.class);
        target.messagezanNum = Utils.findRequiredViewAsType(source, R.id.messagezan_Num, "field 'messagezanNum'", TextView.class);
        target.messagefinsNum = Utils.findRequiredViewAsType(source, R.id.messagefins_Num, "field 'messagefinsNum'", TextView.class);

        // The back view is found but not stored in an activity field; only its click is routed.
        view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
        view2131362424 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which
        // passes the view on so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.messagefriend_layou, "method 'onViewClicked'");
        view2131363644 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.messagecomment_layou, "method 'onViewClicked'");
        view2131363640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.messagezan_layout, "method 'onViewClicked'");
        view2131363646 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.messagefins_layout, "method 'onViewClicked'");
        view2131363642 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field nulled first, so a second call hits the
        // check and throws.
        MessageInteractionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.baseTitle = null;
        target.messagefriendNumb = null;
        target.messagecommentNum = null;
        target.messagezanNum = null;
        target.messagefinsNum = null;

        // Removing each listener drops the anonymous listener's reference to the activity.
        view2131362424.setOnClickListener(null);
        view2131362424 = null;

        view2131363644.setOnClickListener(null);
        view2131363644 = null;

        view2131363640.setOnClickListener(null);
        view2131363640 = null;

        view2131363646.setOnClickListener(null);
        view2131363646 = null;

        view2131363642.setOnClickListener(null);
        view2131363642 = null;

    }
}
