/*
 * Connects ChooseChatBgActivity to its layout. Three views are stored in the activity's fields,
 * and ten views, including the eight preset tiles, get a click listener that calls onViewClicked,
 * which tells them apart by id. Each clicked view is held in a private field so unbind can later
 * remove its listener. The one-argument constructor searches the window's decor view, so the
 * content view must already be set. unbind releases everything once and throws on a repeat call.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class ChooseChatBgActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the repeat-call check in unbind tests this null.
   */
  private ChooseChatBgActivity target;

  /**
   * The view-prefixed fields are kept only so unbind can detach the listeners installed in the
   * constructor.
   */
  private View viewBaseBack;

  private View viewChasetbgcustom;

  private View viewChatBg01;

  private View viewChatBg02;

  private View viewChatBg03;

  private View viewChatBg04;

  private View viewChatBg05;

  private View viewChatBg06;

  private View viewChatBg07;

  private View viewChatBg08;

  public ChooseChatBgActivity_ViewBinding(ChooseChatBgActivity target) {
    // Searches the whole window, so this must run after the activity's layout has been inflated.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseChatBgActivity_ViewBinding(final ChooseChatBgActivity target, View source) {
    this.target = target;

    View view;
    // If base_back is absent from the layout, this throws with the quoted description in its
    // message.
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    viewBaseBack = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled
    // on the main thread, so rapid duplicate taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // base_title gets no click handler and is found and cast in a single call, which throws if the
    // layout holds a different widget type.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chasetbgcustom, "field 'chasetbgcustom' and method 'onViewClicked'");
    target.chasetbgcustom = Utils.castView(view, R.id.chasetbgcustom, "field 'chasetbgcustom'", RelativeLayout.class);
    viewChasetbgcustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The eight preset tiles have no activity field; they are looked up only to attach the shared
    // click handler.
    view = Utils.findRequiredView(source, R.id.chatBg01, "method 'onViewClicked'");
    viewChatBg01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatBg02, "method 'onViewClicked'");
    viewChatBg02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatBg03, "method 'onViewClicked'");
    viewChatBg03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatBg04, "method 'onViewClicked'");
    viewChatBg04 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatBg05, "method 'onViewClicked'");
    viewChatBg05 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatBg06, "method 'onViewClicked'");
    viewChatBg06 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatBg07, "method 'onViewClicked'");
    viewChatBg07 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatBg08, "method 'onViewClicked'");
    viewChatBg08 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseChatBgActivity target = this.target;
    // A second call throws here rather than reaching the listener fields that the first call set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the teardown below, so the guard trips on any later call even if a step below
    // throws.
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.chasetbgcustom = null;

    // Detaching each listener drops the anonymous class that references the activity.
    viewBaseBack.setOnClickListener(null);
    viewBaseBack = null;
    viewChasetbgcustom.setOnClickListener(null);
    viewChasetbgcustom = null;
    viewChatBg01.setOnClickListener(null);
    viewChatBg01 = null;
    viewChatBg02.setOnClickListener(null);
    viewChatBg02 = null;
    viewChatBg03.setOnClickListener(null);
    viewChatBg03 = null;
    viewChatBg04.setOnClickListener(null);
    viewChatBg04 = null;
    viewChatBg05.setOnClickListener(null);
    viewChatBg05 = null;
    viewChatBg06.setOnClickListener(null);
    viewChatBg06 = null;
    viewChatBg07.setOnClickListener(null);
    viewChatBg07 = null;
    viewChatBg08.setOnClickListener(null);
    viewChatBg08 = null;
  }
}
