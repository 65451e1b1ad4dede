/*
 * Puts PublishActivity's views into its fields and sends clicks on five views to its single
 * onViewClicked method, and unbind undoes both. The one-argument constructor searches the window's
 * decor view, so the activity's content view must already be set. Every lookup is required, so a
 * missing id or a view of the wrong class stops the binding. The five clicked views are kept in
 * their own fields so that unbind can detach their listeners. unbind clears the target first, and
 * a second call throws.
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

/**
 * Binds the 13 view fields and 5 click targets of PublishActivity,
 * as ButterKnife's processor would generate it (the build runs no annotation processor).
 */
public class PublishActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null once unbind has run, and that is how a repeated
   * unbind is detected.
   */
  private PublishActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The next four view fields serve the
   * same purpose.
   */
  private View view_aiteFriend;

  private View view_base_right;

  private View view_ll_chose_publishfragment;

  private View view_base_backimg;

  private View view_img_chose;

  public PublishActivity_ViewBinding(PublishActivity target) {
    // The decor view is the search root, so this must run after setContentView; otherwise each
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.baseRight = Utils.findRequiredViewAsType(source, R.id.base_right, "field 'baseRight'", TextView.class);
    target.includeId = Utils.findRequiredViewAsType(source, R.id.include_id, "field 'includeId'", RelativeLayout.class);
    target.tvCommunitynamePublishfragment = Utils.findRequiredViewAsType(source, R.id.tv_communityname_publishfragment, "field 'tvCommunitynamePublishfragment'", TextView.class);
    target.etPublish = Utils.findRequiredViewAsType(source, R.id.et_publish, "field 'etPublish'", EditText.class);
    target.imgChose = Utils.findRequiredViewAsType(source, R.id.img_chose, "field 'imgChose'", ImageView.class);
    target.recyPublish = Utils.findRequiredViewAsType(source, R.id.recy_publish, "field 'recyPublish'", RecyclerView.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.etId, "field 'etId'", EditText.class);
    target.aiteFriend = Utils.findRequiredViewAsType(source, R.id.aiteFriend, "field 'aiteFriend'", ImageView.class);
    target.baserightLayout = Utils.findRequiredViewAsType(source, R.id.baseright_layout, "field 'baserightLayout'", FrameLayout.class);
    target.baserightImg = Utils.findRequiredViewAsType(source, R.id.baseright_img, "field 'baserightImg'", ImageView.class);
    target.baseBackimg = Utils.findRequiredViewAsType(source, R.id.base_backimg, "field 'baseBackimg'", ImageView.class);
    // aiteFriend, base_right, base_backimg and img_chose are looked up again here as plain Views
    // for click wiring; ll_chose_publishfragment gets a click handler but no field.
    view = Utils.findRequiredView(source, R.id.aiteFriend, "method 'onViewClicked'");
    view_aiteFriend = view;
    // All five listeners call the same onViewClicked with the clicked view, so the activity tells
    // them apart by id; the debouncing base drops a click that arrives before an earlier debounced
    // click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_right, "method 'onViewClicked'");
    view_base_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chose_publishfragment, "method 'onViewClicked'");
    view_ll_chose_publishfragment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_backimg, "method 'onViewClicked'");
    view_base_backimg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_chose, "method 'onViewClicked'");
    view_img_chose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target before anything else makes a second unbind throw instead of touching fields
    // that are already null.
    PublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.baseRight = null;
    target.includeId = null;
    target.tvCommunitynamePublishfragment = null;
    target.etPublish = null;
    target.imgChose = null;
    target.recyPublish = null;
    target.etId = null;
    target.aiteFriend = null;
    target.baserightLayout = null;
    target.baserightImg = null;
    target.baseBackimg = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the activity,
    // from views that may outlive it.
    view_aiteFriend.setOnClickListener(null);
    view_aiteFriend = null;
    view_base_right.setOnClickListener(null);
    view_base_right = null;
    view_ll_chose_publishfragment.setOnClickListener(null);
    view_ll_chose_publishfragment = null;
    view_base_backimg.setOnClickListener(null);
    view_base_backimg = null;
    view_img_chose.setOnClickListener(null);
    view_img_chose = null;
  }
}
