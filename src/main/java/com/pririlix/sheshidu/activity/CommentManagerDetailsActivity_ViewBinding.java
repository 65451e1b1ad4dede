/*
 * Connects CommentManagerDetailsActivity to its layout. The constructor looks up each required
 * view under a source view and stores it in the matching activity field. It also wires the back
 * button to the activity's no-argument onViewClicked(). unbind() reverses this by nulling every
 * field and detaching the click listener, and it works only once per binding.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.ExpandTextView;
import com.pririlix.sheshidu.Utils.NineGridsLayout;
import com.pririlix.sheshidu.Utils.StarRatingView;
import com.pririlix.sheshidu.Utils.saveimage.RadiuImageView;

public class CommentManagerDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); nulling it there marks the binding as cleared, so a second unbind() call
   * throws instead of running again.
   */
  private CommentManagerDetailsActivity target;

  /**
   * Back-button view, kept only so unbind() can remove its click listener later.
   */
  private View view2131362424;

  public CommentManagerDetailsActivity_ViewBinding(CommentManagerDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // in the window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CommentManagerDetailsActivity_ViewBinding(final CommentManagerDetailsActivity target,
                                                   View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing under source or the view is not of
    // the given class, so a layout mismatch fails here. Note that the chatBg01 view is stored in
    // the nineGrids field.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", CircleImageView.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.tvname, "field 'tvname'", TextView.class);
    target.tvtime = Utils.findRequiredViewAsType(source, R.id.tvtime, "field 'tvtime'", TextView.class);
    target.tsartimg = Utils.findRequiredViewAsType(source, R.id.tsartimg, "field 'tsartimg'", StarRatingView.class);
    target.articletv = Utils.findRequiredViewAsType(source, R.id.articletv, "field 'articletv'", ExpandTextView.class);
    target.nineGrid = Utils.findRequiredViewAsType(source, R.id.nineGrid, "field 'nineGrid'", NineGridsLayout.class);
    target.nineGrids = Utils.findRequiredViewAsType(source, R.id.chatBg01, "field 'nineGrids'", RadiuImageView.class);
    target.tvReplytime = Utils.findRequiredViewAsType(source, R.id.tv_replytime, "field 'tvReplytime'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.LLreply = Utils.findRequiredViewAsType(source, R.id.LLreply, "field 'LLreply'", LinearLayout.class);
    target.refreshs = Utils.findRequiredViewAsType(source, R.id.refreshs, "field 'refreshs'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    view2131362424 = view;
    // The debouncing listener drops rapid repeat taps before forwarding the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommentManagerDetailsActivity target = this.target;
    // Guards against a second unbind(), which would otherwise null fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.userImg = null;
    target.tvname = null;
    target.tvtime = null;
    target.tsartimg = null;
    target.articletv = null;
    target.nineGrid = null;
    target.nineGrids = null;
    target.tvReplytime = null;
    target.tvReply = null;
    target.LLreply = null;
    target.refreshs = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    view2131362424.setOnClickListener(null);
    view2131362424 = null;
  }
}
