/*
 * Binds the friend-verification screen's views to fields on a VerifyFriendsActivity and sends
 * clicks on five views to its onViewClicked(View). The constructor finds and casts each view by id
 * under a root view. Butter Knife's required-view helpers throw if an id is missing or the view
 * has another type. The clickable views are also kept here so that unbind() can remove their
 * listeners after clearing the activity's fields. unbind() may run only once.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class VerifyFriendsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind(). Setting it to null marks the bindings as cleared,
     * and a second unbind() checks for that.
     */
    private VerifyFriendsActivity target;

    /**
     * These five View fields exist only so unbind() can reach each clickable view again and detach
     * its listener. The layout itself is never held through them.
     */
    private View view7f0a0279;

    private View view7f0a0278;

    private View view7f0a0c92;

    private View view7f0a0d1b;

    private View view7f0a06a6;

    @UiThread
    public VerifyFriendsActivity_ViewBinding(VerifyFriendsActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's whole view
        // tree can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifyFriendsActivity_ViewBinding(final VerifyFriendsActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the id is absent or
        // the cast fails.
        view = Utils.findRequiredView(source, R.id.base_backimg, "field 'baseBackimg' and method 'onViewClicked'");
        target.baseBackimg = Utils.castView(view, R.id.base_backimg, "field 'baseBackimg'", ImageView.class);
        view7f0a0279 = view;
        // DebouncingOnClickListener drops a click that comes before the previous one has been
        // handled on the main thread. A quick double tap therefore calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
        target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
        view7f0a0278 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are fetched and cast in one call. No reference to them is
        // kept here beyond the activity's own field.
        target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
        target.userimage = Utils.findRequiredViewAsType(source, R.id.userimage, "field 'userimage'", CircleImageView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
        target.usersexsMansAge = Utils.findRequiredViewAsType(source, R.id.usersexs_mans_age, "field 'usersexsMansAge'", TextView.class);
        target.usersexsMans = Utils.findRequiredViewAsType(source, R.id.usersexs_mans, "field 'usersexsMans'", LinearLayout.class);
        target.usersexsWomansAge = Utils.findRequiredViewAsType(source, R.id.usersexs_womans_age, "field 'usersexsWomansAge'", TextView.class);
        target.usersexsWomans = Utils.findRequiredViewAsType(source, R.id.usersexs_womans, "field 'usersexsWomans'", LinearLayout.class);
        target.usersexsAge = Utils.findRequiredViewAsType(source, R.id.usersexs_age, "field 'usersexsAge'", TextView.class);
        target.usersexsAgeLayout = Utils.findRequiredViewAsType(source, R.id.usersexs_age_layout, "field 'usersexsAgeLayout'", LinearLayout.class);
        target.usersign = Utils.findRequiredViewAsType(source, R.id.usersign, "field 'usersign'", TextView.class);
        target.addTv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'addTv'", TextView.class);
        target.tvnumber = Utils.findRequiredViewAsType(source, R.id.tvnumber, "field 'tvnumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
        target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        view7f0a0c92 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        view7f0a0d1b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // jump_ll has a click binding but no field, so only its listener reference is stored.
        view = Utils.findRequiredView(source, R.id.jump_ll, "method 'onViewClicked'");
        view7f0a06a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyFriendsActivity target = this.target;
        // A second unbind() fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means the activity no longer points at views from the layout it has
        // left.
        target.baseBackimg = null;
        target.baseBack = null;
        target.baseTitle = null;
        target.userimage = null;
        target.username = null;
        target.usersexsMansAge = null;
        target.usersexsMans = null;
        target.usersexsWomansAge = null;
        target.usersexsWomans = null;
        target.usersexsAge = null;
        target.usersexsAgeLayout = null;
        target.usersign = null;
        target.addTv = null;
        target.tvnumber = null;
        target.tvCancle = null;
        target.tvSure = null;

        // Removing each listener breaks the link from the view back to the target through the
        // anonymous listener.
        view7f0a0279.setOnClickListener(null);
        view7f0a0279 = null;
        view7f0a0278.setOnClickListener(null);
        view7f0a0278 = null;
        view7f0a0c92.setOnClickListener(null);
        view7f0a0c92 = null;
        view7f0a0d1b.setOnClickListener(null);
        view7f0a0d1b = null;
        view7f0a06a6.setOnClickListener(null);
        view7f0a06a6 = null;
    }
}
