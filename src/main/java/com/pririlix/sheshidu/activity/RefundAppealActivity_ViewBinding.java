/*
 * Wires a RefundAppealActivity to its layout. Each required view is looked up under a root view,
 * cast to its widget type and stored on the activity. The back and commit views forward clicks to
 * the activity's onViewClicked. The binder keeps the activity and those two clickable views so
 * unbind can later clear every field and detach both listeners. The constructor runs first, and
 * unbind may run only once.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.saveimage.RadiuImageView;

public class RefundAppealActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null here is how a second unbind is detected.
   */
  private RefundAppealActivity target;

  /**
   * Kept only so unbind can remove the click listener. The activity holds the same view in
   * baseBack.
   */
  private View baseBackView;
  private View feedCommitView;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist somewhere in the
   * activity's current content.
   */
  public RefundAppealActivity_ViewBinding(RefundAppealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundAppealActivity_ViewBinding(final RefundAppealActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field and method when the id
    // is absent. A layout missing any bound view therefore fails here, not later with a null.
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    baseBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // delivered. It passes the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView and findRequiredViewAsType also check the widget type. A view of the wrong class
    // fails here with the quoted field name in the message.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.baseRight = Utils.findRequiredViewAsType(source, R.id.base_right, "field 'baseRight'", TextView.class);
    target.baserightLayout = Utils.findRequiredViewAsType(source, R.id.baseright_layout, "field 'baserightLayout'", FrameLayout.class);
    target.feedEdt = Utils.findRequiredViewAsType(source, R.id.feed_edt, "field 'feedEdt'", EditText.class);
    target.feedEditRemind = Utils.findRequiredViewAsType(source, R.id.feed_edit_remind, "field 'feedEditRemind'", TextView.class);
    target.feedRecyclerView = Utils.findRequiredViewAsType(source, R.id.feed_RecyclerView, "field 'feedRecyclerView'", RecyclerView.class);
    target.feedEdtphone = Utils.findRequiredViewAsType(source, R.id.feed_edtphone, "field 'feedEdtphone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.feed_commit, "field 'feedCommit' and method 'onViewClicked'");
    target.feedCommit = Utils.castView(view, R.id.feed_commit, "field 'feedCommit'", TextView.class);
    feedCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.zjImg = Utils.findRequiredViewAsType(source, R.id.zjImg, "field 'zjImg'", RadiuImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvzjName = Utils.findRequiredViewAsType(source, R.id.tvzjName, "field 'tvzjName'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundAppealActivity target = this.target;
    // Reading target and clearing it before nulling fields makes a repeated unbind throw instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.baseRight = null;
    target.baserightLayout = null;
    target.feedEdt = null;
    target.feedEditRemind = null;
    target.feedRecyclerView = null;
    target.feedEdtphone = null;
    target.feedCommit = null;
    target.tvName = null;
    target.zjImg = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvMoney = null;
    target.tvzjName = null;

    // The listeners capture the activity, so removing them breaks the link from the views back to
    // it.
    baseBackView.setOnClickListener(null);
    baseBackView = null;
    feedCommitView.setOnClickListener(null);
    feedCommitView = null;
  }
}
