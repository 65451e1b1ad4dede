package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.listview.AutoListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires LocationSelectActivity's view fields and click handlers to its layout. unbind reverses this.
 */
public class LocationSelectActivity_ViewBinding implements Unbinder {
  private LocationSelectActivity target;

  private View viewClick0;

  public LocationSelectActivity_ViewBinding(LocationSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationSelectActivity_ViewBinding(final LocationSelectActivity target, View source) {
    this.target = target;

    View view;
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", AutoListView.class);
    target.lv_lists = Utils.findRequiredViewAsType(source, R.id.sera_list, "field 'lv_lists'", AutoListView.class);
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.searLl = Utils.findRequiredViewAsType(source, R.id.sear_ll, "field 'searLl'", LinearLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    viewClick0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LocationSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_list = null;
    target.lv_lists = null;
    target.ll_loading = null;
    target.backTv = null;
    target.et_search = null;
    target.searLl = null;
    target.tv_no_data = null;
    viewClick0.setOnClickListener(null);
    viewClick0 = null;
  }
}
