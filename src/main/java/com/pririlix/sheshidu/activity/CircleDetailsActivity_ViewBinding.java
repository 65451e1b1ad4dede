/*
 * Connects the circle details screen's views to CircleDetailsActivity's fields and wires seven of
 * them to its single onViewClicked(View) handler. The constructor finds each id under the source
 * view, casts it to the field's declared type and stores it. It also keeps its own reference to
 * every clickable view so unbind can later detach that view's listener. unbind clears all target
 * fields and listeners and may run only once per binding, so the fields are usable only between
 * construction and unbind.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind call is detected.
     */
    private CircleDetailsActivity target;

    /**
     * Clickable views are kept apart from the target's fields so unbind can still remove their
     * listeners after those fields are nulled.
     */
    private View baseBackimgView;
    private View baseRightView;
    private View baserightImgView;
    private View uptodateCircledetailsView;
    private View hottestCircledetailsView;
    private View editorCircledetailsView;
    private View notifyLlView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set or every required lookup fails.
     */
    public CircleDetailsActivity_ViewBinding(CircleDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CircleDetailsActivity_ViewBinding(final CircleDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source, and this description names
        // the field and method in that error. The view is fetched once and then cast because it
        // serves both the field and the click listener.
        view = Utils.findRequiredView(source, R.id.base_backimg, "field 'baseBackimg' and method 'onViewClicked'");
        // castView throws if the view is not a LinearLayout, so the layout's element for this id
        // must have that type.
        target.baseBackimg = Utils.castView(view, R.id.base_backimg, "field 'baseBackimg'", LinearLayout.class);
        baseBackimgView = view;
        // The debouncing listener drops repeat clicks that arrive before the previous one has been
        // handled. It passes the clicked view on, so the one shared handler must tell the seven
        // sources apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in one step and need no retained
        // reference.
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
        // This image also routes to onViewClicked, so the handler must distinguish it from
        // base_right by id.
        view = Utils.findRequiredView(source, R.id.baseright_img, "field 'baserightImg' and method 'onViewClicked'");
        target.baserightImg = Utils.castView(view, R.id.baseright_img, "field 'baserightImg'", ImageView.class);
        baserightImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.baserightLayout = Utils.findRequiredViewAsType(source, R.id.baseright_layout, "field 'baserightLayout'", LinearLayout.class);
        // The field name and the id differ here: includeId holds the rl_base layout.
        target.includeId = Utils.findRequiredViewAsType(source, R.id.rl_base, "field 'includeId'", RelativeLayout.class);
        target.appbarCircledetails = Utils.findRequiredViewAsType(source, R.id.appbar_circledetails, "field 'appbarCircledetails'", AppBarLayout.class);
        target.llCircledetails = Utils.findRequiredViewAsType(source, R.id.ll_circledetails, "field 'llCircledetails'", RelativeLayout.class);
        // Each tab view gets its own listener instance, though all of them forward to the same
        // target method.
        view = Utils.findRequiredView(source, R.id.uptodate_circledetails, "field 'uptodateCircledetails' and method 'onViewClicked'");
        target.uptodateCircledetails = Utils.castView(view, R.id.uptodate_circledetails, "field 'uptodateCircledetails'", TextView.class);
        uptodateCircledetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hottest_circledetails, "field 'hottestCircledetails' and method 'onViewClicked'");
        target.hottestCircledetails = Utils.castView(view, R.id.hottest_circledetails, "field 'hottestCircledetails'", TextView.class);
        hottestCircledetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recycle_new = Utils.findRequiredViewAsType(source, R.id.recycle_new, "field 'recycle_new'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.editor_circledetails, "field 'editorCircledetails' and method 'onViewClicked'");
        target.editorCircledetails = Utils.castView(view, R.id.editor_circledetails, "field 'editorCircledetails'", ImageView.class);
        editorCircledetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.smart_new = Utils.findRequiredViewAsType(source, R.id.smart_new, "field 'smart_new'", SmartRefreshLayout.class);
        target.circleHeadimage = Utils.findRequiredViewAsType(source, R.id.circle_headimage, "field 'circleHeadimage'", ImageView.class);
        // The field names are plural while the ids are singular (circleNames takes circle_name,
        // circleFollows takes circle_follow), so the two sides do not match one to one.
        target.circleNames = Utils.findRequiredViewAsType(source, R.id.circle_name, "field 'circleNames'", TextView.class);
        target.circleFollows = Utils.findRequiredViewAsType(source, R.id.circle_follow, "field 'circleFollows'", TextView.class);
        target.backimage = Utils.findRequiredViewAsType(source, R.id.backimage, "field 'backimage'", ImageView.class);
        target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
        target.recycle_hot = Utils.findRequiredViewAsType(source, R.id.recycle_hot, "field 'recycle_hot'", RecyclerView.class);
        target.smart_hot = Utils.findRequiredViewAsType(source, R.id.smart_hot, "field 'smart_hot'", SmartRefreshLayout.class);
        target.rlCircle = Utils.findRequiredViewAsType(source, R.id.rl_circle, "field 'rlCircle'", RelativeLayout.class);
        // notify_ll is the last clickable view. As with the others, its reference is stored before
        // the listener is set so unbind can clear it.
        view = Utils.findRequiredView(source, R.id.notify_ll, "field 'notifyLl' and method 'onViewClicked'");
        target.notifyLl = Utils.castView(view, R.id.notify_ll, "field 'notifyLl'", LinearLayout.class);
        notifyLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CircleDetailsActivity target = this.target;
        // A second call, or any call after clearing, fails fast here instead of dereferencing the
        // nulled listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding stops holding the activity even if a later step
        // throws.
        this.target = null;

        // Nulling the fields drops the activity's references to the view tree, so code that reads
        // them after unbind gets null.
        target.baseBackimg = null;
        target.baseTitle = null;
        target.baseRight = null;
        target.baserightImg = null;
        target.baserightLayout = null;
        target.includeId = null;
        target.appbarCircledetails = null;
        target.llCircledetails = null;
        target.uptodateCircledetails = null;
        target.hottestCircledetails = null;
        target.recycle_new = null;
        target.editorCircledetails = null;
        target.smart_new = null;
        target.circleHeadimage = null;
        target.circleNames = null;
        target.circleFollows = null;
        target.backimage = null;
        target.notice = null;
        target.recycle_hot = null;
        target.smart_hot = null;
        target.rlCircle = null;
        target.notifyLl = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // holds the target. The binding's own reference is dropped afterwards.
        baseBackimgView.setOnClickListener(null);
        baseBackimgView = null;
        baseRightView.setOnClickListener(null);
        baseRightView = null;
        baserightImgView.setOnClickListener(null);
        baserightImgView = null;
        uptodateCircledetailsView.setOnClickListener(null);
        uptodateCircledetailsView = null;
        hottestCircledetailsView.setOnClickListener(null);
        hottestCircledetailsView = null;
        editorCircledetailsView.setOnClickListener(null);
        editorCircledetailsView = null;
        notifyLlView.setOnClickListener(null);
        notifyLlView = null;
    }
}
