/*
 * Connects a UserComentPraisefragment to its inflated layout. The constructor finds resh_img,
 * recycleview and smart under source and stores them in the fragment's fields, and unbind clears
 * them again; unbind may run once per instance.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserComentPraisefragment_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; null afterwards marks the bindings as cleared.
   */
  private UserComentPraisefragment target;

  public UserComentPraisefragment_ViewBinding(UserComentPraisefragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent or the view has another
    // type.
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserComentPraisefragment target = this.target;
    // A second call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, which is why the fragment checks smart in its error
    // paths.
    target.reshImg = null;
    target.recycleview = null;
    target.smart = null;
  }
}
