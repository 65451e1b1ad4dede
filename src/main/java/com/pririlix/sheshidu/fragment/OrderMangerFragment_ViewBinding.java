/*
 * Binds an OrderMangerFragment's views with Butter Knife: the constructor looks up each required
 * view in source, stores it in the target's field, and sends clicks on the search icon, the
 * clear-search icon and tvsSreen to the target's single onViewClicked method through debouncing
 * listeners. Those three views are also kept here so that unbind can detach their listeners.
 * unbind clears every bound field and may run only once.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderMangerFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private OrderMangerFragment target;

  /**
   * Kept only so that unbind can remove the click listener set on it; the two view fields below
   * serve the same purpose.
   */
  private View ivSearchView;

  private View ivClearSearchView;

  private View tvsSreenView;

  public OrderMangerFragment_ViewBinding(final OrderMangerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the quoted description names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before it calls doClick, and the clicked
    // view is passed on to onViewClicked unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editQuery = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'editQuery'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'ivClearSearch' and method 'onViewClicked'");
    target.ivClearSearch = Utils.castView(view, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
    ivClearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvsSreen, "field 'tvsSreen' and method 'onViewClicked'");
    target.tvsSreen = Utils.castView(view, R.id.tvsSreen, "field 'tvsSreen'", TextView.class);
    tvsSreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderTitleLayout = Utils.findRequiredViewAsType(source, R.id.order_title_layout, "field 'orderTitleLayout'", LinearLayout.class);
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderMangerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.editQuery = null;
    target.ivClearSearch = null;
    target.tvsSreen = null;
    target.orderTitleLayout = null;
    target.reshImg = null;
    target.recycle = null;
    target.smart = null;

    // Listeners are removed before the view references are dropped, because each anonymous
    // listener holds the fragment.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivClearSearchView.setOnClickListener(null);
    ivClearSearchView = null;
    tvsSreenView.setOnClickListener(null);
    tvsSreenView = null;
  }
}
