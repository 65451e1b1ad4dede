/*
 * Connects GoodStoreListActivity to its views. The constructor looks up each required view under a
 * root view and stores it in the activity's fields. It also attaches debouncing click listeners to
 * the search icon, the clear-search icon, the back button and the search bar, and all four call
 * the activity's single onViewClicked, so that method must branch on the view id. unbind reverses
 * this once: it nulls the fields and detaches every listener.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodStoreListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the bindings as already cleared.
     */
    private GoodStoreListActivity target;

    /**
     * Views that carry click listeners are kept so unbind can detach them; the search and
     * clear-search icons are also stored in the activity, while the back button and search bar are
     * held only here.
     */
    private View view2131363478;

    private View view2131363462;

    private View view2131362424;

    private View view2131361872;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set or the required lookups fail.
     */
    public GoodStoreListActivity_ViewBinding(GoodStoreListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodStoreListActivity_ViewBinding(final GoodStoreListActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from the layout or the view is not of
        // the given class; the quoted text names the field in that error.
        target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
        target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        view2131363478 = view;
        // ButterKnife's debouncing listener ignores repeated clicks that arrive in quick
        // succession, then forwards p0 so the activity can tell which view was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editQuery = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'editQuery'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'ivClearSearch' and method 'onViewClicked'");
        target.ivClearSearch = Utils.castView(view, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
        view2131363462 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button and search bar have no field in the activity; they are bound only for
        // click handling.
        view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
        view2131362424 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.LLSeach, "method 'onViewClicked'");
        view2131361872 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GoodStoreListActivity target = this.target;
        // A second unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseTitle = null;
        target.recyclerview = null;
        target.smart = null;
        target.reshImg = null;
        target.ivSearch = null;
        target.editQuery = null;
        target.ivClearSearch = null;

        // Removing each listener drops the anonymous class's reference to the activity, so a view
        // that outlives it does not keep it reachable.
        view2131363478.setOnClickListener(null);
        view2131363478 = null;
        view2131363462.setOnClickListener(null);
        view2131363462 = null;
        view2131362424.setOnClickListener(null);
        view2131362424 = null;
        view2131361872.setOnClickListener(null);
        view2131361872 = null;
    }
}
