/*
 * Wires PostRewardActivity's layout views into the activity's fields and sends clicks on the
 * submit text and the back control to its onViewClicked. The constructor looks up every view under
 * the source view and throws if one is missing or has the wrong type. unbind may run once; it
 * nulls the target fields and removes both click listeners.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.NineGridImage.ninegrild.NineGridView;

public class PostRewardActivity_ViewBinding implements Unbinder {
    private PostRewardActivity target;

    /**
     * Kept so unbind can detach the listener from the submit view; the next field does the same
     * for the back view.
     */
    private View view960;
    private View view9d6;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set.
     */
    public PostRewardActivity_ViewBinding(PostRewardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PostRewardActivity_ViewBinding(final PostRewardActivity target, View source) {
        this.target = target;

        View view;
        target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
        target.TvYaoqiu = Utils.findRequiredViewAsType(source, R.id.Tv_yaoqiu, "field 'TvYaoqiu'", TextView.class);
        target.LlImg = Utils.findRequiredViewAsType(source, R.id.Ll_img, "field 'LlImg'", LinearLayout.class);
        target.NineGridYaoQiu = Utils.findRequiredViewAsType(source, R.id.Rewarddetails_imags, "field 'NineGridYaoQiu'", NineGridView.class);
        target.EtJieguo = Utils.findRequiredViewAsType(source, R.id.Et_jieguo, "field 'EtJieguo'", EditText.class);
        target.RecyJieguo = Utils.findRequiredViewAsType(source, R.id.Recy_jieguo, "field 'RecyJieguo'", RecyclerView.class);
        // Fetched untyped first because the same view is both stored in a field and given a click
        // listener; the description names both uses for the error thrown when the id is absent.
        view = Utils.findRequiredView(source, R.id.Tv_post_btu, "field 'TvPostBtu' and method 'onViewClicked'");
        target.TvPostBtu = Utils.castView(view, R.id.Tv_post_btu, "field 'TvPostBtu'", TextView.class);
        view960 = view;
        // The debouncing listener drops a repeat click that comes before the main thread
        // re-enables clicks, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back view gets a click listener but is not stored in a field; both listeners pass
        // the clicked view to the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
        view9d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PostRewardActivity target = this.target;
        // The first call clears target, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseTitle = null;
        target.TvYaoqiu = null;
        target.LlImg = null;
        target.NineGridYaoQiu = null;
        target.EtJieguo = null;
        target.RecyJieguo = null;
        target.TvPostBtu = null;

        // Removing the listeners drops the anonymous classes' captured references to the activity.
        view960.setOnClickListener(null);
        view960 = null;
        view9d6.setOnClickListener(null);
        view9d6 = null;
    }
}
