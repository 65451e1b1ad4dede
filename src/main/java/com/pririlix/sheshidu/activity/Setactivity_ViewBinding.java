/*
 * Connects Setactivity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each required view by id and casts it into the matching field. For the
 * seven clickable ids it installs a debouncing listener that forwards to onViewClicked. The about
 * and version rows get only a listener, with no field. Each clickable view is also kept here so
 * unbind can remove its listener. unbind clears the activity's fields and the listeners, and
 * throws if called a second time.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class Setactivity_ViewBinding implements Unbinder {
  private Setactivity target;

  private View baseBackView;

  private View setSecurityView;

  private View setPrivacyView;

  private View setLogoutView;

  private View setNotificationView;

  private View setAboutView;

  private View setVersionView;

  public Setactivity_ViewBinding(Setactivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public Setactivity_ViewBinding(final Setactivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the description string names the
    // field and method so the failure points at the binding that broke.
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    baseBackView = view;
    // The debouncing wrapper drops repeated clicks before they reach onViewClicked; this is
    // separate from the activity's own fast-click checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_security, "field 'setSecurity' and method 'onViewClicked'");
    target.setSecurity = Utils.castView(view, R.id.set_security, "field 'setSecurity'", RelativeLayout.class);
    setSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_privacy, "field 'set_privacy' and method 'onViewClicked'");
    target.set_privacy = Utils.castView(view, R.id.set_privacy, "field 'set_privacy'", RelativeLayout.class);
    setPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_logout, "field 'setLogout' and method 'onViewClicked'");
    target.setLogout = Utils.castView(view, R.id.set_logout, "field 'setLogout'", TextView.class);
    setLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_notification, "field 'set_notification' and method 'onViewClicked'");
    target.set_notification = Utils.castView(view, R.id.set_notification, "field 'set_notification'", RelativeLayout.class);
    setNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newEdition = Utils.findRequiredViewAsType(source, R.id.new_edition, "field 'newEdition'", ImageView.class);
    target.aboutAppcode = Utils.findRequiredViewAsType(source, R.id.about_appcode, "field 'aboutAppcode'", TextView.class);
    // set_about and set_version have no field in Setactivity, only the click handler, so just the
    // view is stored for unbinding.
    view = Utils.findRequiredView(source, R.id.set_about, "method 'onViewClicked'");
    setAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_version, "method 'onViewClicked'");
    setVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Setactivity target = this.target;
    // A second unbind finds target already null and throws instead of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.setSecurity = null;
    target.set_privacy = null;
    target.setLogout = null;
    target.set_notification = null;
    target.newEdition = null;
    target.aboutAppcode = null;

    // Removing each listener drops the anonymous listener's hold on the activity through the
    // captured target.
    baseBackView.setOnClickListener(null);
    baseBackView = null;
    setSecurityView.setOnClickListener(null);
    setSecurityView = null;
    setPrivacyView.setOnClickListener(null);
    setPrivacyView = null;
    setLogoutView.setOnClickListener(null);
    setLogoutView = null;
    setNotificationView.setOnClickListener(null);
    setNotificationView = null;
    setAboutView.setOnClickListener(null);
    setAboutView = null;
    setVersionView.setOnClickListener(null);
    setVersionView = null;
  }
}
