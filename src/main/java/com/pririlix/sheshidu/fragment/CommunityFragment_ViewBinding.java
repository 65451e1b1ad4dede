/*
 * Binds CommunityFragment's view fields to the views of its layout and attaches one shared click
 * handler to three of them. The unbind step later clears those fields and listeners. The
 * constructor looks up each view by ID under the given root and casts it to the field's type. A
 * layout that lacks one of these IDs, or holds a different widget type there, therefore fails when
 * binding happens, not later. The three clickable views are stored here so that unbind can detach
 * their listeners. unbind works only once per instance.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null so that a second unbind call can be detected.
     */
    private CommunityFragment target;

    /**
     * Stored only so that unbind can remove the listener it sets on base_right.
     */
    private View baseRightClickView;
    private View communityDeleteClickView;
    private View communityMoreClickView;

    /**
     * source is the root whose subtree must contain every ID looked up below, because each
     * required lookup throws if its view is absent.
     */
    public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
        this.target = target;

        View view;
        target.baseBackimg = Utils.findRequiredViewAsType(source, R.id.base_backimg, "field 'baseBackimg'", ImageView.class);
        target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
        target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
        // This view is found as a plain View first because the same reference is cast into the
        // field and is also given a click listener.
        view = Utils.findRequiredView(source, R.id.base_right, "field 'baseRight' and method 'onViewClicked'");
        target.baseRight = Utils.castView(view, R.id.base_right, "field 'baseRight'", TextView.class);
        baseRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners call the same onViewClicked, so the fragment has to tell the
                // sources apart by the ID of v.
                target.onViewClicked(v);
            }
        });
        target.baserightImg = Utils.findRequiredViewAsType(source, R.id.baseright_img, "field 'baserightImg'", ImageView.class);
        target.baserightLayout = Utils.findRequiredViewAsType(source, R.id.baseright_layout, "field 'baserightLayout'", FrameLayout.class);
        target.includeId = Utils.findRequiredViewAsType(source, R.id.include_id, "field 'includeId'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.community_delete, "field 'communityDelete' and method 'onViewClicked'");
        target.communityDelete = Utils.castView(view, R.id.community_delete, "field 'communityDelete'", ImageView.class);
        communityDeleteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only the three RecyclerView instances are bound here; their adapters and layout managers
        // are left to the fragment.
        target.communityRcv1 = Utils.findRequiredViewAsType(source, R.id.community_rcv1, "field 'communityRcv1'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.community_more, "field 'communityMore' and method 'onViewClicked'");
        target.communityMore = Utils.castView(view, R.id.community_more, "field 'communityMore'", TextView.class);
        communityMoreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.communityRcv2 = Utils.findRequiredViewAsType(source, R.id.community_rcv2, "field 'communityRcv2'", RecyclerView.class);
        target.communityRcv3 = Utils.findRequiredViewAsType(source, R.id.community_rcv3, "field 'communityRcv3'", RecyclerView.class);
        target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
        target.icareLl = Utils.findRequiredViewAsType(source, R.id.icare_ll, "field 'icareLl'", LinearLayout.class);
        target.nullcircleImage = Utils.findRequiredViewAsType(source, R.id.nullcircle_image, "field 'nullcircleImage'", LinearLayout.class);
        target.llRecy1Recy2 = Utils.findRequiredViewAsType(source, R.id.ll_recy1_recy2, "field 'llRecy1Recy2'", LinearLayout.class);
        // The field name swipeLayout differs from the layout ID smartLayout, so renaming either
        // one means changing this line.
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CommunityFragment target = this.target;
        // A second call finds target already null and throws, instead of quietly clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Clearing these fields drops the fragment's references to views that may no longer be on
        // screen while the fragment object itself stays alive.
        target.baseBackimg = null;
        target.baseBack = null;
        target.baseTitle = null;
        target.baseRight = null;
        target.baserightImg = null;
        target.baserightLayout = null;
        target.includeId = null;
        target.communityDelete = null;
        target.communityRcv1 = null;
        target.communityMore = null;
        target.communityRcv2 = null;
        target.communityRcv3 = null;
        target.llDelete = null;
        target.icareLl = null;
        target.nullcircleImage = null;
        target.llRecy1Recy2 = null;
        target.swipeLayout = null;

        // Each anonymous listener captures target, so it is detached here; otherwise the views
        // would keep the fragment reachable.
        baseRightClickView.setOnClickListener(null);
        baseRightClickView = null;
        communityDeleteClickView.setOnClickListener(null);
        communityDeleteClickView = null;
        communityMoreClickView.setOnClickListener(null);
        communityMoreClickView = null;
    }
}
