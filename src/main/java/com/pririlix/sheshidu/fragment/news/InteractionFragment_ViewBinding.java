/*
 * Connects InteractionFragment's annotated fields to views in the inflated layout and routes
 * clicks on friends_search to onViewClicked. The constructor looks up each required id in source
 * and assigns it to the target. unbind must come after the constructor and may run only once; it
 * clears every field and the click listener so the fragment no longer holds the views.
 */
package com.pririlix.sheshidu.fragment.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.sortaz.SideBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InteractionFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that to refuse a second call.
     */
    private InteractionFragment target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View friendsSearchView;

    public InteractionFragment_ViewBinding(final InteractionFragment target, View source) {
        this.target = target;

        View view;
        target.friendsRecycler = Utils.findRequiredViewAsType(source, R.id.friends_recycler, "field 'friendsRecycler'", RecyclerView.class);
        target.friendsSmart = Utils.findRequiredViewAsType(source, R.id.friends_smart, "field 'friendsSmart'", SmartRefreshLayout.class);
        target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
        target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
        target.fanVisibili = Utils.findRequiredViewAsType(source, R.id.fan_visibili, "field 'fanVisibili'", RelativeLayout.class);
        target.fanNull = Utils.findRequiredViewAsType(source, R.id.fan_null, "field 'fanNull'", LinearLayout.class);
        // friends_search is looked up as a plain View first, so the same reference gets both the
        // cast to the field type and the click listener.
        view = Utils.findRequiredView(source, R.id.friends_search, "field 'friendsSearch' and method 'onViewClicked'");
        target.friendsSearch = Utils.castView(view, R.id.friends_search, "field 'friendsSearch'", LinearLayout.class);
        friendsSearchView = view;
        // DebouncingOnClickListener passes clicks on to onViewClicked while dropping rapid
        // repeats.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.netNull = Utils.findRequiredViewAsType(source, R.id.net_null, "field 'netNull'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InteractionFragment target = this.target;
        // A second unbind throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.friendsRecycler = null;
        target.friendsSmart = null;
        target.reshImg = null;
        target.dialog = null;
        target.sideBar = null;
        target.fanVisibili = null;
        target.fanNull = null;
        target.friendsSearch = null;
        target.netNull = null;

        friendsSearchView.setOnClickListener(null);
        friendsSearchView = null;
    }
}
