/*
 * Connects CommentReplyDetailsActivity's annotated fields to views in its layout, and attaches
 * click handlers to two of them: the back image and the send text. Each of those two gets a
 * debouncing listener that forwards to the activity's onViewClicked with the tapped view. That
 * view is also kept in a private field so unbind can detach the listener later. The constructor
 * must run before the activity uses any bound field, and unbind may run only once, after which
 * every bound field is null.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentReplyDetailsActivity_ViewBinding implements Unbinder {
  private CommentReplyDetailsActivity target;

  /**
   * Keeps the back-image view so unbind can remove its listener after the activity's own field has
   * been cleared.
   */
  private View view7f0a0279;

  /**
   * Keeps the send view for the same reason.
   */
  private View view7f0a038e;

  @UiThread
  public CommentReplyDetailsActivity_ViewBinding(CommentReplyDetailsActivity target) {
    // Binds against the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentReplyDetailsActivity_ViewBinding(final CommentReplyDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Looks the view up once and then casts it separately, so the same instance can also be stored
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.base_backimg, "field 'baseBackimg' and method 'onViewClicked'");
    target.baseBackimg = Utils.castView(view, R.id.base_backimg, "field 'baseBackimg'", ImageView.class);
    view7f0a0279 = view;
    // The debouncing listener suppresses a repeat tap that arrives before the previous one has
    // been handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    target.rplyHearimag = Utils.findRequiredViewAsType(source, R.id.rply_hearimag, "field 'rplyHearimag'", RoundedImageView.class);
    target.rplyName = Utils.findRequiredViewAsType(source, R.id.rply_name, "field 'rplyName'", TextView.class);
    target.rplyTime = Utils.findRequiredViewAsType(source, R.id.rply_time, "field 'rplyTime'", TextView.class);
    target.rplyContent = Utils.findRequiredViewAsType(source, R.id.rply_content, "field 'rplyContent'", TextView.class);
    target.rplyDelete = Utils.findRequiredViewAsType(source, R.id.rply_delete, "field 'rplyDelete'", TextView.class);
    target.rplyNotlike = Utils.findRequiredViewAsType(source, R.id.rply_notlike, "field 'rplyNotlike'", ImageView.class);
    target.rplyLike = Utils.findRequiredViewAsType(source, R.id.rply_like, "field 'rplyLike'", ImageView.class);
    target.rplyLikenumb = Utils.findRequiredViewAsType(source, R.id.rply_likenumb, "field 'rplyLikenumb'", TextView.class);
    target.Replyrecycle = Utils.findRequiredViewAsType(source, R.id.Replyrecycle, "field 'Replyrecycle'", RecyclerView.class);
    target.editextCommet = Utils.findRequiredViewAsType(source, R.id.editext_commet, "field 'editextCommet'", EditText.class);
    // onViewClicked receives the tapped view, so the activity tells back and send apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.commet_send, "field 'commetSend' and method 'onViewClicked'");
    target.commetSend = Utils.castView(view, R.id.commet_send, "field 'commetSend'", TextView.class);
    view7f0a038e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommentReplyDetailsActivity target = this.target;
    // Clearing target first makes any later call throw, so bindings are torn down exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackimg = null;
    target.baseTitle = null;
    target.baseBack = null;
    target.rplyHearimag = null;
    target.rplyName = null;
    target.rplyTime = null;
    target.rplyContent = null;
    target.rplyDelete = null;
    target.rplyNotlike = null;
    target.rplyLike = null;
    target.rplyLikenumb = null;
    target.Replyrecycle = null;
    target.editextCommet = null;
    target.commetSend = null;
    target.smartLayout = null;
    target.reshImg = null;

    // The listeners are removed through the stored views, because the matching activity fields
    // were already set to null above.
    view7f0a0279.setOnClickListener(null);
    view7f0a0279 = null;
    view7f0a038e.setOnClickListener(null);
    view7f0a038e = null;
  }
}
