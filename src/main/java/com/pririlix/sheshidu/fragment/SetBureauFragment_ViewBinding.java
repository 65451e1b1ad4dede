/*
 * Connects SetBureauFragment's annotated fields to the views in its inflated layout and routes
 * clicks on four labels to onViewClicked. Each lookup requires the view to exist, and the click
 * targets are kept in fields so that unbind can detach their listeners.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SetBureauFragment_ViewBinding implements Unbinder {
  private SetBureauFragment target;

  private View tvTjClickView;
  private View tvSjClickView;
  private View tvMoreClickView;
  private View tvGmmoreClickView;

  public SetBureauFragment_ViewBinding(final SetBureauFragment target, View source) {
    this.target = target;

    View view;
    // Views are looked up by id in the source view and cast to the field's type. The description
    // string names the field in the error raised when a view is missing or has the wrong type.
    target.GoodstoreRecycle = Utils.findRequiredViewAsType(source, R.id.GoodstoreRecycle, "field 'GoodstoreRecycle'", RecyclerView.class);
    target.GoodGameRecycle = Utils.findRequiredViewAsType(source, R.id.GoodGameRecycle, "field 'GoodGameRecycle'", RecyclerView.class);
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.GoodstoreImg = Utils.findRequiredViewAsType(source, R.id.GoodstoreImg, "field 'GoodstoreImg'", ImageView.class);
    // tv_tj is both a bound field and a click target, so it is found once, cast, and also kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_tj, "field 'tvTj' and method 'onViewClicked'");
    target.tvTj = Utils.castView(view, R.id.tv_tj, "field 'tvTj'", TextView.class);
    tvTjClickView = view;
    // The debouncing listener filters out repeated clicks before passing the view on to
    // onViewClicked, which then applies its own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sj, "field 'tvSj' and method 'onViewClicked'");
    target.tvSj = Utils.castView(view, R.id.tv_sj, "field 'tvSj'", TextView.class);
    tvSjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.GoodGameRecycles = Utils.findRequiredViewAsType(source, R.id.GoodGameRecycles, "field 'GoodGameRecycles'", RecyclerView.class);
    // tv_more and tv_gmmore are click targets only, so they are not assigned to any field.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    tvMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gmmore, "method 'onViewClicked'");
    tvGmmoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetBureauFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.GoodstoreRecycle = null;
    target.GoodGameRecycle = null;
    target.reshImg = null;
    target.GoodstoreImg = null;
    target.tvTj = null;
    target.tvSj = null;
    target.smart = null;
    target.GoodGameRecycles = null;

    tvTjClickView.setOnClickListener(null);
    tvTjClickView = null;
    tvSjClickView.setOnClickListener(null);
    tvSjClickView = null;
    tvMoreClickView.setOnClickListener(null);
    tvMoreClickView = null;
    tvGmmoreClickView.setOnClickListener(null);
    tvGmmoreClickView = null;
  }
}
