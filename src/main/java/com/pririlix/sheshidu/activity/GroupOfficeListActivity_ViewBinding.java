/*
 * Connects a GroupOfficeListActivity to its views. It fills the list, refresh-icon, refresh-layout
 * and keyword fields from the given root view. Clicks on group_black and grouplinear_srach go to
 * the activity's onViewClicked, which tells them apart by id. Each required lookup throws if its
 * id is absent or the view has the wrong type, so the layout must contain all six ids. unbind
 * nulls the fields and detaches both listeners, and may run only once.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupOfficeListActivity_ViewBinding implements Unbinder {
  private GroupOfficeListActivity target;

  private View groupBlackView;

  private View grouplinearSrachView;

  @UiThread
  public GroupOfficeListActivity_ViewBinding(GroupOfficeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupOfficeListActivity_ViewBinding(final GroupOfficeListActivity target, View source) {
    this.target = target;

    View view;
    target.groupRecycleview = Utils.findRequiredViewAsType(source, R.id.group_recycleview, "field 'groupRecycleview'", RecyclerView.class);
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.etKeyword, "field 'etKeyword'", EditText.class);
    // These two views get a listener but no field, so they are kept here only to be detached in
    // unbind.
    view = Utils.findRequiredView(source, R.id.group_black, "method 'onViewClicked'");
    groupBlackView = view;
    // DebouncingOnClickListener drops a click that follows another debounced click too closely, so
    // a quick double tap does not finish or search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.grouplinear_srach, "method 'onViewClicked'");
    grouplinearSrachView = view;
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
    GroupOfficeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupRecycleview = null;
    target.reshImg = null;
    target.smart = null;
    target.etKeyword = null;

    groupBlackView.setOnClickListener(null);
    groupBlackView = null;
    grouplinearSrachView.setOnClickListener(null);
    grouplinearSrachView = null;
  }
}
