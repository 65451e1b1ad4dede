/*
 * Connects ChatSetActivity to its layout. The constructor looks up each required view in the
 * source hierarchy and stores nine of them in the activity's fields. It routes clicks on nine
 * views to the single onViewClicked handler, which tells them apart by view id. Each clicked view
 * is also kept in a private field so unbind can detach its listener later. The one-argument
 * constructor searches the window's decor view, so the activity's content view must already be
 * set, and unbind reverses all of this once.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class ChatSetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks this binding as already released.
   */
  private ChatSetActivity target;

  /**
   * Each view-prefixed field holds a view whose click listener this binder installed, kept only so
   * unbind can remove that listener again.
   */
  private View viewBaseBack;

  private View viewChatSwitch;

  private View viewChatPort;

  private View viewChatBlock;

  private View viewDeleteTv;

  private View viewJumpLl;

  private View viewChatSetremarks;

  private View viewChatSetbg;

  private View viewChatSwitchtop;

  public ChatSetActivity_ViewBinding(ChatSetActivity target) {
    // Uses the whole window as the search root; if the layout has not been inflated yet, the
    // required-view lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ChatSetActivity_ViewBinding(final ChatSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description in its message if the id is absent from the
    // source, so a layout without base_back cannot be bound silently.
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    viewBaseBack = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled on the main thread, so rapid duplicate taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are found and cast in one step; if the layout holds a
    // different widget type for the id, this call throws.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.userimage = Utils.findRequiredViewAsType(source, R.id.userimage, "field 'userimage'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.usersign = Utils.findRequiredViewAsType(source, R.id.usersign, "field 'usersign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chat_switch, "field 'chatSwitch' and method 'onViewClicked'");
    target.chatSwitch = Utils.castView(view, R.id.chat_switch, "field 'chatSwitch'", Switch.class);
    viewChatSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_port, "field 'chatPort' and method 'onViewClicked'");
    target.chatPort = Utils.castView(view, R.id.chat_port, "field 'chatPort'", LinearLayout.class);
    viewChatPort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_block, "field 'chatBlock' and method 'onViewClicked'");
    target.chatBlock = Utils.castView(view, R.id.chat_block, "field 'chatBlock'", LinearLayout.class);
    viewChatBlock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteTv, "field 'deleteTv' and method 'onViewClicked'");
    target.deleteTv = Utils.castView(view, R.id.deleteTv, "field 'deleteTv'", TextView.class);
    viewDeleteTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // jump_ll, chat_setremarks, chat_setbg and chat_switchtop only get click handling; the
    // activity has no field for them.
    view = Utils.findRequiredView(source, R.id.jump_ll, "method 'onViewClicked'");
    viewJumpLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_setremarks, "method 'onViewClicked'");
    viewChatSetremarks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_setbg, "method 'onViewClicked'");
    viewChatSetbg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_switchtop, "method 'onViewClicked'");
    viewChatSwitchtop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ChatSetActivity target = this.target;
    // A second unbind throws here instead of touching fields that the first call already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so the guard above trips on any later call even if
    // a step below throws.
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.userimage = null;
    target.username = null;
    target.usersign = null;
    target.chatSwitch = null;
    target.chatPort = null;
    target.chatBlock = null;
    target.deleteTv = null;

    // Removing each listener drops the anonymous class that holds a reference to the activity.
    viewBaseBack.setOnClickListener(null);
    viewBaseBack = null;
    viewChatSwitch.setOnClickListener(null);
    viewChatSwitch = null;
    viewChatPort.setOnClickListener(null);
    viewChatPort = null;
    viewChatBlock.setOnClickListener(null);
    viewChatBlock = null;
    viewDeleteTv.setOnClickListener(null);
    viewDeleteTv = null;
    viewJumpLl.setOnClickListener(null);
    viewJumpLl = null;
    viewChatSetremarks.setOnClickListener(null);
    viewChatSetremarks = null;
    viewChatSetbg.setOnClickListener(null);
    viewChatSetbg = null;
    viewChatSwitchtop.setOnClickListener(null);
    viewChatSwitchtop = null;
  }
}
