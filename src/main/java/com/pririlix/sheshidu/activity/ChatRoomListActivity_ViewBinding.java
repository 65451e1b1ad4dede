/*
 * Binds four views of the chat room list screen into ChatRoomListActivity fields and sends clicks
 * on base_back to the activity's no-argument onViewClicked through a debouncing listener. unbind
 * nulls those fields, removes that listener and throws if it is called a second time.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChatRoomListActivity_ViewBinding implements Unbinder {
  private ChatRoomListActivity target;

  /**
   * base_back has no field on the activity, so this reference is the only way unbind can reach its
   * listener.
   */
  private View baseBackViewRef;

  public ChatRoomListActivity_ViewBinding(ChatRoomListActivity target) {
    // Searches the window's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChatRoomListActivity_ViewBinding(final ChatRoomListActivity target, View source) {
    this.target = target;

    View view;
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.chatsRecy = Utils.findRequiredViewAsType(source, R.id.chats_recy, "field 'chatsRecy'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    baseBackViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChatRoomListActivity target = this.target;
    // The target is cleared before anything else, so a second call always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.reshImg = null;
    target.chatsRecy = null;
    target.swipeLayout = null;

    baseBackViewRef.setOnClickListener(null);
    baseBackViewRef = null;
  }
}
