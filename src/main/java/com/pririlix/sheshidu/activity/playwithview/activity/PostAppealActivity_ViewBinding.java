/*
 * ButterKnife binding for PostAppealActivity: the constructor looks up five views by id, stores
 * them in the activity's fields and wires the back and commit views to onViewClicked, and unbind
 * reverses all of it. The required lookups throw if an id is missing from the layout or has the
 * wrong type.
 */
package com.pririlix.sheshidu.activity.playwithview.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class PostAppealActivity_ViewBinding implements Unbinder {
    private PostAppealActivity target;

    /**
     * The two clicked views are kept so unbind can detach their listeners.
     */
    private View view7f0a0278;
    private View view7f0a04d6;

    public PostAppealActivity_ViewBinding(PostAppealActivity target) {
        // Lookups search the window's decor view, so the content layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public PostAppealActivity_ViewBinding(final PostAppealActivity target, View source) {
        this.target = target;

        View view;
        target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
        target.feedRecyclerView = Utils.findRequiredViewAsType(source, R.id.feed_RecyclerView, "field 'feedRecyclerView'", RecyclerView.class);
        target.feedEdt = Utils.findRequiredViewAsType(source, R.id.feed_edt, "field 'feedEdt'", EditText.class);
        target.feedEditRemind = Utils.findRequiredViewAsType(source, R.id.feed_edit_remind, "field 'feedEditRemind'", TextView.class);
        target.feedEdtphone = Utils.findRequiredViewAsType(source, R.id.feed_edtphone, "field 'feedEdtphone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
        view7f0a0278 = view;
        // The clicked view is forwarded so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.feed_commit, "method 'onViewClicked'");
        view7f0a04d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PostAppealActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.baseTitle = null;
        target.feedRecyclerView = null;
        target.feedEdt = null;
        target.feedEditRemind = null;
        target.feedEdtphone = null;

        view7f0a0278.setOnClickListener(null);
        view7f0a0278 = null;
        view7f0a04d6.setOnClickListener(null);
        view7f0a04d6 = null;
    }
}
