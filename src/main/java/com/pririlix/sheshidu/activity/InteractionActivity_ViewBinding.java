package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds this activity's fields and routes every clickable row to onViewClicked, then clears both
 * in unbind.
 */
public class InteractionActivity_ViewBinding implements Unbinder {
  private InteractionActivity target;

  private View view2131362340;

  private View view2131364173;

  private View view2131365446;

  private View view2131363046;

  private View view2131363637;

  private View view2131363183;

  private View view2131362424;

  public InteractionActivity_ViewBinding(InteractionActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public InteractionActivity_ViewBinding(final InteractionActivity target, View source) {
    this.target = target;

    View view;
    // Each row is both a field and a click target. The lookup throws if the id is missing, and the
    // quoted text only names the field in that error.
    view = Utils.findRequiredView(source, R.id.aite, "field 'aite' and method 'onViewClicked'");
    target.aite = Utils.castView(view, R.id.aite, "field 'aite'", LinearLayout.class);
    view2131362340 = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a double tap opens the next
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinglun, "field 'pinglun' and method 'onViewClicked'");
    target.pinglun = Utils.castView(view, R.id.pinglun, "field 'pinglun'", LinearLayout.class);
    view2131364173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zan, "field 'zan' and method 'onViewClicked'");
    target.zan = Utils.castView(view, R.id.zan, "field 'zan'", LinearLayout.class);
    view2131365446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fen, "field 'fen' and method 'onViewClicked'");
    target.fen = Utils.castView(view, R.id.fen, "field 'fen'", LinearLayout.class);
    view2131363046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", LinearLayout.class);
    view2131363637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gonggao, "field 'gonggao' and method 'onViewClicked'");
    target.gonggao = Utils.castView(view, R.id.gonggao, "field 'gonggao'", LinearLayout.class);
    view2131363183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aiteNumb = Utils.findRequiredViewAsType(source, R.id.aiteNumb, "field 'aiteNumb'", TextView.class);
    target.commentNumb = Utils.findRequiredViewAsType(source, R.id.commentNumb, "field 'commentNumb'", TextView.class);
    target.zanNumb = Utils.findRequiredViewAsType(source, R.id.zanNumb, "field 'zanNumb'", TextView.class);
    target.fansNumb = Utils.findRequiredViewAsType(source, R.id.fansNumb, "field 'fansNumb'", TextView.class);
    target.systemNumb = Utils.findRequiredViewAsType(source, R.id.systemNumb, "field 'systemNumb'", TextView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.baseBackimg = Utils.findRequiredViewAsType(source, R.id.base_backimg, "field 'baseBackimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    // castView throws if base_back in the layout is not a FrameLayout.
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    view2131362424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    InteractionActivity target = this.target;
    // A second unbind throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aite = null;
    target.pinglun = null;
    target.zan = null;
    target.fen = null;
    target.message = null;
    target.gonggao = null;
    target.aiteNumb = null;
    target.commentNumb = null;
    target.zanNumb = null;
    target.fansNumb = null;
    target.systemNumb = null;
    target.smartLayout = null;
    target.baseBackimg = null;
    target.baseBack = null;
    target.baseTitle = null;

    // Listeners are detached before the references are dropped, so these views stop calling into
    // the finished activity.
    view2131362340.setOnClickListener(null);
    view2131362340 = null;
    view2131364173.setOnClickListener(null);
    view2131364173 = null;
    view2131365446.setOnClickListener(null);
    view2131365446 = null;
    view2131363046.setOnClickListener(null);
    view2131363046 = null;
    view2131363637.setOnClickListener(null);
    view2131363637 = null;
    view2131363183.setOnClickListener(null);
    view2131363183 = null;
    view2131362424.setOnClickListener(null);
    view2131362424 = null;
  }
}
