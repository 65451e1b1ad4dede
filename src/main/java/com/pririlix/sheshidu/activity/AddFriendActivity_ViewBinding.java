/*
 * Links AddFriendActivity's seven annotated fields to views found by id in a source view, which is
 * the window's decor view by default, casting each one to its field type. It attaches debounced
 * listeners on base_backimg and base_back that forward to onViewClicked, and keeps those two views
 * only so their listeners can be removed later. unbind nulls the target and every field, detaches
 * both listeners, and throws IllegalStateException if it is called a second time.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddFriendActivity_ViewBinding implements Unbinder {
  private AddFriendActivity target;

  private View view7f0a0279;

  private View view7f0a0278;

  public AddFriendActivity_ViewBinding(AddFriendActivity target) {
    // With no source given, every id is looked up in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has the wrong type, and it
    // names the field in the error.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.SearRecycle = Utils.findRequiredViewAsType(source, R.id.SearRecycle, "field 'SearRecycle'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.addfragmentTextcancer = Utils.findRequiredViewAsType(source, R.id.addfragment_textcancer, "field 'addfragmentTextcancer'", ImageView.class);
    // base_backimg has no field on the activity. It is looked up only to attach the click handler,
    // and it is stored below so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.base_backimg, "method 'onViewClicked'");
    view7f0a0279 = view;
    // Debouncing drops rapid repeat taps, so onViewClicked, which calls finish, is not run several
    // times in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    view7f0a0278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddFriendActivity target = this.target;
    // Clearing target first makes any later unbind call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.etSearch = null;
    target.SearRecycle = null;
    target.swipeLayout = null;
    target.ivSearch = null;
    target.reshImg = null;
    target.addfragmentTextcancer = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the activity.
    view7f0a0279.setOnClickListener(null);
    view7f0a0279 = null;
    view7f0a0278.setOnClickListener(null);
    view7f0a0278 = null;
  }
}
