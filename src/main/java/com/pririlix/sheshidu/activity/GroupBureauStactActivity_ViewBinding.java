/*
 * Wires a GroupBureauStactActivity to its layout. The constructor looks up four display views and
 * the tvBack view by id and stores them in the activity's fields. It routes clicks on tv_back and
 * base_back to the activity's single onViewClicked handler. Both click views are kept in fields so
 * unbind can detach their listeners. unbind must run at most once after binding, and it clears
 * every field it set.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class GroupBureauStactActivity_ViewBinding implements Unbinder {
  private GroupBureauStactActivity target;

  private View tvBackView;

  private View baseBackView;

  @UiThread
  public GroupBureauStactActivity_ViewBinding(GroupBureauStactActivity target) {
    // Searches from the window's decor view, so any id in the activity's whole content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupBureauStactActivity_ViewBinding(final GroupBureauStactActivity target, View source) {
    this.target = target;

    View view;
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.imgSucessFiled = Utils.findRequiredViewAsType(source, R.id.img_sucess_filed, "field 'imgSucessFiled'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // tv_back is needed both as a field and as a click source, so it is looked up once here and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
  @CallSuper
  public void unbind() {
    GroupBureauStactActivity target = this.target;
    // A second unbind finds target already nulled and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.imgSucessFiled = null;
    target.tvMessage = null;
    target.tvContent = null;
    target.tvBack = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    baseBackView.setOnClickListener(null);
    baseBackView = null;
  }
}
