/*
 * Binds SerachTopicActivity's header, search box, result list and clear icon to their layout views
 * and sends clicks on the back and confirm views to onViewClicked. The one-argument constructor
 * uses the window's decor view as the search root. unbind undoes this once, nulling the view
 * fields and removing both click listeners; a second call throws IllegalStateException.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class SerachTopicActivity_ViewBinding implements Unbinder {
  private SerachTopicActivity target;

  /**
   * The back and confirm views are held here only so unbind can detach their listeners.
   */
  private View view7f0a0278;

  private View view7f0a027c;

  public SerachTopicActivity_ViewBinding(SerachTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SerachTopicActivity_ViewBinding(final SerachTopicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a layout without these
    // views fails at bind time rather than leaving null fields.
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    view7f0a0278 = view;
    // The debouncing listener drops a rapid repeat click before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_right, "field 'baseRight' and method 'onViewClicked'");
    target.baseRight = Utils.castView(view, R.id.base_right, "field 'baseRight'", TextView.class);
    view7f0a027c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etSearchTopic = Utils.findRequiredViewAsType(source, R.id.et_searchTopic, "field 'etSearchTopic'", EditText.class);
    target.recycleSearchTopic = Utils.findRequiredViewAsType(source, R.id.recycle_searchTopic, "field 'recycleSearchTopic'", RecyclerView.class);
    // The clear icon gets only a field here; its click listener is set by the activity in
    // initView.
    target.conversationCancer = Utils.findRequiredViewAsType(source, R.id.conversation_cancer, "field 'conversationCancer'", ImageView.class);
  }

  @Override
  public void unbind() {
    SerachTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.baseRight = null;
    target.etSearchTopic = null;
    target.recycleSearchTopic = null;
    target.conversationCancer = null;

    // Removing the listeners stops them from calling into the activity once its fields are
    // cleared.
    view7f0a0278.setOnClickListener(null);
    view7f0a0278 = null;
    view7f0a027c.setOnClickListener(null);
    view7f0a027c = null;
  }
}
