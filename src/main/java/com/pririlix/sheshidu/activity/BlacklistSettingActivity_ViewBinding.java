/*
 * Looks up the blacklist settings screen's views from a root view and stores them in the
 * activity's fields. It also sends clicks on the back image and the back frame to the activity's
 * onViewClicked, and unbind later undoes both steps. The constructor fails if any id is absent.
 * The two clickable views are kept in fields so that unbind can detach their listeners. unbind
 * must follow a constructor call and can run only once per instance.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BlacklistSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private BlacklistSettingActivity target;

  /**
   * Held only so unbind can remove the click listener that was set on the back image.
   */
  private View view67b9;

  private View view69f9;

  /**
   * Uses the window's decor view as the search root, so the whole activity layout is searched.
   */
  @UiThread
  public BlacklistSettingActivity_ViewBinding(BlacklistSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlacklistSettingActivity_ViewBinding(final BlacklistSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the quoted text names the field and
    // method in the error. The back image and the back frame both go to onViewClicked, so the
    // handler must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.base_backimg, "field 'baseBackimg' and method 'onViewClicked'");
    target.baseBackimg = Utils.castView(view, R.id.base_backimg, "field 'baseBackimg'", ImageView.class);
    view67b9 = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    view69f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views get fields only and no listeners. findRequiredViewAsType also fails if
    // the view is not of the given class.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.baseRight = Utils.findRequiredViewAsType(source, R.id.base_right, "field 'baseRight'", TextView.class);
    target.baserightImg = Utils.findRequiredViewAsType(source, R.id.baseright_img, "field 'baserightImg'", ImageView.class);
    target.baserightLayout = Utils.findRequiredViewAsType(source, R.id.baseright_layout, "field 'baserightLayout'", FrameLayout.class);
    target.includeId = Utils.findRequiredViewAsType(source, R.id.include_id, "field 'includeId'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.blacklistnumb = Utils.findRequiredViewAsType(source, R.id.blacklistnumb, "field 'blacklistnumb'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.blacklist_ll = Utils.findRequiredViewAsType(source, R.id.blacklist_ll, "field 'blacklist_ll'", LinearLayout.class);
    target.null_ll = Utils.findRequiredViewAsType(source, R.id.null_ll, "field 'null_ll'", LinearLayout.class);
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlacklistSettingActivity target = this.target;
    // target is cleared before the fields are reset, so a repeated unbind fails here rather than
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackimg = null;
    target.baseBack = null;
    target.baseTitle = null;
    target.baseRight = null;
    target.baserightImg = null;
    target.baserightLayout = null;
    target.includeId = null;
    target.recyclerview = null;
    target.blacklistnumb = null;
    target.swipeLayout = null;
    target.blacklist_ll = null;
    target.null_ll = null;
    target.reshImg = null;

    // The listeners reach the activity through target, so removing them lets these views stop
    // referring to it.
    view67b9.setOnClickListener(null);
    view67b9 = null;
    view69f9.setOnClickListener(null);
    view69f9 = null;
  }
}
