/*
 * Binds the publish screen of a PubslishActivity: it finds the needed views under a root view,
 * writes them to the activity's fields, and attaches listeners that send clicks on six views to
 * onViewClicked(View). Construction does all the work in one pass and throws on the first view
 * that is missing or has the wrong type. unbind() clears the fields, then removes each listener
 * through the view references kept here. image_topic and location_ll are clickable but never
 * stored on the activity, so only this object can detach them.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class PubslishActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(); that null is what makes a second unbind() throw.
     */
    private PubslishActivity target;

    /**
     * One holder for each view given a listener; only unbind() reads them.
     */
    private View baseBackimgClickView;
    private View baseRightClickView;
    private View imgChoseClickView;
    private View aiteFriendClickView;
    private View imageTopicClickView;
    private View locationLlClickView;

    /**
     * Searches the activity's decor view, so the content view must already be set.
     */
    public PubslishActivity_ViewBinding(PubslishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PubslishActivity_ViewBinding(final PubslishActivity target, View source) {
        this.target = target;

        View view;
        // baseBackimg is both a field and a click source. The view is found once, type-checked as
        // ImageView by castView, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.base_backimg, "field 'baseBackimg' and method 'onViewClicked'");
        target.baseBackimg = Utils.castView(view, R.id.base_backimg, "field 'baseBackimg'", ImageView.class);
        baseBackimgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // base_back is bound as a plain FrameLayout field with no listener, so in this screen it
        // is not a click source. The clickable back control is base_backimg, unlike the other two
        // bindings, where base_back itself gets a listener.
        target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
        target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.base_right, "field 'baseRight' and method 'onViewClicked'");
        target.baseRight = Utils.castView(view, R.id.base_right, "field 'baseRight'", TextView.class);
        baseRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.baserightImg = Utils.findRequiredViewAsType(source, R.id.baseright_img, "field 'baserightImg'", ImageView.class);
        target.baserightLayout = Utils.findRequiredViewAsType(source, R.id.baseright_layout, "field 'baserightLayout'", FrameLayout.class);
        target.includeId = Utils.findRequiredViewAsType(source, R.id.include_id, "field 'includeId'", RelativeLayout.class);
        target.recyPublish = Utils.findRequiredViewAsType(source, R.id.recy_publish, "field 'recyPublish'", RecyclerView.class);
        // imgChose and aiteFriend follow the same find, cast and listen pattern. Every listener
        // forwards the tapped view, so onViewClicked must branch on its id.
        view = Utils.findRequiredView(source, R.id.img_chose, "field 'imgChose' and method 'onViewClicked'");
        target.imgChose = Utils.castView(view, R.id.img_chose, "field 'imgChose'", ImageView.class);
        imgChoseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etPublish = Utils.findRequiredViewAsType(source, R.id.et_publish, "field 'etPublish'", EditText.class);
        view = Utils.findRequiredView(source, R.id.aiteFriend, "field 'aiteFriend' and method 'onViewClicked'");
        target.aiteFriend = Utils.castView(view, R.id.aiteFriend, "field 'aiteFriend'", ImageView.class);
        aiteFriendClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etId = Utils.findRequiredViewAsType(source, R.id.etId, "field 'etId'", EditText.class);
        target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
        target.locationImg = Utils.findRequiredViewAsType(source, R.id.location_img, "field 'locationImg'", ImageView.class);
        target.huatiTv = Utils.findRequiredViewAsType(source, R.id.huati_tv, "field 'huatiTv'", TextView.class);
        // These are click-only bindings: the activity has no field for image_topic or location_ll,
        // so the view reference lives only in imageTopicClickView and locationLlClickView.
        view = Utils.findRequiredView(source, R.id.image_topic, "method 'onViewClicked'");
        imageTopicClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.location_ll, "method 'onViewClicked'");
        locationLlClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is nulled before the fields are cleared, so a repeated call fails at the
        // check and touches nothing.
        PubslishActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every activity field set by the constructor is nulled here, including the ones that are
        // also click sources.
        target.baseBackimg = null;
        target.baseBack = null;
        target.baseTitle = null;
        target.baseRight = null;
        target.baserightImg = null;
        target.baserightLayout = null;
        target.includeId = null;
        target.recyPublish = null;
        target.imgChose = null;
        target.etPublish = null;
        target.aiteFriend = null;
        target.etId = null;
        target.locationTv = null;
        target.locationImg = null;
        target.huatiTv = null;

        // Removing each listener releases the activity captured by its anonymous class. The holder
        // is nulled only after that, because nulling it first would make setOnClickListener throw
        // NullPointerException.
        baseBackimgClickView.setOnClickListener(null);
        baseBackimgClickView = null;
        baseRightClickView.setOnClickListener(null);
        baseRightClickView = null;
        imgChoseClickView.setOnClickListener(null);
        imgChoseClickView = null;
        aiteFriendClickView.setOnClickListener(null);
        aiteFriendClickView = null;
        imageTopicClickView.setOnClickListener(null);
        imageTopicClickView = null;
        locationLlClickView.setOnClickListener(null);
        locationLlClickView = null;
    }
}
