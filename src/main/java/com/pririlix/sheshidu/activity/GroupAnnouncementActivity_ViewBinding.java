/*
 * Binds GroupAnnouncementActivity's title, its right-hand action text and the announcement
 * EditText from a root view. It also hooks the action text and the back button to the activity's
 * onViewClicked through debouncing listeners, so that method must branch on the view id. unbind
 * may run only once; it clears the three fields and both listeners.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class GroupAnnouncementActivity_ViewBinding implements Unbinder {
    private GroupAnnouncementActivity target;

    private View view2131362428;

    private View view2131362424;

    /**
     * The decor view is the root, so setContentView must have run first.
     */
    public GroupAnnouncementActivity_ViewBinding(GroupAnnouncementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GroupAnnouncementActivity_ViewBinding(final GroupAnnouncementActivity target, View source) {
        this.target = target;

        View view;
        target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
        // base_right is both stored in a field and clickable, so its view is found once and then
        // cast instead of being looked up twice.
        view = Utils.findRequiredView(source, R.id.base_right, "field 'baseRight' and method 'onViewClicked'");
        target.baseRight = Utils.castView(view, R.id.base_right, "field 'baseRight'", TextView.class);
        view2131362428 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etdText = Utils.findRequiredViewAsType(source, R.id.etd_text, "field 'etdText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
        view2131362424 = view;
        // The back button has no activity field; it is bound only so its click reaches
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GroupAnnouncementActivity target = this.target;
        // Guards against a second unbind; the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseTitle = null;
        target.baseRight = null;
        target.etdText = null;

        // Detaching the listeners drops their captured reference to the activity.
        view2131362428.setOnClickListener(null);
        view2131362428 = null;
        view2131362424.setOnClickListener(null);
        view2131362424 = null;
    }
}
