/*
 * Fills each @BindView field of FabulousActivity by looking up its id under a root view, and sets
 * them back to null on unbind. The one-argument constructor uses the activity window's decor view
 * as the root. findRequiredViewAsType throws if an id is absent or its view has another type, and
 * puts the quoted field name in the message. unbind works once: it clears target first, so a
 * second call finds null and throws IllegalStateException.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FabulousActivity_ViewBinding implements Unbinder {
    private FabulousActivity target;

    public FabulousActivity_ViewBinding(FabulousActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FabulousActivity_ViewBinding(FabulousActivity target, View source) {
        this.target = target;

        // The string argument only labels the error when the view with this id is missing or of
        // another type.
        target.fabulousRecycle = Utils.findRequiredViewAsType(source, R.id.fabulous_recycle, "field 'fabulousRecycle'", RecyclerView.class);
        target.fabulousSmart = Utils.findRequiredViewAsType(source, R.id.fabulous_smart, "field 'fabulousSmart'", SmartRefreshLayout.class);
        target.fabulousDatalayout = Utils.findRequiredViewAsType(source, R.id.fabulous_datalayout, "field 'fabulousDatalayout'", LinearLayout.class);
        target.fabulousNulllayout = Utils.findRequiredViewAsType(source, R.id.fabulous_nulllayout, "field 'fabulousNulllayout'", LinearLayout.class);
        target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
        target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
        target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        FabulousActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so even a later failure here cannot leave the
        // binding reusable.
        this.target = null;

        target.fabulousRecycle = null;
        target.fabulousSmart = null;
        target.fabulousDatalayout = null;
        target.fabulousNulllayout = null;
        target.baseBack = null;
        target.baseTitle = null;
        target.reshImg = null;
    }
}
