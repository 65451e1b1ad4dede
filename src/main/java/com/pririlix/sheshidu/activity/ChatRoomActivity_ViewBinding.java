/*
 * Looks up each view of the chat room screen by resource id inside a source view and stores it in
 * the matching ChatRoomActivity field. Seven of these views also get debouncing click listeners,
 * and every listener calls the activity's single onViewClicked(View) handler. Each clickable view
 * is also kept in a private field so unbind can find it later. unbind undoes the constructor: it
 * nulls every activity field it set and removes every listener, and it can succeed only once per
 * instance.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.ChatEditext;
import com.pririlix.sheshidu.chat.manager.AudioRecordButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChatRoomActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; after unbind it is null, which is how a second unbind call is
   * detected.
   */
  private ChatRoomActivity target;

  /**
   * Each of these keeps a view that was given a click listener, so unbind can remove that listener
   * without looking the view up again.
   */
  private View ivShowEmojiViewRef;
  private View btnSendViewRef;
  private View ivAudioViewRef;
  private View imagecameraImgViewRef;
  private View locationesImgViewRef;
  private View imgGgViewRef;
  private View baseBackImgViewRef;

  /**
   * Searches the whole window through the decor view, so it must run after the activity's content
   * view is set; otherwise the required lookups cannot find the ids.
   */
  public ChatRoomActivity_ViewBinding(ChatRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatRoomActivity_ViewBinding(final ChatRoomActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the id in source and casts the view to the given class; the
    // quoted text names the field in the error raised when the view is missing or has a different
    // type.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.chatmsgsListView = Utils.findRequiredViewAsType(source, R.id.chatmsgs_listView, "field 'chatmsgsListView'", RecyclerView.class);
    target.rlchat = Utils.findRequiredViewAsType(source, R.id.rlchat, "field 'rlchat'", RelativeLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ChatEditext.class);
    // For clickable views the lookup and the cast are separate steps, so the same View object can
    // also be given a listener; the description names both the field and the method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.iv_showEmoji, "field 'ivShowEmoji' and method 'onViewClicked'");
    target.ivShowEmoji = Utils.castView(view, R.id.iv_showEmoji, "field 'ivShowEmoji'", ImageView.class);
    ivShowEmojiViewRef = view;
    // The debouncing listener drops a click that comes right after one it has just handled, so a
    // fast double tap reaches onViewClicked only once; the handler receives the clicked view and
    // uses it to tell the buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", TextView.class);
    btnSendViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llliaotian = Utils.findRequiredViewAsType(source, R.id.llliaotian, "field 'llliaotian'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivAudio, "field 'ivAudio' and method 'onViewClicked'");
    target.ivAudio = Utils.castView(view, R.id.ivAudio, "field 'ivAudio'", ImageView.class);
    ivAudioViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAudio1 = Utils.findRequiredViewAsType(source, R.id.ivAudio1, "field 'ivAudio1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imagecamera_img, "field 'imagecameraImg' and method 'onViewClicked'");
    target.imagecameraImg = Utils.castView(view, R.id.imagecamera_img, "field 'imagecameraImg'", ImageView.class);
    imagecameraImgViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.locationes_img, "field 'locationesImg' and method 'onViewClicked'");
    target.locationesImg = Utils.castView(view, R.id.locationes_img, "field 'locationesImg'", ImageView.class);
    locationesImgViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gifesImg = Utils.findRequiredViewAsType(source, R.id.gifes_img, "field 'gifesImg'", ImageView.class);
    target.shipinesImg = Utils.findRequiredViewAsType(source, R.id.shipines_img, "field 'shipinesImg'", ImageView.class);
    target.phoneseImg = Utils.findRequiredViewAsType(source, R.id.phonese_img, "field 'phoneseImg'", ImageView.class);
    target.linell = Utils.findRequiredViewAsType(source, R.id.linell, "field 'linell'", LinearLayout.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.gifImg = Utils.findRequiredViewAsType(source, R.id.gif_img, "field 'gifImg'", ImageView.class);
    // The layout must declare the app's AudioRecordButton at this id, or the type check fails
    // during binding.
    target.btnAudio = Utils.findRequiredViewAsType(source, R.id.btnAudio, "field 'btnAudio'", AudioRecordButton.class);
    target.soundRecording = Utils.findRequiredViewAsType(source, R.id.sound_recording, "field 'soundRecording'", RelativeLayout.class);
    target.rlsbtnAudio = Utils.findRequiredViewAsType(source, R.id.rlsbtnAudio, "field 'rlsbtnAudio'", RelativeLayout.class);
    target.yuyinLl = Utils.findRequiredViewAsType(source, R.id.yuyin_ll, "field 'yuyinLl'", RelativeLayout.class);
    target.ll_emoji = Utils.findRequiredViewAsType(source, R.id.ll_emoji, "field 'll_emoji'", LinearLayout.class);
    target.rlEts = Utils.findRequiredViewAsType(source, R.id.rl_ets, "field 'rlEts'", RelativeLayout.class);
    target.refreshs = Utils.findRequiredViewAsType(source, R.id.refreshs, "field 'refreshs'", LinearLayout.class);
    target.tvggtext = Utils.findRequiredViewAsType(source, R.id.tvggtext, "field 'tvggtext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgGg, "field 'imgGg' and method 'onViewClicked'");
    target.imgGg = Utils.castView(view, R.id.imgGg, "field 'imgGg'", ImageView.class);
    imgGgViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.ImgRecycle = Utils.findRequiredViewAsType(source, R.id.ImgRecycle, "field 'ImgRecycle'", RecyclerView.class);
    // Bound as a plain View, so any view type is accepted at this id and no cast is done.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    // This view only gets a click listener and sets no activity field, so baseBackImgViewRef is
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.base_backimg, "method 'onViewClicked'");
    baseBackImgViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and then cleared before any other work, so a repeated unbind
    // hits the null check and throws instead of running twice.
    ChatRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so activity code that runs after
    // unbinding must not use them.
    target.baseTitle = null;
    target.img1 = null;
    target.chatmsgsListView = null;
    target.rlchat = null;
    target.etContent = null;
    target.ivShowEmoji = null;
    target.btnSend = null;
    target.llliaotian = null;
    target.ivAudio = null;
    target.ivAudio1 = null;
    target.imagecameraImg = null;
    target.locationesImg = null;
    target.gifesImg = null;
    target.shipinesImg = null;
    target.phoneseImg = null;
    target.linell = null;
    target.tvCancle = null;
    target.gifImg = null;
    target.btnAudio = null;
    target.soundRecording = null;
    target.rlsbtnAudio = null;
    target.yuyinLl = null;
    target.ll_emoji = null;
    target.rlEts = null;
    target.refreshs = null;
    target.tvggtext = null;
    target.imgGg = null;
    target.reshImg = null;
    target.smartLayout = null;
    target.ImgRecycle = null;
    target.views = null;

    // Removing the anonymous listeners, which hold target, stops these views from calling into the
    // activity.
    ivShowEmojiViewRef.setOnClickListener(null);
    ivShowEmojiViewRef = null;
    btnSendViewRef.setOnClickListener(null);
    btnSendViewRef = null;
    ivAudioViewRef.setOnClickListener(null);
    ivAudioViewRef = null;
    imagecameraImgViewRef.setOnClickListener(null);
    imagecameraImgViewRef = null;
    locationesImgViewRef.setOnClickListener(null);
    locationesImgViewRef = null;
    imgGgViewRef.setOnClickListener(null);
    imgGgViewRef = null;
    baseBackImgViewRef.setOnClickListener(null);
    baseBackImgViewRef = null;
  }
}
