/*
 * Connects the annotated view fields and the back-button handler of MerchatCommentDetailsActivity
 * to views in its layout. The constructor looks up each id under a source view, casts the result
 * to the field's type, and routes clicks on the back view to onViewClicked. unbind reverses this
 * by clearing every field and the click listener, and it can succeed only once per binding.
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

public class MerchatCommentDetailsActivity_ViewBinding implements Unbinder {
  private MerchatCommentDetailsActivity target;

  /**
   * Kept so that unbind can remove the click listener set in the constructor.
   */
  private View baseBackView;

  public MerchatCommentDetailsActivity_ViewBinding(MerchatCommentDetailsActivity target) {
    // Uses the activity's decor view as the search root, so any id in its window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MerchatCommentDetailsActivity_ViewBinding(final MerchatCommentDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type. The quoted text names the field in that message.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", CircleImageView.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.tvname, "field 'tvname'", TextView.class);
    target.tvtime = Utils.findRequiredViewAsType(source, R.id.tvtime, "field 'tvtime'", TextView.class);
    target.tsartimg = Utils.findRequiredViewAsType(source, R.id.tsartimg, "field 'tsartimg'", StarRatingView.class);
    target.articletv = Utils.findRequiredViewAsType(source, R.id.articletv, "field 'articletv'", ExpandTextView.class);
    target.nineGrid = Utils.findRequiredViewAsType(source, R.id.nineGrid, "field 'nineGrid'", NineGridsLayout.class);
    // The id chatBg01 fills the activity's nineGrids field.
    target.nineGrids = Utils.findRequiredViewAsType(source, R.id.chatBg01, "field 'nineGrids'", RadiuImageView.class);
    target.tvReplytime = Utils.findRequiredViewAsType(source, R.id.tv_replytime, "field 'tvReplytime'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.LLreply = Utils.findRequiredViewAsType(source, R.id.LLreply, "field 'LLreply'", LinearLayout.class);
    target.refreshs = Utils.findRequiredViewAsType(source, R.id.refreshs, "field 'refreshs'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    baseBackView = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MerchatCommentDetailsActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing again.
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

    // Removes the listener so the back view no longer holds a reference to this binding.
    baseBackView.setOnClickListener(null);
    baseBackView = null;
  }
}
