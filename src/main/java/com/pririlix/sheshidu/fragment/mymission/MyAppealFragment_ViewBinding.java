/*
 * Looks up resh_img, recyclerview and smart in the source view and assigns them to
 * MyAppealFragment's fields, failing at bind time if any is missing or of the wrong type. unbind
 * nulls those fields and the stored target.
 */
package com.pririlix.sheshidu.fragment.mymission;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAppealFragment_ViewBinding implements Unbinder {
  private MyAppealFragment target;

  public MyAppealFragment_ViewBinding(MyAppealFragment target, View source) {
    this.target = target;

    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyAppealFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind reaches the IllegalStateException above
    // instead of nulling the fields again.
    this.target = null;

    target.reshImg = null;
    target.recyclerview = null;
    target.smart = null;
  }
}
