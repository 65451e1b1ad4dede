/*
 * Binds the views of BillDetailsActivity by id from a given root and sends clicks on the back
 * button and the three filter tabs to onViewClicked. The one-argument constructor uses the
 * window's decor view as the root. Each clickable view is kept in its own field so unbind can
 * remove its listener. unbind also nulls every bound field and may run only once.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BillDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private BillDetailsActivity target;

  private View view7f0a0278;

  private View view7f0a012b;

  private View view7f0a0140;

  private View view7f0a013d;

  public BillDetailsActivity_ViewBinding(BillDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillDetailsActivity_ViewBinding(final BillDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, so a missing or renamed view fails
    // at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    view7f0a0278 = view;
    // Rapid repeated clicks are filtered before they reach onViewClicked. The view is passed on so
    // the switch can tell the four buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.TvAll, "field 'TvAll' and method 'onViewClicked'");
    target.TvAll = Utils.castView(view, R.id.TvAll, "field 'TvAll'", TextView.class);
    view7f0a012b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TvType, "field 'TvType' and method 'onViewClicked'");
    target.TvType = Utils.castView(view, R.id.TvType, "field 'TvType'", TextView.class);
    view7f0a0140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TvTime, "field 'TvTime' and method 'onViewClicked'");
    target.TvTime = Utils.castView(view, R.id.TvTime, "field 'TvTime'", TextView.class);
    view7f0a013d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.TvTimes = Utils.findRequiredViewAsType(source, R.id.TvTimes, "field 'TvTimes'", TextView.class);
    target.tvSrMoney = Utils.findRequiredViewAsType(source, R.id.tvSrMoney, "field 'tvSrMoney'", TextView.class);
    target.tvZcMoney = Utils.findRequiredViewAsType(source, R.id.tvZcMoney, "field 'tvZcMoney'", TextView.class);
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BillDetailsActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.TvAll = null;
    target.TvType = null;
    target.TvTime = null;
    target.TvTimes = null;
    target.tvSrMoney = null;
    target.tvZcMoney = null;
    target.reshImg = null;
    target.recycle = null;
    target.smart = null;

    // Removing the listeners drops the references to the activity that their closures hold.
    view7f0a0278.setOnClickListener(null);
    view7f0a0278 = null;
    view7f0a012b.setOnClickListener(null);
    view7f0a012b = null;
    view7f0a0140.setOnClickListener(null);
    view7f0a0140 = null;
    view7f0a013d.setOnClickListener(null);
    view7f0a013d = null;
  }
}
