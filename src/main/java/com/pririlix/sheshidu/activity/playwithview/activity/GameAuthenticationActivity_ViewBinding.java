/*
 * Binds GameAuthenticationActivity's views and routes clicks from six views (five image or button
 * fields plus base_back) into the single onViewClicked(View). Each listener passes the clicked
 * view, so the activity can tell the sources apart. Each clicked view is kept in a private field
 * so unbind can detach its listener. unbind also clears ten activity fields and then the target,
 * making a second call throw. A missing or wrongly typed id in the layout fails at construction.
 */
package com.pririlix.sheshidu.activity.playwithview.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class GameAuthenticationActivity_ViewBinding implements Unbinder {
  private GameAuthenticationActivity target;

  /**
   * Clicked views are held here, apart from the activity's fields, so unbind can still reach them
   * after clearing the activity.
   */
  private View lookImgView;

  private View imgSeepkView;

  private View butNextView;

  private View imgSeepkfalseView;

  private View imgSeepktrueReshView;

  private View baseBackView;

  public GameAuthenticationActivity_ViewBinding(GameAuthenticationActivity target) {
    // Lookup starts from the window's decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public GameAuthenticationActivity_ViewBinding(final GameAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_Yuyin = Utils.findRequiredViewAsType(source, R.id.tv_Yuyin, "field 'tv_Yuyin'", TextView.class);
    target.tv_MastPower = Utils.findRequiredViewAsType(source, R.id.tv_MastPower, "field 'tv_MastPower'", TextView.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    // For a view that is both a field and a click target, findRequiredView fetches it once and
    // castView checks its type, so the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.look_img, "field 'lookImg' and method 'onViewClicked'");
    target.lookImg = Utils.castView(view, R.id.look_img, "field 'lookImg'", ImageView.class);
    lookImgView = view;
    // DebouncingOnClickListener is ButterKnife's wrapper that suppresses rapid repeated taps
    // before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners forward p0, so onViewClicked has to distinguish them by the view it
        // receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_seepk, "field 'imgSeepk' and method 'onViewClicked'");
    target.imgSeepk = Utils.castView(view, R.id.img_seepk, "field 'imgSeepk'", ImageView.class);
    imgSeepkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_Next, "field 'butNext' and method 'onViewClicked'");
    target.butNext = Utils.castView(view, R.id.but_Next, "field 'butNext'", Button.class);
    butNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // updateRecyclerView and tvTimeLength are plain fields with no click handler.
    target.updateRecyclerView = Utils.findRequiredViewAsType(source, R.id.update_RecyclerView, "field 'updateRecyclerView'", RecyclerView.class);
    target.tvTimeLength = Utils.findRequiredViewAsType(source, R.id.tv_TimeLength, "field 'tvTimeLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_seepkfalse, "field 'imgSeepkfalse' and method 'onViewClicked'");
    target.imgSeepkfalse = Utils.castView(view, R.id.img_seepkfalse, "field 'imgSeepkfalse'", ImageView.class);
    imgSeepkfalseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_seepktrue_resh, "field 'imgSeepktrueResh' and method 'onViewClicked'");
    target.imgSeepktrueResh = Utils.castView(view, R.id.img_seepktrue_resh, "field 'imgSeepktrueResh'", ImageView.class);
    imgSeepktrueReshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // base_back has no activity field; only its listener is set, and the view is kept in
    // baseBackView.
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    baseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GameAuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_Yuyin = null;
    target.tv_MastPower = null;
    target.baseTitle = null;
    target.lookImg = null;
    target.imgSeepk = null;
    target.butNext = null;
    target.updateRecyclerView = null;
    target.tvTimeLength = null;
    target.imgSeepkfalse = null;
    target.imgSeepktrueResh = null;

    // Removing each listener drops the anonymous listener's reference to the activity; the views
    // are held here, so this works after the activity's fields were cleared.
    lookImgView.setOnClickListener(null);
    lookImgView = null;
    imgSeepkView.setOnClickListener(null);
    imgSeepkView = null;
    butNextView.setOnClickListener(null);
    butNextView = null;
    imgSeepkfalseView.setOnClickListener(null);
    imgSeepkfalseView = null;
    imgSeepktrueReshView.setOnClickListener(null);
    imgSeepktrueReshView = null;
    baseBackView.setOnClickListener(null);
    baseBackView = null;
  }
}
