/*
 * Binds ChooseTopicActivity's annotated fields by looking up each id under a root view and
 * assigning the result into the target. It wires the back, confirm and search views to
 * target.onViewClicked through DebouncingOnClickListener. It keeps those three views so unbind can
 * detach their listeners and null every bound field. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.SearchUtils.TagFlowLayout;

public class ChooseTopicActivity_ViewBinding implements Unbinder {
  private ChooseTopicActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View baseBackView;

  private View baseRightView;

  private View etSearchTopicView;

  public ChooseTopicActivity_ViewBinding(ChooseTopicActivity target) {
    // With no explicit root, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseTopicActivity_ViewBinding(final ChooseTopicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or of the wrong type; the quoted
    // description names the field in that error.
    target.baseBackimg = Utils.findRequiredViewAsType(source, R.id.base_backimg, "field 'baseBackimg'", ImageView.class);
    // Lookup and cast are done separately because the raw view is also stored and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    baseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_right, "field 'baseRight' and method 'onViewClicked'");
    target.baseRight = Utils.castView(view, R.id.base_right, "field 'baseRight'", TextView.class);
    baseRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_searchTopic, "field 'etSearchTopic' and method 'onViewClicked'");
    target.etSearchTopic = Utils.castView(view, R.id.et_searchTopic, "field 'etSearchTopic'", LinearLayout.class);
    etSearchTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.choosetopic_recy = Utils.findRequiredViewAsType(source, R.id.choosetopic_recy, "field 'choosetopic_recy'", RecyclerView.class);
    target.llTopic = Utils.findRequiredViewAsType(source, R.id.ll_topic, "field 'llTopic'", LinearLayout.class);
    target.flSearchRecords = Utils.findRequiredViewAsType(source, R.id.fl_search_records, "field 'flSearchRecords'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    ChooseTopicActivity target = this.target;
    // A null target means unbind already ran, so a repeat call is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackimg = null;
    target.baseBack = null;
    target.baseTitle = null;
    target.baseRight = null;
    target.etSearchTopic = null;
    target.choosetopic_recy = null;
    target.llTopic = null;
    target.flSearchRecords = null;

    // Removing listeners drops the anonymous listeners that capture target, so the views no longer
    // reference the activity.
    baseBackView.setOnClickListener(null);
    baseBackView = null;
    baseRightView.setOnClickListener(null);
    baseRightView = null;
    etSearchTopicView.setOnClickListener(null);
    etSearchTopicView = null;
  }
}
