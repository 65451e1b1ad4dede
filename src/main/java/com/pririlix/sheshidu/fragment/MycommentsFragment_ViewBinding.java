/*
 * Binds the four views of MycommentsFragment's layout to its fields and clears them again. The
 * constructor looks up each id in the given root view and casts it to the expected type, and fails
 * if any of them is absent. unbind nulls the fields so the fragment no longer holds its views, and
 * it can succeed only once.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MycommentsFragment_ViewBinding implements Unbinder {
  private MycommentsFragment target;

  public MycommentsFragment_ViewBinding(MycommentsFragment target, View source) {
    this.target = target;

    target.commentRecycle = Utils.findRequiredViewAsType(source, R.id.comment_recycle, "field 'commentRecycle'", RecyclerView.class);
    target.commentSmart = Utils.findRequiredViewAsType(source, R.id.comment_smart, "field 'commentSmart'", SmartRefreshLayout.class);
    target.commentData = Utils.findRequiredViewAsType(source, R.id.comment_data, "field 'commentData'", LinearLayout.class);
    target.commentNull = Utils.findRequiredViewAsType(source, R.id.comment_null, "field 'commentNull'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MycommentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call hits the check above and
    // throws.
    this.target = null;

    target.commentRecycle = null;
    target.commentSmart = null;
    target.commentData = null;
    target.commentNull = null;
  }
}
