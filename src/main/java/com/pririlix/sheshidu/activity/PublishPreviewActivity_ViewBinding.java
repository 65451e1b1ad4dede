/*
 * Looks up the preview screen's views under a root view, stores them in the fields of a
 * PublishPreviewActivity, and sends clicks on eight views to that activity's single
 * onViewClicked(View) handler. The constructor does every lookup and attaches every listener in
 * one pass, so the layout must already be inflated. unbind() reverses this by nulling the
 * activity's fields and then removing each listener. The class keeps its own references to the
 * clicked views because two of them, base_back and pending, are never stored on the activity and
 * could not otherwise be reached at unbind time. A second unbind() throws.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.saveimage.RadiuImageView;

public class PublishPreviewActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind() sets it to null, and that null is how a
     * second unbind() is detected.
     */
    private PublishPreviewActivity target;

    /**
     * Each ...ClickView holds a view that got a listener here, so unbind() can detach it later.
     * These references are kept apart from the activity's fields because unbind() clears those
     * fields before it removes the listeners.
     */
    private View tcimage1ClickView;
    private View tcimage2ClickView;
    private View tcimage3ClickView;
    private View tcimage4ClickView;
    private View tcimage5ClickView;
    private View tcimage6ClickView;
    private View baseBackClickView;
    private View pendingClickView;

    /**
     * Uses the window's decor view as the search root, so it must run after setContentView;
     * otherwise every required lookup fails.
     */
    public PublishPreviewActivity_ViewBinding(PublishPreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in a fixed order. Each required one throws IllegalStateException naming the
     * field when its id is absent, so a failure partway through leaves the earlier fields already
     * set on the activity.
     */
    public PublishPreviewActivity_ViewBinding(final PublishPreviewActivity target, View source) {
        this.target = target;

        View view;
        target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
        target.zjnameTv = Utils.findRequiredViewAsType(source, R.id.zjnameTv, "field 'zjnameTv'", TextView.class);
        target.zjpersonTv = Utils.findRequiredViewAsType(source, R.id.zjpersonTv, "field 'zjpersonTv'", TextView.class);
        target.zjtimeTv = Utils.findRequiredViewAsType(source, R.id.zjtimeTv, "field 'zjtimeTv'", TextView.class);
        target.tcnameTv = Utils.findRequiredViewAsType(source, R.id.tcnameTv, "field 'tcnameTv'", TextView.class);
        target.tcfenTv = Utils.findRequiredViewAsType(source, R.id.tcfenTv, "field 'tcfenTv'", TextView.class);
        target.tccontentTv = Utils.findRequiredViewAsType(source, R.id.tccontentTv, "field 'tccontentTv'", TextView.class);
        target.tcpriceTv = Utils.findRequiredViewAsType(source, R.id.tcpriceTv, "field 'tcpriceTv'", TextView.class);
        target.tvren = Utils.findRequiredViewAsType(source, R.id.tvren, "field 'tvren'", TextView.class);
        // findRequiredView followed by castView is used instead of findRequiredViewAsType because
        // the same View is also needed, untyped, as the click source. castView throws if the view
        // is not a RadiuImageView.
        view = Utils.findRequiredView(source, R.id.tcimage1, "field 'tcimage1' and method 'onViewClicked'");
        target.tcimage1 = Utils.castView(view, R.id.tcimage1, "field 'tcimage1'", RadiuImageView.class);
        tcimage1ClickView = view;
        // DebouncingOnClickListener blocks clicks on every debouncing listener until a re-enable
        // posted to the main thread has run, so a fast double tap reaches onViewClicked once.
        // Every listener here passes the tapped view through, so onViewClicked must tell the eight
        // sources apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tcimage2, "field 'tcimage2' and method 'onViewClicked'");
        target.tcimage2 = Utils.castView(view, R.id.tcimage2, "field 'tcimage2'", RadiuImageView.class);
        tcimage2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tcimage3, "field 'tcimage3' and method 'onViewClicked'");
        target.tcimage3 = Utils.castView(view, R.id.tcimage3, "field 'tcimage3'", RadiuImageView.class);
        tcimage3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tcimage4, "field 'tcimage4' and method 'onViewClicked'");
        target.tcimage4 = Utils.castView(view, R.id.tcimage4, "field 'tcimage4'", RadiuImageView.class);
        tcimage4ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tcimage5, "field 'tcimage5' and method 'onViewClicked'");
        target.tcimage5 = Utils.castView(view, R.id.tcimage5, "field 'tcimage5'", RadiuImageView.class);
        tcimage5ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tcimage6, "field 'tcimage6' and method 'onViewClicked'");
        target.tcimage6 = Utils.castView(view, R.id.tcimage6, "field 'tcimage6'", RadiuImageView.class);
        tcimage6ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imgLl = Utils.findRequiredViewAsType(source, R.id.img_ll, "field 'imgLl'", LinearLayout.class);
        target.tvperson = Utils.findRequiredViewAsType(source, R.id.tvperson, "field 'tvperson'", TextView.class);
        // base_back and pending are looked up only for their click and the activity gets no field
        // for them. Their View is kept only in baseBackClickView and pendingClickView.
        view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
        baseBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pending, "method 'onViewClicked'");
        pendingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target into a local and nulling the field before any other work makes a repeated
        // call stop at the null check instead of touching state that is already cleared.
        PublishPreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to views from the old layout, so
        // code that runs after unbinding sees null rather than detached views.
        target.baseTitle = null;
        target.zjnameTv = null;
        target.zjpersonTv = null;
        target.zjtimeTv = null;
        target.tcnameTv = null;
        target.tcfenTv = null;
        target.tccontentTv = null;
        target.tcpriceTv = null;
        target.tvren = null;
        target.tcimage1 = null;
        target.tcimage2 = null;
        target.tcimage3 = null;
        target.tcimage4 = null;
        target.tcimage5 = null;
        target.tcimage6 = null;
        target.imgLl = null;
        target.tvperson = null;

        // setOnClickListener(null) releases the anonymous listeners, each of which captures the
        // activity. Nulling the holder afterwards drops this object's own reference; reversing the
        // two steps would throw NullPointerException.
        tcimage1ClickView.setOnClickListener(null);
        tcimage1ClickView = null;
        tcimage2ClickView.setOnClickListener(null);
        tcimage2ClickView = null;
        tcimage3ClickView.setOnClickListener(null);
        tcimage3ClickView = null;
        tcimage4ClickView.setOnClickListener(null);
        tcimage4ClickView = null;
        tcimage5ClickView.setOnClickListener(null);
        tcimage5ClickView = null;
        tcimage6ClickView.setOnClickListener(null);
        tcimage6ClickView = null;
        baseBackClickView.setOnClickListener(null);
        baseBackClickView = null;
        pendingClickView.setOnClickListener(null);
        pendingClickView = null;
    }
}
