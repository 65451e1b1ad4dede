/*
 * Binds the views of a ChatActivity's layout to its fields and wires thirteen of them to the
 * activity's onViewClicked handler, using the ButterKnife Unbinder contract. The constructor looks
 * up each view by resource id under a source view, checks its type, stores it on the activity and,
 * for clickable ones, remembers it locally and attaches a debouncing click listener. unbind
 * reverses that work: it nulls all 28 activity fields, detaches every listener and clears the
 * local view references. Construction must happen once the layout is in place, and unbind may run
 * at most once per instance.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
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

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which also marks this binding as
   * spent.
   */
  private ChatActivity target;

  /**
   * Each of these View fields keeps a clickable view so unbind can remove its listener after the
   * activity's own field for it has been nulled.
   */
  private View btnSendView;

  private View baseBackimgView;

  private View baseRightTvView;

  private View baseRight1View;

  private View baseRight0View;

  private View ivAudioView;

  private View imagecameraImgView;

  private View locationesImgView;

  private View gifesImgView;

  private View shipinesImgView;

  private View phoneseImgView;

  private View ivAudio1View;

  private View ivShowEmojiView;

  /**
   * Uses the window's decor view as the search root, so this only succeeds after the activity's
   * content view has been set; otherwise the required lookups throw.
   */
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or a view of the wrong class makes the ButterKnife lookup throw
   * IllegalStateException, and the quoted field description goes into that message, so the layout
   * and these fields must stay in step.
   */
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does lookup and type check in one step; it is used for views that
    // only need a field and no listener.
    target.chatmsgListView = Utils.findRequiredViewAsType(source, R.id.chatmsgs_listView, "field 'chatmsgListView'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ChatEditext.class);
    // For clickable views the lookup and cast are split so the same raw view can be both cast for
    // the field and kept in a local field for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", TextView.class);
    btnSendView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous debounced
    // click has been cleared on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onViewClicked, which receives the clicked view as
        // its argument; the captured final target keeps the activity reachable from the view until
        // unbind detaches this listener.
        target.onViewClicked(p0);
      }
    });
    target.backimage = Utils.findRequiredViewAsType(source, R.id.backimage, "field 'backimage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.base_backimg, "field 'baseBackimg' and method 'onViewClicked'");
    target.baseBackimg = Utils.castView(view, R.id.base_backimg, "field 'baseBackimg'", LinearLayout.class);
    baseBackimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.baseright_tv, "field 'baserightTv' and method 'onViewClicked'");
    target.baserightTv = Utils.castView(view, R.id.baseright_tv, "field 'baserightTv'", ImageView.class);
    baseRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBase = Utils.findRequiredViewAsType(source, R.id.rl_base, "field 'rlBase'", RelativeLayout.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.base_right1, "field 'baseRight1' and method 'onViewClicked'");
    target.baseRight1 = Utils.castView(view, R.id.base_right1, "field 'baseRight1'", TextView.class);
    baseRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlchat = Utils.findRequiredViewAsType(source, R.id.rlchat, "field 'rlchat'", RelativeLayout.class);
    target.rlEts = Utils.findRequiredViewAsType(source, R.id.rl_ets, "field 'rlEts'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.base_right0, "field 'baseRight0' and method 'onViewClicked'");
    target.baseRight0 = Utils.castView(view, R.id.base_right0, "field 'baseRight0'", TextView.class);
    baseRight0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAudio, "field 'ivAudio' and method 'onViewClicked'");
    target.ivAudio = Utils.castView(view, R.id.ivAudio, "field 'ivAudio'", ImageView.class);
    ivAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnAudio is only stored as a field; no click listener is set on it here.
    target.btnAudio = Utils.findRequiredViewAsType(source, R.id.btnAudio, "field 'btnAudio'", AudioRecordButton.class);
    view = Utils.findRequiredView(source, R.id.imagecamera_img, "field 'imagecameraImg' and method 'onViewClicked'");
    target.imagecameraImg = Utils.castView(view, R.id.imagecamera_img, "field 'imagecameraImg'", ImageView.class);
    imagecameraImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.locationes_img, "field 'locationesImg' and method 'onViewClicked'");
    target.locationesImg = Utils.castView(view, R.id.locationes_img, "field 'locationesImg'", ImageView.class);
    locationesImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gifes_img, "field 'gifesImg' and method 'onViewClicked'");
    target.gifesImg = Utils.castView(view, R.id.gifes_img, "field 'gifesImg'", ImageView.class);
    gifesImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shipines_img, "field 'shipinesImg' and method 'onViewClicked'");
    target.shipinesImg = Utils.castView(view, R.id.shipines_img, "field 'shipinesImg'", ImageView.class);
    shipinesImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phonese_img, "field 'phoneseImg' and method 'onViewClicked'");
    target.phoneseImg = Utils.castView(view, R.id.phonese_img, "field 'phoneseImg'", ImageView.class);
    phoneseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yuyinLl = Utils.findRequiredViewAsType(source, R.id.yuyin_ll, "field 'yuyinLl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivAudio1, "field 'ivAudio1' and method 'onViewClicked'");
    target.ivAudio1 = Utils.castView(view, R.id.ivAudio1, "field 'ivAudio1'", ImageView.class);
    ivAudio1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gifImg = Utils.findRequiredViewAsType(source, R.id.gif_img, "field 'gifImg'", ImageView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.ll_emoji = Utils.findRequiredViewAsType(source, R.id.ll_emoji, "field 'll_emoji'", LinearLayout.class);
    target.chatbg = Utils.findRequiredViewAsType(source, R.id.chatbg, "field 'chatbg'", ImageView.class);
    // Last clickable binding; like the other twelve, its listener is removed in unbind, which
    // would throw a NullPointerException if the constructor had not reached this point.
    view = Utils.findRequiredView(source, R.id.iv_showEmoji, "field 'ivShowEmoji' and method 'onViewClicked'");
    target.ivShowEmoji = Utils.castView(view, R.id.iv_showEmoji, "field 'ivShowEmoji'", ImageView.class);
    ivShowEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the field be cleared right away while the activity's view fields are still
    // reset below.
    ChatActivity target = this.target;
    // A second call finds target already null and fails here, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to views of a layout that is being
    // torn down.
    target.chatmsgListView = null;
    target.etContent = null;
    target.btnSend = null;
    target.backimage = null;
    target.baseBackimg = null;
    target.baseTitle = null;
    target.baserightTv = null;
    target.rlBase = null;
    target.smartLayout = null;
    target.baseRight1 = null;
    target.rlchat = null;
    target.rlEts = null;
    target.baseRight0 = null;
    target.ivAudio = null;
    target.btnAudio = null;
    target.imagecameraImg = null;
    target.locationesImg = null;
    target.gifesImg = null;
    target.shipinesImg = null;
    target.phoneseImg = null;
    target.yuyinLl = null;
    target.ivAudio1 = null;
    target.gifImg = null;
    target.tvCancle = null;
    target.reshImg = null;
    target.ll_emoji = null;
    target.chatbg = null;
    target.ivShowEmoji = null;

    // Removing listeners breaks the link from each view back to the activity through the anonymous
    // listener, then the local reference is dropped as well.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    baseBackimgView.setOnClickListener(null);
    baseBackimgView = null;
    baseRightTvView.setOnClickListener(null);
    baseRightTvView = null;
    baseRight1View.setOnClickListener(null);
    baseRight1View = null;
    baseRight0View.setOnClickListener(null);
    baseRight0View = null;
    ivAudioView.setOnClickListener(null);
    ivAudioView = null;
    imagecameraImgView.setOnClickListener(null);
    imagecameraImgView = null;
    locationesImgView.setOnClickListener(null);
    locationesImgView = null;
    gifesImgView.setOnClickListener(null);
    gifesImgView = null;
    shipinesImgView.setOnClickListener(null);
    shipinesImgView = null;
    phoneseImgView.setOnClickListener(null);
    phoneseImgView = null;
    ivAudio1View.setOnClickListener(null);
    ivAudio1View = null;
    ivShowEmojiView.setOnClickListener(null);
    ivShowEmojiView = null;
  }
}
