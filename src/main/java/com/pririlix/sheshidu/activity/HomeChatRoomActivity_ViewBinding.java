/*
 * Binds the chat-room screen's nine views into the activity's fields. It routes clicks on the send
 * button, the emoji toggle and the back image to one handler, onViewClicked, which must tell them
 * apart by the clicked view. The three clickable views are also kept in private fields, so unbind
 * can detach their listeners after clearing the injected fields.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.ChatEditext;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeChatRoomActivity_ViewBinding implements Unbinder {
  private HomeChatRoomActivity target;

  /**
   * These are held only so unbind can remove the click listeners. The back image is never injected
   * into the activity, so baseBackImgView is the binding's only reference to it.
   */
  private View btnSendView;
  private View ivShowEmojiView;
  private View baseBackImgView;

  public HomeChatRoomActivity_ViewBinding(HomeChatRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeChatRoomActivity_ViewBinding(final HomeChatRoomActivity target, View source) {
    this.target = target;

    View view;
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    // A view that is both a field and a click target is found once and then cast. The same
    // instance therefore gets the listener and lands in the field.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", TextView.class);
    btnSendView = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a fast double tap on
    // send reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ChatEditext.class);
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_showEmoji, "field 'ivShowEmoji' and method 'onViewClicked'");
    target.ivShowEmoji = Utils.castView(view, R.id.iv_showEmoji, "field 'ivShowEmoji'", ImageView.class);
    ivShowEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_emoji = Utils.findRequiredViewAsType(source, R.id.ll_emoji, "field 'll_emoji'", LinearLayout.class);
    target.chatmsgsListView = Utils.findRequiredViewAsType(source, R.id.chatmsgs_listView, "field 'chatmsgsListView'", RecyclerView.class);
    target.TvMessage = Utils.findRequiredViewAsType(source, R.id.TvMessage, "field 'TvMessage'", TextView.class);
    // Only the click is bound here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.base_backimg, "method 'onViewClicked'");
    baseBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeChatRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.btnSend = null;
    target.etContent = null;
    target.reshImg = null;
    target.smartLayout = null;
    target.ivShowEmoji = null;
    target.ll_emoji = null;
    target.chatmsgsListView = null;
    target.TvMessage = null;

    // Detaching the listeners drops the references the views hold to the activity through these
    // handler closures.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    ivShowEmojiView.setOnClickListener(null);
    ivShowEmojiView = null;
    baseBackImgView.setOnClickListener(null);
    baseBackImgView = null;
  }
}
