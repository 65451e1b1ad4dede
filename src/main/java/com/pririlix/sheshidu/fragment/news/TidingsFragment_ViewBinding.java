/*
 * Connects TidingsFragment's fields to views in an inflated layout and sends taps on seven views
 * to the fragment's single onViewClicked handler, which receives the tapped view and can tell the
 * views apart by id. The constructor looks up each view under the given root and writes it into
 * the fragment. For each clickable view it also keeps the view in a private field, so that unbind
 * can later detach its listener. unbind must be called once, after which the fragment's view
 * fields are null and none of these views report clicks.
 */
package com.pririlix.sheshidu.fragment.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TidingsFragment_ViewBinding implements Unbinder {
  private TidingsFragment target;

  /**
   * Each *ClickView field keeps the view that owns a listener installed here; unbind uses these
   * fields to remove the listeners, including the one on the chatroom view, which has no fragment
   * field of its own.
   */
  private View aiteClickView;

  private View pinglunClickView;

  private View zanClickView;

  private View fenClickView;

  private View gonggaoClickView;

  private View newfriendLlClickView;

  private View chatroomClickView;

  public TidingsFragment_ViewBinding(final TidingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming this description, when the id is
    // missing under source, so a layout without one of these ids fails at bind time; castView
    // likewise throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.aite, "field 'aite' and method 'onViewClicked'");
    target.aite = Utils.castView(view, R.id.aite, "field 'aite'", LinearLayout.class);
    aiteClickView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a quick double tap on any bound view calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinglun, "field 'pinglun' and method 'onViewClicked'");
    target.pinglun = Utils.castView(view, R.id.pinglun, "field 'pinglun'", LinearLayout.class);
    pinglunClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zan, "field 'zan' and method 'onViewClicked'");
    target.zan = Utils.castView(view, R.id.zan, "field 'zan'", LinearLayout.class);
    zanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fen, "field 'fen' and method 'onViewClicked'");
    target.fen = Utils.castView(view, R.id.fen, "field 'fen'", LinearLayout.class);
    fenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gonggao, "field 'gonggao' and method 'onViewClicked'");
    target.gonggao = Utils.castView(view, R.id.gonggao, "field 'gonggao'", LinearLayout.class);
    gonggaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These counters and containers are bound for display only; they get no listener and need no
    // matching *ClickView field.
    target.aiteNumb = Utils.findRequiredViewAsType(source, R.id.aiteNumb, "field 'aiteNumb'", TextView.class);
    target.commentNumb = Utils.findRequiredViewAsType(source, R.id.commentNumb, "field 'commentNumb'", TextView.class);
    target.zanNumb = Utils.findRequiredViewAsType(source, R.id.zanNumb, "field 'zanNumb'", TextView.class);
    target.fansNumb = Utils.findRequiredViewAsType(source, R.id.fansNumb, "field 'fansNumb'", TextView.class);
    target.systemNumb = Utils.findRequiredViewAsType(source, R.id.systemNumb, "field 'systemNumb'", TextView.class);
    target.llss = Utils.findRequiredViewAsType(source, R.id.llss, "field 'llss'", LinearLayout.class);
    target.chatRecy = Utils.findRequiredViewAsType(source, R.id.chats_recy, "field 'chatRecy'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.tvReadnumb = Utils.findRequiredViewAsType(source, R.id.tv_readnumb, "field 'tvReadnumb'", TextView.class);
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.newfriendNumb = Utils.findRequiredViewAsType(source, R.id.newfriendNumb, "field 'newfriendNumb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.newfriend_ll, "field 'newfriendLl' and method 'onViewClicked'");
    target.newfriendLl = Utils.castView(view, R.id.newfriend_ll, "field 'newfriendLl'", LinearLayout.class);
    newfriendLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nestScroll = Utils.findRequiredViewAsType(source, R.id.nestScroll, "field 'nestScroll'", NestedScrollView.class);
    target.newchatroomNumb = Utils.findRequiredViewAsType(source, R.id.newchatroomNumb, "field 'newchatroomNumb'", TextView.class);
    // chatroom_ll is bound only for its clicks: the fragment holds no field for it, so
    // chatroomClickView is the only reference unbind can use to detach its listener.
    view = Utils.findRequiredView(source, R.id.chatroom_ll, "method 'onViewClicked'");
    chatroomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind call hit the
    // null check and throw IllegalStateException instead of clearing twice.
    TidingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's references lets the old view hierarchy be collected once the
    // fragment drops its view; code that reads these fields after unbind sees null.
    target.aite = null;
    target.pinglun = null;
    target.zan = null;
    target.fen = null;
    target.gonggao = null;
    target.aiteNumb = null;
    target.commentNumb = null;
    target.zanNumb = null;
    target.fansNumb = null;
    target.systemNumb = null;
    target.llss = null;
    target.chatRecy = null;
    target.swipeLayout = null;
    target.tvReadnumb = null;
    target.reshImg = null;
    target.newfriendNumb = null;
    target.newfriendLl = null;
    target.nestScroll = null;
    target.newchatroomNumb = null;

    // Removing each listener stops a late tap on a still-attached view from reaching the fragment
    // after unbind.
    aiteClickView.setOnClickListener(null);
    aiteClickView = null;
    pinglunClickView.setOnClickListener(null);
    pinglunClickView = null;
    zanClickView.setOnClickListener(null);
    zanClickView = null;
    fenClickView.setOnClickListener(null);
    fenClickView = null;
    gonggaoClickView.setOnClickListener(null);
    gonggaoClickView = null;
    newfriendLlClickView.setOnClickListener(null);
    newfriendLlClickView = null;
    chatroomClickView.setOnClickListener(null);
    chatroomClickView = null;
  }
}
