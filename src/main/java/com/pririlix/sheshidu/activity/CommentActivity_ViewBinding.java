/*
 * Fills the seven @BindView fields of CommentActivity from the layout and clears them on unbind.
 * The one-argument constructor uses the activity window's decor view as the search root. Every
 * field goes through findRequiredViewAsType, so each id, including the SmartRefreshLayout and the
 * ImageView that plays the GIF, must exist in the inflated layout with the declared class, or
 * construction throws.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    this.target = target;

    target.commentRecycle = Utils.findRequiredViewAsType(source, R.id.comment_recycle, "field 'commentRecycle'", RecyclerView.class);
    target.commentSmart = Utils.findRequiredViewAsType(source, R.id.comment_smart, "field 'commentSmart'", SmartRefreshLayout.class);
    target.commentData = Utils.findRequiredViewAsType(source, R.id.comment_data, "field 'commentData'", LinearLayout.class);
    target.commentNull = Utils.findRequiredViewAsType(source, R.id.comment_null, "field 'commentNull'", RelativeLayout.class);
    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // Guards against a second unbind: target is nulled below, so a repeated call throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so any code that still reaches
    // them sees null.
    target.commentRecycle = null;
    target.commentSmart = null;
    target.commentData = null;
    target.commentNull = null;
    target.baseBack = null;
    target.baseTitle = null;
    target.reshImg = null;
  }
}
