/*
 * Connects MessageSettingActivity to its layout. The two-argument constructor assigns all twelve
 * annotated fields. It attaches a DebouncingOnClickListener to the two back views and five setting
 * rows, and each listener forwards to onViewClicked. For a view that is both a field and
 * clickable, it looks up the view once, casts it into the field and keeps the same reference for
 * later listener removal. unbind nulls the fields, removes the seven listeners and throws if
 * called again.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

/**
 * 消息设置页
 */

public class MessageSettingActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; used to reject a second unbind.
     */
    private MessageSettingActivity target;

    /**
     * References to the seven clickable views, held only so unbind can clear their listeners.
     */
    private View view2131362425;
    private View view2131362424;
    private View view2131362381;
    private View view2131362695;
    private View view2131363514;
    private View view2131364614;
    private View view2131362459;

    public MessageSettingActivity_ViewBinding(MessageSettingActivity target) {
        // The window's decor view is the search root for the activity's whole content.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The lookup order follows the field order; a missing id or wrong type throws at the failing
     * lookup with its description string.
     */
    public MessageSettingActivity_ViewBinding(final MessageSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView plus castView is used instead of findRequiredViewAsType because the
        // same view also needs a click listener.
        view = Utils.findRequiredView(source, R.id.base_backimg, "field 'baseBackimg' and method 'onViewClicked'");
        target.baseBackimg = Utils.castView(view, R.id.base_backimg, "field 'baseBackimg'", ImageView.class);
        view2131362425 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
        target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
        view2131362424 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // These views are only stored, not made clickable.
        target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
        target.baseRight = Utils.findRequiredViewAsType(source, R.id.base_right, "field 'baseRight'", TextView.class);
        target.baserightImg = Utils.findRequiredViewAsType(source, R.id.baseright_img, "field 'baserightImg'", ImageView.class);
        target.baserightLayout = Utils.findRequiredViewAsType(source, R.id.baseright_layout, "field 'baserightLayout'", FrameLayout.class);
        target.includeId = Utils.findRequiredViewAsType(source, R.id.include_id, "field 'includeId'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.at_setting, "field 'atSetting' and method 'onViewClicked'");
        // castView throws if the view found is not a LinearLayout.
        target.atSetting = Utils.castView(view, R.id.at_setting, "field 'atSetting'", LinearLayout.class);
        view2131362381 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.comment_setting, "field 'commentSetting' and method 'onViewClicked'");
        target.commentSetting = Utils.castView(view, R.id.comment_setting, "field 'commentSetting'", LinearLayout.class);
        view2131362695 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.like_setting, "field 'likeSetting' and method 'onViewClicked'");
        target.likeSetting = Utils.castView(view, R.id.like_setting, "field 'likeSetting'", LinearLayout.class);
        view2131363514 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.sixin_setting, "field 'sixinSetting' and method 'onViewClicked'");
        target.sixinSetting = Utils.castView(view, R.id.sixin_setting, "field 'sixinSetting'", LinearLayout.class);
        view2131364614 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.blacklist_setting, "field 'blacklistSetting' and method 'onViewClicked'");
        target.blacklistSetting = Utils.castView(view, R.id.blacklist_setting, "field 'blacklistSetting'", LinearLayout.class);
        view2131362459 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        // A local copy lets the field be nulled before the cleanup below.
        MessageSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields lets the views be released along with the activity.
        target.baseBackimg = null;
        target.baseBack = null;
        target.baseTitle = null;
        target.baseRight = null;
        target.baserightImg = null;
        target.baserightLayout = null;
        target.includeId = null;
        target.atSetting = null;
        target.commentSetting = null;
        target.likeSetting = null;
        target.sixinSetting = null;
        target.blacklistSetting = null;

        // Each listener is removed before its reference is dropped, so the views no longer point
        // back to the activity.
        view2131362425.setOnClickListener(null);
        view2131362425 = null;

        view2131362424.setOnClickListener(null);
        view2131362424 = null;

        view2131362381.setOnClickListener(null);
        view2131362381 = null;

        view2131362695.setOnClickListener(null);
        view2131362695 = null;

        view2131363514.setOnClickListener(null);
        view2131363514 = null;

        view2131364614.setOnClickListener(null);
        view2131364614 = null;

        view2131362459.setOnClickListener(null);
        view2131362459 = null;

    }
}
