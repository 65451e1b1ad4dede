/*
 * Connects MyPlayOrderCompletedfragment to its layout views: the constructor looks up resh_img,
 * recycleview and smart in the source view and stores them in the fragment, and unbind releases
 * them. A missing id or a mismatched view type makes findRequiredViewAsType throw, with the field
 * name in the message.
 */
package com.pririlix.sheshidu.activity.playwithview.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPlayOrderCompletedfragment_ViewBinding implements Unbinder {
  private MyPlayOrderCompletedfragment target;

  public MyPlayOrderCompletedfragment_ViewBinding(MyPlayOrderCompletedfragment target,
      View source) {
    this.target = target;

    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyPlayOrderCompletedfragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment's null checks on smart and recycleview skip UI work for
    // late responses.
    target.reshImg = null;
    target.recycleview = null;
    target.smart = null;
  }
}
