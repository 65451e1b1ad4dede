/*
 * Looks up FunOfPlayingFragment's views inside a source view, stores them in the fragment's
 * fields, and sends clicks on warnings_img and pop_send to the fragment's onViewClicked. The
 * constructor must receive a view that already contains every listed id, because each lookup is
 * required. unbind must then be called exactly once; it clears those fields and detaches the two
 * click listeners.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.funofplaying.BarrageView;

public class FunOfPlayingFragment_ViewBinding implements Unbinder {
    private FunOfPlayingFragment target;

    /**
     * These two fields keep the clickable views so that unbind can remove their listeners after
     * the fragment's own fields have been cleared.
     */
    private View view2131362779;
    private View view2131363384;

    public FunOfPlayingFragment_ViewBinding(final FunOfPlayingFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the id is absent, and the description
        // string is used in that message. castView throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.warnings_img, "field 'warningsImg' and method 'onViewClicked'");
        target.warningsImg = Utils.castView(view, R.id.warnings_img, "field 'warningsImg'", ImageView.class);
        view2131362779 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding the clicked view.
        // onViewClicked therefore tells this button from pop_send by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These lookups find the view and check its type in one call, because the views need no
        // listener.
        target.barrageView = Utils.findRequiredViewAsType(source, R.id.barrage, "field 'barrageView'", BarrageView.class);
        target.barrageView1 = Utils.findRequiredViewAsType(source, R.id.barrage1, "field 'barrageView1'", BarrageView.class);
        view = Utils.findRequiredView(source, R.id.pop_send, "field 'popSend' and method 'onViewClicked'");
        target.popSend = Utils.castView(view, R.id.pop_send, "field 'popSend'", ImageView.class);
        view2131363384 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rl_tan = Utils.findRequiredViewAsType(source, R.id.rl_tan, "field 'rl_tan'", TextView.class);
        target.fragment_funofplay = Utils.findRequiredViewAsType(source, R.id.fragment_funofplay, "field 'fragment_funofplay'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FunOfPlayingFragment target = this.target;
        // Calling unbind twice is rejected, so the fragment must unbind only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.warningsImg = null;
        target.barrageView = null;
        target.barrageView1 = null;
        target.popSend = null;
        target.rl_tan = null;
        target.fragment_funofplay = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer keep the fragment reachable.
        view2131362779.setOnClickListener(null);
        view2131362779 = null;
        view2131363384.setOnClickListener(null);
        view2131363384 = null;
    }
}
