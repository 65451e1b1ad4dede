/*
 * Connects CommentManagerReplayActivity to its layout. The constructor finds each required view,
 * assigns it to the matching activity field, and routes taps on the back and right-hand title
 * buttons to the activity's onViewClicked(View), which tells them apart by id. unbind() nulls
 * every field and removes both click listeners, and it may be called only once.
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
import com.pririlix.sheshidu.Utils.aiteView.RichEdittext;
import com.pririlix.sheshidu.Utils.saveimage.RadiuImageView;

public class CommentManagerReplayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind(); a null value there means the bindings are gone and further unbind() calls
   * throw.
   */
  private CommentManagerReplayActivity target;

  /**
   * Back-button view, kept only so unbind() can remove its listener.
   */
  private View view2131362424;

  /**
   * Right-hand title button, kept only so unbind() can remove its listener.
   */
  private View view2131362428;

  public CommentManagerReplayActivity_ViewBinding(CommentManagerReplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentManagerReplayActivity_ViewBinding(final CommentManagerReplayActivity target,
      View source) {
    this.target = target;

    View view;
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    // base_right is both a field and a click target. It is found once, cast to TextView for the
    // field, and stored for later listener removal.
    view = Utils.findRequiredView(source, R.id.base_right, "field 'baseRight' and method 'onViewClicked'");
    target.baseRight = Utils.castView(view, R.id.base_right, "field 'baseRight'", TextView.class);
    view2131362428 = view;
    // The tapped view is passed through so the activity's switch on its id picks the submit
    // branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", RichEdittext.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", CircleImageView.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.tvname, "field 'tvname'", TextView.class);
    target.tvtime = Utils.findRequiredViewAsType(source, R.id.tvtime, "field 'tvtime'", TextView.class);
    target.tsartimg = Utils.findRequiredViewAsType(source, R.id.tsartimg, "field 'tsartimg'", StarRatingView.class);
    target.articletv = Utils.findRequiredViewAsType(source, R.id.articletv, "field 'articletv'", ExpandTextView.class);
    target.nineGrid = Utils.findRequiredViewAsType(source, R.id.nineGrid, "field 'nineGrid'", NineGridsLayout.class);
    // The chatBg01 view is stored in the nineGrids field as a RadiuImageView, and a mismatched
    // type throws here.
    target.nineGrids = Utils.findRequiredViewAsType(source, R.id.chatBg01, "field 'nineGrids'", RadiuImageView.class);
    target.refreshs = Utils.findRequiredViewAsType(source, R.id.refreshs, "field 'refreshs'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    view2131362424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as the right-hand button; the base_back id sends it to the finish branch.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentManagerReplayActivity target = this.target;
    // Clearing target first means a repeated unbind() throws instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.baseRight = null;
    target.etContent = null;
    target.userImg = null;
    target.tvname = null;
    target.tvtime = null;
    target.tsartimg = null;
    target.articletv = null;
    target.nineGrid = null;
    target.nineGrids = null;
    target.refreshs = null;

    // Removing the listeners drops their references to the activity, so the view tree no longer
    // reaches it through them.
    view2131362428.setOnClickListener(null);
    view2131362428 = null;
    view2131362424.setOnClickListener(null);
    view2131362424 = null;
  }
}
