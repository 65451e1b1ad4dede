/*
 * Connects the fragment's four annotated view fields to the views in its layout and routes clicks
 * on the publish image to onViewClicked. unbind clears those fields and the listener, and rejects
 * a second call.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private RecommendFragment target;

  private View editorFubuView;

  @UiThread
  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    target.recommendRecyview = Utils.findRequiredViewAsType(source, R.id.recommend_recyview, "field 'recommendRecyview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeLayout'", SmartRefreshLayout.class);
    // Throws if the layout lacks this id. The description string names the field and method in
    // that error.
    View view = Utils.findRequiredView(source, R.id.editor_fubu, "field 'editorFubu' and method 'onViewClicked'");
    target.editorFubu = Utils.castView(view, R.id.editor_fubu, "field 'editorFubu'", ImageView.class);
    editorFubuView = view;
    // The debouncing listener drops clicks that follow too quickly, so a double tap opens only one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    // A second unbind fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendRecyview = null;
    target.swipeLayout = null;
    target.editorFubu = null;
    target.reshImg = null;

    // Removes the listener so the view no longer holds a reference back to the fragment.
    editorFubuView.setOnClickListener(null);
    editorFubuView = null;
  }
}
