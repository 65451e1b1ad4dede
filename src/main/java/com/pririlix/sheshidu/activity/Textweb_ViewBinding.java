/*
 * Connects Textweb's textWebview, dianji1 and dianji2 fields to the views under a given root, and
 * sends clicks on both TextViews to onViewClicked through debouncing listeners. A missing or
 * wrongly typed view fails the constructor with an IllegalStateException that names the field.
 * unbind nulls the fields and detaches the listeners, and it may be called only once.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class Textweb_ViewBinding implements Unbinder {
  private Textweb target;

  private View dianji1View;
  private View dianji2View;

  @UiThread
  public Textweb_ViewBinding(Textweb target) {
    // The single-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Textweb_ViewBinding(final Textweb target, View source) {
    this.target = target;

    View view;
    target.textWebview = Utils.findRequiredViewAsType(source, R.id.text_webview, "field 'textWebview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.dianji1, "field 'dianji1' and method 'onViewClicked'");
    target.dianji1 = Utils.castView(view, R.id.dianji1, "field 'dianji1'", TextView.class);
    dianji1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dianji2, "field 'dianji2' and method 'onViewClicked'");
    target.dianji2 = Utils.castView(view, R.id.dianji2, "field 'dianji2'", TextView.class);
    dianji2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Textweb target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textWebview = null;
    target.dianji1 = null;
    target.dianji2 = null;

    dianji1View.setOnClickListener(null);
    dianji1View = null;
    dianji2View.setOnClickListener(null);
    dianji2View = null;
  }
}
