/*
 * Connects FeedbackActivity to its layout: it finds ten views under a root, assigns them to the
 * activity's fields, and routes clicks on the back, right-hand and commit views to the activity's
 * onViewClicked. The three clickable views are also kept in this object, so unbind can detach
 * their listeners after nulling the activity fields. Unbind is allowed once; a second call throws
 * because target is already null.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

/**
 * 意见反馈
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept only so that unbind can remove the click listener; the same view object is also stored in
   * target.baseBack.
   */
  private View baseBackView;

  private View baserightLayoutView;

  private View feedCommitView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views the lookup and the type check are separate steps, because the raw View
    // is needed both for the cast field and for registering the listener.
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    baseBackView = view;
    // The debouncing listener drops rapid repeat clicks, then passes the clicked view to
    // onViewClicked, which tells the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.baseRight = Utils.findRequiredViewAsType(source, R.id.base_right, "field 'baseRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.baseright_layout, "field 'baserightLayout' and method 'onViewClicked'");
    target.baserightLayout = Utils.castView(view, R.id.baseright_layout, "field 'baserightLayout'", FrameLayout.class);
    baserightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.feedRadioGroup = Utils.findRequiredViewAsType(source, R.id.feed_radioGroup, "field 'feedRadioGroup'", RadioGroup.class);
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
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.baseRight = null;
    target.baserightLayout = null;
    target.feedRadioGroup = null;
    target.feedEdt = null;
    target.feedEditRemind = null;
    target.feedRecyclerView = null;
    target.feedEdtphone = null;
    target.feedCommit = null;

    // Removing the listeners stops these anonymous listeners, which capture target, from keeping
    // the activity reachable through the views.
    baseBackView.setOnClickListener(null);
    baseBackView = null;
    baserightLayoutView.setOnClickListener(null);
    baserightLayoutView = null;
    feedCommitView.setOnClickListener(null);
    feedCommitView = null;
  }
}
